/*
 * Shows the digital cheque info panel, whose action button navigates to the user's cheque list.
 * The left toolbar image is hidden, and the right side shows a close icon.
 */
package digital.neobank.features.collatral.cheque

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ActionPanelBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ChequeMyChequesInfoFragment :
    BaseFragment<CollateralViewModel, ActionPanelBinding2>() {

    /**
     * Nothing in this class changes it, so getLeftIconRes returns 0.
     */
    private var menuResId: Int = 0

    override fun getLeftIconRes(): Int = menuResId

    override fun getRightIconRes(): Int = R.drawable.ic_close

    override fun inflateBinding() =
        ActionPanelBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getString(R.string.digital_cheque)
        setToolbar(title, Gravity.RIGHT, R.color.infoPageBackground)

        binding.actionButton.setOnDebouncedClickListener { openMyCheques() }

        hideLeftImage()
    }

    override fun handleRightClick() {

    }

    private fun openMyCheques() = findNavController().navigateSafely(
        R.id.action_chequeRequestRecognizedFragment_to_chequeMyChequeList,
    )
}
