/*
 * Runs the gas bill inquiry screen. It asks the view model for an inquiry on the bill identifier
 * from the navigation arguments on every resume and on every liveEvent from the host activity. It
 * then binds the response's payment details, the add-to-bill checkbox, the auto payment row and
 * the pay button. Methods share billId (the saved billing id, with navArgs myBillId as fallback),
 * viewModel.autoPayment, and two LifecycleOwner fields that keep collectors from being started
 * twice for one view. The pay button pays only while its label reads "pay", and any other label
 * repeats the inquiry. The auto payment switch asks for confirmation first, then either deletes
 * the auto payment or opens its setup screen.
 */
package digital.neobank.features.billPayment.inquiry

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.util.collectOnLifecycle as launchCollect
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener as setOnClick
import digital.neobank.core.extentions.setVisible as setVisibleIfNotBlank
import digital.neobank.features.billPayment.AutoPaymentState
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.BillTypes
import digital.neobank.features.billPayment.InquiryBillResponse
import digital.neobank.features.billPayment.MyBillingRequest
import kotlinx.coroutines.flow.filterNotNull
import digital.neobank.features.billPayment.bindAddToBill
import digital.neobank.features.billPayment.bindPaymentDetails
import digital.neobank.features.billPayment.getBalanceCheckRequest
import digital.neobank.features.billPayment.showAutoPaymentOption
import digital.neobank.features.billPayment.resetAutoPaymentOption
import digital.neobank.features.billPayment.AutoPaymentResponse
import digital.neobank.features.billPayment.showPaymentFields
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.DialogOptionalBinding
import app.ui.binding.ProfileBinding3
import app.ui.binding.TextInputFormBinding4
import kotlinx.coroutines.delay

class BillGasInquiryFragment : BaseFragment<BillPaymentViewModel, ProfileBinding3>() {
    /**
     * Arguments for this screen: billIdentifier drives each inquiry and navigation, name is the
     * start of the displayed title, and myBillId is the fallback bill id.
     */
    val navArgsDelegate by navArgs<BillGasInquiryFragmentArgs>()
    /**
     * Id of the saved billing. It stays null until an inquiry response carries myBilling, and
     * until then getBillId returns navArgs myBillId.
     */
    private var billId: String? = null
    /**
     * The view lifecycle owner whose signalEvents collector is running. onAutoPaymentChanged
     * compares against it so it starts only one collector per view, and a recreated view has a new
     * owner, so it gets a fresh collector.
     */
    private var signalObserverView: LifecycleOwner? = null
    /**
     * The same one-collector-per-view guard, used for the billCheckResults collector in
     * fetchMyBilling.
     */
    private var billCheckObserverView: LifecycleOwner? = null


    override fun inflateBinding() = ProfileBinding3.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    /**
     * Called from observeInquiryBill with the myBilling id. From then on getBillId prefers this
     * value over the argument.
     */
    fun updateBillId(billId: String) {
        this.billId = billId
    }

    override fun onResume() {
        super.onResume()

        // Repeats the inquiry each time the fragment resumes, so the bill data is requested again
        // whenever this screen becomes visible.
        onInquiryConfirmed()
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        // Drops failureMessage observers registered with the activity or the fragment as owner
        // before observing with viewLifecycleOwner, so one failure reaches handleExceptions (with
        // false) only through this view's observer.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(
            viewLifecycleOwner,
            Observer { it?.let { handleExceptions(it, false) } }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.gas_bill), Gravity.RIGHT, R.color.toolbar_background)

        // Runs before any observer is attached. It clears stale serverError and failureEvent
        // values, because LiveData hands its current value to a new observer at once and an old
        // error would open a dialog straight away.
        resetLiveDataObservers()
        setUpAutoPaymentView()

        // Sets the title from the arguments. observeInquiryBill later replaces phoneText with the
        // saved billing name when the response has one.
        updateBillStatus()

        observeInquiryBill()
        observeLoadingState()
        setUpFavoriteSwitch()
        observeSnackbarMessage()

        // Failed inquiry: show the error state and turn the submit button into a retry
        launchCollect(viewModel.inquiryResult) {
            // Undoes what a successful response did: observeInquiryBill hides emailText and
            // avatarImage, and this block shows them again.
            with(binding) {
                // Show rows
                body.showPaymentFields()

                emailText.setVisibleIfNotBlank(true)
                avatarImage.setVisibleIfNotBlank(true)

                // Active button look
                with(submitButton) {
                    setEnabledSelected(true)
                    backgroundTintList =
                        ContextCompat.getColorStateList(
                            requireActivity(),
                            R.color.buttonRetryTint
                        )

                    // This listener replaces the one from bindSubmitClick until the next
                    // successful response binds that one again.
                    setOnClick { onInquiryConfirmed() }
                }

                // The label becomes retry, so even the handler from bindSubmitClick would treat a
                // click as a new inquiry, because it pays only when the text equals the pay
                // string.
                updateSubmitButton(
                    enabled = true,
                    label = R.string.retry,
                    colorRes = R.color.buttonRetryTint
                )

                // Add-to-bill view
                header.bindAddToBill(
                    showCheckbox = false,
                    show = getBillId().isEmpty()
                )

                // The auto payment row is shown only when a bill id exists, from a response or the
                // arguments. With an empty id the add-to-bill section is shown instead.
                actions.resetAutoPaymentOption(
                    show = !getBillId().isEmpty(),
                    showResetContent = !getBillId().isEmpty()
                )

                // Redraws an enabled auto payment from viewModel.autoPayment. That value was
                // stored by the last successful response, because the failed path has no response
                // of its own.
                restoreAutoPaymentState()
            }
        }
        // getBillId is read when a button is clicked, so these buttons follow an id that
        // updateBillId sets later.
        setUpActionButtons(getBillId(), navArgsDelegate.billIdentifier)
    }

    private fun onInquiryConfirmed() {
        // Every inquiry uses the argument identifier with the fixed type "NIGC". The same constant
        // is the account id in each navigation to the auto payment setup.
        viewModel.inquiryBill(navArgsDelegate.billIdentifier, "NIGC")
    }

    /**
     * Both views get the same handler. It stores the trimmed firstText as the amount limit and
     * opens the auto payment setup in update mode for the current bill.
     */
    private fun setUpActionButtons(billId: String, billIdentifier: String) = with(binding.actions) {
        secondImage.setOnClickListener {
            // The amount limit is passed to the view model before navigating, so it is already
            // stored when the next screen opens.
            binding.actions.firstText.text.toString().trim().let { amountLimit ->
                viewModel.updateAmountLimit(amountLimit)
                findNavController().navigateSafely(
                    BillGasInquiryFragmentDirections
                        .actionToBillAutoPayment()
                        .setAccountId("NIGC")
                        .setBillId(getBillId())
                        .setBillIdentifier(billIdentifier)
                        .setUpdateBillAutoPaymentEnabled(true)
                )
            }

        }

        titleText.setOnClickListener {
            binding.actions.firstText.text.toString().trim().let { amountLimit ->
                viewModel.updateAmountLimit(amountLimit)
                findNavController().navigateSafely(
                    BillGasInquiryFragmentDirections
                        .actionToBillAutoPayment()
                        .setAccountId("NIGC")
                        .setBillId(getBillId())
                        .setBillIdentifier(billIdentifier)
                        .setUpdateBillAutoPaymentEnabled(true)
                )
            }
        }
    }

    /**
     * Sends a MyBillingRequest built from the identifier, type and favorite name. On the first
     * call for a view it also starts collecting billCheckResults.
     */
    private fun fetchMyBilling(
        billIdentifier: String,
        billType: String,
        favorite: String,
    ) {
        val request = MyBillingRequest(
            billIdentifier,
            billType,
            favorite
        )
        viewModel.submitBillingRequest(request)

        // Navigation only happens once a billing with a non-null type name arrives. The setup is
        // opened as a new auto payment, not an update. One collector per view.
        if (billCheckObserverView === viewLifecycleOwner) return
        // The owner is recorded before the collector starts, so a second confirm click on the same
        // view only sends another request.
        billCheckObserverView = viewLifecycleOwner
        launchCollect(viewModel.billCheckResults) { billing ->
            if (billing != null && billing.billType?.name != null) {
                findNavController().navigateSafely(
                    BillGasInquiryFragmentDirections
                        .actionToBillAutoPayment()
                        .setAccountId(billing.billType.name)
                        .setBillId(billing.id.toString())
                        .setBillIdentifier(billing.billIdentifier)
                        .setUpdateBillAutoPaymentEnabled(false)
                )
            }
        }
    }

    private fun updateBillStatus() {
        with(binding) {
            profileImage.setImageResource(R.drawable.history)

            // The arguments' name and the NIGC faName are joined with no separator between them.
            phoneText.text = navArgsDelegate.name + BillTypes.NIGC.faName
            nameText.text = navArgsDelegate.billIdentifier
        }
    }

    private fun setUpFavoriteSwitch() {
        with(binding.header) {
            // The checkbox switches the header between its label and the favorite-name input.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                updateFavoriteViews(this, buttonView, isChecked)
            }
        }
    }

    /**
     * When checked, the name input shows and the label hides; when unchecked, the reverse.
     */
    private fun updateFavoriteViews(addToBillBinding: TextInputFormBinding4, buttonView: CompoundButton, isChecked: Boolean) {
        addToBillBinding.label.setVisibleIfNotBlank(!isChecked)
        addToBillBinding.inputLayout.setVisibleIfNotBlank(isChecked)
    }

    private fun setUpAutoPaymentView() {
        with(binding.actions) {
            // A click listener is used instead of a check-change listener. The cancel button in
            // showAutoPaymentDialog sets isChecked in code, which does not fire this, so the
            // dialog does not reopen. By the time the listener runs, isChecked already holds the
            // new state.
            switchView.setOnClickListener {
                val isChecked = switchView.isChecked
                val billIdentifier = navArgsDelegate.billIdentifier

                onAutoPaymentChanged(
                    enabled = isChecked,
                    billIdentifier = billIdentifier
                )
            }
        }


    }

    /**
     * Shows the confirmation dialog, then starts the signalEvents collector once per view. Results
     * with enable true show the amount and next date. Other results reset the row and emit a bill
     * selection named the argument name plus the header input text.
     */
    private fun onAutoPaymentChanged(enabled: Boolean, billIdentifier: String) {
        val billType = getString(R.string.gas_bill)

        showAutoPaymentDialog(
            isEnabled = enabled,
            billName = navArgsDelegate.name,
            billType = billType
        ) {
            onAutoPaymentConfirmed(enabled, billIdentifier)
        }

        if (signalObserverView === viewLifecycleOwner) return
        signalObserverView = viewLifecycleOwner
        launchCollect(viewModel.signalEvents) { result ->
            val data = (result as? Pair<*, *>)?.first as? AutoPaymentResponse ?: return@launchCollect
            with(binding.actions) {
                if (data.enable == true) {
                    showAutoPaymentOption(
                        amount = data.billAmountLimit?.let { it.formatAmount() },
                        date = data.nextIntervalDate ?: ""
                    )

                } else {
                    resetAutoPaymentOption(
                        show = true,
                        showResetContent = true
                    )
                    val name = binding.header.input.getNormalizedText()
                    viewModel.emitBillSelection(
                        name = navArgsDelegate.name + name,
                        billType = BillTypes.NIGC.faName
                    )
                }
            }
        }
    }

    // Deactivating deletes the auto payment; activating opens the auto payment setup
    private fun onAutoPaymentConfirmed(isEnabled: Boolean, billIdentifier: String) {
        // isEnabled is the switch's new state, so false means the user turned auto payment off.
        if (!isEnabled) {
            val autoPayment = viewModel.autoPayment
            // The delete is sent only when the view model holds an auto payment with a limit and
            // an account id and a bill id is known. Otherwise nothing is sent and the switch stays
            // off.
            if (autoPayment != null && getBillId().length > 0 && autoPayment.billAmountLimit != null &&
                autoPayment.accountId != null
            ) {
                // The bill id is passed as transactionDate through toLong, which throws
                // NumberFormatException for a non-numeric id.
                viewModel.submitAutoPayment(
                    state = AutoPaymentState.DELETE,
                    autoPaymentBillType = "NIGC",
                    accountId = autoPayment.accountId,
                    maxAmountLimit = autoPayment.billAmountLimit,
                    transactionDate = getBillId().toLong()
                )
            }
        } else {
            // Turning the switch on opens the setup as a new auto payment (update flag false) for
            // the current bill id.
            findNavController().navigateSafely(
                BillGasInquiryFragmentDirections
                    .actionToBillAutoPayment()
                    .setAccountId("NIGC")
                    .setBillId(getBillId())
                    .setBillIdentifier(billIdentifier)
                    .setUpdateBillAutoPaymentEnabled(false)
            )
        }
    }

    private fun showAutoPaymentDialog(
        isEnabled: Boolean,
        billName: String,
        billType: String,
        onConfirm: () -> Unit
    ) {
        // The message and the confirm label both follow isEnabled. Only the activate message takes
        // the bill type and bill name as format arguments.
        val message = if (isEnabled)
            getString(R.string.deactivate_auto_payment_dialog_message)
        else
            getString(R.string.auto_payment_activate_dialog_message, billType, billName)

        // Declared before the handlers so their lambdas can dismiss the dialog that is created
        // further down.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.auto_payment)
        val iconRes = R.drawable.ic_attention
        val confirmText =
            getString(
                if (isEnabled) R.string.deactivate_auto_payment else R.string.activate_auto_payment
            )
        val cancelText = activity.getString(R.string.cancel)
        val colorRes = R.color.error
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, colorRes))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisibleIfNotBlank(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnClick {
            onConfirm()
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnClick {
            // Put the switch back to the state shown by the status label
            with(binding.actions) {
                // The switch is checked only when the status label shows the activate string. This
                // brings the switch back in line with the displayed state after a cancelled
                // toggle.
                switchView.isChecked = secondText.text == getString(R.string.activate)
            }
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // The dialog cannot be cancelled, so it closes only through a button, and both buttons
        // leave the switch consistent.
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    private fun observeSnackbarMessage() {
        // Each refresh event is expected to be a Pair of (name, favorite). Any other type fails
        // the cast, and a non-String favorite fails at the String cast.
        launchCollect(viewModel.refreshEvents) {
            // Waits 250 ms before showing the snackbar.
            delay(250)
            val (name, favorite) = it as Pair<*, *>
            // The tail is empty when favorite equals name or is empty. Otherwise it is the
            // favorite in quotes: name "A" with favorite "Home" gives "Home" in quotes.
            val tail =
                if (favorite == name || (favorite as String).isEmpty())
                    ""
                else
                    "\"$favorite\""
            val message = getString(R.string.add_bill_message, tail)

            showSnackbar(R.color.snackbar_background, message)
        }
    }

    private fun resetLiveDataObservers() {
        // Clears failureEvent and removes this view's observers on it, so a repeated onViewCreated
        // does not stack them.
        viewModel.failureEvent.value = null
        viewModel.failureEvent.removeObservers(viewLifecycleOwner)
        viewModel.serverError.value = null
        viewModel.serverError.observe(viewLifecycleOwner) { error: digital.neobank.core.util.GeneralServerError? ->
            if (error != null) {
                // For these five error codes, confirming the dialog also pops the back stack. Any
                // other error only dismisses the dialog.
                if (
                    error.code == "3501" ||
                    error.code == "3502" ||
                    error.code == "3512" ||
                    error.code == "3530" ||
                    error.code == "3526"
                ) {
                    showErrorDialog(error.message ?: "") { navigateBack() }
                } else {
                    showErrorDialog(error.message ?: "")
                }
            }
        }
    }

    /**
     * Holds the last error dialog across calls, so a new error that arrives while one is showing
     * is dropped instead of stacking dialogs.
     */
    private var errorDialog: AlertDialog? = null

    private fun showErrorDialog(message: String, onConfirm: () -> Unit = {}) {
        if (errorDialog?.isShowing == true) return

        val activity = requireActivity()
        val title = getString(R.string.error)
        val iconRes = R.drawable.ic_database_error
        val confirmText = activity.getString(R.string.retry)
        val cancelText = activity.getString(R.string.cancel)
        val colorRes = R.color.error
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, colorRes))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisibleIfNotBlank(true)
        }
        // Only the confirm button is visible, and it is labelled retry. Its click runs onConfirm,
        // which is navigateBack or nothing.
        dialogBinding.btnOptionalDialogCancel.setVisibleIfNotBlank(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnClick {
            onConfirm()
            // errorDialog is assigned before show(), so it is already set when a button can be
            // clicked.
            errorDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnClick {
            errorDialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        errorDialog = builder.create()
        errorDialog?.show()
    }

    /**
     * Asks whether to save the bill before paying. Confirm calls fetchMyBilling, and navigation
     * then depends on the billCheckResults collector. Cancel runs onCancel, which goes on to
     * payment confirmation.
     */
    private fun showFavoriteNameDialog(
        billIdentifier: String,
        billType: String,
        favorite: String,
        onCancel: () -> Unit,
    ) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.auto_payment)
        val message = getString(R.string.want_save_bill)
        val iconRes = R.drawable.ic_attention
        val confirmText = getString(R.string.save_list)
        val cancelText = activity.getString(R.string.cancel)
        val colorRes = R.color.error
        val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, colorRes))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisibleIfNotBlank(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnClick {
            fetchMyBilling(billIdentifier, billType, favorite)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnClick {
            onCancel()
            dialog!!.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // The dialog can be cancelled. Back or an outside touch closes it without either callback,
        // so the bill is neither saved nor paid.
        builder.setCancelable(true)
        dialog = builder.create()
        dialog?.show()
    }

    private fun observeLoadingState() {
        (activity as BaseActivity).liveEvent.observe(
            viewLifecycleOwner,
            Observer { onInquiryConfirmed() }
        )
    }

    private fun observeInquiryBill() {
        // Each non-null progressSteps value is handled as a successful inquiry response. The click
        // handler is bound first, then the auto payment and bill id are stored for later clicks
        // and for restoreAutoPaymentState.
        launchCollect(viewModel.progressSteps.filterNotNull()) { response ->
            bindSubmitClick(response, navArgsDelegate.billIdentifier, BillTypes.NIGC.name)

            val hasAutoPayment = response.myBilling?.autoPaymentResponse?.enable == true && response.myBilling?.autoPaymentResponse != null

            viewModel.autoPayment = response.myBilling?.autoPaymentResponse
            // Replaces the argument fallback with the saved billing id for all later getBillId
            // calls.
            response.myBilling?.let { updateBillId(it.id.toString()) }

            response.myBilling?.name?.let { binding.phoneText.setText(it) }

            // A missing paymentId or amount becomes an empty string, and a missing paid flag
            // counts as not paid.
            binding.body.bindPaymentDetails(
                paymentId = response.paymentId ?: "",
                amount = response.amount ?: "",
                date = response.expirationDate,
                isPaidBefore = response.paid ?: false
            )

            binding.emailText.setVisibleIfNotBlank(false)
            binding.avatarImage.setVisibleIfNotBlank(false)

            // The checkbox is shown only for a payable bill: paid is false and the amount is
            // present and not "0". The add-to-bill section is shown only when the bill is not
            // saved.
            binding.header.bindAddToBill(
                showCheckbox = response.paid == false && response.amount != "0" && response.amount != null,
                show = response.myBilling == null
            )

            // Row decision: with no saved billing the row is hidden; with enable false it is
            // reset; with enable true it shows the amount and next date; when autoPaymentResponse
            // or its enable flag is null it is reset.
            if (response.myBilling == null) {
                binding.actions.resetAutoPaymentOption(
                    show = false,
                    showResetContent = false
                )

            } else {
                val billing = response.myBilling.autoPaymentResponse?.enable == false
                if (billing) {
                    binding.actions.resetAutoPaymentOption(
                        show = true,
                        showResetContent = true
                    )

                } else {
                    if (hasAutoPayment) {
                        binding.actions.showAutoPaymentOption(
                            amount = response.myBilling.autoPaymentResponse!!.billAmountLimit?.let { it.formatAmount() },
                            date = response.myBilling.autoPaymentResponse.nextIntervalDate ?: ""
                        )
                    } else {
                        if (response.myBilling != null) {
                            binding.actions.resetAutoPaymentOption(
                                show = true,
                                showResetContent = true
                            )
                        } else {
                            binding.actions.resetAutoPaymentOption(
                                show = false,
                                showResetContent = true
                            )
                        }
                    }
                }
            }

            // Same payable rule as the checkbox. For example paid=false with amount "0" disables
            // the button, and paid=null disables it because null == false is false.
            updateSubmitButton(
                enabled = response.paid == false && response.amount != "0" && response.amount != null
            )
        }
    }

    /**
     * The defaults give the pay label and the default tint. The failure path passes the retry
     * label and tint.
     */
    private fun updateSubmitButton(
        enabled: Boolean,
        label: Int = R.string.pay,
        colorRes: Int = R.color.buttonDefaultTint
    ) = with(binding.submitButton) {
        setVisibleIfNotBlank(true)
        setEnabledSelected(enabled)
        // This text is what bindSubmitClick compares with the pay string to choose between paying
        // and a new inquiry.
        text = getString(label)
        backgroundTintList =
            ContextCompat.getColorStateList(requireActivity(), colorRes)
    }

    /**
     * Captures the response of the current bind. Each successful response binds the button again
     * with its own response.
     */
    private fun bindSubmitClick(response: InquiryBillResponse?, billIdentifier: String, billType: String) = with(binding.submitButton) {
        setOnClick {
            if (text != getString(R.string.pay)) {
                onInquiryConfirmed()

                return@setOnClick
            }

            // For an unsaved bill with the checkbox checked, the user is first asked to save it,
            // and cancelling still continues to payment.
            if (response?.myBilling == null && binding.header.checkBox.isChecked)
                showFavoriteNameDialog(
                    billIdentifier,
                    billType,
                    binding.header.input.getNormalizedText()
                ) {
                    if (response != null) navigateToPaymentConfirm(response)
                }
            else if (response != null) navigateToPaymentConfirm(response)
        }
    }

    /**
     * Builds the balance check request from the view model's account id and the response. It
     * records the billing details in the view model, then opens payment confirmation.
     */
    private fun navigateToPaymentConfirm(response: InquiryBillResponse) {
        val billIdentifier = navArgsDelegate.billIdentifier
        val request = getBalanceCheckRequest(
            accountId = viewModel.accountId,
            billIdentifier = billIdentifier,
            response = response
        )

        // True only for an unsaved bill whose add-to-bill checkbox is checked.
        val isNewBill = response.myBilling == null && binding.header.checkBox.isChecked
        viewModel.setBillingRequest(
            navArgsDelegate.billIdentifier,
            binding.header.input.getNormalizedText(),
            "NIGC",
            isNewBill
        )

        findNavController().navigateSafely(
            BillGasInquiryFragmentDirections.actionToBillPaymentConfirm(request)
        )
    }

    /**
     * While billId is null the argument myBillId is returned. If that argument is empty, the retry
     * path shows the add-to-bill section instead of the auto payment row.
     */
    private fun getBillId(): String {
        return billId ?: navArgsDelegate.myBillId
    }

    /**
     * Only an auto payment with enable true is redrawn. Otherwise the row keeps what
     * resetAutoPaymentOption set in the caller.
     */
    private fun restoreAutoPaymentState() {
        val autoPayment = viewModel.autoPayment
        if (autoPayment != null && autoPayment.enable == true) {
            binding.actions.showAutoPaymentOption(
                amount = autoPayment.billAmountLimit?.let { it.formatAmount() },
                date = autoPayment.nextIntervalDate ?: ""
            )
        }
    }

    /**
     * Used as the confirm action of error dialogs for the listed codes. It has the same effect as
     * the toolbar's right icon.
     */
    private fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

}
