/*
 * Runs the telephone bill inquiry screen. It asks the view model for the bill status on resume and
 * whenever the user changes. It then fills the term radio buttons, the add-to-my-bills section and
 * the auto-payment card from the inquiry result flow, and rewires the submit button. Submit either
 * offers to save the bill first, or records the inquiry and navigates to the payment type or
 * confirm screen. An inquiry error turns submit into a retry button, and error LiveData shows a
 * dialog, some of whose codes pop the screen. The auto-payment switch opens a dialog that starts
 * auto-payment setup or requests its deletion, with a flow refreshing the card.
 */
package digital.neobank.features.billPaymentNew.redesign.inquiry

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.BillTelephoneInquiryBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.components.RadioGroupManager
import digital.neobank.core.components.RadioSelectionListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.format
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.observeFlow
import digital.neobank.core.extentions.setOnClick
import digital.neobank.core.extentions.text
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.billPaymentNew.redesign.AutoPaymentState
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.BillTypes
import digital.neobank.features.billPaymentNew.redesign.InquiryBillResponse
import digital.neobank.features.billPaymentNew.redesign.MyBillingRequest
import digital.neobank.features.billPaymentNew.redesign.billTypeFor
import digital.neobank.features.billPaymentNew.redesign.buildBalanceRequest
import digital.neobank.features.billPaymentNew.redesign.formatIdentifier
import digital.neobank.features.billPaymentNew.redesign.resetTerms
import digital.neobank.features.billPaymentNew.redesign.setAddToBill
import digital.neobank.features.billPaymentNew.redesign.setAutoPaymentDetails
import digital.neobank.features.billPaymentNew.redesign.setAutoPaymentState
import digital.neobank.features.billPaymentNew.redesign.setTerms
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.delay

/**
 * Holds the saved bill id and the open error dialog itself; all other state lives in the view
 * model and the binding.
 */
class BillTelephoneInquiryFragment : BaseFragment<BillPaymentViewModel, BillTelephoneInquiryBinding>() {

    /**
     * Never reassigned here, so getTitleResId returns 0; the visible title comes from showToolbar
     * in onViewCreated.
     */
    private var titleResId = 0
    /**
     * Filled from the inquiry response's saved bill id and null until then; getBillId falls back
     * to navArgs.myBillId.
     */
    private var billId: String? = null
    /**
     * Kept so showErrorDialog can skip opening a second dialog while one is showing, and so its
     * button handlers can dismiss it.
     */
    private var errorDialog: AlertDialog? = null
    private val themeResId = R.drawable.ic_bill_inquiry
    val navArgs by navArgs<BillTelephoneInquiryFragmentArgs>()

    override fun getTitleResId(): Int = titleResId
    override fun getThemeResId(): Int = themeResId

    override fun inflateBinding() = BillTelephoneInquiryBinding.inflate(layoutInflater)

    /**
     * Receives myBilling.id as a string; showFavoriteDialog later parses it with toLong for the
     * delete request.
     */
    fun setBillId(billId: String) {
        this.billId = billId
    }

    /**
     * Re-fetches the status on every resume, for example after returning from the auto-payment
     * screen, so the result flow redraws the screen.
     */
    override fun onResume() {
        super.onResume()
        resetBillTypeState()
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        // Drops user observers owned by the activity or this fragment before adding one tied to
        // the view lifecycle, so repeated onStart calls do not stack observers. Each user emission
        // triggers a new status fetch.
        viewModel.user.removeObservers(requireActivity())
        viewModel.user.removeObservers(this)
        viewModel.user.observe(viewLifecycleOwner) {
            resetBillTypeState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.telephone_bill)
        showToolbar(title, 5, R.color.toolbar_title)
        bindBillHeader()
        setupFavoriteCheckListener()
        observeInquiryResponse()
        setupPeriodRadioButtons()
        // getBillId() is evaluated once here, so the edit and detail buttons keep whatever id
        // existed at view creation, not one set later from the inquiry.
        setupAutoPaymentButtons("TELECOM", getBillId(), navArgs.billIdentifier)
        setupAutoPaymentClick()
        observeLoadingState()
        observeAutoPaymentMessage()
        observeViewModel()
        // Any inquiry error switches the screen to its retry state.
        observeFlow(viewModel.inquiryErrorFlow()) { showErrorState() }
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    private fun bindBillHeader() {
        binding.apply {
            imgBillLogo.setImageResource(R.drawable.ic_bill_telecom)
            // The inquiry observer later replaces this text with the saved bill's own name when
            // one exists.
            tvBillName.text = format(navArgs.name, BillTypes.TELECOM.faName)
            tvBillIdentifier.text = navArgs.billIdentifier.formatIdentifier(false)
        }
    }

    /**
     * The checkbox swaps the description for the name input; at submit, that input's text becomes
     * the favorite name.
     */
    private fun setupFavoriteCheckListener() = with(binding.billAddToBillItem) {
        chkAddToMyBills.setOnCheckedChangeListener { _, isChecked ->
            tvDescription.setVisible(!isChecked)
            tvInputAddMyBill.setVisible(isChecked)
        }
    }

    private fun setupAutoPaymentClick() {
        val switchAutoPayment = binding.billAutoPayment.switchAutoPayment
        switchAutoPayment.setOnClickListener {
            // Read inside the click handler, after the switch has already toggled, so this is the
            // state the user asked for; the dialog's cancel puts it back.
            val isChecked = switchAutoPayment.isChecked
            showFavoriteDialog(isChecked, navArgs.billIdentifier)
        }
    }

    private fun setupPeriodRadioButtons() = with(binding.billTerms) {
        RadioGroupManager()
            .add(rbEndPeriodDebt).add(rbInterimDebt)
            .setListener(object : RadioSelectionListener {
                // Sets both buttons explicitly so exactly one term stays checked after each
                // selection.
                override fun onRadioSelected(radioButton: RadioButton) {
                    when (radioButton) {
                        rbEndPeriodDebt -> {
                            rbEndPeriodDebt.isChecked = true
                            rbInterimDebt.isChecked = false
                        }

                        rbInterimDebt -> {
                            rbInterimDebt.isChecked = true
                            rbEndPeriodDebt.isChecked = false
                        }
                    }
                }
            })
    }

    private fun observeInquiryResponse() {
        observeFlow(viewModel.inquiryResult()) { response ->
            val hasAutoPayment =
                (response.myBilling?.autoPaymentResponse?.enable ?: false) && (response.myBilling?.autoPaymentResponse != null)

            binding.billTerms.setTerms(response.midTerm, response.lastTerm)
            // The section is enabled when setTerms left a term checked, and the second flag is
            // true only for a bill not yet saved.
            binding.billAddToBillItem.setAddToBill(
                binding.billTerms.rbEndPeriodDebt.isChecked || binding.billTerms.rbInterimDebt.isChecked,
                response.myBilling == null
            )

            response.myBilling?.let {
                setBillId(it.id.toString())
            }

            response.myBilling?.name?.let { binding.tvBillName.text = it }

            // Both values are kept in the view model; getAutoPayment later reads the auto-payment
            // back for the switch dialog and the retry-state summary.
            viewModel.setSettlementModes(response.settlementModes)
            viewModel.setAutoPaymentResponse(response.myBilling?.autoPaymentResponse)
            binding.tvErrorInquiry.setVisible(false)
            binding.imgErrorInquiry.setVisible(false)
            // Branches are tried in order: unsaved bill turns the card off, saved bill with
            // auto-payment disabled or absent gets the idle card, and an enabled one shows amount,
            // next date and settlement method.
            when {
                response.myBilling == null -> binding.billAutoPayment.setAutoPaymentState(
                    false,
                    false
                )
                response.myBilling?.autoPaymentResponse?.enable == false -> binding.billAutoPayment.setAutoPaymentState(
                    true,
                    true
                )
                hasAutoPayment -> {
                    val autoPayment = response.myBilling?.autoPaymentResponse
                    val amount = autoPayment?.billAmountLimit?.let { it.formatAmount() }
                    val intervalDate = autoPayment?.nextIntervalDate ?: ""
                    val paymentMethod = autoPayment?.settlementDesc
                    binding.billAutoPayment.setAutoPaymentDetails(amount, intervalDate, paymentMethod)
                }
                response.myBilling != null -> binding.billAutoPayment.setAutoPaymentState(
                    true,
                    true
                )
                else -> binding.billAutoPayment.setAutoPaymentState(false, true)
            }

            val terms = binding.billTerms
            // Submit is enabled only if setTerms left a term selected; this also restores the
            // continue text and tint after a retry.
            setSubmitButtonState(terms.rbInterimDebt.isChecked || terms.rbEndPeriodDebt.isChecked)

            // The click listener is replaced on every emission so it always captures the latest
            // response.
            setupSubmitClick(
                response,
                navArgs.billIdentifier,
                "TELECOM",
            )
        }
    }

    /**
     * Defaults give the normal continue style; showErrorState passes the retry text and tint
     * instead.
     */
    private fun setSubmitButtonState(
        enable: Boolean,
        textRes: Int = R.string.continue_payment,
        buttonTint: Int = R.drawable.bg_button_primary
    ) =
        with(binding.submit) {
            setEnabledSelected(enable)
            text = getString(textRes)
            backgroundTintList = ContextCompat.getColorStateList(requireActivity(), buttonTint)
        }

    private fun setupSubmitClick(response: InquiryBillResponse, billIdentifier: String, billType: String) =
        with(binding) {
            submit.setOnClick {
                // The button text tells the two modes apart: the retry text from showErrorState
                // re-runs the inquiry, and the continue text proceeds to payment.
                if (submit.text != getString(R.string.continue_payment)) {
                    resetBillTypeState()
                } else {
                    // The save prompt appears only for an unsaved bill with the checkbox ticked.
                    // Its cancel continues to payment, while its confirm saves the bill and opens
                    // auto-payment setup instead.
                    val shouldAddToBill =
                        response.myBilling == null && billAddToBillItem.chkAddToMyBills.isChecked
                    if (shouldAddToBill) {
                        val title = billAddToBillItem.etFavoriteName.text()
                        showConfirmDialog(billIdentifier, billType, title) { navigatetoNext(response) }
                    } else {
                        navigatetoNext(response)
                    }
                }
            }
        }

    /**
     * Builds the payment request from the selected term buttons and records the inquiry first. It
     * then goes to the payment type screen when settlement modes exist, otherwise straight to the
     * confirm screen.
     */
    private fun navigatetoNext(response: InquiryBillResponse) {
        val customerId = viewModel.getCustomerId()
        val request = buildBalanceRequest(
            customerId,
            navArgs.billIdentifier,
            response,
            binding.billTerms.rbEndPeriodDebt,
            binding.billTerms.rbInterimDebt
        )

        // Same rule as at submit, so the favorite flag matches whether the save prompt could have
        // appeared.
        val shouldAddToFavorites =
            response.myBilling == null && binding.billAddToBillItem.chkAddToMyBills.isChecked

        viewModel.saveBillInquiry(
            navArgs.billIdentifier,
            binding.billAddToBillItem.etFavoriteName.text(),
            "TELECOM",
            shouldAddToFavorites,
        )

        if (!response.settlementModes.isNullOrEmpty()) {
            findNavController().navigateSafely(
                BillTelephoneInquiryFragmentDirections.actionBillTelephoneInquiryFragmentToBillPaymentTypeFragment(request)
            )
        } else findNavController().navigateSafely(
            BillTelephoneInquiryFragmentDirections.actionBillTelephoneInquiryFragmentToBillPaymentConfirmFragment(request)
        )
    }


    /**
     * Both buttons receive the bill type, the id captured in onViewCreated and the identifier.
     */
    private fun setupAutoPaymentButtons(billType: String, billTypeId: String, billIdentifier: String) =
        with(binding.billAutoPayment) {
            btnEditAutoPayment.setOnClickListener {
                editAutoPaymentAction(billType, billTypeId, billIdentifier)
            }
            btnAutoPaymentDetail.setOnClickListener {
                confirmAutoPaymentEdit(billType, billTypeId, billIdentifier)
            }
        }


    private fun editAutoPaymentAction(
        billType: String,
        billTypeId: String,
        billIdentifier: String
    ) {
        // Copies the amount shown on the card into the view model before opening the auto-payment
        // screen in update mode.
        viewModel.setAmount(binding.billAutoPayment.tvAutoPaymentAmount.text.trim().toString())

        findNavController().navigateSafely(
            BillTelephoneInquiryFragmentDirections.actionBillTelephoneInquiryFragmentToBillAutoPaymentFragment()
                .setBillType(billType)
                .setBillId(billTypeId)
                .setBillIdentifier(billIdentifier)
                .setIsUpdateBillAutoPaymentEnabled(true)
        )
    }

    private fun confirmAutoPaymentEdit(
        billType: String,
        billTypeId: String,
        billIdentifier: String
    ) {
        // Performs the same steps as editAutoPaymentAction: the card's amount goes to the view
        // model and the auto-payment screen opens in update mode.
        viewModel.setAmount(binding.billAutoPayment.tvAutoPaymentAmount.text.trim().toString())

        findNavController().navigateSafely(
            BillTelephoneInquiryFragmentDirections.actionBillTelephoneInquiryFragmentToBillAutoPaymentFragment()
                .setBillType(billType)
                .setBillId(billTypeId)
                .setBillIdentifier(billIdentifier)
                .setIsUpdateBillAutoPaymentEnabled(true)
        )
    }

    /**
     * Prefers the id from the latest inquiry over the navigation argument.
     */
    private fun getBillId(): String {
        return billId ?: navArgs.myBillId
    }

    /**
     * Confirm saves the bill under the typed name and does not run action; cancel runs action,
     * which continues to payment. Closing the dialog by back or outside tap runs neither.
     */
    private fun showConfirmDialog(
        billIdentifier: String,
        billType: String,
        favoriteName: String,
        action: () -> Unit
    ) {
        // Declared before create so the click handlers can dismiss it; clicks can only arrive
        // after show has assigned it.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.dialog_attention)
        val message = getString(R.string.add_to_my_bills_message)
        val iconResId = R.drawable.ic_dialog_question
        val confirmText = getString(R.string.add_to_my_bills_confirm)
        val cancelText = activity.getString(R.string.cancel)
        val confirmTextColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnClick {
            fetchMyBilling(billIdentifier, billType, favoriteName)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnClick {
            action()
            dialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * Forwards failures posted on the host activity's failureLiveData to handleExceptions while
     * the view exists.
     */
    private fun observeLoadingState() {
        (activity as BaseActivity).failureLiveData.observe(viewLifecycleOwner) {
            handleExceptions(it, false)
        }
    }

    private fun observeAutoPaymentMessage() {
        // Waits 250 ms before showing the snackbar built from the pair's two values.
        observeFlow(viewModel.autoPaymentMessageFlow()) { pair ->
            delay(250L)
            val (first, second) = pair
            val message = getString(R.string.auto_payment_bill_format, first, second)
            showSnackBar(R.color.snack_bar_background, message)
        }
    }

    private fun observeViewModel() {
        // Clears billIdLiveData and drops this view's observers on it before anything else runs.
        viewModel.billIdLiveData.value = null
        viewModel.billIdLiveData.removeObservers(viewLifecycleOwner)

        // Clearing the value first keeps an earlier error from being redelivered to the new
        // observer, since LiveData hands its current value to each new observer; nulls are ignored
        // below.
        viewModel.errorLiveData.value = null
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // Only the listed codes close the screen after OK; any other code just shows the
                // message.
                when (error.code) {
                    "3501", "3502", "3512", "3530", "3526" -> showErrorDialog(error.message ?: "") {
                        findNavController().popBackStack()
                    }
                    else -> {
                        showErrorDialog(error.message ?: "")
                    }
                }
            }
        }
    }

    /**
     * If an error dialog is already showing, the new message is dropped. The dialog hides cancel
     * and cannot be dismissed, so OK, which runs action, is the only exit.
     */
    private fun showErrorDialog(message: String, action: () -> Unit = {}) {
        if (errorDialog != null && errorDialog!!.isShowing) {
            return
        }
        val activity = requireActivity()
        val title = getString(R.string.error_dialog_title)
        val iconResId = R.drawable.ic_dialog_error
        val confirmText = activity.getString(R.string.dialog_ok)
        val cancelText = activity.getString(R.string.cancel)
        val confirmTextColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnClick {
            action()
            errorDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnClick {
            errorDialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        errorDialog = builder.create()
        errorDialog?.show()
    }

    /**
     * Fills the card only for an enabled auto-payment; otherwise the state set just before in
     * showErrorState stays.
     */
    private fun applyAutoPaymentSummary() {
        viewModel.getAutoPayment()?.let { ap ->
            if (ap.enable == true) {
                val amount = ap.billAmountLimit?.let { it.formatAmount() }
                val intervalDate = ap.nextIntervalDate ?: ""
                val paymentMethod = ap.settlementDesc
                binding.billAutoPayment.setAutoPaymentDetails(amount, intervalDate, paymentMethod)
            }
        }
    }

    private fun resetBillTypeState() {
        // Every inquiry refresh goes through here; results come back through inquiryResult or
        // inquiryErrorFlow.
        viewModel.fetchBillStatus(navArgs.billIdentifier, billTypeFor("TELECOM"))
    }

    /**
     * Shows the error views, clears the terms and turns submit into a retry button. The next
     * successful inquiry replaces the click handler and restores the continue style.
     */
    private fun showErrorState() {
        binding.apply {
            tvErrorInquiry.setVisible(true)
            imgErrorInquiry.setVisible(true)
            billTerms.resetTerms()
            with(submit) {
                setEnabledSelected(true)
                backgroundTintList = ContextCompat.getColorStateList(requireActivity(), R.drawable.bg_button_retry)
                // Set before setSubmitButtonState changes the text; the later setupSubmitClick
                // handler also retries while the retry text is showing.
                setOnClick { resetBillTypeState() }
            }
            setSubmitButtonState(true, R.string.retry, R.drawable.bg_button_retry)
            billAddToBillItem.setAddToBill(false, viewModel.isLoading())
            // The card stays disabled while a load is still running.
            billAutoPayment.setAutoPaymentState(!viewModel.isLoading(), !viewModel.isLoading())
            applyAutoPaymentSummary()
        }
    }

    /**
     * The message and confirm text depend on whether the user is turning auto-payment on or off.
     * Confirm runs action, while cancel resets the switch to match the status label.
     */
    private fun showAutoPaymentDialog(
        isChecked: Boolean,
        name: String,
        title: String,
        action: () -> Unit
    ) {
        val message = if (isChecked) getString(R.string.enable_auto_payment_message) else
            getString(R.string.auto_payment_bill_format, title, name)
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val dialogTitle = getString(R.string.dialog_attention)
        val iconResId = R.drawable.ic_dialog_question
        val confirmText = getString(if (isChecked) R.string.enable_auto_payment else R.string.disable_auto_payment)
        val cancelText = activity.getString(R.string.cancel)
        val confirmTextColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = dialogTitle
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        if (iconResId != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconResId)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnClick {
            action()
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnClick {
            val autoPaymentBinding = binding.billAutoPayment
            // The switch is checked again only when the status label reads active, so it matches
            // the card rather than the user's tap.
            autoPaymentBinding.switchAutoPayment.isChecked =
                autoPaymentBinding.tvAutoPaymentStatus.text == getString(R.string.auto_payment_active)
            dialog?.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        // Not cancelable, so one of the two buttons must run and the switch is always resolved.
        builder.setCancelable(false)
        val createdDialog = builder.create()
        // Assigned before show so the button handlers can dismiss it.
        dialog = createdDialog
        createdDialog.show()
    }

    private fun fetchMyBilling(billIdentifier: String, billType: String, favoriteName: String) {
        // Sends the save request, then waits on myBillingResult; a saved bill with a type name
        // opens auto-payment setup in create mode for the new id.
        viewModel.requestMyBilling(MyBillingRequest(billIdentifier, billType, favoriteName))
        observeFlow(viewModel.myBillingResult) { myBilling ->
            if (myBilling != null) {
                if (myBilling.billType?.name != null) {
                    findNavController().navigateSafely(
                        BillTelephoneInquiryFragmentDirections.actionBillTelephoneInquiryFragmentToBillAutoPaymentFragment()
                            .setBillType(myBilling.billType.name)
                            .setBillId(myBilling.id.toString())
                            .setBillIdentifier(myBilling.billIdentifier)
                            .setIsUpdateBillAutoPaymentEnabled(false)
                    )
                }
            }
        }
    }

    /**
     * Switching off requests DELETE only when an auto-payment is known, the bill id is non-empty,
     * and both the limit and account exist; otherwise nothing is sent. Switching on opens setup in
     * create mode.
     */
    private fun showFavoriteDialog(isChecked: Boolean, billIdentifier: String) {
        val title = getString(R.string.telephone_bill)
        val name = navArgs.name
        showAutoPaymentDialog(
            isChecked,
            name,
            title,
        ) {
            if (!isChecked) {
                if (viewModel.getAutoPayment() != null && getBillId().isNotEmpty()) {
                    val autoPayment = viewModel.getAutoPayment()
                    if (autoPayment?.billAmountLimit != null && autoPayment.accountId != null) {
                        viewModel.updateAutoPayment(
                            autoPaymentState = AutoPaymentState.DELETE,
                            billType = "TELECOM",
                            accountId = autoPayment.accountId,
                            billAmountLimit = autoPayment.billAmountLimit,
                            billId = getBillId().toLong()
                        )
                    }
                }
            } else {
                findNavController().navigateSafely(
                    BillTelephoneInquiryFragmentDirections.actionBillTelephoneInquiryFragmentToBillAutoPaymentFragment()
                        .setBillType("TELECOM")
                        .setBillId(getBillId())
                        .setBillIdentifier(billIdentifier)
                        .setIsUpdateBillAutoPaymentEnabled(false)
                )
            }
        }
        // Every call adds this collector. An enabled result fills the card; otherwise the idle
        // card returns and the favorite name is set twice, the second time from navArgs.name
        // combined with the typed name.
        observeFlow(viewModel.autoPaymentFlow()) { autoPayment ->
            val autoPaymentBinding = binding.billAutoPayment
            if (autoPayment.enable == true) {
                val amount = autoPayment.billAmountLimit?.let { it.formatAmount() }
                val intervalDate = autoPayment.nextIntervalDate ?: ""
                val pm = autoPayment.settlementDesc
                autoPaymentBinding.setAutoPaymentDetails(amount, intervalDate, pm)
            } else {
                autoPaymentBinding.setAutoPaymentState(true, true)
                val billTypes = BillTypes.TELECOM
                viewModel.setFavoriteName(navArgs.name, billTypes.faName)
                val favoriteName = binding.billAddToBillItem.etFavoriteName.text()
                viewModel.setFavoriteName(format(navArgs.name, favoriteName), billTypes.faName)
            }
        }
    }
}
