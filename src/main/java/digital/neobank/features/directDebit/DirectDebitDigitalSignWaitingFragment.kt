/*
 * Shows the waiting screen for a direct debit signature. Its button asks the shared view model to
 * approve the mandate again and then reacts to the mandateDetails result. A failed status moves on
 * to the failed screen and any other result returns to the sign-success screen. Back press and the
 * right icon both go to direct debit home.
 */
package digital.neobank.features.directDebit

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieTextBinding3 as LottieTextBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class DirectDebitDigitalSignWaitingFragment : BaseFragment<DirectDebitViewModel, LottieTextBinding>() {


    private fun showSigningResult(it: MandateDetailsResponse) {
        // Only FAILED counts as failure. A null status or any other value, including still
        // processing, pops back to the success fragment and keeps it on the stack.
        if (it.signingStatus != SigningStatus.FAILED) {
            findNavController().popBackStack(R.id.directDebitDigitalSignSuccessFragment, false)
        } else {
            findNavController().navigateSafely(R.id.directDebitWaitingToFailedAction)
        }
    }

    private fun observeMandateStatus() {
        val mandate = viewModel.mandateSummary.value
        // With no mandate summary, the id sent is 0.
        viewModel.approveMandate(mandate?.id ?: 0L)
        // Uses the same observer path as the button, so each tap registers the handler against the
        // current view lifecycle.
        viewModel.mandateDetails.observe(viewLifecycleOwner, ::showSigningResult)
    }

    private fun navigateHome() {
        findNavController().popBackStack(R.id.directDebitHomeDestination, false)
    }

    private fun navigateBack() {
        navigateHome()
    }

    override fun inflateBinding() = LottieTextBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.direct_debit_page_title), Gravity.RIGHT, R.color.colorNeutral0)

        binding.button.setEnabledSelected(true)
        binding.button.apply {
            text = getString(R.string.back_to_main_page)
            setOnDebouncedClickListener(action = ::observeMandateStatus)
        }

        registerBackPressCallback(::navigateBack)
    }

    override fun handleRightClick() {
        navigateHome()
    }
}
