/*
 * Runs a water bill inquiry screen. It asks the view model for an inquiry on every resume,
 * collects the result flows, and redraws the payment details, the add-to-my-bills header, the auto
 * payment row and the submit button from each response. A successful response stores the saved
 * bill id and rebinds the submit button with that response, so a click re-queries, offers to save
 * the bill first, or opens payment confirmation. The auto payment switch shows a confirm dialog,
 * then either navigates to auto payment setup or sends a delete request, and a collector updates
 * the row from the result. Server errors and failures go to dialogs or to the base fragment's
 * handler.
 */
package digital.neobank.features.billPayment.inquiry

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ProfileBinding3
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.R
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.formatAmount
import kotlinx.coroutines.flow.filterNotNull
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.billPayment.AutoPaymentState
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.BillTypes
import digital.neobank.features.billPayment.InquiryBillResponse
import digital.neobank.features.billPayment.MyBillingRequest
import digital.neobank.features.billPayment.AutoPaymentResponse
import digital.neobank.features.billPayment.bindAddToBill
import digital.neobank.features.billPayment.bindPaymentDetails
import digital.neobank.features.billPayment.getBalanceCheckRequest
import digital.neobank.features.billPayment.showPaymentFields
import digital.neobank.features.billPayment.resetAutoPaymentOption
import digital.neobank.features.billPayment.showAutoPaymentOption
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps a bill id that a response can override, one dialog reference and two per-view markers.
 * Every inquiry goes through requestInquiry, and the UI is redrawn only from what the view model's
 * flows emit.
 */
class BillWaterInquiryFragment : BaseFragment<BillPaymentViewModel, ProfileBinding3>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_bill_water
    /**
     * Stays null until a response with a saved bill calls setBillId; until then getBillId falls
     * back to the navigation argument.
     */
    private var billId: String? = null
    /**
     * Holds the view lifecycle owner that already collects signalEvents, so repeated switch clicks
     * in the same view add no second collector, while a recreated view gets a new one.
     */
    private var signalObserverView: LifecycleOwner? = null
    /**
     * Plays the same role for the billCheckResults collector set up in addBillToMyBills.
     */
    private var billCheckObserverView: LifecycleOwner? = null
    /**
     * Kept in a field so showErrorDialog can see whether an error dialog is already on screen.
     */
    private var errorDialog: AlertDialog? = null
    val navArgs: BillWaterInquiryFragmentArgs by navArgs()
    fun setBillId(billId: String){
        this.billId = billId
    }
    private fun getBillId(): String {
        // Before any response with a saved bill this returns navArgs.billId; after a response
        // whose myBilling id is 42 it returns "42".
        return billId ?: navArgs.billId
    }

    override fun inflateBinding(): ProfileBinding3 {
        return ProfileBinding3.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Re-queries on each resume, for example on return from payment or auto payment screens,
        // so the screen is redrawn from fresh data and not from stale state.
        requestInquiry()
    }

    /**
     * The collectors and observers are registered here, before onResume sends the first inquiry,
     * so the first result has somewhere to go.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.water), Gravity.RIGHT, R.color.colorSailBoat)
        initiateUi()
        observeBillMobileName()
        setupAddToMyBillSwitch()
        observeBillInquiry()
        observeServerErrors()
        // The bill id is read when a button is clicked, so an id set later by an inquiry response
        // reaches these two buttons.
        setupAutoPaymentButtons(getBillId(), navArgs.billIdentifier)
        observeFailures()
        billPaymentSwitch()
        // Inquiry failed: show the error state and turn the submit button into a retry button
        collectOnLifecycle(viewModel.inquiryResult) {
            val currentBinding = binding
            currentBinding.emailText.setVisible(true)
            currentBinding.avatarImage.setVisible(true)
            currentBinding.body.showPaymentFields()
            val submit = currentBinding.submitButton
            submit.setEnabledSelected(true)
            submit.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.color.buttonRetryTint)
            // This replaces the listener set by handleSubmitClick. A later successful response
            // sets that listener again.
            submit.setOnDebouncedClickListener {
                requestInquiry()
            }
            setSubmitButtonState(true, R.string.retry, R.color.buttonRetryTint)
            // The second argument is true only when no bill id is known, whether from a saved bill
            // or from the navigation argument.
            currentBinding.header.bindAddToBill(false, getBillId().isEmpty())
            currentBinding.actions.resetAutoPaymentOption(
                show = !getBillId().isEmpty(),
                showResetContent = !getBillId().isEmpty()
            )
            // Called after the reset above, so an enabled auto payment stored from the last
            // successful response is shown again on the row.
            getAutoPayment()
        }
    }
    private fun initiateUi(){
        binding.profileImage.setImageResource(R.drawable.recieve_payment2)
        binding.phoneText.text = getString(R.string.water_bill)
        binding.nameText.text = navArgs.billIdentifier
    }

    private fun observeFailures() {
        // LiveData hands its current value to a new observer. Setting null first means an old
        // failure is not handled again, because the observer ignores null.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.value = null
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure: digital.neobank.core.exception.Failure? ->
            failure?.let { handleExceptions(it, false) }
        }
    }

    private fun setupAddToMyBillSwitch() {
        val addToBill = binding.header
        // A checked box shows the name input and hides the label. Unchecked, it does the reverse.
        addToBill.checkBox.setOnCheckedChangeListener { _, isChecked ->
            addToBill.label.setVisible(!isChecked)
            addToBill.inputLayout.setVisible(isChecked)
        }
    }

    private fun observeBillInquiry() {
        // Null emissions are skipped. Each non-null response rebinds the whole screen.
        collectOnLifecycle(viewModel.progressSteps.filterNotNull()) { response ->
            handleSubmitClick(response, navArgs.billIdentifier, "WATER")
            // Stored for getAutoPayment after a failed inquiry and for the delete request in
            // onAutoPaymentToggled. It becomes null when the bill is not saved.
            viewModel.autoPayment = response.myBilling?.autoPaymentResponse
            response.myBilling?.let {
                setBillId(it.id.toString())
            }
            response.myBilling?.name?.let {
                binding.phoneText.text = it
            }

            // True only when the saved bill has an auto payment whose enable flag is true.
            val autoPaymentHasOpen =
                response.myBilling?.autoPaymentResponse?.enable == true && response.myBilling?.autoPaymentResponse != null
            binding.body.bindPaymentDetails(
                response.paymentId.orEmpty(),
                response.amount.orEmpty(),
                response.expirationDate,
                response.paid ?: false,
            )
            binding.emailText.setVisible(false)
            binding.avatarImage.setVisible(false)
            // The first argument needs an unpaid bill with a non-null amount other than "0". For
            // example, paid=false with amount "0" gives false. The second argument is true when
            // the bill is not saved yet.
            binding.header.bindAddToBill(
                response.paid == false && response.amount != "0" && response.amount != null,
                response.myBilling == null
            )

            // The first matching branch wins. For example, a saved bill with no auto payment data
            // skips the enable==false branch (null is not false) and the open branch, and lands on
            // the myBilling != null branch.
            when {
                response.myBilling == null -> {
                    binding.actions.resetAutoPaymentOption(show = false, showResetContent = false)
                }
                response.myBilling?.autoPaymentResponse?.enable == false -> {
                    binding.actions.resetAutoPaymentOption(show = true, showResetContent = true)
                }
                autoPaymentHasOpen -> {
                    // The non-null assertions hold because autoPaymentHasOpen is true only when
                    // both values are present.
                    val autoPayment = response.myBilling!!.autoPaymentResponse!!
                    binding.actions.showAutoPaymentOption(
                        autoPayment.billAmountLimit?.formatAmount(),
                        autoPayment.nextIntervalDate ?: ""
                    )
                }
                response.myBilling != null -> {
                    binding.actions.resetAutoPaymentOption(show = true, showResetContent = true)
                }
                else -> {
                    binding.actions.resetAutoPaymentOption(show = false, showResetContent = true)
                }
            }
            // Uses the same condition as the header. The default text and tint also undo the retry
            // look left by a failed inquiry.
            setSubmitButtonState(
                enabled = response.paid == false && response.amount != "0" && response.amount != null
            )
        }
    }


    private fun observeServerErrors() {
        viewModel.serverError.observe(viewLifecycleOwner) {
            onServerError(it)
        }
    }

    /**
     * Sets visibility, enabled state, label and tint together, so no earlier state survives.
     * Defaults give the normal submit look; the failure path passes the retry label and tint.
     */
    private fun setSubmitButtonState(
        enabled: Boolean,
        text: Int = R.string.submitButtonText,
        backgroundColor: Int = R.color.buttonDefaultTint
    ) {
        binding.submitButton.setVisible(true)
        binding.submitButton.setEnabledSelected(enabled)
        binding.submitButton.text = getString(text)
        binding.submitButton.backgroundTintList =
            ContextCompat.getColorStateList(
                requireActivity(),
                backgroundColor
            )
    }

    /**
     * The branch is chosen when the button is clicked, not when the listener is bound. The
     * response is the one captured at binding.
     */
    private fun handleSubmitClick(
        response: InquiryBillResponse?,
        billIdentifier: String,
        billType: String
    ) {
        binding.submitButton.setOnDebouncedClickListener {
            when {
                // The label tells retry mode apart. Any label other than the normal submit text
                // re-queries instead of paying.
                binding.submitButton.text != getString(R.string.submitButtonText) -> {
                    requestInquiry()
                }
                // An unsaved bill with the box checked asks to save first. Cancel in that dialog
                // goes straight to payment. Confirm only sends the save request, and the
                // billCheckResults collector then navigates.
                response?.myBilling == null
                        && binding.header.checkBox.isChecked -> {
                    showAddToMyBillsDialog(
                        billIdentifier,
                        billType,
                        binding.header.input.getNormalizedText()
                    ) {
                        response?.let { proceedToPayment(it) }
                    }
                }
                // Otherwise the bill goes to payment directly. With a null response a click does
                // nothing.
                response != null -> {
                    proceedToPayment(response)
                }
            }
        }
    }

    private fun proceedToPayment(response: InquiryBillResponse) {
        // Built from the view model's account id, the bill identifier and this response, then
        // passed as the navigation argument.
        val balanceCheckRequest = getBalanceCheckRequest(viewModel.accountId, navArgs.billIdentifier, response)
        // True only for an unsaved bill with the box checked. It is sent as isChargeType, and the
        // typed name is sent as billName.
        val isFavorite = response.myBilling == null && binding.header.checkBox.isChecked
        val name = binding.header.input.getNormalizedText()

        viewModel.setBillingRequest(
            billIdentifier = navArgs.billIdentifier,
            billName = name,
            billType = "WATER",
            isChargeType = isFavorite
        )
        val action =
            BillWaterInquiryFragmentDirections.actionToBillPaymentConfirm(balanceCheckRequest)
        findNavController().navigateSafely(action)
    }

    private fun observeBillMobileName() {
        // Each event must be a Pair of two Strings (title, name), or the casts throw. The 250 ms
        // delay runs inside the collector before the snackbar.
        collectOnLifecycle(viewModel.refreshEvents) { names ->
            names as Pair<*, *>
            delay(250)
            val title = names.first as String
            val name = names.second as String
            // With title "Home" and name "Villa", the message gets "\"Villa\"". If the name is
            // empty or equals the title, the argument is an empty string.
            val message = getString(
                R.string.bill_name_message,
                if (name != title && name.isNotEmpty()) "\"$name\"" else ""
            )
            showSnackbar(R.color.colorSuccess, message)
        }
    }

    private fun billPaymentSwitch() {
        val switchRow = binding.actions.switchView
        // A click on a compound button toggles it before the listener runs, so isChecked here is
        // the new state the user asked for.
        switchRow.setOnClickListener {
            onAutoPaymentSwitchChanged(
                switchRow.isChecked,
                navArgs.billIdentifier,
                "WATER"
            )
        }
    }

    private fun setupAutoPaymentButtons(billId: String, billIdentifier: String) {
        val autoPaymentLayout = binding.actions
        // Both listeners read getBillId at click time. Both targets open the auto payment screen
        // with the update flag set to true.
        autoPaymentLayout.secondImage.setOnClickListener {
            openAutoPaymentUpdate(getBillId(), billIdentifier)
        }
        autoPaymentLayout.titleText.setOnClickListener {
            openAutoPaymentSetup(getBillId(), billIdentifier)
        }
    }

    private fun openAutoPaymentUpdate(billId: String, billIdentifier: String) {
        // Stores the trimmed text currently shown in firstText as the amount limit in the view
        // model before navigating.
        viewModel.updateAmountLimit(binding.actions.firstText.text.toString().trim())
        val action =
            BillWaterInquiryFragmentDirections.actionToBillAutoPayment()
                .setBillType("WATER")
                .setBillId(billId)
                .setBillIdentifier(billIdentifier)
                .setUpdateBillAutoPaymentEnabled(true)
        findNavController().navigateSafely(action)
    }

    private fun openAutoPaymentSetup(billId: String, billIdentifier: String) {
        viewModel.updateAmountLimit(binding.actions.firstText.text.toString().trim())
        val action = BillWaterInquiryFragmentDirections.actionToBillAutoPayment()
            .setBillType("WATER")
            .setBillId(billId)
            .setBillIdentifier(billIdentifier)
            .setUpdateBillAutoPaymentEnabled(true)
        findNavController().navigateSafely(action)
    }

    private fun getAutoPayment() {
        val response = viewModel.autoPayment
        // Only an auto payment whose enable flag is true is drawn. Otherwise the row is left as
        // the caller set it.
        if (response != null && response.enable == true) {
            binding.actions.showAutoPaymentOption(
                response.billAmountLimit?.formatAmount(),
                response.nextIntervalDate ?: ""
            )
        }
    }

    private fun addBillToMyBills(
        billIdentifier: String,
        billType: String,
        name: String
    ) {
        viewModel.submitBillingRequest(MyBillingRequest(billIdentifier, billType, name))
        // Runs after the save request, one collector per view. Navigation happens only when the
        // response carries a bill type name.
        if (billCheckObserverView === viewLifecycleOwner) return
        billCheckObserverView = viewLifecycleOwner
        collectOnLifecycle(viewModel.billCheckResults) {
            // Null results are ignored. A result without a bill type name does not navigate.
            // Otherwise the auto payment screen opens for the saved bill with the update flag set
            // to false.
            it?.let { response ->
                response.billType?.name?.let { billTypeName ->
                    val action =
                        BillWaterInquiryFragmentDirections.actionToBillAutoPayment()
                            .setBillType(billTypeName)
                            .setBillId(response.id.toString())
                            .setBillIdentifier(response.billIdentifier)
                            .setUpdateBillAutoPaymentEnabled(false)
                    findNavController().navigateSafely(action)
                }
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun onAutoPaymentSwitchChanged(
        isChecked: Boolean,
        billIdentifier: String,
        billType: String
    ) {
        // The dialog is shown from a coroutine in the fragment's lifecycle scope. The collector
        // below is set up right away, without waiting for the user's choice.
        lifecycleScope.launch {
            val title = getString(R.string.auto_payment)
            val name = navArgs.name
            showAutoPaymentConfirmDialog(isChecked, name, title) {
                onAutoPaymentToggled(isChecked, billType, billIdentifier)
            }
        }

        // Only the first switch click in a given view registers the signalEvents collector.
        if (signalObserverView === viewLifecycleOwner) return
        signalObserverView = viewLifecycleOwner
        collectOnLifecycle(viewModel.signalEvents) { result ->
            val response = (result as? Pair<*, *>)?.first as? AutoPaymentResponse ?: return@collectOnLifecycle
            val autoPaymentLayout = binding.actions
            // An enabled result shows the limit and next date. Anything else resets the row and
            // emits a selection whose text is navArgs.name followed by the typed name; for
            // example, "Home" and "" gives "Home".
            if (response.enable == true) {
                autoPaymentLayout.showAutoPaymentOption(
                    response.billAmountLimit?.formatAmount(),
                    response.nextIntervalDate ?: ""
                )
            } else {
                autoPaymentLayout.resetAutoPaymentOption(
                    show = true,
                    showResetContent = true
                )
                val name = binding.header.input.getNormalizedText()
                viewModel.emitBillSelection(
                    navArgs.name + name,
                    BillTypes.WATER.faName
                )
            }
        }
    }

    // Switched on: open the auto payment setup; switched off: delete the existing auto payment
    private fun onAutoPaymentToggled(
        isChecked: Boolean,
        billType: String,
        billIdentifier: String
    ) {
        // Turning the switch off sends a delete only when a bill id is known and the stored auto
        // payment has both a limit and an account id. Otherwise nothing is sent.
        if (!isChecked) {
            if (getBillId().isNotEmpty()) {
                val autoPayment = viewModel.autoPayment
                if (autoPayment != null && autoPayment.billAmountLimit != null && autoPayment.accountId != null) {
                    viewModel.submitAutoPayment(
                        state = AutoPaymentState.DELETE,
                        autoPaymentBillType = billType,
                        accountId = autoPayment.accountId,
                        maxAmountLimit = autoPayment.billAmountLimit,
                        transactionDate = getBillId().toLong()
                    )
                }
            }
        } else {
            // Turning the switch on opens setup for the current bill id with the update flag set
            // to false.
            val action = BillWaterInquiryFragmentDirections.actionToBillAutoPayment()
                .setBillType(billType)
                .setBillId(getBillId())
                .setBillIdentifier(billIdentifier)
                .setUpdateBillAutoPaymentEnabled(false)
            findNavController().navigateSafely(action)
        }
    }

    private fun showAutoPaymentConfirmDialog(
        isChecked: Boolean,
        name: String,
        title: String,
        onConfirm: () -> Unit
    ) {
        // Enabling uses a fixed message. Disabling fills in the auto payment title and the bill
        // name from the navigation arguments.
        val dialogMessage = if (isChecked) {
            getString(R.string.auto_payment_enable_message)
        } else {
            getString(R.string.auto_payment_disable_message, title, name)
        }
        // Declared before the dialog exists so that the click lambdas can dismiss it. It is
        // assigned just before show.
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val dialogTitle = getString(R.string.alarm_warning)
        val icon = R.drawable.ic_warning
        val confirmText = getString(if (isChecked) R.string.activate else R.string.deactivate)
        val cancelText = context.getString(R.string.cancel)
        val confirmColor = R.color.dialogConfirmColor

        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        val dialogLayout = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogLayout.root)

        dialogLayout.txtOptionalDialogTitle.text = dialogTitle
        val confirmButton = dialogLayout.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogLayout.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        if (icon != 0) {
            dialogLayout.imgOptionalDialog.setImageResource(icon)
            dialogLayout.imgOptionalDialog.setVisible(true)
        }
        dialogLayout.btnOptionalDialogConfirm.text = confirmText
        dialogLayout.btnOptionalDialogCancel.text = cancelText

        dialogLayout.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onConfirm()
            dialog?.dismiss()
        }

        // Cancelling puts the switch back to the current auto payment status
        dialogLayout.btnOptionalDialogCancel.setOnDebouncedClickListener {
            val autoPaymentLayout = binding.actions
            autoPaymentLayout.switchView.isChecked =
                autoPaymentLayout.secondText.text == getString(R.string.on)
            dialog?.dismiss()
        }

        dialogLayout.txtOptionalDialogMessage.text = dialogMessage
        // Not cancellable, so back and outside taps cannot close the dialog and leave the switch
        // flipped without running either handler.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * onCancel is the path for skipping the save. The caller passes a callback that proceeds to
     * payment.
     */
    private fun showAddToMyBillsDialog(
        billIdentifier: String,
        billType: String,
        name: String,
        onCancel: () -> Unit
    ) {
        var dialog: AlertDialog? = null
        val context = requireActivity()
        val dialogTitle = getString(R.string.alarm_warning)
        val dialogMessage = getString(R.string.add_to_my_bills_question)
        val icon = R.drawable.ic_warning
        val confirmText = getString(R.string.save)
        val cancelText = context.getString(R.string.cancel)
        val confirmColor = R.color.dialogConfirmColor

        val builder = AlertDialog.Builder(context, R.style.DialogTheme)
        val dialogLayout = DialogOptionalBinding.inflate(context.layoutInflater)
        builder.setView(dialogLayout.root)

        dialogLayout.txtOptionalDialogTitle.text = dialogTitle
        val confirmButton = dialogLayout.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogLayout.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        if (icon != 0) {
            dialogLayout.imgOptionalDialog.setImageResource(icon)
            dialogLayout.imgOptionalDialog.setVisible(true)
        }
        dialogLayout.btnOptionalDialogConfirm.text = confirmText
        dialogLayout.btnOptionalDialogCancel.text = cancelText

        dialogLayout.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            // Confirm only saves the bill. Payment is not started from here.
            addBillToMyBills(billIdentifier, billType, name)
            dialog!!.dismiss()
        }

        dialogLayout.btnOptionalDialogCancel.setOnDebouncedClickListener {
            onCancel()
            dialog!!.dismiss()
        }

        dialogLayout.txtOptionalDialogMessage.text = dialogMessage
        // Cancellable, so back or an outside tap closes the dialog without saving or paying.
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.show()
    }

    private fun onServerError(error: GeneralServerError?) {
        // A null error is ignored, and a missing message becomes an empty string.
        if (error != null) {
            val message = error.message ?: ""
            // These error codes leave the page once the dialog is confirmed
            if (error.code != "3501" && error.code != "3502" && error.code != "3512"
                && error.code != "3530" && error.code != "3526"
            ) {
                showErrorDialog(message)
            } else {
                showErrorDialog(message) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * onConfirm defaults to a no-op, so the common case just closes the dialog.
     */
    private fun showErrorDialog(message: String, onConfirm: () -> Unit = {}) {
        // Prevent duplicate dialogs
        if (errorDialog?.isShowing == true) return
        val context = requireActivity()
        val erTitle = getString(R.string.error)
        val erIcon = R.drawable.ic_error
        val erConfirm = context.getString(R.string.ok)
        val erCancel = context.getString(R.string.cancel)
        val erConfirmColor = R.color.dialogConfirmColor

        val alertDialogErBuilder =
            AlertDialog.Builder(context, R.style.DialogTheme)
        val dialogLayoutEr = DialogOptionalBinding.inflate(context.layoutInflater)
        alertDialogErBuilder.setView(dialogLayoutEr.root)

        dialogLayoutEr.txtOptionalDialogTitle.text = erTitle
        val confirmButton = dialogLayoutEr.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogLayoutEr.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(
                context,
                erConfirmColor
            )
        )
        if (erIcon != 0) {
            dialogLayoutEr.imgOptionalDialog.setImageResource(erIcon)
            dialogLayoutEr.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden and the dialog cannot be cancelled, so OK is the only way
        // out. It runs onConfirm before dismissing.
        dialogLayoutEr.btnOptionalDialogCancel.setVisible(false)
        dialogLayoutEr.btnOptionalDialogConfirm.text = erConfirm
        dialogLayoutEr.btnOptionalDialogCancel.text = erCancel

        // Positive button click
        dialogLayoutEr.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onConfirm()
            errorDialog!!.dismiss()
        }

        // Cancel button click
        dialogLayoutEr.btnOptionalDialogCancel.setOnDebouncedClickListener {
            errorDialog!!.dismiss()
        }

        dialogLayoutEr.txtOptionalDialogMessage.text = message
        alertDialogErBuilder.setCancelable(false)
        errorDialog = alertDialogErBuilder.create()

        errorDialog?.show()
    }

    private fun requestInquiry() {
        // Always uses the identifier from the navigation arguments and the type "WATER". Results
        // come back through the flows collected in onViewCreated.
        viewModel.inquiryBill(navArgs.billIdentifier, "WATER")
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        (requireActivity() as BaseActivity).liveEvent.removeObservers(requireActivity())
        (requireActivity() as BaseActivity).liveEvent.removeObservers(this)
        (requireActivity() as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            requestInquiry()
        }
    }
}
