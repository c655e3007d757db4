/*
 * Shows a loan guarantor's details and lets the user send the guarantee request message. When the
 * shared view model holds an advanceMoneyId, the view calls fetchLoanPaymentInfo and observes
 * guarantorRequestInfo; each emission fills four text fields and arms the action button. A click
 * builds a SendGuaranteeRequestMessageRequest from the loaded response and sends it, then observes
 * guaranteeMessageLiveData, whose emission pops the back stack to the guarantor result
 * destination. Without an advanceMoneyId nothing is fetched or observed.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScreenProfileBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.GetGuarantorRequestInfoResponse
import digital.neobank.features.advanceMoney.SendGuaranteeRequestMessageRequest
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanGuarantorConfirmationFragment :
    BaseFragment<InstallmentLoanViewModel, ScreenProfileBinding>() {

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.toolbar_right_icon

    // ---- lifecycle ----

    override fun inflateBinding() = ScreenProfileBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.guarantorConfirmationTitle),
            Gravity.RIGHT, R.color.guarantorToolbarColor)

        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { }

        // Both the fetch and the observer depend on advanceMoneyId; when it is null, the text
        // fields and action button stay as the layout defines them.
        viewModel.advanceMoneyId?.let { advanceMoneyId ->
            viewModel.fetchLoanPaymentInfo(advanceMoneyId)

            viewModel.guarantorRequestInfo().observe(viewLifecycleOwner) { onGuarantorInfoLoaded(it) }
        }
    }

    override fun handleLeftClick() {}

    /**
     * The base handling runs first, then navigateUp leaves this screen.
     */
    override fun handleRightClick() {
        super.handleRightClick()
        findNavController().navigateUp()
    }

    // ---- guarantor info display ----

    private fun showGuarantorDetails(response: GetGuarantorRequestInfoResponse) {
        binding.firstText.text = response.guarantorFirstName
        binding.secondText.text = response.guarantorLastName
        binding.thirdText.text = response.guarantorNationalCode
        binding.fourthText.text = response.guarantorMobileNumber

        // The button is made visible and enabled only once guarantor data arrives. Each new
        // emission sets a fresh click listener, so a click sends the latest response.
        binding.actionButton.apply {
            setVisible(true)
            setEnabledSelected(true)
            setOnDebouncedClickListener { sendGuaranteeRequest(response) }
        }
    }

    private fun sendGuaranteeRequest(response: GetGuarantorRequestInfoResponse) {
        // The request carries the advance money id taken from the loaded guarantor response, not
        // the advanceMoneyId field of the view model.
        val request = SendGuaranteeRequestMessageRequest(response.advanceMoneyId)

        viewModel.sendGuaranteeRequestMessage(request)
        // Observers left by earlier clicks are removed first, so one emission runs navigation
        // only once.
        viewModel.guaranteeMessageLiveData.removeObservers(viewLifecycleOwner)
        viewModel.guaranteeMessageLiveData.observe(viewLifecycleOwner) { onGuaranteeSent(it) }
    }

    private fun onGuaranteeSent(response: Boolean?) {
        navigateAfterConfirm(response)
    }

    /**
     * The confirmation value is not read, so any emission, whether true, false or null, leads to
     * the same navigation.
     */
    private fun navigateAfterConfirm(@Suppress("UNUSED_PARAMETER") response: Boolean?) {
        val id = R.id.loanInstallmentLoanGuarantorResultFragment
        // With inclusive false, the stack is popped down to the result destination, which stays on
        // top. If that destination is not on the back stack, the call returns false and nothing is
        // popped.
        findNavController().popBackStack(id, false)
    }

    private fun onGuarantorInfoLoaded(response: GetGuarantorRequestInfoResponse) {
        showGuarantorDetails(response)
    }
}
