/*
 * Shows the rejection result of the broker-as-collateral request, with the status description from
 * the navigation arguments as its message. The close icon, the back key and the action button all
 * go through navigateToMainPage. That method sends the user to the main page destination rather
 * than back through the flow's earlier steps.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.AnimationPanelBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class BrokerAsCollateralRejectedFragment : BaseFragment<CollateralViewModel, AnimationPanelBinding>() {

    private var toolbarMenu = 0
    private val navigationIcon = R.drawable.ic_close_toolbar
    private val args: BrokerAsCollateralRejectedFragmentArgs by navArgs()

    override fun getLeftIconRes(): Int = toolbarMenu

    override fun getRightIconRes(): Int = navigationIcon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.broker_as_collateral_title), Gravity.RIGHT, R.color.toolbar_color)
        // Because this callback takes over the system back press, back does not pop to the
        // previous flow screen.
        registerBackPressCallback { navigateToMainPage() }

        binding.messageText.text = args.statusDescription
        binding.actionButton.setOnDebouncedClickListener { navigateToMainPage() }
    }

    private fun navigateToMainPage() {
        // Navigation goes through the navigateSafely extension with the main page destination id,
        // not through a back-stack pop.
        findNavController().navigateSafely(R.id.mainPageForceFragment)
    }

    override fun handleRightClick() {
        navigateToMainPage()
    }

    override fun inflateBinding() = AnimationPanelBinding.inflate(layoutInflater)
}
