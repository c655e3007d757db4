/*
 * Shown after a failed digital signature for collateral, with a right toolbar icon that closes the
 * host activity. Back press and the right icon both close the activity. "Got it" asks the shared
 * view model to reload collateral types, and "try again" navigates back to the signature
 * destination. Any emission of collateralSigned also closes the activity.
 */
package digital.neobank.features.collatral.brokersAsCollatral.digitalSigniture

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.BrokerAsCollateralSignFailedBinding as ScrollButtonsBinding3
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class BrokerAsCollateralFailedDigitalSignatureFragment :
    BaseFragment<CollateralViewModel, ScrollButtonsBinding3>() {

    override fun inflateBinding(): ScrollButtonsBinding3 =
        ScrollButtonsBinding3.inflate(layoutInflater)

    /**
     * Never reassigned, so getLeftIconRes always returns 0.
     */
    private var menuResId = 0
    private val layoutResId = R.drawable.toolbar_icon
    override fun getLeftIconRes() = menuResId

    override fun getRightIconRes() = layoutResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.failedSignatureTitle)
        setToolbar(title, Gravity.RIGHT, R.color.toolbarColor)

        // Routes back presses to closeScreen, so back finishes the host activity rather than
        // popping this fragment.
        registerBackPressCallback(
            callback = ::closeScreen
        )

        // Only triggers the reload; this fragment observes no result of that call.
        binding.btnGotIt.setDebouncedClickListener { viewModel.loadCollateralTypes() }

        binding.btnTryAgain.setDebouncedClickListener(action = ::retrySignaturae)

        // Bound to the view lifecycle, so emissions stop reaching this screen once its view is
        // destroyed.
        viewModel.collateralSigned.observe(viewLifecycleOwner, ::navigateToHomeWithSuccessMessage)
    }

    private fun retrySignaturae() {
        findNavController().navigateSafely(R.id.signatureDestination)
    }

    override fun handleRightClick() {
        closeScreen()
    }

    private fun closeScreen() {
       // Finishes the whole host activity, which also removes every fragment it holds.
       requireActivity().finish()
    }

    /**
     * The Unit payload is ignored; any signed event just closes the screen.
     */
    private fun navigateToHomeWithSuccessMessage(signedCollateral: Unit) {
        closeScreen()
    }
}
