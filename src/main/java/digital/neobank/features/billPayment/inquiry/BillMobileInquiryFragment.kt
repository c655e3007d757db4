/*
 * Shows the inquiry result for one mobile bill, picked by the navigation arguments, and lets the
 * user choose a debt term, save the bill as a favorite, turn auto payment on or off and go on to
 * payment confirmation. Each inquiry starts in syncBillSettings, which runs on every onResume, on
 * a retry click and on each activity liveEvent. The view model answers through flows:
 * progressSteps redraws the header, terms, auto payment row and submit button, and inquiryResult
 * puts the screen into a retry state. The first saved-bill id read from a response overrides the
 * navigation argument for every later getMyBillId call. The signalEvents and billCheckResults
 * collectors are added on first use, and a stored lifecycle owner keeps each to one collector per
 * view.
 */
package digital.neobank.features.billPayment.inquiry

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.switchmaterial.SwitchMaterial
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ProfileBinding5
import app.ui.binding.TextInputFormBinding4
import digital.neobank.core.components.RadioButtonStyler
import digital.neobank.core.components.RadioGroupBuilder
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.formatDoubleAmountText
import digital.neobank.core.extentions.getNormalizedText
import androidx.core.view.isVisible
import digital.neobank.core.util.collectOnLifecycle as observeFlow
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.billPayment.AutoPaymentState
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.BillTypes
import digital.neobank.features.billPayment.InquiryBillResponse
import digital.neobank.features.billPayment.MobileOperators
import digital.neobank.features.billPayment.MyBillingRequest
import digital.neobank.features.billPayment.OperatorType
import digital.neobank.features.billPayment.bindTerms
import digital.neobank.features.billPayment.getBalanceCheckRequest
import digital.neobank.features.billPayment.disableDebtSelection
import digital.neobank.features.billPayment.formatDigitsGrouped
import digital.neobank.features.billPayment.resetAutoPaymentOption
import digital.neobank.features.billPayment.bindAddToBill
import digital.neobank.features.billPayment.AutoPaymentResponse
import kotlinx.coroutines.flow.filterNotNull
import digital.neobank.features.billPayment.showAutoPaymentOption
import digital.neobank.features.billPayment.toKebabCase
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import digital.neobank.R

class BillMobileInquiryFragment : BaseFragment<BillPaymentViewModel, ProfileBinding5>() {
    override fun inflateBinding(): ProfileBinding5 = ProfileBinding5.inflate(layoutInflater)
    val navArgs: BillMobileInquiryFragmentArgs by navArgs()
    /**
     * Stays null until a progressSteps response carries myBilling or setMyBillId is called. While
     * it is null, getMyBillId falls back to navArgs.myBillId.
     */
    private var myBillId: String? = null
    /**
     * Kept so showErrorDialog can skip building a second dialog while one is showing, and so the
     * dialog's own buttons can dismiss it.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * The view lifecycle owner that already has a signalEvents collector. It is compared by
     * identity, so a recreated view gets a new collector, but toggling again on the same view adds
     * none.
     */
    private var signalObserverView: LifecycleOwner? = null
    /**
     * Same guard as signalObserverView, for the billCheckResults collector added in saveMyBill.
     */
    private var billCheckObserverView: LifecycleOwner? = null

    /**
     * Callers treat an empty result as "bill not saved yet". The inquiryResult block uses isEmpty
     * to choose the add-to-bill and auto payment flags, and applyAutoPaymentChange parses the
     * result as a Long.
     */
    private fun getMyBillId(): String {
        return myBillId ?: navArgs.myBillId
    }

    fun setMyBillId(billId: String) { myBillId = billId }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.mobileBillTitle), Gravity.RIGHT, R.color.toolbar_title)
        bindBillHeader()
        // Every collector and observer is set up here. The first inquiry starts from onResume,
        // which the framework calls after this method.
        observeInquiryResponse()
        setupDebtRadioButtons()
        setupAutoPaymentSwitch()
        setupActionButtons(navArgs.operatorType, getMyBillId(), navArgs.billIdentifier)
        setupFavoriteSwitch()
        observeErrors()
        observeAutoPaymentState()
        observeInquiryMessage()
        // Each inquiryResult emission shows the status text and image and disables debt selection.
        // It also makes the action button call syncBillSettings directly, until a later
        // progressSteps response installs the submit listener.
        observeFlow(viewModel.inquiryResult) {
            binding.apply {
                statusText.isVisible = true
                imageView.isVisible = true
                footerBinding.disableDebtSelection()
                actionButton.setEnabledSelected(true)
                actionButton.backgroundTintList =
                    ContextCompat.getColorStateList(requireActivity(), R.color.buttonRetryTint)
                actionButton.setOnDebouncedClickListener { syncBillSettings() }
                // This sets the retry label. Because onSubmitClicked compares the button text with
                // submit_payment, the label also sends any later submit click to a new inquiry.
                setSubmitButton(true, R.string.retry_inquiry, R.color.buttonRetryTint)
                // Example: navArgs.myBillId is "" and no response has set myBillId. The calls
                // become bindAddToBill(false, true) and resetAutoPaymentOption(false, false).
                headerBinding.bindAddToBill(false, getMyBillId().isEmpty())
                contentBinding.resetAutoPaymentOption(!getMyBillId().isEmpty(), !getMyBillId().isEmpty())
                // Redraws the auto payment row from the cached viewModel.autoPayment after the
                // reset above, but only if that cached state is enabled.
                restoreAutoPaymentFields()
            }
        }
    }

    private fun onAutoPaymentSwitchToggled(switchMaterial: SwitchMaterial) {
        // Reads the state the switch holds when the debounced click runs. The cancel button of the
        // confirm dialog sets it back from the auto payment label.
        val isChecked = switchMaterial.isChecked
        val billId = getMyBillId()
        val identifier = navArgs.billIdentifier
        loadAutoPaymentState(isChecked, billId, identifier)
    }

    /**
     * Saves the typed amount limit in the view model, then opens the auto payment screen in update
     * mode (flag true). The operator type goes into the accountId argument.
     */
    private fun navigateToAutoPaymentEdit(
        fragment: BillMobileInquiryFragment,
        operatorType: String,
        billId: String,
        billIdentifier: String,
        anchor: View,
    ) {
        // The limit text is trimmed and passed as a string; parsing it is left to the view model.
        fragment.viewModel.updateAmountLimit(
            fragment.binding.contentBinding.firstText.text.trim().toString())
        val action =
            digital.neobank.features.billPayment.inquiry.BillInquiryFragmentDirections.actionToBillAutoPaymentFragment()
                .setAccountId(operatorType)
                .setBillId(billId)
                .setBillIdentifier(billIdentifier)
                .setIsUpdateBillAutoPaymentEnabled(true)
        fragment.findNavController().navigateSafely(action)
    }

    /**
     * Does the same as navigateToAutoPaymentEdit: it stores the trimmed limit and opens the auto
     * payment screen in update mode.
     */
    private fun navigateToAutoPaymentSettings(
        fragment: BillMobileInquiryFragment,
        operatorType: String,
        billId: String,
        billIdentifier: String,
        anchor: View,
    ) {
        fragment.viewModel.updateAmountLimit(
            fragment.binding.contentBinding.firstText.text.trim().toString())
        val action =
            digital.neobank.features.billPayment.inquiry.BillInquiryFragmentDirections.actionToBillAutoPaymentFragment()
                .setAccountId(operatorType)
                .setBillId(billId)
                .setBillIdentifier(billIdentifier)
                .setIsUpdateBillAutoPaymentEnabled(true)
        fragment.findNavController().navigateSafely(action)
    }

    private fun bindBillHeader() {
        // valueOf throws IllegalArgumentException unless navArgs.operatorType is exactly the name
        // of a MobileOperators entry.
        val operatorType = MobileOperators.valueOf(navArgs.operatorType)
        binding.apply {
            avatarView.setImageResource(operatorType.icon)
            // The name and the operator name are joined with no separator. A later response that
            // carries myBilling.name replaces this text.
            nameText.text =
                navArgs.name + operatorType.getOperatorName(requireContext())
            emailText.text = navArgs.billIdentifier.formatDigitsGrouped(true)
        }
    }

    private fun setupAutoPaymentSwitch() {
        val switch = binding.contentBinding.switchView
        switch.setOnDebouncedClickListener {
            onAutoPaymentSwitchToggled(switch)
        }
    }

    /**
     * The bill id is read when a button is clicked, so later changes to myBillId are seen by these
     * buttons.
     */
    private fun setupActionButtons(operatorType: String, billId: String, billIdentifier: String) {
        val autoPayment = binding.contentBinding
        // titleText leads to the settings route and divider to the edit route; both open the auto
        // payment screen with the update flag true.
        autoPayment.titleText.setOnClickListener {
            navigateToAutoPaymentSettings(this, operatorType, getMyBillId(), billIdentifier, it)
        }
        autoPayment.divider.setOnClickListener {
            navigateToAutoPaymentEdit(this, operatorType, getMyBillId(), billIdentifier, it)
        }
    }

    private fun setupFavoriteSwitch() {
        val favoriteBinding = binding.headerBinding
        // The buttonView argument is passed along but plays no part in the result.
        favoriteBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            updateDescriptionVisibility(favoriteBinding, buttonView, isChecked)
        }
    }

    private fun updateDescriptionVisibility(
        favoriteBinding: TextInputFormBinding4,
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        // Only one of the two is visible. Unchecked shows the label; checked shows the input, and
        // the favorite name typed there is read on submit.
        favoriteBinding.label.isVisible = !isChecked
        favoriteBinding.inputLayout.isVisible = isChecked
    }

    private fun observeInquiryResponse() {
        // Null emissions are dropped, so each response handled here is non-null.
        observeFlow(viewModel.progressSteps.filterNotNull()) { response ->
            val isAutoPaymentEnabled = response.myBilling?.autoPaymentResponse?.enable == true
            val hasAutoPayment = isAutoPaymentEnabled && response.myBilling?.autoPaymentResponse != null

            binding.footerBinding.bindTerms(response.midTerm, response.lastTerm)
            // The saved id is stored as text, so getMyBillId and the button listeners use it from
            // now on instead of the navigation argument.
            response.myBilling?.let { setMyBillId(it.id.toString()) }
            response.myBilling?.name?.let { binding.nameText.text = it }
            // Cached so restoreAutoPaymentFields and applyAutoPaymentChange can read the auto
            // payment state after this response is gone.
            viewModel.autoPayment = response.myBilling?.autoPaymentResponse
            binding.statusText.isVisible = false
            binding.imageView.isVisible = false
            // The first flag is true when either debt radio button is checked; the second is true
            // when the bill is not saved.
            binding.headerBinding.bindAddToBill(
                binding.footerBinding.rbEndPeriodDebt.isChecked || binding.footerBinding.rbInterimDebt.isChecked,
                response.myBilling == null,
            )

            // Cases: no saved bill gives (false, false); saved with enable false gives (true,
            // true); saved with enable true shows the limit and next date; saved with enable null
            // or no auto payment data gives (true, true).
            if (response.myBilling == null) {
                binding.contentBinding.resetAutoPaymentOption(false, false)
            } else if (response.myBilling?.autoPaymentResponse?.enable == false) {
                binding.contentBinding.resetAutoPaymentOption(true, true)
            } else if (hasAutoPayment) {
                // Both values are non-null here, because hasAutoPayment needs enable == true,
                // reached through myBilling and autoPaymentResponse.
                val autoPaymentResponse = response.myBilling!!.autoPaymentResponse!!
                // The limit is turned into a Double and formatted. A null limit passes null, and a
                // missing next date becomes an empty string.
                binding.contentBinding.showAutoPaymentOption(
                    autoPaymentResponse.billAmountLimit?.toDouble()?.formatDoubleAmountText(),
                    autoPaymentResponse.nextIntervalDate ?: "",
                )
            } else if (response.myBilling != null) {
                binding.contentBinding.resetAutoPaymentOption(true, true)
            } else {
                binding.contentBinding.resetAutoPaymentOption(false, true)
            }

            // Enabled only while a debt term is chosen. The default title restores the
            // submit_payment label, which moves onSubmitClicked out of retry mode.
            setSubmitButton(binding.footerBinding.rbInterimDebt.isChecked || binding.footerBinding.rbEndPeriodDebt.isChecked)
            // The listener captures this response, so a submit click always uses the latest
            // progressSteps emission.
            setSubmitClickListener(response, navArgs.billIdentifier, navArgs.operatorType)
        }
    }

    private fun setupDebtRadioButtons() {
        val termsBinding = binding.footerBinding
        // The callback makes the two buttons exclusive by hand: the button passed in is checked
        // and the other unchecked. Any other button is ignored.
        RadioGroupBuilder().bindRadioButton(termsBinding.rbEndPeriodDebt)
            .bindRadioButton(termsBinding.rbInterimDebt).withCallback(object : RadioButtonStyler {
                override fun styleRadioButton(radioButton: RadioButton) {
                    if (radioButton == termsBinding.rbEndPeriodDebt) {
                        termsBinding.rbEndPeriodDebt.isChecked = true
                        termsBinding.rbInterimDebt.isChecked = false
                    } else if (radioButton == termsBinding.rbInterimDebt) {
                        termsBinding.rbInterimDebt.isChecked = true
                        termsBinding.rbEndPeriodDebt.isChecked = false
                    }
                }
            })
    }

    private fun observeErrors() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            // Reads the navigation arguments before running the inquiry again
            navArgs
            syncBillSettings()
        }
    }

    /**
     * With only isEnable given, the button gets the submit_payment title and default tint, which
     * onSubmitClicked reads as payment mode.
     */
    private fun setSubmitButton(
        isEnable: Boolean,
        titleId: Int = R.string.submit_payment,
        colorId: Int = R.color.buttonDefaultTint,
    ) {
        binding.apply {
            actionButton.setEnabledSelected(isEnable)
            actionButton.text = getString(titleId)
            actionButton.backgroundTintList = ContextCompat.getColorStateList(requireActivity(), colorId)
        }
    }

    private fun syncBillSettings() {
        val args = navArgs
        val identifier = args.billIdentifier
        val operatorType = args.operatorType
        // The operator type goes through toKebabCase before it is sent; the identifier is sent
        // unchanged.
        viewModel.inquiryBill(identifier, operatorType.toKebabCase())
    }

    private fun setSubmitClickListener(
        response: InquiryBillResponse,
        billIdentifier: String,
        operatorType: String,
    ) {
        binding.actionButton.setOnDebouncedClickListener {
            onSubmitClicked(response, billIdentifier, operatorType)
        }
    }

    private fun onSubmitClicked(response: InquiryBillResponse, billIdentifier: String, operatorType: String) {
        // The mode depends only on the button text. Any title other than submit_payment, such as
        // the retry_inquiry title set by inquiryResult, starts another inquiry instead of a
        // payment.
        if (binding.actionButton.text != getString(R.string.submit_payment)) {
            syncBillSettings()
        } else {
            val favoriteBinding = binding.headerBinding
            // The save dialog appears only for a bill with no myBilling while the favorite box is
            // checked. Confirm saves the bill; cancel goes on to payment with the typed name.
            if (response.myBilling == null && binding.headerBinding.checkBox.isChecked) {
                showUpdateAutoPaymentDialog(
                    billIdentifier,
                    operatorType,
                    favoriteBinding.input.getNormalizedText(),
                ) {
                    onFavoriteNameEntered(response, favoriteBinding)
                }
            } else {
                continueWithInquiry(response)
            }
        }
    }

    private fun onFavoriteNameEntered(
        response: InquiryBillResponse,
        favoriteBinding: TextInputFormBinding4,
    ) {
        continueWithInquiry(response, favoriteBinding.input.getNormalizedText())
    }

    /**
     * favoriteName is empty unless the call comes through the save dialog's cancel path. The
     * method records the billing request, builds the balance request from the checked debt button,
     * then opens the confirm screen.
     */
    private fun continueWithInquiry(response: InquiryBillResponse, favoriteName: String = "") {
        // Computed the same way as the dialog check in onSubmitClicked, so it is true only for an
        // unsaved bill with the favorite box checked.
        val isNewFavorite = response.myBilling == null && binding.headerBinding.checkBox.isChecked
        viewModel.setBillingRequest(
            navArgs.billIdentifier,
            favoriteName,
            navArgs.operatorType,
            isNewFavorite,
        )

        val balanceRequest = getBalanceCheckRequest(
            accountId = viewModel.accountId,
            billIdentifier = navArgs.billIdentifier,
            response = response,
            cbButton = binding.footerBinding.rbEndPeriodDebt,
            cbInterimDebt = binding.footerBinding.rbInterimDebt
        )

        // valueOf throws if the operator type names no OperatorType entry. The flag is true only
        // for the one entry compared here.
        val isIrancell = OperatorType.valueOf(navArgs.operatorType) == OperatorType.IRANCELL

        val action = digital.neobank.features.billPayment.inquiry.BillInquiryFragmentDirections
            .actionToBillPaymentConfirmFragment(balanceRequest)
            .setIfFromIrancellOperatorType(isIrancell)
        findNavController().navigateSafely(action)
    }

    private fun onInquiryFailure(failure: Failure) {
        // Hands failures from failureMessage to the base class with false as its second argument.
        handleExceptions(failure, false)
    }

    private fun restoreAutoPaymentFields() {
        // Without cached state nothing changes. A cached state that is disabled also leaves the
        // row as the caller reset it.
        val autoPayment = viewModel.autoPayment ?: return

        if (autoPayment.enable == true) {
            binding.contentBinding.showAutoPaymentOption(
                autoPayment.billAmountLimit?.toDouble()?.formatDoubleAmountText(),
                autoPayment.nextIntervalDate ?: "",
            )
        }
    }

    @SuppressLint("ResourceType")
    private fun observeAutoPaymentState() {
        // LiveData gives its current value to each new observer. Clearing both values first stops
        // an old failure from being handled again by this view, and the failureEvent observers on
        // this view are removed.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.value = null
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure: Failure? ->
            failure?.let { onInquiryFailure(it) }
        }
    }

    private fun applyAutoPaymentChange(
        isChecked: Boolean,
        billIdentifier: String,
    ) {
        // Unchecked sends a DELETE built from the cached auto payment. Nothing is sent if that
        // cache is null or has no limit or account id.
        if (!isChecked) {
            viewModel.autoPayment?.let { autoPayment ->
                if (autoPayment.billAmountLimit == null || autoPayment.accountId == null) return
                viewModel.submitAutoPayment(
                    state = AutoPaymentState.DELETE,
                    autoPaymentBillType = navArgs.operatorType,
                    accountId = autoPayment.accountId,
                    maxAmountLimit = autoPayment.billAmountLimit,
                    transactionDate = getMyBillId().toLong()
                )
            }
        } else {
            // Checked opens the auto payment screen in create mode (flag false), with the current
            // bill id read at this moment.
            val action =
                digital.neobank.features.billPayment.inquiry.BillInquiryFragmentDirections.actionToBillAutoPaymentFragment()
                    .setAccountId(navArgs.operatorType)
                    .setBillId(getMyBillId())
                    .setBillIdentifier(billIdentifier)
                    .setIsUpdateBillAutoPaymentEnabled(false)
            findNavController().navigateSafely(action)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun loadAutoPaymentState(isEnable: Boolean, billId: String, id: String) {
        // The confirm dialog is shown on every call. The early return below only skips adding the
        // signalEvents collector again.
        lifecycleScope.launch {
            val title = getString(R.string.mobileBillTitle)
            val message = navArgs.name
            showInquiryConfirmDialog(
                isEnable = isEnable,
                message = message,
                title = title,
                onPayBillPackage = { applyAutoPaymentChange(isEnable, id) }
            )
        }

        if (signalObserverView === viewLifecycleOwner) return
        signalObserverView = viewLifecycleOwner
        observeFlow(viewModel.signalEvents) { signal ->
            val result = (signal as? Pair<*, *>)?.first as? AutoPaymentResponse ?: return@observeFlow
            // BillTypes.valueOf throws if the operator type has no BillTypes entry of the same
            // name.
            val billType = BillTypes.valueOf(navArgs.operatorType).faName
            val switch = binding.contentBinding
            if (result.enable == true) {
                switch.showAutoPaymentOption(
                    result.billAmountLimit?.toDouble()?.formatDoubleAmountText(),
                    result.nextIntervalDate ?: ""
                )
            } else {
                // When disabled, the row is reset and a bill selection is emitted. Its name is
                // navArgs.name joined with the typed favorite name, with no separator.
                switch.resetAutoPaymentOption(true, true)
                val favoriteName = binding.headerBinding.input.getNormalizedText()
                viewModel.emitBillSelection(
                    navArgs.name + favoriteName,
                    billType
                )
            }
        }
    }

    private fun onInquiryMessage(message: Pair<String, String>) {
        // The saved name is quoted only when the second value differs from the first and is not
        // empty. ("a", "b") gives "\"b\""; ("a", "a") or ("a", "") gives "".
        val title = getString(
            R.string.bill_name_saved_message,
            if (message.second != message.first && message.second.isNotEmpty()) "\"${message.second}\"" else "",
        )
        showSnackbar(R.color.colorSuccess, title)
    }

    private fun observeInquiryMessage() {
        // The collector waits 250 ms before each snackbar, so it handles the next message only
        // after that wait.
        observeFlow(viewModel.refreshEvents) { message ->
            delay(250)
            onInquiryMessage(message as Pair<String, String>)
        }
    }

    private fun showErrorDialog(
        message: String,
        warningClicked: () -> Unit = {},
    ) {
        // Returns while a dialog is showing, so a burst of server errors opens one dialog.
        if (errorDialog?.isShowing == true) return

        val activity = requireActivity()
        val line1 = getString(R.string.inquiry_error_title)
        val icon = R.drawable.error_icon
        val confirmTitle = activity.getString(R.string.inquiry_error_confirm)
        val cancelTitle = activity.getString(R.string.cancel)

        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = line1
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialog_confirm_text)
        )
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.isVisible = true
        }
        // Single button: the cancel button stays hidden
        dialogBinding.btnOptionalDialogCancel.isVisible = false
        dialogBinding.btnOptionalDialogConfirm.text = confirmTitle
        dialogBinding.btnOptionalDialogCancel.text = cancelTitle
        // warningClicked runs before the dismiss, so for the listed codes the back stack is popped
        // while the dialog is still attached.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            warningClicked()
            errorDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            errorDialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Not cancelable, so only the confirm button closes it.
        builder.setCancelable(false)
        errorDialog = builder.create()
        errorDialog?.show()
    }

    private fun showInquiryConfirmDialog(
        isEnable: Boolean,
        message: String,
        title: String,
        onPayBillPackage: () -> Unit
    ) {
        // Enabling shows a fixed message. Disabling formats its message with the screen title and
        // navArgs.name.
        val line1 = if (isEnable) getString(R.string.auto_payment_enable_message)
        else getString(R.string.auto_payment_disable_message, title, message)
        // Assigned after create; the click lambdas read it only when clicked, by which time it is
        // set.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val line = getString(R.string.warning)
        val icon = R.drawable.ic_dialog_question
        val confirmTitle = getString(if (isEnable) R.string.enable_auto_payment_confirm else R.string.disable_auto_payment_confirm)
        val cancelTitle = activity.getString(R.string.cancel)

        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = line
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialog_confirm_text)
        )
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.isVisible = true
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmTitle
        dialogBinding.btnOptionalDialogCancel.text = cancelTitle
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onPayBillPackage()
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            // Puts the switch back to the state shown by the auto payment label
            val autoPayment = binding.contentBinding
            autoPayment.switchView.isChecked =
                autoPayment.secondText.text == getString(R.string.pay)
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = line1
        // Not cancelable, so back press and outside taps cannot close it without running the
        // cancel handler that restores the switch.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        dialog = alertDialog
        alertDialog.show()
    }

    /**
     * Confirm saves the bill as a favorite under the typed name. Cancel runs onCancel, which
     * continues to payment.
     */
    private fun showUpdateAutoPaymentDialog(
        billIdentifier: String,
        operatorType: String,
        favoriteName: String,
        onCancel: () -> Unit
    ) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val line1 = getString(R.string.warning)
        val line = getString(R.string.add_to_favorite_message)
        val icon = R.drawable.ic_dialog_question
        val confirmTitle = getString(R.string.add_to_favorite_confirm)
        val cancelTitle = activity.getString(R.string.cancel)

        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = line1
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialog_confirm_text)
        )
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.isVisible = true
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmTitle
        dialogBinding.btnOptionalDialogCancel.text = cancelTitle
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            saveMyBill(billIdentifier, operatorType, favoriteName)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            onCancel.invoke()
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = line
        // Cancelable, so back or an outside tap closes the dialog without saving and without
        // calling onCancel.
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.show()
    }

    private fun onServerError(error: GeneralServerError?) {
        // Null errors are ignored, and a null message shows as an empty string.
        error?.let {
            when (it.code) {
                // These codes leave the screen once the dialog is confirmed
                "3501", "3502", "3512", "3530", "3526" -> {
                    showErrorDialog(message = it.message ?: "") { findNavController().popBackStack() }
                }

                else -> showErrorDialog(message = it.message ?: "")
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        // Observers tied to the activity and to the fragment itself are removed before one tied to
        // the view lifecycle is added.
        viewModel.serverError.removeObservers(requireActivity())
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? -> onServerError(error) }
    }

    /**
     * No right icon resource is set, yet handleRightClick still pops the back stack when the base
     * class calls it.
     */
    override fun getRightIconRes(): Int = 0
    override fun getLeftIconRes(): Int = R.drawable.ic_bill_toolbar

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun onResume() {
        super.onResume()
        // The inquiry runs again on every resume, including a return from the confirm or auto
        // payment screens.
        syncBillSettings()
    }

    private fun saveMyBill(
        billIdentifier: String,
        operatorType: String,
        favoriteName: String
    ) {
        // The favorite request uses the identifier, operator type and name captured when the
        // dialog opened.
        viewModel.submitBillingRequest(
            MyBillingRequest(
                billIdentifier,
                operatorType,
                favoriteName
            )
        )
        if (billCheckObserverView === viewLifecycleOwner) return
        billCheckObserverView = viewLifecycleOwner
        // Each non-null result with a bill type opens the auto payment screen in create mode,
        // using that result's id and identifier. Null results or a null bill type do nothing.
        observeFlow(viewModel.billCheckResults) { myBill ->
            if (myBill != null) {
                val billType = myBill.billType?.name
                if (billType != null) {
                    val action = digital.neobank.features.billPayment.inquiry.BillInquiryFragmentDirections
                        .actionToBillAutoPaymentFragment()
                        .setAccountId(billType)
                        .setBillId(myBill.id.toString())
                        .setBillIdentifier(myBill.billIdentifier)
                        .setIsUpdateBillAutoPaymentEnabled(false)
                    findNavController().navigateSafely(action)
                }
            }
        }
    }
}
