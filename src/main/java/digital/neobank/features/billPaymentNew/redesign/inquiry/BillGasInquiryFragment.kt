/*
 * Shows the inquiry result for a gas (NIGC) bill and lets the user go on to pay it, save it to
 * their bills, or turn its auto payment on or off. An inquiry is requested on every resume and
 * whenever the host activity's loading state emits. Successful results arrive through inquiryFlow
 * and failures through errorFlow, and each path rebinds the bill item, the add-to-bills block, the
 * auto payment block and the submit button. The submit button's label is the state these paths
 * share: submitInquiryAction goes on to payment only while it shows the pay label, and otherwise
 * repeats the inquiry. Server errors from errorEvent appear in one error dialog at a time, and
 * some error codes leave the page once that dialog is confirmed.
 */
package digital.neobank.features.billPaymentNew.redesign.inquiry

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.switchmaterial.SwitchMaterial
import digital.neobank.databinding.BillGasInquiryBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.extentions.format
import digital.neobank.core.extentions.observeFlow
import digital.neobank.core.extentions.orDefault
import digital.neobank.core.extentions.safeClick
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.text
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.billPaymentNew.redesign.AutoPaymentState
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.BillTypes
import digital.neobank.features.billPaymentNew.redesign.InquiryBillResponse
import digital.neobank.features.billPaymentNew.redesign.MyBillingRequest
import digital.neobank.features.billPaymentNew.redesign.billTypeOf
import digital.neobank.features.billPayment.bindAddToBill
import digital.neobank.features.billPaymentNew.redesign.bindAutoPayment
import digital.neobank.features.billPaymentNew.redesign.bindAutoPaymentLimit
import digital.neobank.features.billPaymentNew.redesign.bindBillItem
import digital.neobank.features.billPaymentNew.redesign.buildBalanceCheckRequest
import digital.neobank.features.billPaymentNew.redesign.showBillItemError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.delay

class BillGasInquiryFragment : BaseFragment<BillPaymentViewModel, BillGasInquiryBinding>() {

    /**
     * Navigation arguments: the bill identifier sent with every inquiry, the bill name shown and
     * used in dialogs, and a fallback bill id.
     */
    val args: BillGasInquiryNavArgs by navArgs()
    /**
     * Holds only the server error dialog, so showErrorDialog can skip opening a second one while
     * the first is still showing.
     */
    private var dialog: AlertDialog? = null
    /**
     * Bill id taken from the latest inquiry response's myBilling; it stays null until a response
     * carrying myBilling arrives.
     */
    private var myBillId: String? = null

    /**
     * Prefers the id from the latest inquiry over the navigation argument, so a bill saved on this
     * page is addressed by its new id.
     */
    private fun resolveBillId(): String = myBillId ?: args.myBillId

    override fun createBinding(): BillGasInquiryBinding = BillGasInquiryBinding.inflate(layoutInflater)

    override fun getToolbarMenuIcon(): Int = 0

    override fun getToolbarIcon(): Int = R.drawable.fragment_bill_gas_inquiry

    fun setMyBillId(billId: String) { myBillId = billId }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        // Observers left by earlier starts on the activity or the fragment are removed before a
        // new one is attached to the view lifecycle owner.
        viewModel.refreshEvent.removeObservers(requireActivity())
        viewModel.refreshEvent.removeObservers(this)
        // The failure is forced non-null, so a null value posted to refreshEvent throws here
        // instead of reaching handleExceptions.
        viewModel.refreshEvent.observe(viewLifecycleOwner) { failure ->
            handleExceptions(failure!!, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the inquiry every time the page becomes visible again, for example on returning
        // from payment confirmation or auto payment setup, so the paid state and the auto payment
        // state are fresh.
        requestBillInquiry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.auto_payment_title)
        setToolbar(title, 5, R.color.toolbar_title)
        // Runs before the other bindings so errorEvent is observed, and inquiryEvent is detached,
        // before the first inquiry result can arrive.
        resetObservers()
        bindAutoPaymentSwitch()
        bindBillDetails()
        observeInquiry()
        observeBaseActivityState()
        bindAddToBillSwitch()
        showDelayedMessage()
        // Failure path: shows the error icon and text, marks the bill item as failed and turns the
        // submit button into a retry button.
        observeFlow(viewModel.errorFlow()) {
            binding.tvErrorInquiry.setVisible(true)
            binding.imgErrorInquiry.setVisible(true)
            showBillItemError(binding.billItem)
            binding.submit.setEnabledSelected(true)
            binding.submit.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.drawable.component_enabled_button)
            binding.submit.safeClick {
                requestBillInquiry()
            }
            // Setting the retry label matters: submitInquiryAction compares the label with the pay
            // text, so after this a tap repeats the inquiry instead of paying.
            setSubmitButtonState(true, R.string.bill_payment_retry, R.drawable.component_enabled_button)
            // The add-to-bills block is bound as not payable, and the auto payment block is
            // enabled only if the view model still holds a previous inquiry.
            binding.billAddToBillItem.bindAddToBill(false, viewModel.isInquiryEmpty())
            bindAutoPayment(binding.billAutoPayment, !viewModel.isInquiryEmpty(), !viewModel.isInquiryEmpty())
            // Restores the auto payment limit and date from the last stored auto payment, so a
            // failed retry does not clear a section that was already filled in.
            refreshAutoPayment()
        }
        // The bill id is read once here, so both auto payment buttons keep the id resolved when
        // the view was created, not one set by a later inquiry.
        bindAutoPaymentButtons(resolveBillId(), args.billIdentifier)
    }

    override fun onBackPressed() { findNavController().popBackStack() }

    private fun bindBillDetails() {
        binding.imgBillType.setImageResource(R.drawable.ic_gas_bill)
        // Uses the argument name, passing the NIGC Persian name to orDefault as the fallback; a
        // later response name replaces it.
        binding.tvBillName.text = orDefault(args.name, BillTypes.NIGC.faName)
        binding.tvBillIdentifier.text = args.billIdentifier
    }

    private fun bindAddToBillSwitch() {
        val addToBillBinding = binding.billAddToBillItem
        // The checked state chooses what is shown: the explanatory text while unchecked, the
        // favorite name input while checked.
        addToBillBinding.switchAddToMyBills.setOnCheckedChangeListener { _, isChecked ->
            addToBillBinding.tvDescription.setVisible(!isChecked)
            addToBillBinding.tvInputAddMyBill.setVisible(isChecked)
        }
    }

    private fun observeBaseActivityState() {
        (activity as BaseActivity).isLoading.observe(viewLifecycleOwner) {
            requestBillInquiry()
        }
    }

    private fun observeInquiry() {
        observeFlow(viewModel.inquiryFlow()) { response ->
            applyInquiryResponse(response, args.billIdentifier, "NIGC")
            // True only when auto payment exists and is enabled; null myBilling or a null enable
            // flag both give false.
            val hasAutoPayment = (response.myBilling?.autoPaymentResponse?.enable == true)
                    && response.myBilling?.autoPaymentResponse != null

            viewModel.setAutoPaymentResponse(response.myBilling?.autoPaymentResponse)

            // Storing the id here makes resolveBillId return the saved bill's id from now on.
            response.myBilling?.let { setMyBillId(it.id.toString()) }
            response.myBilling?.name?.let { binding.tvBillName.text = it }

            bindBillItem(
                binding.billItem,
                response.billId    ?: "",
                response.paymentId ?: "",
                response.amount    ?: "",
                response.expirationDate,
                response.paid      ?: false
            )

            binding.tvErrorInquiry.setVisible(false)
            binding.imgErrorInquiry.setVisible(false)

            // First flag is whether the bill can be paid (unpaid and a non-null amount other than
            // "0"); second is whether it is not yet in my bills. Example: paid false, amount
            // "120000", no myBilling gives (true, true).
            binding.billAddToBillItem.bindAddToBill(
                response.paid == false && response.amount != "0" && response.amount != null,
                response.myBilling == null
            )

            // Order decides the case: no saved bill hides auto payment; an explicit false enable
            // shows the switch off; an enabled auto payment shows its limit; a saved bill with no
            // auto payment data shows the switch off.
            when {
                response.myBilling == null -> bindAutoPayment(binding.billAutoPayment, false, false)
                response.myBilling?.autoPaymentResponse?.enable == false ->
                    bindAutoPayment(binding.billAutoPayment, true, true)
                hasAutoPayment -> {
                    // hasAutoPayment has already proved myBilling and its autoPaymentResponse
                    // non-null, so the forced unwraps hold.
                    val autoPayment = response.myBilling!!.autoPaymentResponse!!
                    bindAutoPaymentLimit(
                        binding.billAutoPayment,
                        autoPayment.billAmountLimit?.let { format(it.toDouble()) },
                        autoPayment.nextIntervalDate ?: ""
                    )
                }
                response.myBilling != null -> bindAutoPayment(binding.billAutoPayment, true, true)
                else                       -> bindAutoPayment(binding.billAutoPayment, false, true)
            }

            // Restores the pay label, so the next tap goes to payment; with a paid bill or a zero
            // amount the button is disabled.
            setSubmitButtonState(
                enabled = response.paid == false && response.amount != "0" && response.amount != null
            )
        }
    }

    /**
     * Replaces any earlier submit click, including the retry click set on failure, with one bound
     * to this response.
     */
    private fun applyInquiryResponse(response: InquiryBillResponse?, billIdentifier: String, billType: String) {
        binding.submit.safeClick {
            submitInquiryAction(response, billIdentifier, billType)
        }
    }

    /**
     * Defaults give the pay label and the disabled background; the failure path passes the retry
     * label and the enabled background.
     */
    private fun setSubmitButtonState(
        enabled: Boolean,
        @StringRes text: Int     = R.string.bill_add_to_bills_btn_txt,
        @DrawableRes backgroundRes: Int = R.drawable.component_disabled_button
    ) {
        with(binding.submit) {
            setEnabledSelected(enabled)
            this.text = getString(text)
            backgroundTintList = ContextCompat.getColorStateList(requireActivity(), backgroundRes)
        }
    }

    private fun submitInquiryAction(response: InquiryBillResponse?, billIdentifier: String, billType: String) {
        // The button label is the only signal of which mode the page is in; any label other than
        // the pay text means retry.
        val isPayBill = binding.submit.text == getString(R.string.bill_add_to_bills_btn_txt)
        if (!isPayBill) {
            requestBillInquiry()
            return
        }
        val isMyBillingEmpty      = response?.myBilling == null
        val isAddToBillSelected   = binding.billAddToBillItem.switchAddToMyBills.isChecked
        // The confirm dialog appears only when the bill is not saved yet and the user asked to
        // save it.
        val shouldConfirm         = isMyBillingEmpty && isAddToBillSelected
        when {
            shouldConfirm -> showConfirmDialog(
                billIdentifier,
                billType,
                binding.billAddToBillItem.etFavoriteName.text()
            ) {
                // Cancelling the dialog skips saving and goes straight to payment, provided a
                // response exists.
                if (response != null) {
                    navigateToBalanceCheck(response)
                }
            }
            // With no response and no dialog, the tap does nothing.
            response != null -> navigateToBalanceCheck(response)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAutoPaymentSwitchAction(v: SwitchMaterial, view: View) {
        // The switch has already flipped when the click arrives, so isChecked is the state the
        // user is asking for.
        confirmAutoPaymentChange(v.isChecked, args.billIdentifier)
    }

    private fun navigateToBalanceCheck(response: InquiryBillResponse) {
        val request = buildBalanceCheckRequest(
            viewModel.accountId(),
            args.billIdentifier,
            response
        )
        binding.billAddToBillItem.let {
            // The bill is marked for adding only when it is not saved yet and the add switch is
            // on; the favorite name is sent either way.
            val addToMyBills = response.myBilling == null && binding.billAddToBillItem.switchAddToMyBills.isChecked
            viewModel.updateBillInfo(
                args.billIdentifier,
                it.etFavoriteName.text(),
                "NIGC",
                addToMyBills
            )
        }
        // Navigates to payment confirmation with a request built from the account id, the bill
        // identifier and this response.
        findNavController().navigateSafely(AutoPaymentNavigation.actionToPaymentConfirm(request))
    }

    private fun bindAutoPaymentSwitch() {
        val autoPaymentSwitch = binding.billAutoPayment.switchAutoPayment
        // A click listener, not a checked-change listener, so the programmatic reset in the
        // dialog's cancel button does not open the dialog again.
        autoPaymentSwitch.setOnClickListener { onAutoPaymentSwitchAction(autoPaymentSwitch, it) }
    }

    private fun bindAutoPaymentButtons(billId: String, billIdentifier: String) {
        with(binding.billAutoPayment) {
            btnSetup.setOnClickListener  { navigateToAutoPaymentSetup(billId, billIdentifier, it) }
            btnAutoUpdate.setOnClickListener { navigateToAutoPaymentUpdate(billId, billIdentifier, it) }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun navigateToAutoPaymentSetup(billId: String, billIdentifier: String, view: View) {
        // Stores the trimmed auto payment name as the favorite name before leaving, so the next
        // screen can read it from the view model.
        viewModel.setFavoriteName(binding.billAutoPayment.tvAutoPaymentName.text.trim().toString())
        val action = AutoPaymentNavigation.builder()
            .setBillType("NIGC")
            .setBillId(billId)
            .setBillIdentifier(billIdentifier)
            .setIsUpdateBillAutoPaymentEnabled(true)
        findNavController().navigateSafely(action)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun navigateToAutoPaymentUpdate(billId: String, billIdentifier: String, view: View) {
        viewModel.setFavoriteName(binding.billAutoPayment.tvAutoPaymentName.text.trim().toString())
        val action = AutoPaymentNavigation.builder()
            .setBillType("NIGC")
            .setBillId(billId)
            .setBillIdentifier(billIdentifier)
            .setIsUpdateBillAutoPaymentEnabled(true)
        findNavController().navigateSafely(action)
    }

    private fun requestBillInquiry() {
        // Every inquiry on this page uses the argument identifier and the NIGC type; the result
        // comes back through inquiryFlow or errorFlow.
        viewModel.requestInquiry(args.billIdentifier, billTypeOf("NIGC"))
    }

    private fun showDelayedMessage() {
        // Each emission is a pair of bill title and bill type, shown as a success message 250
        // milliseconds after it arrives.
        observeFlow(viewModel.delayedMessageFlow()) { pair ->
            delay(250)
            val (billTitle, billType) = pair
            showMessage(
                R.color.success_message,
                getString(R.string.bill_payment_add_to_my_bills_message, billTitle, billType)
            )
        }
    }

    private fun requestMyBilling(
        billIdentifier: String,
        billType: String,
        nickname: String
    ) {
        // Saves the bill with its nickname, then waits for the saved bill in myBillingFlow.
        viewModel.fetchMyBilling(
            MyBillingRequest(
                billIdentifier,
                billType,
                nickname
            )
        )
        observeFlow(viewModel.myBillingFlow()) { response ->
            if (response != null) {
                // Navigation happens only when the saved bill carries a type name; a null response
                // or type leaves the page unchanged.
                if (response.billType?.name != null) {
                    val action = AutoPaymentNavigation.builder()
                        .setBillType(response.billType.name)
                        .setBillId(response.id.toString())
                        .setBillIdentifier(response.billIdentifier)
                        .setIsUpdateBillAutoPaymentEnabled(false)
                    findNavController().navigateSafely(action)
                }
            }
        }
    }

    private fun refreshAutoPayment() {
        val autoPayment = viewModel.currentAutoPayment()
        // Acts only for an enabled auto payment; otherwise the section keeps whatever the caller
        // bound.
        if (autoPayment != null && autoPayment.enable == true) {
            bindAutoPaymentLimit(
                binding.billAutoPayment,
                autoPayment.billAmountLimit?.let { format(it.toDouble()) },
                autoPayment.nextIntervalDate ?: ""
            )
        }
    }

    private fun confirmAutoPaymentChange(isChecked: Boolean, billIdentifier: String) {
        val title = getString(R.string.auto_payment_title)
        val billName = args.name
        // The dialog's confirm button runs this block; its cancel button only puts the switch
        // back.
        showAutoPaymentDialog(isChecked, billName, title) {
            if (!isChecked) {
                // Turning the switch off deletes the saved auto payment
                val autoPayment = viewModel.currentAutoPayment()
                // Deleting needs the stored auto payment, a non-empty bill id, a limit and an
                // account id; if any is missing, confirming does nothing.
                if (autoPayment != null && resolveBillId().length > 0 && autoPayment.billAmountLimit != null
                    && autoPayment.accountId != null
                ) {
                    viewModel.changeAutoPayment(
                        state = AutoPaymentState.DELETE,
                        billType = "NIGC",
                        accountId = autoPayment.accountId,
                        amountLimit = autoPayment.billAmountLimit,
                        myBillId = resolveBillId().toLong()
                    )
                }
            } else {
                // Turning the switch on does not call the server here; it opens auto payment setup
                // for the resolved bill id with the update flag false.
                val action = AutoPaymentNavigation.builder()
                    .setBillType("NIGC")
                    .setBillId(resolveBillId())
                    .setBillIdentifier(billIdentifier)
                    .setIsUpdateBillAutoPaymentEnabled(false)
                findNavController().navigateSafely(action)
            }
        }
        // Result of a change: enabled shows the limit and next date; disabled resets the section
        // and sends the nickname, with the argument name preferred via orDefault.
        observeFlow(viewModel.autoPaymentFlow()) {
            val autoPaymentBinding = binding.billAutoPayment
            if (it.enable == true) {
                bindAutoPaymentLimit(
                    autoPaymentBinding,
                    it.billAmountLimit?.let { limit -> format(limit.toDouble()) },
                    it.nextIntervalDate ?: ""
                )
            } else {
                bindAutoPayment(autoPaymentBinding, true, true)
                val nickname = binding.billAddToBillItem.etFavoriteName.text()
                viewModel.updateNickname(
                    orDefault(args.name, nickname),
                    BillTypes.NIGC.faName
                )
            }
        }
    }

    // ==== Dialogs & Listeners ====

    // Confirm adds the bill to my bills; cancel continues to the payment
    private fun showConfirmDialog(
        billIdentifier: String,
        billType: String,
        nickname: String,
        onCancel: () -> Unit
    ) {
        // Declared before the click handlers that dismiss it and assigned just before show, so the
        // forced unwraps run only after assignment.
        var confirmDialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.title_add_bill)
        val message = getString(R.string.confirm_add_to)
        val icon = R.drawable.ic_question_circle
        val confirmText = getString(R.string.positive)
        val cancelText = activity.getString(R.string.negative)
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.dialog_confirm_text))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.safeClick {
            // Confirm saves the bill through requestMyBilling, which then opens auto payment setup
            // instead of payment.
            requestMyBilling(billIdentifier, billType, nickname)
            confirmDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.safeClick {
            onCancel()
            confirmDialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        // Cancelable, so dismissing by back or an outside tap runs neither callback: the bill is
        // not saved and no payment starts.
        builder.setCancelable(true)
        confirmDialog = builder.create()
        confirmDialog?.show()
    }

    private fun showAutoPaymentDialog(
        isEnabled: Boolean,
        billName: String,
        title: String,
        action: () -> Unit
    ) {
        // isEnabled is the switch's new state, so true selects the first message and the enable
        // confirm text, and false selects the second of each.
        val message = if (isEnabled)
            getString(R.string.are_you_sure_to_disable_receipt_cashing)
        else
            getString(R.string.bill_payment_add_to_my_bills_message, title, billName)
        var autoPaymentDialog: AlertDialog? = null
        val activity = requireActivity()
        val dialogTitle = getString(R.string.title_add_bill)
        val icon = R.drawable.ic_question_circle
        val confirmText = getString(if (isEnabled) R.string.enable_automatic_payment else R.string.disable_automatic_payment)
        val cancelText = activity.getString(R.string.negative)
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = dialogTitle
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.dialog_confirm_text))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.safeClick {
            action.invoke()
            autoPaymentDialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.safeClick {
            // Put the switch back to the state shown by the status text
            val autoPaymentBinding = binding.billAutoPayment
            // The status text is the source of truth: the switch is checked only if the status
            // shows the active text.
            autoPaymentBinding.switchAutoPayment.isChecked =
                autoPaymentBinding.tvAutoPaymentStatus.text == getString(R.string.auto_payment_active)
            autoPaymentDialog?.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        // Not cancelable, so the dialog can close only through its buttons, and the switch is
        // always put back when the user declines.
        builder.setCancelable(false)
        val created = builder.create()
        autoPaymentDialog = created
        created.show()
    }

    private fun showErrorDialog(message: String, action: () -> Unit = {}) {
        // While an earlier error dialog is still showing, new errors are dropped and their actions
        // never run.
        val currentDialog = dialog
        if (currentDialog != null && currentDialog.isShowing) {
            return
        }
        val activity = requireActivity()
        val title = getString(R.string.ops_general_error)
        val icon = R.drawable.ic_error_general
        val confirmText = activity.getString(R.string.ok)
        val cancelText = activity.getString(R.string.negative)
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.dialog_confirm_text))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // Only the OK button is shown; the hidden cancel button's handler stays attached.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.safeClick {
            action.invoke()
            // The action runs before the dismiss, so an action that pops the page still finds the
            // dialog to dismiss.
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.safeClick {
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        // Kept in the field so the next call can see whether it is still showing.
        dialog = builder.create()
        dialog?.show()
    }

    private fun resetObservers() {
        viewModel.inquiryEvent.r(null)
        viewModel.inquiryEvent.removeObservers(viewLifecycleOwner)
        viewModel.errorEvent.r(null)
        // Server errors are routed to observeServerErrorAction for as long as the view exists.
        viewModel.errorEvent.observe(viewLifecycleOwner) { observeServerErrorAction(it) }
    }

    private fun observeServerErrorAction(error: GeneralServerError?) {
        // A null error is ignored; a null message is shown as an empty string.
        if (error != null) {
            // These codes close the inquiry page once the dialog is confirmed
            if (error.code != "3501" && error.code != "3502" && error.code != "3512"
                && error.code != "3530" && error.code != "3526"
            ) {
                showErrorDialog(error.message ?: "")
            } else {
                // For the listed codes, confirming the dialog pops this page off the back stack.
                showErrorDialog(error.message ?: "") {
                    findNavController().popBackStack()
                }
            }
        }
    }

}
