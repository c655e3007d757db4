/*
 * Shows the result of a telephone bill inquiry and lets the user pick a debt term, save the bill
 * as a favorite, turn auto-payment on or off, and go on to payment confirmation. Each resume calls
 * viewModel.inquiryBill with the identifier from the navigation args and "TELECOM". Non-null
 * progressSteps results go to onInquirySuccess, which binds the terms, header, auto-payment
 * section and submit button, while inquiryResult emissions switch the screen into retry mode. The
 * saved bill id is kept in billId, with the myBillId argument as a fallback. The view model's
 * autoPayment field is shared between the success, retry and switch paths.
 */
package digital.neobank.features.billPayment.inquiry

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ProfileBinding7 as FragmentBillTelephoneInquiryBinding
import digital.neobank.R
import digital.neobank.core.components.RadioButtonStyler
import digital.neobank.core.components.RadioGroupBuilder
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.util.collectOnLifecycle as observeFlow
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.billPayment.AutoPaymentState
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.BillTypes
import digital.neobank.features.billPayment.InquiryBillResponse
import digital.neobank.features.billPayment.MyBillingRequest
import digital.neobank.features.billPayment.disableDebtSelection
import digital.neobank.features.billPayment.bindAddToBill
import digital.neobank.features.billPayment.bindTerms
import digital.neobank.features.billPayment.getBalanceCheckRequest
import digital.neobank.features.billPayment.formatDigitsGrouped
import digital.neobank.features.billPayment.resetAutoPaymentOption
import digital.neobank.features.billPayment.showAutoPaymentOption
import digital.neobank.features.billPayment.AutoPaymentResponse
import digital.neobank.features.billPayment.inquiry.BillInquiryFragmentDirections2 as BillTelephoneInquiryFragmentDirections
import kotlinx.coroutines.flow.filterNotNull
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.delay

class BillTelephoneInquiryFragment :
    BaseFragment<BillPaymentViewModel, FragmentBillTelephoneInquiryBinding>() {

    private var leftIconRes = 0
    private val themeResId = R.drawable.ic_bill_toolbar
    private val navArgs by navArgs<BillTelephoneInquiryFragmentArgs>()
    private var errorDialog: AlertDialog? = null
    /**
     * Id of the saved bill reported by the latest successful inquiry; stays null until setBillId
     * runs, and getBillId then falls back to the myBillId navigation argument.
     */
    private var billId: String? = null
    /**
     * The view lifecycle owners for which the signalEvents and billCheckResults collectors were
     * already started. Identity comparison means a recreated view, which has a new owner, gets one
     * new collector, while repeated clicks on the same view do not add more.
     */
    private var signalObserverView: LifecycleOwner? = null
    private var billCheckObserverView: LifecycleOwner? = null

    private fun getBillId(): String = billId ?: getArgs().myBillId

    /**
     * Ticking the favorite checkbox swaps the label for the name input, and unticking swaps it
     * back; the input's text is later read as the favorite name.
     */
    private fun setupFavoriteCheckbox() {
        val addToBill = binding.resourceIdHeader
        addToBill.checkBox.setOnCheckedChangeListener { _, isChecked ->
            addToBill.label.setVisible(!isChecked)
            addToBill.inputLayout.setVisible(isChecked)
        }
    }

    override fun getLeftIconRes(): Int = leftIconRes
    override fun getRightIconRes(): Int = themeResId

    fun getArgs(): BillTelephoneInquiryFragmentArgs = navArgs

    /**
     * A switch toggles its checked state before the click listener runs, so isChecked is the state
     * the user is asking for; the dialog's cancel button puts it back.
     */
    private fun setupInfoClick() {
        val autoPaymentSwitch = binding.resourceIdDetails.switchView
        autoPaymentSwitch.setOnClickListener {
            toggleAutoPayment(autoPaymentSwitch.isChecked, getArgs().billIdentifier)
        }
    }

    /**
     * Null values are filtered out, so only real inquiry responses reach onInquirySuccess.
     */
    private fun observeInquiry() {
        observeFlow(viewModel.progressSteps.filterNotNull()) { onInquirySuccess(it) }
    }

    private fun onInquirySuccess(billResponse: InquiryBillResponse) {
        // True only when the saved bill has an auto-payment response whose enable flag is exactly
        // true.
        val canAutoPayment = billResponse.myBilling?.autoPaymentResponse?.enable == true &&
                billResponse.myBilling?.autoPaymentResponse != null
        with(binding) {
            // The last flag is true only when isConnected is exactly false; a null isConnected is
            // treated as connected.
            resourceIdFooter.bindTerms(
                billResponse.midTerm,
                billResponse.lastTerm,
                billResponse.serviceStatusMessage,
                billResponse.isConnected == false
            )
        }
        with(binding) {
            // The first flag tells whether a debt term is already selected, and the second whether
            // the bill is not yet saved for this user.
            resourceIdHeader.bindAddToBill(
                resourceIdFooter.rbEndPeriodDebt.isChecked || resourceIdFooter.rbInterimDebt.isChecked,
                billResponse.myBilling == null
            )
        }
        with(billResponse.myBilling) {
            // Storing the saved bill's id lets later auto-payment navigation and deletion use it
            // instead of the navigation argument; the saved name also replaces the header title.
            if (this != null) setBillId(id.toString())
            this?.name?.let { binding.resourceIdText.text = it }
        }
        // Shared with the view model so that loadAutoPayment in retry mode and
        // handleAutoPaymentSwitch can read the latest auto-payment state.
        with(viewModel) {
            settlementModes = billResponse.settlementModes
            autoPayment = billResponse.myBilling?.autoPaymentResponse
        }
        with(binding) {
            // These views are hidden on success and shown again by collectRetry.
            resourceIdEmailText.setVisible(false)
            resourceIdAvatar.setVisible(false)
        }
        // The cases are: no saved bill gives reset(false, false); a saved bill with enable false
        // gives reset(true, true); enable true shows the limit and next date. In any other case
        // the bill is saved, so it also gets reset(true, true). For example, a saved bill with a
        // null autoPaymentResponse fails both earlier tests and ends in that last branch.
        if (billResponse.myBilling == null) {
            binding.resourceIdDetails.resetAutoPaymentOption(false, false)
        } else {
            if (billResponse.myBilling?.autoPaymentResponse?.enable == false) {
                binding.resourceIdDetails.resetAutoPaymentOption(true, true)
            } else if (canAutoPayment) {
                // The non-null assertion holds because canAutoPayment is only true when
                // autoPaymentResponse is non-null.
                val autoPayment = billResponse.myBilling?.autoPaymentResponse!!
                // The limit is formatted only when present, and a missing next date is shown as an
                // empty string.
                binding.resourceIdDetails.showAutoPaymentOption(
                    autoPayment.billAmountLimit?.let { it.formatAmount() },
                    autoPayment.nextIntervalDate ?: ""
                )
            } else {
                if (billResponse.myBilling != null) {
                    binding.resourceIdDetails.resetAutoPaymentOption(true, true)
                } else {
                    binding.resourceIdDetails.resetAutoPaymentOption(false, true)
                }
            }
        }
        with(binding.resourceIdFooter) {
            // The default arguments restore the submit text and default tint, which undoes retry
            // mode. The button is enabled only while one debt term is checked.
            updateSubmitButton(rbInterimDebt.isChecked || rbEndPeriodDebt.isChecked)
        }
        // Re-binding on every success replaces the retry listener set by collectRetry and captures
        // this response for the summary request.
        bindSubmitButton(billResponse, getArgs().billIdentifier, "TELECOM")
    }

    private fun setupDebtRadioButtons() {
        val terms = binding.resourceIdFooter
        // When the callback runs for either debt button, it checks that button and unchecks the
        // other one, so the two terms act as a single choice.
        RadioGroupBuilder()
            .bindRadioButton(terms.rbEndPeriodDebt)
            .bindRadioButton(terms.rbInterimDebt)
            .withCallback(object : RadioButtonStyler {
                override fun styleRadioButton(radioButton: RadioButton) {
                    when (radioButton) {
                        terms.rbEndPeriodDebt -> {
                            terms.rbEndPeriodDebt.isChecked = true
                            terms.rbInterimDebt.isChecked = false
                        }

                        terms.rbInterimDebt -> {
                            terms.rbInterimDebt.isChecked = true
                            terms.rbEndPeriodDebt.isChecked = false
                        }

                        else -> Unit
                    }
                }
            })
    }

    private fun observeFailures() {
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) {
            refreshInquiry(it)
        }
    }

    private fun refreshInquiry(isNetworkAvailable: Boolean?) {
        // The request is the same for any value of isNetworkAvailable.
        viewModel.inquiryBill(getArgs().billIdentifier, "TELECOM")
    }

    /**
     * The button's text doubles as its mode flag: onSubmitClicked compares it against
     * submit_payment to tell payment mode from retry mode.
     */
    private fun updateSubmitButton(
        enabled: Boolean,
        textResId: Int = R.string.submit_payment,
        colorResId: Int = R.color.buttonDefaultTint
    ) {
        val submit = binding.resourceIdActionButton
        submit.setEnabledSelected(enabled)
        submit.text = getString(textResId)
        submit.backgroundTintList = ContextCompat.getColorStateList(requireActivity(), colorResId)
    }

    private fun bindSubmitButton(billResponse: InquiryBillResponse, billIdentifier: String, billType: String) {
        binding.resourceIdActionButton.setOnDebouncedClickListener { onSubmitClicked(billResponse, billIdentifier, billType) }
    }

    private fun onSubmitClicked(
        billResponse: InquiryBillResponse,
        billIdentifier: String,
        billType: String
    ) {
        // Any text other than submit_payment, such as the retry text, re-runs the inquiry instead
        // of starting a payment.
        if (binding.resourceIdActionButton.text != getString(R.string.submit_payment)) {
            requestInquiry()
            return
        }
        // An unsaved bill with the favorite box ticked asks first. Confirming saves the bill
        // through createMyBill, whose result opens auto-payment setup. Cancelling goes on to the
        // payment summary instead.
        if (billResponse.myBilling == null && binding.resourceIdHeader.checkBox.isChecked) {
            showFavoriteNameDialog(
                billIdentifier,
                billType,
                binding.resourceIdHeader.input.getNormalizedText()
            ) { navigateToBillSummary(billResponse) }
            return
        }
        navigateToBillSummary(billResponse)
    }

    private fun setupAutoPaymentClicks(type: String, id: String, billIdentifier: String) {
        with(binding.resourceIdDetails) {
            titleText.setOnClickListener { onAutoPaymentEnableClick(type, getBillId(), billIdentifier) }
            secondImage.setOnClickListener { onAutoPaymentEditClick(type, getBillId(), billIdentifier) }
        }
    }

    private fun onAutoPaymentEnableClick(type: String, id: String, billIdentifier: String) {
        // The trimmed amount shown in the auto-payment section is stored in the view model before
        // the auto-payment screen opens in update mode.
        viewModel.updateAmountLimit(binding.resourceIdDetails.firstText.text.trim().toString())
        val directions = BillTelephoneInquiryFragmentDirections.actionToBillAutoPaymentFragment()
            .setBillType(type)
            .setBillId(id)
            .setBillIdentifier(billIdentifier)
            .setIsUpdateBillAutoPaymentEnabled(true)
        findNavController().navigateSafely(directions)
    }

    private fun onAutoPaymentEditClick(type: String, id: String, billIdentifier: String) {
        // Same steps as the enable click: store the shown amount limit, then open auto-payment in
        // update mode with the current bill id.
        viewModel.updateAmountLimit(binding.resourceIdDetails.firstText.text.trim().toString())
        val directions = BillTelephoneInquiryFragmentDirections.actionToBillAutoPaymentFragment()
            .setBillType(type)
            .setBillId(id)
            .setBillIdentifier(billIdentifier)
            .setIsUpdateBillAutoPaymentEnabled(true)
        findNavController().navigateSafely(directions)
    }

    /**
     * Builds the balance-check request from the account id, the bill identifier, the response and
     * both debt buttons. It then records a billing request that is marked for saving only for an
     * unsaved bill with the favorite box ticked. The confirm screen gets the extra fee as text, or
     * "0" when it is null, plus the connection flag when that flag is known.
     */
    private fun navigateToBillSummary(billResponse: InquiryBillResponse) {
        val accountId = viewModel.accountId
        val request = getBalanceCheckRequest(
            accountId,
            getArgs().billIdentifier,
            billResponse,
            binding.resourceIdFooter.rbEndPeriodDebt,
            binding.resourceIdFooter.rbInterimDebt
        )
        val shouldSaveBill = billResponse.myBilling == null && binding.resourceIdHeader.checkBox.isChecked
        val favoriteName = binding.resourceIdHeader.input.getNormalizedText()
        viewModel.setBillingRequest(
            getArgs().billIdentifier,
            favoriteName,
            "TELECOM",
            shouldSaveBill
        )
        val isConnected = billResponse.isConnected
        if (isConnected != null) {
            val directions = BillTelephoneInquiryFragmentDirections.actionToBillPaymentConfirmFragment(request)
                .setExtraFee(billResponse.extraFee?.toString() ?: "0")
                .setIsConnected(isConnected)
            findNavController().navigateSafely(directions)
        } else {
            // With a null isConnected the fee sent is "0" whatever extraFee holds, and no
            // connection flag is set.
            val directions = BillTelephoneInquiryFragmentDirections.actionToBillPaymentConfirmFragment(request)
                .setExtraFee("0")
            findNavController().navigateSafely(directions)
        }
    }

    private fun showConfirmDialog(
        isEnabling: Boolean,
        billName: String,
        billTitle: String,
        onConfirm: () -> Unit
    ) {
        // The disable message is formatted with the bill title and the bill name, while the enable
        // message takes no arguments.
        val message = if (isEnabling) {
            getString(R.string.auto_payment_enable_message)
        } else {
            getString(R.string.auto_payment_disable_message, billTitle, billName)
        }
        // Declared before the listeners and assigned after create(), so the buttons dismiss the
        // dialog that is actually shown.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.optional_dialog_title)
        val iconResId = R.drawable.ic_dialog_question
        val confirmText = getString(
            if (isEnabling) R.string.enable_auto_payment_confirm else R.string.disable_auto_payment_confirm
        )
        val cancelText = activity.getString(R.string.cancel)
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialog_confirm_text)
        )
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onConfirm()
            dialog?.dismiss()
        }
        // The previous state is read from the status text: the switch ends up checked only if
        // secondText equals auto_payment_active.
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            // Toggle switch back to its previous state
            val autoPayment = binding.resourceIdDetails
            autoPayment.switchView.isChecked =
                autoPayment.secondText.text == getString(R.string.auto_payment_active)
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Not cancelable, so the dialog can only close through a button, and the switch is always
        // either confirmed or restored.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    private fun onFailure(failure: Failure) {
        // Failures are passed to the base handler with the flag false.
        handleExceptions(failure, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the confirm or auto-payment screens, so
        // the shown debt and auto-payment data are refreshed.
        requestInquiry()
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        // Observers bound to the activity or to this fragment are removed first, so failures
        // arrive only through the view-lifecycle observer. Null failures are ignored.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner) { failure: Failure? -> failure?.let { onFailure(it) } }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is filled from the navigation args before any inquiry data arrives. All
        // observers are registered here, before onResume starts the inquiry.
        setToolbar(getString(R.string.bill_telephone_toolbar_title), Gravity.RIGHT, R.color.toolbar_background)
        bindBillHeader()
        setupFavoriteCheckbox()
        observeInquiry()
        setupDebtRadioButtons()
        // The id is read when a button is clicked, so a bill id set later by an inquiry reaches
        // these listeners.
        setupAutoPaymentClicks(
            type = "TELECOM",
            id = getBillId(),
            billIdentifier = getArgs().billIdentifier
        )
        setupInfoClick()
        observeFailures()
        observeBillNameToast()
        observeViewModel()
        collectRetry()
    }

    /**
     * An inquiryResult emission switches the screen into retry mode. The hidden views reappear,
     * debt choice is disabled, and the button shows retry with the retry tint, and a click re-runs
     * the inquiry. With an empty bill id, for example, this gives bindAddToBill(false, true) and
     * reset(false, false). Afterwards loadAutoPayment restores the last enabled auto-payment view.
     */
    private fun collectRetry() {
        observeFlow(viewModel.inquiryResult) {
            binding.resourceIdEmailText.setVisible(true)
            binding.resourceIdAvatar.setVisible(true)
            binding.resourceIdFooter.disableDebtSelection()

            binding.resourceIdActionButton.apply {
                setEnabledSelected(true)
                backgroundTintList =
                    ContextCompat.getColorStateList(requireActivity(), R.color.buttonRetryTint)
                setOnDebouncedClickListener { onRetryInquiry() }
            }
            // Sets the same enabled state and tint as the apply block and switches the text to
            // retry, so onSubmitClicked also treats a click as a retry.
            updateSubmitButton(true, R.string.retry, R.color.buttonRetryTint)

            binding.resourceIdHeader.bindAddToBill(
                false,
                getBillId().isEmpty()
            )

            binding.resourceIdDetails.resetAutoPaymentOption(
                !getBillId().isEmpty(),
                !getBillId().isEmpty()
            )
            loadAutoPayment()
        }
    }

    private fun onRetryInquiry() {
        requestInquiry()
    }

    override fun inflateBinding(): FragmentBillTelephoneInquiryBinding =
        FragmentBillTelephoneInquiryBinding.inflate(layoutInflater)

    /**
     * Setting the id here changes what every later getBillId call returns, including the
     * auto-payment click listeners that are already bound.
     */
    fun setBillId(billId: String) {
        this.billId = billId
    }

    /**
     * Uses the auto-payment state kept from the last successful inquiry, and shows the limit and
     * date only when enable is exactly true; otherwise the reset done by the caller stays.
     */
    private fun loadAutoPayment() {
        val autoPayment = viewModel.autoPayment
        if (autoPayment != null && autoPayment.enable == true) {
            binding.resourceIdDetails.showAutoPaymentOption(
                autoPayment.billAmountLimit?.let { it.formatAmount() },
                autoPayment.nextIntervalDate ?: ""
            )
        }
    }

    private fun observeViewModel() {
        // LiveData replays its last value to a new observer, so the stored errors are cleared
        // first to keep an old error from opening a dialog. failureEvent observers tied to this
        // view are removed.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: GeneralServerError? -> onServerError(error) }
    }

    private fun onServerError(error: GeneralServerError?) {
        if (error == null) return
        // The five listed codes open a dialog whose confirm button pops this screen; any other
        // code only shows the message. A null message is shown as an empty string.
        when (error.code) {
            "3501", "3502", "3512", "3530", "3526" -> {
                showErrorDialog(error.message ?: "") {
                    navigateBack()
                }
            }

            else -> showErrorDialog(error.message ?: "")
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun observeBillNameToast() {
        // Each event is a pair of the previous and the new bill name. After a 250 ms delay a
        // success snackbar appears, quoting the new name only when it differs and is not empty.
        // For example, ("A", "B") gives "\"B\"", while ("A", "A") gives "".
        observeFlow(viewModel.refreshEvents) { names ->
            val (initialName, newName) = names as Pair<*, *>
            delay(250)
            showSnackbar(
                R.color.colorSuccess,
                getString(
                    R.string.bill_name_saved_message,
                    if (newName != initialName && (newName as String).length != 0) "\"$newName\"" else ""
                )
            )
        }
    }

    /**
     * The title joins the name argument with the telecom type's name, and the identifier is shown
     * with its digits grouped.
     */
    private fun bindBillHeader() = with(binding) {
        resourceIdProfilePhoto.setImageResource(R.drawable.ic_bill_telephone)
        resourceIdText.text = getArgs().name + BillTypes.TELECOM.faName
        resourceIdNameText.text = getArgs().billIdentifier.formatDigitsGrouped(false)
    }

    /**
     * The favorite prompt is cancelable, so back or an outside tap closes it without running
     * either callback, and nothing is saved or navigated.
     */
    private fun showFavoriteNameDialog(
        billIdentifier: String,
        billType: String,
        favoriteName: String,
        onCancel: () -> Unit
    ) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.optional_dialog_title)
        val message = getString(R.string.add_to_favorite_message)
        val iconResId = R.drawable.ic_dialog_question
        val confirmText = getString(R.string.add_to_favorite_confirm)
        val cancelText = activity.getString(R.string.cancel)
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialog_confirm_text)
        )
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            createMyBill(billIdentifier, billType, favoriteName)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            onCancel()
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.show()
    }

    private fun requestInquiry() {
        viewModel.inquiryBill(getArgs().billIdentifier, "TELECOM")
    }

    private fun createMyBill(billIdentifier: String, type: String, name: String) {
        // The save request is sent on every confirm, even when the result collector for this view
        // already exists.
        viewModel.submitBillingRequest(MyBillingRequest(billIdentifier, type, name))
        // One collector per view on the result flow. Each saved bill result opens auto-payment
        // setup with the returned type, id and identifier.
        if (billCheckObserverView === viewLifecycleOwner) return
        billCheckObserverView = viewLifecycleOwner
        // Results with a null billing, bill type or type name are ignored; otherwise auto-payment
        // setup opens in create mode.
        observeFlow(viewModel.billCheckResults) { myBilling ->
            myBilling?.billType?.name?.let { billTypeName ->
                val directions = BillTelephoneInquiryFragmentDirections.actionToBillAutoPaymentFragment()
                    .setBillType(billTypeName)
                    .setBillId(myBilling.id.toString())
                    .setBillIdentifier(myBilling.billIdentifier)
                    .setIsUpdateBillAutoPaymentEnabled(false)
                findNavController().navigateSafely(directions)
            }
        }
    }

    private fun toggleAutoPayment(isChecked: Boolean, billIdentifier: String) {
        // The dialog text uses the toolbar title and the name argument. The confirmed action gets
        // the switch state from the click that opened the dialog.
        val billTitle = getString(R.string.bill_telephone_toolbar_title)
        val billName = getArgs().name
        showConfirmDialog(isChecked, billName, billTitle) {
            handleAutoPaymentSwitch(isChecked, billIdentifier)
        }
        // The collector is started on the first switch click of this view, not only when the
        // dialog is confirmed.
        if (signalObserverView === viewLifecycleOwner) return
        signalObserverView = viewLifecycleOwner
        observeFlow(viewModel.signalEvents) { result ->
            val autoPayment = (result as? Pair<*, *>)?.first as? AutoPaymentResponse ?: return@observeFlow
            val autoPaymentBinding = binding.resourceIdDetails
            if (autoPayment.enable == true) {
                autoPaymentBinding.showAutoPaymentOption(
                    autoPayment.billAmountLimit?.let { it.formatAmount() },
                    autoPayment.nextIntervalDate ?: ""
                )
            } else {
                // After auto-payment is turned off, the section is reset and two bill selections
                // are emitted: first the name argument, then that name joined with the favorite
                // input text.
                autoPaymentBinding.resetAutoPaymentOption(true, true)
                val types = BillTypes.TELECOM
                viewModel.emitBillSelection(getArgs().name, types.faName)
                val favoriteName = binding.resourceIdHeader.input.getNormalizedText()
                viewModel.emitBillSelection(getArgs().name + favoriteName, types.faName)
            }
        }
    }

    /**
     * Turning the switch off deletes auto-payment only when the view model holds auto-payment
     * data, a bill id exists, and both limit and account id are present; otherwise nothing is
     * sent. The bill id goes through toLong, which throws NumberFormatException for non-numeric
     * text. Turning it on opens auto-payment setup in create mode.
     */
    private fun handleAutoPaymentSwitch(isChecked: Boolean, billIdentifier: String) {
        if (!isChecked) {
            if (viewModel.autoPayment != null && getBillId().length > 0) {
                val autoPayment = viewModel.autoPayment
                if (autoPayment != null && autoPayment.billAmountLimit != null && autoPayment.accountId != null) {
                    viewModel.submitAutoPayment(
                        state = AutoPaymentState.DELETE,
                        autoPaymentBillType = "TELECOM",
                        accountId = autoPayment.accountId,
                        maxAmountLimit = autoPayment.billAmountLimit,
                        transactionDate = getBillId().toLong()
                    )
                }
            }
        } else {
            val directions = BillTelephoneInquiryFragmentDirections.actionToBillAutoPaymentFragment()
                .setBillType("TELECOM")
                .setBillId(getBillId())
                .setBillIdentifier(billIdentifier)
                .setIsUpdateBillAutoPaymentEnabled(false)
            findNavController().navigateSafely(directions)
        }
    }

    private fun showErrorDialog(message: String, onConfirm: () -> Unit = {}) {
        val shownDialog = errorDialog
        // Returns early while an error dialog is showing, so repeated server errors do not stack
        // dialogs.
        if (shownDialog != null && shownDialog.isShowing) return
        val activity = requireActivity()
        val title = getString(R.string.inquiry_error_title)
        val iconResId = R.drawable.ic_dialog_error
        val confirmText = activity.getString(R.string.inquiry_error_confirm)
        val cancelText = activity.getString(R.string.cancel)
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.dialog_confirm_text)
        )
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // With the cancel button hidden and the dialog not cancelable, only the confirm button
        // closes it, running onConfirm first.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            onConfirm()
            errorDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            errorDialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        // Each new error dialog replaces the stored reference that the button listeners dismiss.
        errorDialog = builder.create()
        errorDialog?.show()
    }
}
