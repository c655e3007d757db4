/*
 * Runs the water bill inquiry screen. Each resume, and each refresh event from the activity, asks
 * the BillPaymentViewModel to look up the bill given in the navigation arguments. Collectors
 * registered in onViewCreated then draw the inquiry result, the inquiry error, server errors and
 * auto-payment changes into the binding. The submit button works as both the pay button and the
 * retry button, and its current text decides what a click does. Auto-payment switching first shows
 * a confirm dialog, then either deletes the saved auto payment through the view model or opens the
 * auto-payment setup screen. The bill id comes from the inquiry's saved bill once known, and from
 * the navigation argument before that.
 */
package digital.neobank.features.billPaymentNew.redesign.inquiry

import digital.neobank.R

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.switchmaterial.SwitchMaterial
import digital.neobank.databinding.BillAddToBillItemBinding
import digital.neobank.databinding.FragmentBillWaterInquiryBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.clickWithDebounce
import digital.neobank.core.extentions.collectLatestLifecycleFlow
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.orFallback
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.textValue
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.billPayment.AutoPaymentResponse
import digital.neobank.features.billPaymentNew.redesign.AutoPaymentState
import digital.neobank.features.billPayment.BalanceCheckRequest
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.BillTypes
import digital.neobank.features.billPaymentNew.redesign.InquiryBillResponse
import digital.neobank.features.billPaymentNew.redesign.MyBillingRequest
import digital.neobank.features.billPayment.MyBillingResponse
import digital.neobank.features.billPaymentNew.redesign.billTypeOf
import digital.neobank.features.billPayment.bindAddToBill
import digital.neobank.features.billPaymentNew.redesign.bindBillInfo
import digital.neobank.features.billPaymentNew.redesign.createBalanceCheckRequest
import digital.neobank.features.billPaymentNew.redesign.setAutoPaymentState
import digital.neobank.features.billPaymentNew.redesign.showAutoPaymentInfo
import digital.neobank.features.billPaymentNew.redesign.showInquiryError
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.ResIds

class BillWaterInquiryFragment : BaseFragment<
        BillPaymentViewModel,
        FragmentBillWaterInquiryBinding>() {

    private val toolbarActionIconRes: Int = 0
    private val toolbarNavigationIconRes: Int = R.drawable.ic_toolbar_navigation
    val navArgs by navArgs<BillWaterInquiryArgs>()
    /**
     * Holds the saved-bill id once an inquiry returns myBilling. It stays null until then, and
     * billIdValue falls back to navArgs.billId while it is null.
     */
    private var billId: String? = null
    /**
     * Holds the error dialog now shown, so showErrorDialog can tell that one is already open and
     * not stack a second one.
     */
    private var infoDialog: AlertDialog? = null

    override fun toolbarActionIcon(): Int = toolbarActionIconRes

    override fun toolbarNavigationIcon(): Int = toolbarNavigationIconRes

    override fun inflateBinding(): FragmentBillWaterInquiryBinding =
        FragmentBillWaterInquiryBinding.inflate(layoutInflater)

    /**
     * Asks for a new inquiry every time the fragment resumes, so the bill and auto-payment state
     * are fetched again when this screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        requestInquiry()
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        // Removes every failure observer whose owner is the activity or this fragment before
        // observing with the view lifecycle owner, so this view's observer is the one that handles
        // failures while the view exists.
        viewModel.failure().removeObservers(requireActivity())
        viewModel.failure().removeObservers(this)
        viewModel.failure().observe(viewLifecycleOwner) { failure: Failure? ->
            handleExceptions(failure!!, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.water_bill_inquiry_title), 5, R.color.toolbar_color)
        setupUi()
        observeMessage()
        setupFavoriteToggle()
        observeInquiry()
        observeActivityState()
        // billIdValue is read once here. The edit and settings buttons keep the id known at view
        // creation, even after a later inquiry calls setBillId.
        setupDialogButtons(billIdValue, navArgs.billIdentifier)
        observeBillLiveData()
        setupToggleListener()
        // On an inquiry error, shows the error views, marks the bill item as failed and turns
        // submit into an enabled retry button. The click handler set here replaces the one from
        // setupSubmitClick until the next successful inquiry sets it again.
        collectLatestLifecycleFlow(viewModel.inquiryError()) {
            binding.tvErrorInquiry.setVisible(true)
            binding.imgErrorInquiry.setVisible(true)
            binding.billItem.showInquiryError()
            val submit = binding.submit
            submit.setEnabledSelected(true)
            submit.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.drawable.bg_submit_retry)
            submit.clickWithDebounce { requestInquiry() }
            // Setting the text to retry matters: setupSubmitClick treats any text other than
            // pay_bill as a retry request.
            updateSubmitButtonAccess(
                condition = true,
                textRes = R.string.retry,
                colorRes = R.color.bg_submit_retry
            )
            binding.billAddToBillItem.bindAddToBill(false, viewModel.hasNoMyBilling())
            binding.billAutoPayment.setAutoPaymentState(
                !viewModel.hasNoMyBilling(),
                !viewModel.hasNoMyBilling()
            )
            // Redraws the cached auto-payment details if the last known auto payment is enabled,
            // because setAutoPaymentState above resets that view.
            applyAutoPaymentLimit()
        }
    }

    /**
     * Sets the submit button's enabled and selected state, its text and its tint. The defaults
     * give the pay button. Because setupSubmitClick compares the text with pay_bill, the textRes
     * chosen here decides what the next click does.
     */
    private fun updateSubmitButtonAccess(
        condition: Boolean,
        textRes: Int = R.string.pay_bill,
        colorRes: Int = R.color.bg_submit_enabled
    ) {

        binding.submit.apply {
            setEnabledSelected(condition)
            text = getString(textRes)
            backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), colorRes)
        }

    }

    /**
     * Asks before saving the bill for auto payment. Confirm calls fetchMyBilling, and cancel runs
     * onCancel; setupSubmitClick passes a callback that goes on to payment confirmation. The
     * dialog can be cancelled, and closing it by back or by touching outside runs neither
     * callback.
     */
    private fun showAutoPaymentConfirmDialog(
        billIdentifier: String,
        billType: String,
        favoriteName: String,
        onCancel: () -> Unit
    ) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.auto_payment_dialog_title)
        val message = getString(R.string.add_bill_dialog_message)
        val iconResourceId = R.drawable.ic_auto_payment_dialog
        val positiveText = getString(R.string.add_bill_confirm)
        val negativeText = activity.getString(R.string.cancel)
        val positiveColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.dialog_theme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, positiveColor))
        if (iconResourceId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResourceId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = positiveText
        dialogBinding.btnOptionalDialogCancel.text = negativeText
        dialogBinding.btnOptionalDialogConfirm.clickWithDebounce {
            fetchMyBilling(billIdentifier, billType, favoriteName)
            // dialog is assigned after the buttons are wired, but before any click can happen, so
            // it is set when the handlers run.
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.clickWithDebounce {
            onCancel()
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Shows a single-button error dialog. If infoDialog is already showing, the call returns at
     * once, so a second error that arrives meanwhile is dropped.
     */
    private fun showErrorDialog(
        message: String,
        onConfirm: () -> Unit = {}
    ) {
        val currentDialog = infoDialog
        if (currentDialog != null && currentDialog.isShowing) return
        val activity = requireActivity()
        val title = getString(R.string.error_dialog_title)
        val iconResourceId = R.drawable.ic_error_dialog
        val positiveText = activity.getString(R.string.error_dialog_confirm)
        val negativeText = activity.getString(R.string.cancel)
        val positiveColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.dialog_theme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, positiveColor))
        if (iconResourceId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResourceId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // With the cancel button hidden and the dialog not cancellable, the confirm button is the
        // only way out, so onConfirm always runs before the dialog closes.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = positiveText
        dialogBinding.btnOptionalDialogCancel.text = negativeText
        dialogBinding.btnOptionalDialogConfirm.clickWithDebounce {
            onConfirm()
            infoDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.clickWithDebounce {
            infoDialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val dialog = builder.create()
        infoDialog = dialog
        dialog.show()
    }

    /**
     * Both buttons store the trimmed amount text from the auto-payment card in the view model,
     * then open auto-payment setup in update mode for this water bill. They differ only in which
     * directions class builds the action.
     */
    private fun setupDialogButtons(billIdValue: String, billIdentifier: String) {
        binding.billAutoPayment.btnEditAutoPayment.setOnClickListener {
            viewModel.setAutoPaymentAmount(binding.billAutoPayment.tvAutoPaymentAmount.text.trim().toString())
            val action = BillInquiryDirections.actionToAutoPayment().setBillType("WATER")
                .setBillId(billIdValue)
                .setBillIdentifier(billIdentifier).setIsUpdateBillAutoPaymentEnabled(true)
            findNavController().navigateSafely(action)
        }

        binding.billAutoPayment.btnAutoPaymentSetting.setOnClickListener {
            viewModel.setAutoPaymentAmount(binding.billAutoPayment.tvAutoPaymentAmount.text.trim().toString())

            val action = AutoPaymentNavigation.actionToAutoPayment()
                .setBillType("WATER")
                .setBillId(billIdValue)
                .setBillIdentifier(billIdentifier)
                .setIsUpdateBillAutoPaymentEnabled(true)
            findNavController().navigateSafely(action)
        }
    }

    /**
     * Confirms an auto-payment switch change. isOnState picks both the message and the confirm
     * text: for example, turning it off shows the off-format message naming the bill type and
     * bill. The dialog cannot be cancelled, so the switch is always settled by one of the two
     * buttons.
     */
    private fun showAutoPaymentDialog(
        isOnState: Boolean, billName: String, billTypeName: String, onConfirm: () -> Unit
    ) {
        val message = if (isOnState) {
            getString(R.string.auto_payment_on_message)
        } else {
            getString(R.string.auto_payment_off_format, billTypeName, billName)
        }
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.auto_payment_dialog_title)
        val iconResourceId = R.drawable.ic_auto_payment_dialog
        val positiveText = getString(
            if (isOnState) R.string.auto_payment_on_confirm else R.string.auto_payment_off_confirm
        )
        val negativeText = activity.getString(R.string.cancel)
        val positiveColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.dialog_theme)
        val dialogBinding = OptionalDialogBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, positiveColor))
        if (iconResourceId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResourceId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = positiveText
        dialogBinding.btnOptionalDialogCancel.text = negativeText
        dialogBinding.btnOptionalDialogConfirm.clickWithDebounce {
            onConfirm()
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.clickWithDebounce {
            // Cancelling restores the switch to the state shown by the status text.
            val autoPaymentBinding = binding.billAutoPayment
            autoPaymentBinding.swAutoPayment.isChecked =
                autoPaymentBinding.tvAutoPaymentStatus.text == getString(R.string.auto_payment_active)
            dialog?.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Called from observeInquiry whenever the response includes a saved bill. From then on,
     * billIdValue returns this id.
     */
    fun setBillId(billId: String) {
        this.billId = billId
    }

    private fun setupUi() {
        binding.imgBillLogo.setImageResource(R.drawable.ic_water_bill)
        binding.tvBillTitle.text = getString(R.string.water_bill)
        binding.tvBillIdentifier.text = navArgs.billIdentifier
    }

    /**
     * Turns each auto-payment-disabled message from the view model into a snackbar, shown after a
     * 250 ms delay.
     */
    private fun observeMessage() {
        collectLatestLifecycleFlow(viewModel.autoPaymentMessage()) { (billName, billTypeName) ->
            delay(250)
            showSnackbar(
                R.drawable.snackbar_background,
                getString(R.string.auto_payment_off_format, billName, billTypeName),
            )
        }
    }

    /**
     * Checking add-to-my-bills hides the description and shows the name input, and unchecking does
     * the reverse.
     */
    private fun setupFavoriteToggle() {
        val addToBillBinding = binding.billAddToBillItem
        addToBillBinding.swAddToMyBills.setOnCheckedChangeListener { buttonView, isChecked ->
            onFavoriteToggled(addToBillBinding, buttonView, isChecked)
        }
    }

    /**
     * A click listener is used rather than a checked-change listener, so setting isChecked in code
     * (as the dialog's cancel button does) does not open the dialog again.
     */
    private fun setupToggleListener() {
        val autoPaymentSwitch = binding.billAutoPayment.swAutoPayment
        autoPaymentSwitch.setOnClickListener { toggleAutoPayment(autoPaymentSwitch) }
    }

    /**
     * By the time the click listener runs, the switch has already flipped, so isChecked is the
     * state the user asked for.
     */
    private fun toggleAutoPayment(autoPaymentSwitch: SwitchMaterial) {
        handleAutoPaymentSwitch(autoPaymentSwitch.isChecked, navArgs.billIdentifier, "WATER")
    }

    /**
     * On confirm, turning the switch on opens auto-payment setup in create mode. Turning it off
     * sends a DELETE only when a bill id is known and the cached auto payment has both a limit and
     * an account id; otherwise no request is made.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun handleAutoPaymentSwitch(isChecked: Boolean, billIdentifier: String, billType: String) {
        lifecycleScope.launch {
            val billTypeName = getString(R.string.bill_type_water)
            val billName = navArgs.name
            showAutoPaymentDialog(isChecked, billName, billTypeName) {
                if (!isChecked) {
                    if (billIdValue.isNotEmpty()) {
                        val autoPayment = viewModel.currentAutoPayment()
                        if (autoPayment != null && autoPayment.billAmountLimit != null && autoPayment.accountId != null) {
                            viewModel.changeAutoPayment(
                                autoPaymentState = AutoPaymentState.DELETE,
                                billType = billType,
                                accountId = autoPayment.accountId,
                                billAmountLimit = autoPayment.billAmountLimit,
                                billId = billIdValue.toLong()
                            )
                        }
                    }
                } else {
                    val billId = billIdValue
                    findNavController().navigateSafely(
                        BillInquiryDirections.actionToAutoPayment().setBillType(billType)
                            .setBillId(billId.toString()).setBillIdentifier(billIdentifier)
                            .setIsUpdateBillAutoPaymentEnabled(false)
                    )
                }
            }
        }
        // An enabled result redraws the limit and next date. Any other result resets the card and
        // tells the view model that auto payment was turned off, which observeMessage shows as a
        // snackbar. Each switch click registers this collector again.
        collectLatestLifecycleFlow(viewModel.autoPaymentResult()) { autoPayment: AutoPaymentResponse ->
            val autoPaymentBinding = binding.billAutoPayment
            if (autoPayment.enable == true) {
                autoPaymentBinding.showAutoPaymentInfo(
                    autoPayment.billAmountLimit?.formatAmount(),
                    autoPayment.nextIntervalDate ?: ""
                )
            } else {
                autoPaymentBinding.setAutoPaymentState(true, true)
                val favoriteName = binding.billAddToBillItem.etFavoriteName.textValue()
                viewModel.notifyAutoPaymentDisabled(
                    navArgs.name.orFallback(favoriteName), BillTypes.WATER.faName
                )
            }
        }
    }

    /**
     * Renders each inquiry result. It rebinds the submit click to this response, caches the auto
     * payment, records the saved-bill id and title, fills the bill card, then sets the
     * add-to-bill, auto-payment and submit state.
     */
    private fun observeInquiry() {
        collectLatestLifecycleFlow(viewModel.inquiryResult()) { response: InquiryBillResponse ->
            setupSubmitClick(response, navArgs.billIdentifier, "WATER")
            viewModel.updateCurrentAutoPayment(response.myBilling?.autoPaymentResponse)

            response.myBilling?.let { billing ->
                setBillId(billing.id.toString())
            }
            response.myBilling?.name?.let { name ->
                binding.tvBillTitle.text = name
            }

            // isBillAutoPaymentEnable is true only when the saved bill has an auto payment whose
            // enable is true.
            val isAutoPaymentAlreadyActive = response.myBilling?.autoPaymentResponse?.enable == true
            val isBillAutoPaymentEnable =
                isAutoPaymentAlreadyActive && response.myBilling?.autoPaymentResponse != null

            binding.billItem.bindBillInfo(
                response.paymentId ?: "",
                response.amount ?: "",
                response.expirationDate,
                response.paid ?: false,
            )
            binding.tvErrorInquiry.setVisible(false)
            binding.imgErrorInquiry.setVisible(false)

            // A bill counts as payable when paid is false and amount is neither null nor "0". For
            // example, amount "0" hides the add-to-bill option here and disables submit below. The
            // second argument is true when the bill is not saved yet.
            binding.billAddToBillItem.bindAddToBill(
                response.paid == false &&
                        response.amount != "0" &&
                        response.amount != null,
                response.myBilling == null
            )

            if (response.myBilling == null) {
                binding.billAutoPayment.setAutoPaymentState(false, false)
            } else {
                // enable false resets the card to (true, true). enable true shows the limit and
                // the next date. A saved bill with no auto payment, or with enable null, falls to
                // the myBilling branch and also gets (true, true).
                when {
                    response.myBilling?.autoPaymentResponse?.enable == false ->
                        binding.billAutoPayment.setAutoPaymentState(true, true)

                    isBillAutoPaymentEnable -> {
                        val autoPay = response.myBilling!!.autoPaymentResponse!!
                        binding.billAutoPayment.showAutoPaymentInfo(
                            autoPay.billAmountLimit?.formatAmount(),
                            autoPay.nextIntervalDate ?: ""
                        )
                    }

                    response.myBilling != null -> binding.billAutoPayment.setAutoPaymentState(true, true)
                    else -> binding.billAutoPayment.setAutoPaymentState(false, true)
                }
            }

            // Enables submit only for a payable bill, and always restores the pay text and color,
            // undoing any retry state.
            updateSubmitButtonAccess(
                condition = response.paid == false && response.amount != "0" && response.amount != null
            )
        }
    }

    private fun observeActivityState() {
        (activity as BaseActivity).refreshEvent().observe(viewLifecycleOwner) {
            requestInquiry()
        }
    }

    /**
     * Clears the loading value and drops this view's loading observers. It also clears serverError
     * before observing, because LiveData hands its last value to a new observer and an old error
     * would otherwise show again.
     */
    private fun observeBillLiveData() {
        viewModel.loading().value = null
        viewModel.loading().removeObservers(viewLifecycleOwner)

        viewModel.serverError().value = null
        viewModel.serverError().observe(viewLifecycleOwner) { error: GeneralServerError? ->
            error?.let {
                when (it.code) {
                    // These inquiry errors close the screen once the dialog is confirmed.
                    "3501", "3502", "3512", "3530", "3526" -> {
                        showErrorDialog(message = it.message ?: "") { findNavController().popBackStack() }
                    }

                    else -> showErrorDialog(it.message ?: "")
                }
            }
        }
    }

    /**
     * Shows the cached auto payment's limit and next date only when enable is true. A null or
     * disabled auto payment leaves the card as it is.
     */
    private fun applyAutoPaymentLimit() {
        viewModel.currentAutoPayment()?.let { autoPaymentResponse ->
            if (autoPaymentResponse.enable != true) {
                return
            }
            binding.billAutoPayment.showAutoPaymentInfo(
                autoPaymentResponse.billAmountLimit?.formatAmount(),
                autoPaymentResponse.nextIntervalDate ?: ""
            )
        }
    }

    /**
     * The response is captured on each inquiry. A click re-inquires when the button shows anything
     * other than pay_bill. If the bill is unsaved and add-to-my-bills is checked, it asks about
     * auto payment first. Otherwise it goes straight to payment confirmation.
     */
    private fun setupSubmitClick(
        response: InquiryBillResponse?, billIdentifier: String, billType: String
    ) {
        binding.submit.clickWithDebounce {
            if (binding.submit.text != getString(R.string.pay_bill)) {
                requestInquiry()
            } else if (response?.myBilling == null && binding.billAddToBillItem.swAddToMyBills.isChecked) {
                val favoriteName = binding.billAddToBillItem.etFavoriteName.textValue()
                showAutoPaymentConfirmDialog(billIdentifier, billType, favoriteName) {
                    if (response != null) navigateToPaymentConfirm(response)
                }
            } else if (response != null) {
                navigateToPaymentConfirm(response)
            }
        }
    }

    /**
     * Sends the save-bill request, then collects the result. It navigates to auto-payment setup in
     * create mode only when a response with a bill type name arrives. Each call registers another
     * collector.
     */
    private fun fetchMyBilling(billIdentifier: String, billType: String, favoriteName: String) {
        viewModel.addMyBilling(MyBillingRequest(billIdentifier, billType, favoriteName))
        collectLatestLifecycleFlow(viewModel.myBillingResult()) { myBilling: MyBillingResponse? ->
            if (myBilling != null) {
                if (myBilling.billType?.name != null) {
                    val action = BillInquiryDirections.actionToAutoPayment()
                        .setBillType(myBilling.billType!!.name)
                        .setBillId(myBilling.id.toString())
                        .setBillIdentifier(myBilling.billIdentifier)
                        .setIsUpdateBillAutoPaymentEnabled(false)
                    findNavController().navigateSafely(action)
                }
            }
        }
    }

    /**
     * Builds the balance-check request from the source account, the identifier and the inquiry. It
     * saves the payment info in the view model, with the flag true only for an unsaved bill whose
     * add switch is checked, then opens payment confirmation.
     */
    private fun navigateToPaymentConfirm(response: InquiryBillResponse) {
        val sourceAccount = viewModel.sourceAccount()
        val billIdentifier = navArgs.billIdentifier
        val request: BalanceCheckRequest =
            createBalanceCheckRequest(sourceAccount, billIdentifier, response)
        val shouldRegisterAutoPayment =
            response.myBilling == null && binding.billAddToBillItem.swAddToMyBills.isChecked
        val favoriteName = binding.billAddToBillItem.etFavoriteName.textValue()
        viewModel.savePaymentInfo(
            navArgs.billIdentifier,
            favoriteName,
            "WATER",
            shouldRegisterAutoPayment
        )
        val action = BillInquiryDirections.actionBillWaterInquiryFragmentToPaymentConfirmFragment(request)
        findNavController().navigateSafely(action)
    }

    private fun onFavoriteToggled(
        binding: BillAddToBillItemBinding, buttonView: CompoundButton, isChecked: Boolean
    ) {
        binding.tvDescription.setVisible(!isChecked)
        binding.tvInputAddMyBill.setVisible(isChecked)
    }

    /**
     * Every inquiry uses the identifier from the navigation arguments and the WATER bill type.
     */
    private fun requestInquiry() {
        viewModel.inquireBill(navArgs.billIdentifier, billTypeOf("WATER"))
    }

    /**
     * Returns the saved-bill id once setBillId has run, and otherwise the id passed in the
     * navigation arguments.
     */
    private val billIdValue: String get() = billId ?: navArgs.billId

    override fun onToolbarBackClick() {
        findNavController().popBackStack()
    }
}
