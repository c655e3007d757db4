/*
 * Shows the inquiry result for a mobile operator bill and lets the user pay it, save it to their
 * bills, or turn its automatic payment on or off. onResume starts an inquiry through the view
 * model using the navigation arguments. The flows and LiveData wired in onViewCreated then redraw
 * the debt terms, the add-to-bills block, the auto-payment block and the submit button whenever a
 * response, failure, timeout or refresh arrives. The bill id comes from the navigation arguments
 * until an inquiry response supplies one through setBillId. Submitting either repeats the inquiry
 * or goes on to payment, sometimes through a dialog that first saves the bill, and auto-payment
 * changes pass through a confirmation dialog.
 */
package digital.neobank.features.billPaymentNew.redesign.inquiry

import digital.neobank.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.BillAddToBillItemBinding
import digital.neobank.databinding.BillMobileInquiryBinding
import digital.neobank.databinding.OptionalDialogBinding
import digital.neobank.core.components.RadioGroupManager
import digital.neobank.core.components.RadioSelectionListener
import digital.neobank.core.extentions.amount
import digital.neobank.core.extentions.collectFlow
import digital.neobank.core.extentions.getTrimmedText
import digital.neobank.core.extentions.join
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.billPaymentNew.redesign.AutoPaymentState
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.BillTypes
import digital.neobank.features.billPaymentNew.redesign.InquiryBillResponse
import digital.neobank.features.billPaymentNew.redesign.MobileOperators
import digital.neobank.features.billPaymentNew.redesign.MyBillingRequest
import digital.neobank.features.billPaymentNew.redesign.OperatorType
import digital.neobank.features.billPaymentNew.redesign.buildBalanceRequest
import digital.neobank.features.billPaymentNew.redesign.clearTerms
import digital.neobank.features.billPaymentNew.redesign.mapOperator
import digital.neobank.features.billPaymentNew.redesign.maskIdentifier
import digital.neobank.features.billPaymentNew.redesign.setAddToBill
import digital.neobank.features.billPaymentNew.redesign.setAutoPayment
import digital.neobank.features.billPaymentNew.redesign.setAutoPaymentDetails
import digital.neobank.features.billPaymentNew.redesign.setTerms
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Takes its view model and binding types from BaseFragment; createBinding at the bottom supplies
 * the binding.
 */
class BillMobileInquiryFragment : BaseFragment<BillPaymentViewModel, BillMobileInquiryBinding>() {

    override val themeRes: Int = 0
    override val titleRes: Int = R.drawable.Td
    val args by navArgs<BillMobileInquiryArgs>()
    /**
     * Bill id from the latest inquiry response; it stays null until a response with a saved bill
     * arrives, and until then getBillId falls back to args.myBillId.
     */
    private var billId: String? = null

    /**
     * Runs an inquiry each time the fragment resumes, so coming back from the auto-payment or
     * payment screen fetches fresh data.
     */
    override fun onResume() {
        super.onResume()
        inquiryBill()
    }

    /**
     * Sends the bill identifier and the operator type, converted by mapOperator, to the view
     * model; results come back through inquiryLiveData and the error and timeout sources observed
     * in onViewCreated.
     */
    private fun inquiryBill() {
        viewModel.inquiryBill(
            args.billIdentifier,
            mapOperator(args.operatorType)
        )
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        // Removes observers left on the shared liveData by the activity or by an earlier start of
        // this fragment, then adds one tied to the view lifecycle, so repeated starts do not stack
        // failure handlers.
        viewModel.liveData.removeObservers(requireActivity())
        viewModel.liveData.removeObservers(this)
        viewModel.liveData.observe(viewLifecycleOwner) { failure -> showError(failure, false) }
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.wy)
        setTitle(
            title = title,
            titleTextSize = 5,
            titleTextColor = R.color.L
        )
        bindBillHeader()
        observeInquiryResponse()
        setupTermsRadioButtons()
        setupAutoPaymentSwitch()
        setupAutoPaymentActions()
        setupFavoriteToggle()
        observeActivityLiveData()
        observeViewModelState()
        showDelayedSnackbar()
        // When the view model's timeout flow emits, the screen switches to its error state with a
        // retry button.
        collectFlow(viewModel.errorTimeoutFlow()) { showErrorState() }
    }

    private fun bindBillHeader() {
        val operatorType = args.operatorType
        // valueOf throws IllegalArgumentException if args.operatorType does not exactly match a
        // MobileOperators constant name.
        val operatorEnum = MobileOperators.valueOf(operatorType)
        binding.apply {
            imgOperator.setImageResource(operatorEnum.icon)
            tvBillName.text = join(args.name, operatorEnum.getOperatorName(requireContext()))
            tvBillIdentifier.text = maskIdentifier(args.billIdentifier, true)
        }
    }

    private fun observeInquiryResponse() {
        // Each emitted response redraws the lower part of the screen and re-registers the submit
        // click with that response, so the payment step uses the latest inquiry.
        collectFlow(viewModel.inquiryLiveData()) { inquiry ->
            val myBilling = inquiry?.myBilling
            val autoPayment = myBilling?.autoPaymentResponse
            val hasAutoPayment = autoPayment?.enable == true && autoPayment != null
            binding.billTerms.setTerms(inquiry.midTerm, inquiry.lastTerm)
            // Keeps the saved bill's id so later auto-payment actions use it instead of the
            // navigation argument.
            myBilling?.let { setBillId(it.id.toString()) }
            myBilling?.name?.let { binding.tvBillName.text = it }
            // Stored in the view model so the delete path in toggleAutoPayment and
            // restoreAutoPaymentState can read it later; a null is stored when the bill is not
            // saved.
            viewModel.setAutoPaymentResponse(myBilling?.autoPaymentResponse)
            binding.tvErrorInquiry.setVisible(false)
            binding.imgErrorInquiry.setVisible(false)
            // The first flag is true only when setTerms left one of the two debt options checked;
            // the second is true when the number is not yet among the user's bills.
            binding.billAddToBillItem.setAddToBill(
                binding.billTerms.rbEndPeriodDebt.isChecked || binding.billTerms.rbInterimDebt.isChecked,
                inquiry.myBilling == null
            )
            // Branches are tried in order. An unsaved bill gets setAutoPayment(false, false),
            // enable == false gets (true, true), and enable == true shows the limit and next date.
            // A saved bill whose auto-payment response or enable is null reaches the fourth
            // branch. Example: myBilling present and autoPaymentResponse null, so the first three
            // checks fail and setAutoPayment(true, true) runs.
            when {
                inquiry.myBilling == null -> {
                    binding.billAutoPayment.setAutoPayment(false, false)
                }
                inquiry.myBilling?.autoPaymentResponse?.enable == false -> {
                    binding.billAutoPayment.setAutoPayment(true, true)
                }
                hasAutoPayment -> {
                    // Both !! hold because hasAutoPayment is true only when myBilling and its
                    // autoPaymentResponse are non-null; a missing next date is shown as an empty
                    // string.
                    val autoMyBillingResponse = inquiry.myBilling!!.autoPaymentResponse!!
                    binding.billAutoPayment.setAutoPaymentDetails(
                        autoMyBillingResponse.billAmountLimit?.let { amount(it) },
                        autoMyBillingResponse.nextIntervalDate ?: ""
                    )
                }
                inquiry.myBilling != null -> {
                    binding.billAutoPayment.setAutoPayment(true, true)
                }
                else -> {
                    binding.billAutoPayment.setAutoPayment(false, true)
                }
            }
            // Submit gets the default text and tint, and is enabled only if a debt option is
            // checked; showSubmitAction compares the button against that default text.
            setSubmitButton(
                binding.billTerms.run { rbInterimDebt.isChecked || rbEndPeriodDebt.isChecked }
            )
            showSubmitAction(inquiry, args.billIdentifier, args.operatorType)
        }
    }

    private fun setupTermsRadioButtons() {
        binding.billTerms.apply {
            // RadioGroupManager reports the tapped button, and the listener sets both check states
            // explicitly so that exactly one of the two debt options stays checked.
            RadioGroupManager()
                .add(rbEndPeriodDebt)
                .add(rbInterimDebt)
                .setListener(object : RadioSelectionListener {
                    override fun onSelected(radioButton: RadioButton) {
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
    }

    private fun setupAutoPaymentSwitch() {
        binding.billAutoPayment.switchAutoPayment.also { switch ->
            switch.setOnDebouncedClickListener {
                // Reads isChecked at click time and passes it as the requested state; if the user
                // cancels the dialog, the switch is reset from the status label.
                val isAutoPaymentEnabled = switch.isChecked
                val billId = getBillId()
                val billIdentifier = args.billIdentifier
                toggleAutoPayment(
                    enable = isAutoPaymentEnabled,
                    billIdString = billId,
                    billIdentifier = billIdentifier
                )
            }
        }
    }

    /**
     * Shows a confirmation dialog. On confirm, turning off sends a DELETE update with the stored
     * limit and account, and turning on opens the auto-payment screen to create one. Each call
     * also starts another collection of autoPaymentResultFlow, and each collector redraws the
     * block from the result.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun toggleAutoPayment(
        enable: Boolean,
        billIdString: String,
        billIdentifier: String
    ) {
        lifecycleScope.launch {
            val title = getString(R.string.wy)
            val name = args.name
            showAutoPaymentDialog(enable, name, title) {
                if (!enable) {
                    val autoPaymentResponse = viewModel.getAutoPayment()
                    // The delete is sent only when a stored response has both a limit and an
                    // account id, otherwise confirming does nothing more; toLong throws
                    // NumberFormatException if the bill id is not a decimal number.
                    if (autoPaymentResponse != null &&
                        autoPaymentResponse.billAmountLimit != null &&
                        autoPaymentResponse.accountId != null
                    ) {
                        viewModel.updateAutoPayment(
                            operation = AutoPaymentState.DELETE,
                            operatorType = args.operatorType,
                            accountId = autoPaymentResponse.accountId,
                            amountLimit = autoPaymentResponse.billAmountLimit,
                            billId = getBillId().toLong()
                        )
                    }
                } else {
                    // setIsUpdateBillAutoPaymentEnabled(false) marks this as creating an
                    // auto-payment, while the edit path in navigateToAutoPaymentEdit passes true.
                    findNavController().navigateSafely(
                        BillMobileInquiryFragmentDirections.actionToAutoPayment()
                            .setBillType(args.operatorType)
                            .setMyBillId(getBillId())
                            .setBillIdentifier(billIdentifier)
                            .setIsUpdateBillAutoPaymentEnabled(false)
                    )
                }
            }
        }
        collectFlow(viewModel.autoPaymentResultFlow()) { autoPaymentResponse ->
            val faName = BillTypes.valueOf(args.operatorType).faName
            val autoPaymentBinding = binding.billAutoPayment
            // An enabled result shows its limit and next date. Anything else is treated as turned
            // off: the block is reset and a message is posted, built from the bill name and the
            // typed favorite name.
            if (autoPaymentResponse.enable == true) {
                autoPaymentBinding.setAutoPaymentDetails(
                    autoPaymentResponse.billAmountLimit?.let { amount(it) },
                    autoPaymentResponse.nextIntervalDate ?: ""
                )
            } else {
                autoPaymentBinding.setAutoPayment(true, true)
                val favoriteName = binding.billAddToBillItem.etFavoriteName.getTrimmedText()
                viewModel.showAutoPaymentResultMessage(join(args.name, favoriteName), faName)
            }
        }
    }

    private fun setupAutoPaymentActions() {
        val operatorType = args.operatorType
        // These values are captured once at view creation, so a later setBillId call does not
        // change the id passed by these two click handlers.
        val billId = getBillId()
        val billIdentifier = args.billIdentifier
        binding.billAutoPayment.apply {
            layoutEditAutoPayment.setOnClickListener { view ->
                navigateToAutoPaymentEdit(operatorType, billId, billIdentifier, view)
            }
            btnEditAutoPayment.setOnClickListener { view ->
                navigateToAutoPaymentEdit(operatorType, billId, billIdentifier, view)
            }
        }
    }

    private fun navigateToAutoPaymentEdit(
        operatorType: String,
        billId: String,
        billIdentifier: String,
        view: View
    ) {
        // Saves the amount text currently shown in the auto-payment block into the view model
        // before navigating to the edit flow.
        viewModel.setAmount(binding.billAutoPayment.tvAutoPaymentAmount.text.toString().trim())
        findNavController().navigateSafely(
            BillMobileInquiryFragmentDirections.actionToAutoPayment()
                .setBillType(operatorType)
                .setMyBillId(billId)
                .setBillIdentifier(billIdentifier)
                .setIsUpdateBillAutoPaymentEnabled(true)
        )
    }

    private fun setupFavoriteToggle() {
        binding.billAddToBillItem.apply {
            // Checking the switch swaps the description for the name input; the name typed there
            // is read when submitting.
            switchAddToMyBills.setOnCheckedChangeListener { _, checked ->
                tvDescription.setVisible(!checked)
                tvInputAddMyBill.setVisible(checked)
            }
        }
    }

    /**
     * A signal on the activity's refreshLiveData runs a new inquiry; the cast throws
     * ClassCastException if the host activity is not a BaseActivity.
     */
    private fun observeActivityLiveData() {
        (activity as BaseActivity).refreshLiveData
            .observe(viewLifecycleOwner) { inquiryBill() }
    }

    private fun showSubmitAction(
        inquiry: InquiryBillResponse,
        billIdentifier: String,
        operatorType: String
    ) {
        binding.submit.setOnDebouncedClickListener {
            // The button text decides the action. After showErrorState the text is R.string.E0,
            // not R.string.Vh, so a tap retries the inquiry; with the default text from
            // setSubmitButton the tap moves on toward payment.
            if (binding.submit.text != getString(R.string.Vh)) {
                inquiryBill()
            } else {
                val addToBillBinding = binding.billAddToBillItem
                when {
                    // Only an unsaved bill whose add-to-my-bills switch is on goes through the
                    // favorite-name dialog; every other case goes straight to payment with an
                    // empty favorite name.
                    inquiry.myBilling == null && binding.billAddToBillItem.switchAddToMyBills.isChecked -> {
                        showFavoriteNameDialog(
                            billIdentifier = billIdentifier,
                            operatorType = operatorType,
                            favoriteName = addToBillBinding.etFavoriteName.getTrimmedText()
                        ) { addToBillBinding.continueWithFavoriteName(inquiry) }
                    }
                    else -> showPaymentScreen(inquiry)
                }
            }
        }
    }

    /**
     * Shows the error marker, clears the debt options and makes submit an enabled retry button.
     * The add-to-bills and auto-payment blocks follow viewModel.isNewBill, and a stored enabled
     * auto-payment is drawn again afterwards.
     */
    private fun showErrorState() {
        binding.apply {
            tvErrorInquiry.setVisible(true)
            imgErrorInquiry.setVisible(true)
            billTerms.clearTerms()
            submit.setEnabledSelected(true)
            submit.backgroundTintList =
                ContextCompat.getColorStateList(requireActivity(), R.drawable.q0)
            // This handler replaces the one from showSubmitAction until the next response calls
            // showSubmitAction again.
            submit.setOnDebouncedClickListener { inquiryBill() }
            setSubmitButton(
                enabled = true,
                textRes = R.string.E0,
                colorRes = R.drawable.q0
            )
            billAddToBillItem.setAddToBill(false, viewModel.isNewBill())
            billAutoPayment.setAutoPayment(!viewModel.isNewBill(), !viewModel.isNewBill())
            this@BillMobileInquiryFragment.restoreAutoPaymentState()
        }
    }

    /**
     * Sets whether submit is enabled, plus its text and tint; the defaults give the normal pay
     * state whose text showSubmitAction checks.
     */
    private fun setSubmitButton(
        enabled: Boolean,
        textRes: Int = R.string.Vh,
        colorRes: Int = R.drawable.p0
    ) {
        binding.submit.apply {
            setEnabledSelected(enabled)
            text = getString(textRes)
            setBackgroundTintList(
                ContextCompat.getColorStateList(
                    requireActivity(),
                    colorRes
                )
            )
        }
    }

    private fun showPaymentScreen(
        inquiry: InquiryBillResponse,
        favoriteName: String = ""
    ) {
        // Repeats the test from showSubmitAction. It is true when the cancel button of the
        // favorite-name dialog led here, and then favoriteName carries the typed name; otherwise
        // favoriteName is empty.
        val isNewBill = inquiry.myBilling == null && binding.billAddToBillItem.switchAddToMyBills.isChecked
        val operator = args.operatorType
        val identifier = args.billIdentifier
        viewModel.setPaymentData(
            billIdentifier = identifier,
            favoriteName = favoriteName,
            operatorType = operator,
            isNewBill = isNewBill
        )
        // The operator mode from the view model builds the payment request from the inquiry and
        // the two debt radio buttons, so it can see which option is checked.
        val paymentRequest = viewModel.getOperatorMode().buildBalanceRequest(
            identifier = identifier,
            inquiryResponse = inquiry,
            masAmountView = binding.billTerms.rbEndPeriodDebt,
            meAmountView = binding.billTerms.rbInterimDebt
        )
        // valueOf throws if the operator name is not an OperatorType constant; the flag records
        // only whether it equals that one constant.
        val isIrancellSelected = OperatorType.valueOf(operator) == OperatorType.IRANCELL
        findNavController().navigateSafely(
            BillMobileInquiryFragmentDirections.actionToBillPayment(paymentRequest)
                .setIfFromIrancellOperatorType(isIrancellSelected)
        )
    }

    /**
     * Extension on the add-to-bills binding, so the favorite name is read from etFavoriteName at
     * the moment the dialog's cancel runs.
     */
    private fun BillAddToBillItemBinding.continueWithFavoriteName(
        inquiry: InquiryBillResponse
    ) {
        showPaymentScreen(inquiry, etFavoriteName.getTrimmedText())
    }

    @SuppressLint("ResourceType")
    private fun observeViewModelState() {
        with(viewModel) {
            // Both values are cleared before observing because LiveData replays its current value
            // to a new observer; a value left from earlier would otherwise fire at once.
            eventLiveData.value = null
            eventLiveData.removeObservers(viewLifecycleOwner)
            errorLiveData.value = null
            // The null set just above reaches this observer first and is skipped by the early
            // return.
            errorLiveData.observe(viewLifecycleOwner) { error ->
                if (error == null)
                    return@observe
                val message: String
                val primaryAction: () -> Unit
                // For the listed codes, confirming the dialog also pops this screen; for any other
                // code it only closes the dialog.
                when (error.code) {
                    "3501", "3502", "3512", "3530", "3526" -> {
                        message = error.message ?: ""
                        primaryAction = { findNavController().popBackStack() }
                        showErrorDialog(message, primaryAction)
                    }
                    else -> {
                        message = error.message ?: ""
                        showErrorDialog(message)
                    }
                }
            }
        }
    }

    /**
     * Only an enabled stored auto-payment is redrawn. With none stored, or enable not true, the
     * block keeps what setAutoPayment just set.
     */
    private fun restoreAutoPaymentState() {
        viewModel.getAutoPayment()?.apply {
            if (enable == true) {
                binding.billAutoPayment.setAutoPaymentDetails(
                    billAmountLimit?.let { amount(it) },
                    nextIntervalDate ?: ""
                )
            }
        }
    }

    private fun showDelayedSnackbar() {
        // Each message pair is shown after a 250 ms pause, with first and second filling the two
        // placeholders of R.string.to.
        collectFlow(viewModel.getSnackbarMessageFlow()) { message ->
            delay(250)
            val operatorNameEnum = message.first
            val amountStr = message.second
            val snackbarMessage: String =
                getString(R.string.to, operatorNameEnum, amountStr)
            showMessage(R.color.Z, snackbarMessage)
        }
    }

    override fun onBackPressed() {
        findNavController().popBackStack()
    }

    /**
     * Prefers the id from the latest response and otherwise uses the navigation argument.
     */
    private fun getBillId(): String = billId ?: args.myBillId

    /**
     * Called from the inquiry observer whenever a response contains a saved bill.
     */
    fun setBillId(billId: String) {
        this.billId = billId
    }

    /**
     * Builds a non-cancelable confirmation dialog. Confirm runs primaryAction; cancel instead sets
     * the switch from whether the status label equals R.string.Wj, so the switch matches the shown
     * status again.
     */
    private fun showAutoPaymentDialog(
        enable: Boolean,
        name: String,
        title: String,
        primaryAction: () -> Unit
    ) {
        // Enabling uses a fixed text, and disabling formats R.string.to with the screen title and
        // the bill name.
        val message = if (enable)
            getString(R.string.cr)
        else
            getString(R.string.to, title, name)
        // dialog is assigned only after the click handlers are set; the handlers read it when
        // clicked, by which time create has run.
        var dialog: AlertDialog? = null
        val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.M)
        val dialogBinding = OptionalDialogBinding.inflate(requireActivity().layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = getString(R.string.X8)
        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, 1)
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.J))
        }
        dialogBinding.imgOptionalDialog.apply {
            setImageResource(R.drawable.oa)
            setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text =
            getString(if (enable) R.string.b4 else R.string.ak)
        dialogBinding.btnOptionalDialogCancel.text = getString(R.string.v)

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            primaryAction()
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            // Put the switch back to the state shown by the status label
            binding.billAutoPayment.apply {
                switchAutoPayment.isChecked = tvAutoPaymentStatus.text == getString(R.string.Wj)
            }
            dialog?.dismiss()
        }

        dialogBinding.tvOptionalDialogMessage.text = message
        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
        dialog.show()
    }

    private var errorDialog: AlertDialog? = null
    private fun showErrorDialog(message: String, primaryAction: () -> Unit = {}) {
        // Only one error dialog is shown at a time; an error arriving while one is visible is
        // dropped together with its action.
        if (errorDialog?.isShowing == true)
            return
        val builder = AlertDialog.Builder(requireActivity(), R.style.M)
        val dialogBinding = OptionalDialogBinding.inflate(requireActivity().layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = getString(R.string.wt)
        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, 1)
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.J))
        }
        dialogBinding.imgOptionalDialog.apply {
            setImageResource(R.drawable.n7)
            setVisible(true)
        }
        // Cancel is hidden and the dialog is not cancelable, so confirm is the only way to close
        // it.
        dialogBinding.btnOptionalDialogCancel.apply {
            setVisible(false)
        }
        dialogBinding.btnOptionalDialogConfirm.text = getString(R.string.kx)
        dialogBinding.btnOptionalDialogCancel.text = getString(R.string.v)

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            primaryAction()
            errorDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            errorDialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = message
        builder.setCancelable(false)
        errorDialog = builder.create()
        errorDialog?.show()
    }

    /**
     * Here the buttons differ: confirm saves the bill through loadMyBill and then leads to
     * auto-payment setup, while cancel runs primaryAction, which continues to payment with the
     * typed name. Because the dialog is cancelable, dismissing it by back or an outside touch does
     * neither.
     */
    private fun showFavoriteNameDialog(
        billIdentifier: String,
        operatorType: String,
        favoriteName: String,
        primaryAction: () -> Unit
    ) {
        var dialog: AlertDialog? = null
        val dialogBuilder = AlertDialog.Builder(requireActivity(), R.style.M)
        val dialogBinding = OptionalDialogBinding.inflate(requireActivity().layoutInflater)
        dialogBuilder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = getString(R.string.X8)
        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, 1)
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.J))
        }
        dialogBinding.imgOptionalDialog.apply {
            setImageResource(R.drawable.oa)
            setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = getString(R.string.Vq)
        dialogBinding.btnOptionalDialogCancel.text = getString(R.string.v)

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            loadMyBill(billIdentifier, operatorType, favoriteName)
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            primaryAction()
            dialog!!.dismiss()
        }

        dialogBinding.tvOptionalDialogMessage.text = getString(R.string.U)
        dialogBuilder.setCancelable(true)
        dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * Asks the view model to save the bill, then collects newBillLiveData. Each non-null response
     * with a bill type opens auto-payment creation using that response's id and identifier, and a
     * null response or bill type does nothing. Every call starts another collection.
     */
    private fun loadMyBill(
        billIdentifier: String,
        operatorType: String,
        favoriteName: String
    ) {
        viewModel.getMyBill(
            MyBillingRequest(
                billIdentifier,
                operatorType,
                favoriteName
            )
        )
        collectFlow(viewModel.newBillLiveData()) { billingResponse ->
            if (billingResponse != null) {
                billingResponse.billType?.let {
                    findNavController().navigateSafely(
                        BillMobileInquiryFragmentDirections.actionToAutoPayment()
                            .setBillType(it.name)
                            .setMyBillId(billingResponse.id.toString())
                            .setBillIdentifier(billingResponse.billIdentifier)
                            .setIsUpdateBillAutoPaymentEnabled(false)
                    )
                }
            }
        }
    }

    /**
     * Inflates the screen's view binding with the fragment's layoutInflater.
     */
    override fun createBinding() = BillMobileInquiryBinding.inflate(layoutInflater)
}
