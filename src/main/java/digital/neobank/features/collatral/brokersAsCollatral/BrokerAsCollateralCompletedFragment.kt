/*
 * Shows the final screen of the broker-as-collateral flow. The status description from the
 * navigation arguments fills the message. The close icon, the back key and the action button all
 * call finishHost, which ends the hosting activity instead of stepping back through the flow's
 * screens.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.navArgs
import app.ui.binding.ButtonAnimBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.platform.BaseFragment

class BrokerAsCollateralCompletedFragment : BaseFragment<CollateralViewModel, ButtonAnimBinding>() {

    private var toolbarMenu = 0
    private val navigationIcon = R.drawable.ic_close_toolbar
    private val args: BrokerAsCollateralCompletedFragmentArgs by navArgs()

    override fun getLeftIconRes(): Int = toolbarMenu

    override fun getRightIconRes(): Int = navigationIcon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.broker_as_collateral_title), Gravity.RIGHT, R.color.toolbar_color)
        // Back goes to the same exit as the buttons, so it cannot return into earlier steps of the
        // finished flow.
        registerBackPressCallback { finishHost() }

        binding.messageText.text = args.statusDescription
        binding.actionButton.setOnDebouncedClickListener { finishHost() }
    }

    /**
     * Finishing the activity also removes every fragment it hosts, so the whole flow closes in one
     * call.
     */
    private fun finishHost() {
        requireActivity().finish()
    }

    override fun handleRightClick() {
        finishHost()
    }

    override fun inflateBinding() = ButtonAnimBinding.inflate(layoutInflater)
}
