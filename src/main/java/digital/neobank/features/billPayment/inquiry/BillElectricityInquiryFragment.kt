/*
 * Runs an electricity bill inquiry screen. Each resume, and each refresh event from the activity,
 * asks the view model to inquire the bill. The answer arrives either on progressSteps, which fills
 * the screen and arms the pay button, or on inquiryResult. The saved bill id is shared state: it
 * starts as the argument passed in, is replaced by the inquiry's saved bill once known, and every
 * step to the auto-payment screen reads it through getBillId. Paying may save the bill first,
 * records the billing request on the view model, then opens the confirmation.
 */
package digital.neobank.features.billPayment.inquiry

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ProfileBinding3
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.BillTypes
import digital.neobank.features.billPayment.InquiryBillResponse
import digital.neobank.features.billPayment.MyBillingRequest
import digital.neobank.features.billPayment.bindAddToBill
import digital.neobank.features.billPayment.bindPaymentDetails
import digital.neobank.features.billPayment.getBalanceCheckRequest
import digital.neobank.features.billPayment.resetAutoPaymentOption
import digital.neobank.features.billPayment.showAutoPaymentOption
import digital.neobank.features.billPayment.showPaymentFields
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.flow.filterNotNull

/**
 * An electricity bill's inquiry (BRANCH), which no file of the first commit holds: written from what its callers and
 * its compiled lambdas name (BillAddInformationAboutElectricityFragmentDirections.actionToBillElectricityInquiry with
 * its bill identifier, saved bill id and name; BillElectricityInquiryFragmentDirections; ElectricityInquiryClickListener's
 * onUpdateAutoPaymentClicked/onNavigateToUpdate, ElectricityInquiryInvoker's onNavigateBack/onRetry,
 * ElectricityInquiryResultHandler's onServerErrorObserved/onRefreshObserved/onFailureObserved). It shows the bank's
 * answer as the water and gas inquiries do (ProfileBinding3) and goes on to the payment's confirmation.
 */
class BillElectricityInquiryFragment : BaseFragment<BillPaymentViewModel, ProfileBinding3>() {

    private val navArgs: BillElectricityInquiryFragmentArgs by navArgs()

    /** The saved bill's id: the inquiry's saved bill once it is known, else the one the caller passed. */
    private var billId: String? = null
    private fun getBillId(): String = billId ?: navArgs.myBillId

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_bill_electricity
    override fun inflateBinding(): ProfileBinding3 = ProfileBinding3.inflate(layoutInflater)

    /**
     * The inquiry runs on every resume, not only the first, so returning from the auto-payment or
     * confirmation screen reads the bill again.
     */
    override fun onResume() {
        super.onResume()
        onRetry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.electricityBillTitle), Gravity.RIGHT, R.color.colorSailBoat)
        binding.profileImage.setImageResource(BillTypes.BRANCH.icon)
        binding.phoneText.text = navArgs.name.ifEmpty { getString(R.string.electricityBillLabel) }
        binding.nameText.text = navArgs.billIdentifier
        // Ticking the box swaps the label for the name input, whose text onPay uses as the saved
        // bill's name.
        binding.header.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.header.label.setVisible(!isChecked)
            binding.header.inputLayout.setVisible(isChecked)
        }
        // Both listeners call getBillId at click time, so once the inquiry has answered they use
        // its saved id.
        binding.actions.secondImage.setOnClickListener { onUpdateAutoPaymentClicked(navArgs.billIdentifier, getBillId()) }
        binding.actions.titleText.setOnClickListener { onNavigateToUpdate(navArgs.billIdentifier, getBillId()) }

        // Each value is cleared before observing because LiveData hands a new observer its current
        // value, which would otherwise show a stale error at once.
        viewModel.failureMessage.value = null
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure: Failure? -> onFailureObserved(failure) }
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? -> onServerErrorObserved(error) }
        (requireActivity() as BaseActivity).liveEvent.observe(viewLifecycleOwner) { onRefreshObserved(it) }
        // filterNotNull skips the flow's null values, so only a real answer reaches
        // onInquiryAnswered.
        collectOnLifecycle(viewModel.progressSteps.filterNotNull()) { onInquiryAnswered(it) }
        // A failed inquiry: its error shown, the pay button becomes the retry.
        collectOnLifecycle(viewModel.inquiryResult) {
            binding.emailText.setVisible(true)
            binding.avatarImage.setVisible(true)
            binding.body.showPaymentFields()
            binding.header.bindAddToBill(false, getBillId().isEmpty())
            setSubmitButton(true, R.string.retry, R.color.buttonRetryTint)
            binding.submitButton.setOnDebouncedClickListener { onRetry() }
        }
    }

    private fun onInquiryAnswered(response: InquiryBillResponse) {
        viewModel.autoPayment = response.myBilling?.autoPaymentResponse
        // From here on, getBillId returns the saved bill's id instead of the argument.
        response.myBilling?.let { billId = it.id.toString() }
        response.myBilling?.name?.let { binding.phoneText.text = it }
        binding.emailText.setVisible(false)
        binding.avatarImage.setVisible(false)
        binding.body.bindPaymentDetails(response.paymentId.orEmpty(), response.amount.orEmpty(), response.expirationDate, response.paid ?: false)
        // A bill is payable only when paid is false and the amount is neither null nor "0". For
        // example, paid=false with amount "0" leaves the button disabled, and paid=null is not
        // payable either, since null == false is false.
        val payable = response.paid == false && response.amount != "0" && response.amount != null
        binding.header.bindAddToBill(payable, response.myBilling == null)
        val autoPayment = response.myBilling?.autoPaymentResponse
        when {
            // A null nextIntervalDate is shown as "" on the enabled auto-payment row.
            response.myBilling == null -> binding.actions.resetAutoPaymentOption(show = false, showResetContent = false)
            autoPayment?.enable == true ->
                binding.actions.showAutoPaymentOption(autoPayment.billAmountLimit?.formatAmount(), autoPayment.nextIntervalDate ?: "")
            else -> binding.actions.resetAutoPaymentOption(show = true, showResetContent = true)
        }
        setSubmitButton(payable)
        // The listener is replaced on each answer, undoing the retry listener the failure branch
        // set.
        binding.submitButton.setOnDebouncedClickListener { onPay(response) }
    }

    /**
     * The defaults give the normal pay look; the retry branch overrides the text and tint. Every
     * call also makes the button visible.
     */
    private fun setSubmitButton(enabled: Boolean, text: Int = R.string.submitButtonText, tint: Int = R.color.buttonDefaultTint) {
        binding.submitButton.setVisible(true)
        binding.submitButton.setEnabledSelected(enabled)
        binding.submitButton.text = getString(text)
        binding.submitButton.backgroundTintList = ContextCompat.getColorStateList(requireActivity(), tint)
    }

    /** Pays the bill: an unsaved one the customer ticked is saved to my bills first, under the name typed. */
    private fun onPay(response: InquiryBillResponse) {
        // Saving applies only to a bill not yet in my bills whose box is ticked. The name is read
        // either way and handed to setBillingRequest with the save flag.
        val save = response.myBilling == null && binding.header.checkBox.isChecked
        val name = binding.header.input.getNormalizedText()
        // Nothing here waits for the save's result before setBillingRequest and the navigation
        // run.
        if (save) viewModel.submitBillingRequest(MyBillingRequest(navArgs.billIdentifier, "BRANCH", name))
        viewModel.setBillingRequest(navArgs.billIdentifier, name, "BRANCH", save)
        // The request is built from the answer this pay listener was bound with, together with the
        // view model's account id.
        val request = getBalanceCheckRequest(viewModel.accountId, navArgs.billIdentifier, response)
        findNavController().navigateSafely(
            BillElectricityInquiryFragmentDirections.actionToBillPaymentConfirmFragment(request)
        )
    }

    /** The automatic payment's update (its limit handed on as the water inquiry does). */
    fun onUpdateAutoPaymentClicked(billNumber: String, billTitle: String) {
        // The limit text shown on the row is trimmed and stored on the view model before the step
        // to the update screen.
        viewModel.updateAmountLimit(binding.actions.firstText.text.toString().trim())
        onNavigateToUpdate(billNumber, billTitle)
    }

    /** Opens the automatic payment of the saved bill [billId] with identifier [billNumber] to update it. */
    fun onNavigateToUpdate(billNumber: String, billId: String) {
        findNavController().navigateSafely(
            BillElectricityInquiryFragmentDirections.actionToBillAutoPaymentFragment()
                .setBillType("BRANCH")
                .setBillId(billId)
                .setBillIdentifier(billNumber)
                .setUpdateBillAutoPaymentEnabled(true)
        )
    }

    fun onRetry() {
        viewModel.inquiryBill(navArgs.billIdentifier, "BRANCH")
    }

    fun onNavigateBack() {
        findNavController().popBackStack()
    }

    /**
     * The event's value is ignored: true, false and null each repeat the inquiry.
     */
    fun onRefreshObserved(refresh: Boolean?) {
        onRetry()
    }

    /**
     * A null failure, such as the one set before observing, is skipped.
     */
    fun onFailureObserved(failure: Failure?) {
        failure?.let { handleExceptions(it, false) }
    }

    fun onServerErrorObserved(error: GeneralServerError?) {
        error ?: return
        // Falls back to a generic inquiry-failed text when the server error carries no message.
        showSnackbar(R.color.snackbar_background, error.message ?: getString(R.string.bill_inquiry_failed))
    }

    override fun handleRightClick() {
        onNavigateBack()
    }
}
