/*
 * Shows the installment-loan contract and keeps the submit button tied to an acceptance checkbox.
 * On start it asks the view model for the contract of the selected request and observes
 * installmentRequestLiveData. Each response it gets fills in the title and body text and wires up
 * the terms link, the checkbox and the submit button. Any event on the host activity's liveEvent
 * asks for the contract again. Submit leads to the sign-and-submit destination, and the second
 * label leads to the loan terms destination.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.CheckboxScrollBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.features.advanceMoney.ContractType
import digital.neobank.features.advanceMoney.GenerateContractResponse
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class InstallmentLoanTermsAndRulesFragment :
    BaseFragment<InstallmentLoanViewModel, CheckboxScrollBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * themeId is not assigned anywhere in this class, so this always returns its initial 0.
     */
    override fun getLeftIconRes(): Int = themeId

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    private var themeId = 0

    override fun onStart() {
        super.onStart()
        // The fetch is started before the observer is attached, and both steps run again on every
        // onStart.
        requestLoanContract()
        viewModel.installmentRequestLiveData.observe(viewLifecycleOwner, ::onContractReceived)
    }

    private fun requestLoanContract() {
        // If no request is selected, nothing is requested and the previous contract text stays on
        // screen.
        val requestId = viewModel.advanceMoneyId ?: return
        // The id read from the view model is sent with the installment-loan request contract type.
        viewModel.fetchContract(requestId, ContractType.REQUEST_LOAN_INSTALLMENT)
    }

    // Any event from the host activity reloads the contract; the value itself is ignored
    private fun onConfirmedAgreement(isConfirmed: Boolean) {
        requestLoanContract()
    }

    private fun onContractReceived(response: GenerateContractResponse) {
        // The response title goes into the footer and its text into the main body label.
        binding.footerText.text = response.title
        binding.labelOne.text = response.text

        binding.labelTwo.setDebouncedClickListener {
            navigateToPdfViewer()
        }

        // These listeners are set again for every response; setOnCheckedChangeListener replaces
        // the previous one, so only one checkbox listener is active.
        binding.termsCheckBox.setOnCheckedChangeListener { _, isChecked ->
            setSubmitEnabled(isChecked)
        }

        // The checked-change listener fires only when the state changes, so the button is first
        // synced with the checkbox as it is now. For example, if the box is already checked when a
        // response arrives, the button starts enabled.
        binding.submitButton.setEnabledSelected(binding.termsCheckBox.isChecked)
        binding.submitButton.setDebouncedClickListener {
            navigateToTransactionPin()
        }
    }

    private fun navigateToPdfViewer() {
        findNavController().navigateSafely(
            TermsAndRulesDirections.toLoanTermsAndRules()
        )
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.setEnabledSelected(enabled)
    }

    override fun inflateBinding(): CheckboxScrollBinding {
        return CheckboxScrollBinding.inflate(layoutInflater)
    }

    private fun navigateToTransactionPin() {
        findNavController().navigateSafely(
            TermsAndRulesDirections.toLoanSignAndSubmit()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.installmentLoanTitle), Gravity.RIGHT, R.color.termsToolbarColor)
        observeActivityEvent()
    }

    override fun handleRightClick() {
        // The right toolbar icon goes back one navigation destination.
        findNavController().navigateUp()
    }

    /**
     * The cast throws ClassCastException if the host activity is not a BaseActivity.
     */
    private fun observeActivityEvent() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { isConfirmed ->
            onConfirmedAgreement(isConfirmed)
        }
    }
}
