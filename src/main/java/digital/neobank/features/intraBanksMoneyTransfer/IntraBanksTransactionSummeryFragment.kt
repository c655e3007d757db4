/*
 * Shows the confirmation summary for a transfer to another bank before PIN entry. It fills in the
 * amount, the fee, the destination IBAN and the bank logo and name from the shared view model, and
 * picks the screen title by processing type. For smart transactions it also asks for a transfer
 * reason, which arrives through a LiveData observer. A single reason is filled in automatically
 * and a tap shows its hint, while several reasons open a searchable radio-list dialog. The confirm
 * button follows isFormValid. Pressing it stores the processing type in the submit request and
 * submits; a submitResult emission opens the PIN screen, and server errors open dialogs that may
 * pop back toward the transfer start.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.R
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FormDetailBinding
import app.ui.binding.LottieInfoBinding
import app.ui.binding.InputScreenBinding
import digital.neobank.core.exception.Failure
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setFormattedAmount
import digital.neobank.core.extentions.setFilterWithMaxLength
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setSearchWatcher
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.bindSearchIcon
import digital.neobank.core.util.findBankLogoByShebaNumber
import digital.neobank.core.util.findBankNameByShebaNumber
import digital.neobank.core.util.normalizeNumber
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.GeneralTransactionReasonsDto
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback

/**
 * Uses the transfer view model shared with the neighbouring transfer screens: the submit request,
 * transfer type, amount and name are read from it rather than from fragment arguments.
 */
class IntraBanksTransactionSummeryFragment :
    BaseFragment<IntraBankTransferViewModel, FormDetailBinding>() {

    /**
     * Set once in onCreate from the stored submit request and false when there is none. It drives
     * whether the reason field is shown, what isFormValid requires, and whether reasonCode is sent
     * with the submission.
     */
    private var isSmartTransaction: Boolean = false
    /**
     * Kept so a second tap while the reason dialog is showing is ignored, and so its buttons can
     * dismiss it.
     */
    private var reasonDialog: AlertDialog? = null
    /**
     * Filled only when the reason list has exactly one entry; it is the text shown by
     * showMessageDialog when the reason field is tapped.
     */
    private var reasonHint: String = ""
    /**
     * Code of the chosen reason, sent as the request's reason for smart transactions. It stays
     * empty until a reason is picked or a one-item list arrives, and becomes empty if the picked
     * title matches no reason.
     */
    private var reasonCode: String = ""
    /**
     * Assigned only when the received list has zero or two or more entries; while it is empty,
     * showReasonDialog does nothing.
     */
    private var reasons: List<GeneralTransactionReasonsDto> = emptyList()
    /**
     * True only for a one-item reason list, in which case taps on the reason field show the hint
     * instead of the picker.
     */
    private var hasSingleReason: Boolean = false
    private var messageDialog: AlertDialog? = null

    /**
     * Zero is never a valid Android resource id, so no left icon resource is supplied.
     */
    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_help
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, before the view exists, so isSmartTransaction is already known when
        // onViewCreated sets the reason field's visibility.
        viewModel.getSubmitRequest()?.let { request ->
            isSmartTransaction = request.isSmartTransaction
            if (isSmartTransaction) {
                // The bank lookup result arrives later through viewModel.banks, which
                // onViewCreated observes to show the logo and bank name.
                viewModel.loadBankByIban(request.destinationIban)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on resume so that, on returning to this screen, the button matches the
        // current checkbox and reason field.
        binding.actionButton.setEnabledSelected(isFormValid())
    }

    override fun onStart() {
        super.onStart()
        // Drops observers registered under the activity or the fragment itself before this view's
        // observer is added, so those owners stop receiving failures here.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.observe(viewLifecycleOwner, { error ->
            handleFailure(error)
        })
    }

    private fun updateReasonVisibility() {
        // The reason field and its layout appear only for smart transactions.
        binding.input.setVisible(isSmartTransaction)
        binding.inputLayout.setVisible(isSmartTransaction)
    }

    private fun observeServerError() {
        // LiveData hands its current value to a new observer, so clearing it first keeps an old
        // error from reopening a dialog; the null that is delivered is ignored by
        // showServerErrorDialog.
        viewModel.serverError.value = null
        viewModel.serverError.observe(
            viewLifecycleOwner,
            { error: GeneralServerError? ->
                showServerErrorDialog(error)
            }
        )
    }

    /**
     * Example: for a smart transaction with an empty reason and the box checked, the result is
     * false; for a non-smart transaction with the box checked, it is true.
     */
    private fun isFormValid(): Boolean =
        if (isSmartTransaction) {
            binding.input.text.toString().length > 0 && binding.checkBox.isChecked
        } else {
            binding.checkBox.isChecked
        }

    private fun showServerErrorDialog(e: GeneralServerError?) {
        if (e != null) {
            // Error 2144 leaves this screen after the user confirms
            if (e.code == "2144") {
                // The listeners capture this variable, which starts null and is assigned after
                // create(). Clicks can only happen after show(), so the variable is set by the
                // time they read it.
                var errorDialog: AlertDialog? = null
                val activity = requireActivity()
                val title = getString(R.string.same_destination_account_error_txt)
                val message = e.message ?: ""
                val icon = R.drawable.img_error_dialog
                val confirmText = activity.getString(R.string.ok)
                val closeText = activity.getString(R.string.close)
                val subtitleColor = R.color.c_5_7_7
                val builder = AlertDialog.Builder(activity, R.style.NeoAlertDialogTheme)
                val functionalDialogView = LottieInfoBinding.inflate(LayoutInflater.from(activity))
                builder.setView(functionalDialogView.root)
                with(functionalDialogView) {
                    detailText.text = title
                    subtitleText.setTypeface(subtitleText.typeface, Typeface.BOLD)
                    subtitleText.setTextColor(ContextCompat.getColor(activity, subtitleColor))
                    if (icon != 0) {
                        iconImage.setImageResource(icon)
                        iconImage.setVisible(true)
                    }
                    // The close text is hidden, so subtitleText, styled bold, is the only visible
                    // button.
                    titleText.setVisible(false)
                    subtitleText.text = confirmText
                    titleText.text = closeText
                    subtitleText.setOnDebouncedClickListener {
                        errorDialog!!.dismiss()
                        popToTransferStart()
                    }
                    titleText.setOnDebouncedClickListener {
                        errorDialog!!.dismiss()
                    }
                    captionText.text = message
                }
                // Back presses and outside touches cannot close the dialog, so it closes only
                // through its buttons, and for this code the confirm button also leaves the
                // screen.
                builder.setCancelable(false)
                val createdDialog = builder.create()
                errorDialog = createdDialog
                createdDialog.show()
            } else {
                // Same dialog as above, except that confirming only dismisses it and the user
                // stays on this screen.
                var errorDialog: AlertDialog? = null
                val activity = requireActivity()
                val title = getString(R.string.same_destination_account_error_txt)
                val message = e.message ?: ""
                val icon = R.drawable.img_error_dialog
                val confirmText = activity.getString(R.string.ok)
                val closeText = activity.getString(R.string.close)
                val subtitleColor = R.color.c_5_7_7
                val builder = AlertDialog.Builder(activity, R.style.NeoAlertDialogTheme)
                val functionalDialogView = LottieInfoBinding.inflate(LayoutInflater.from(activity))
                builder.setView(functionalDialogView.root)
                with(functionalDialogView) {
                    detailText.text = title
                    subtitleText.setTypeface(subtitleText.typeface, Typeface.BOLD)
                    subtitleText.setTextColor(ContextCompat.getColor(activity, subtitleColor))
                    if (icon != 0) {
                        iconImage.setImageResource(icon)
                        iconImage.setVisible(true)
                    }
                    titleText.setVisible(false)
                    subtitleText.text = confirmText
                    titleText.text = closeText
                    subtitleText.setOnDebouncedClickListener {
                        errorDialog!!.dismiss()
                    }
                    titleText.setOnDebouncedClickListener {
                        errorDialog!!.dismiss()
                    }
                    captionText.text = message
                }
                builder.setCancelable(false)
                val createdDialog = builder.create()
                errorDialog = createdDialog
                createdDialog.show()
            }
        }
    }

    private fun handleFailure(failure: Failure?) {
        // Hands the failure to BaseFragment's handleExceptions; a null emission throws at the
        // non-null assertion.
        handleExceptions(failure!!, false)
    }

    private fun showMessageDialog(message: String) {
        // Prevents stacking a second hint dialog on top of one already showing.
        if (messageDialog?.isShowing == true) return
        val context = requireContext()
        val title = getString(R.string.dynamic_pass_message_title)
        val icon = R.drawable.img_warning_toast
        val confirmText = context.getString(R.string.ok)
        val closeText = context.getString(R.string.close)
        val subtitleColor = R.color.c_5_7_7
        val builder = AlertDialog.Builder(context, R.style.NeoAlertDialogTheme)
        val functionalDialogView = LottieInfoBinding.inflate(LayoutInflater.from(context))
        builder.setView(functionalDialogView.root)
        with(functionalDialogView) {
            detailText.text = title
            subtitleText.setTypeface(subtitleText.typeface, Typeface.BOLD)
            subtitleText.setTextColor(ContextCompat.getColor(context, subtitleColor))
            if (icon != 0) {
                iconImage.setImageResource(icon)
                iconImage.setVisible(true)
            }
            titleText.setVisible(false)
            subtitleText.text = confirmText
            titleText.text = closeText
            subtitleText.setOnDebouncedClickListener {
                messageDialog?.dismiss()
            }
            titleText.setOnDebouncedClickListener {
                messageDialog?.dismiss()
            }
            captionText.text = message
        }
        // Not cancelable, so the dialog closes only through its two buttons, both of which just
        // dismiss it.
        builder.setCancelable(false)
        // Stored before show() so later taps see isShowing and return early.
        messageDialog = builder.create()
        messageDialog?.show()
    }

    private fun showReasonDialog() {
        if (reasonDialog?.isShowing == true) return
        if (reasons.isNotEmpty()) {
            val context = requireContext()
            val title = getString(R.string.dynamic_pass_message_title)
            // The reason field's current text. It is passed to the adapter and search callback and
            // used to preselect a matching option.
            val initial = binding.input.text.toString()
            // Reasons with a null title become empty options, and each option's list index is its
            // KeepStateRadio id.
            val options = reasons.map { it.title ?: "" }
            var selectedReason: String? = null
            val radioList = ArrayList<KeepStateRadio>()
            options.forEachIndexed { index, option ->
                radioList.add(KeepStateRadio(index, option))
            }
            val adapter = KeepStateRadioAdapter(initial)
            val builder = AlertDialog.Builder(context, R.style.NeoBottomSheetDialogTheme)
            val formDialogView = InputScreenBinding.inflate(LayoutInflater.from(context))
            builder.setView(formDialogView.root)
            with(formDialogView) {
                statusText.text = title
                with(rvMessages) {
                    this.adapter = adapter
                    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                    layoutManager = LinearLayoutManager(
                        rvMessages.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    // Hides the keyboard as soon as the user starts dragging the list, so the
                    // search keyboard does not cover the options.
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                hideKeyboard(this@with)
                            }
                        }
                    })
                }
                headerBar.setVisible(true)
                headerDivider.setVisible(true)
                etMessage.setFilterWithMaxLength()
                // toolbarSubtitle acts as the confirm action; it stays hidden until a reason is
                // selected or the field already held text.
                toolbarSubtitle.text = getString(R.string.replace_with_any_after_edit, "")
                toolbarTitle.text = getString(R.string.close)
                adapter.updateData(radioList, initial)
                bindSearchIcon(sendButton)
                etMessage.setSearchWatcher(
                    RadioSearchCallback(
                        this,
                        radioList,
                        adapter,
                        initial,
                        true
                    )
                )
                // Preselects the option equal to the current field text, so confirming without a
                // new tap keeps that reason. If no option matches, selectedReason stays null and
                // confirming does nothing.
                if (initial.isNotEmpty()) {
                    selectedReason = options.firstOrNull { it == initial }
                }
                // A radio pick records the chosen title, reveals the confirm action and hides the
                // keyboard.
                adapter.bindRadioSelectItem(object : StringConfirmationCallback {
                    override fun onStringConfirmed(data: String) {
                        selectedReason = data
                        toolbarSubtitle.setVisible(true)
                        hideKeyboard(rvMessages)
                    }
                })
                toolbarSubtitle.setVisible(initial.isEmpty().not())
                toolbarSubtitle.setOnDebouncedClickListener {
                    // The code is looked up by title, so the first reason with that title wins.
                    // Example: picking a reason titled "Rent" with code "07" sets reasonCode to
                    // "07" and the field to "Rent", then rechecks the button.
                    selectedReason?.let { selected ->
                        reasonCode = reasons.firstOrNull { it.title == selected }?.code ?: ""
                        binding.input.setText(selected)
                        binding.actionButton.setEnabledSelected(isFormValid())
                        reasonDialog?.dismiss()
                    }
                }
                // Closing leaves the field and reasonCode unchanged.
                toolbarTitle.setOnDebouncedClickListener {
                    reasonDialog!!.dismiss()
                }
                toolbarTitle.setOnDebouncedClickListener {
                    reasonDialog!!.dismiss()
                }
            }
            // Flags are applied to createdDialog, which is the dialog that is stored and shown.
            val createdDialog = builder.create()
            // Window flags and the no-title feature are set on the created dialog before show() so
            // they apply when its window is first displayed.
            createdDialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            createdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            reasonDialog = createdDialog
            reasonDialog?.show()
        }
    }

    /**
     * If the current entry is finalConfirmSummeryFragment, one pop is done. If it is this
     * fragment, two pops leave both this screen and the one before it. Any other destination
     * causes no navigation.
     */
    private fun popToTransferStart() {
        if (findNavController().currentBackStackEntry?.destination?.id == R.id.finalConfirmSummeryFragment) {
            findNavController().popBackStack()
            return
        }

        if (findNavController().currentBackStackEntry?.destination?.id == R.id.intraBanksTransactionSummeryFragment) {
            findNavController().popBackStack()
            findNavController().popBackStack()
        }
    }

    private fun bindReasonInputListeners() {
        // The field and its surrounding layout respond the same way, so a tap anywhere on the
        // reason input opens the hint or the picker.
        binding.input.setOnDebouncedClickListener {
            if (hasSingleReason) {
                showMessageDialog(reasonHint)
            } else {
                showReasonDialog()
            }
        }

        binding.inputLayout.setOnDebouncedClickListener {
            if (hasSingleReason) {
                showMessageDialog(reasonHint)
            } else {
                showReasonDialog()
            }
        }
    }

    private fun observeReasonsList() {
        // Observed with the view's lifecycle owner, so the observer goes away with the view and is
        // added again when the view is recreated.
        viewModel.generalTransactionReasonList.observe(
            viewLifecycleOwner,
            { list -> applyReasonList(list) }
        )
    }

    private fun applyTransferType(result: IntraTransferTypeDto) {
        // The submission goes ahead only when both the stored request and the processing type are
        // non-null; otherwise the tap does nothing.
        viewModel.getSubmitRequest()?.let { request ->
            result.processingType?.let { type ->
                request.transferProcessingType = type
                // The processing type is written into the stored request itself, while the reason
                // is added only to a copy. Example: for a smart POL transfer with reasonCode "07",
                // the stored request gets POL and the submitted copy carries reason "07".
                viewModel.submitIntraTransfer(if (isSmartTransaction) request.copy(reason = reasonCode) else request)
            }
        }
    }

    private fun applyReasonList(data: List<GeneralTransactionReasonsDto>) {
        // Example: a one-item list fills the field, code and hint and rechecks the button; a
        // three-item list is only stored for the picker; an empty list stores nothing usable, so
        // taps open no dialog.
        hasSingleReason = data.size == 1
        if (data.size == 1) {
            if (data[0] != null) {
                reasonCode = data[0].code ?: ""
                reasonHint = data[0].hintMessage ?: ""
                binding.input.setText(data[0].title ?: "")
                binding.actionButton.setEnabledSelected(isFormValid())
            }
        } else {
            reasons = data
        }
    }

    override fun inflateBinding(): FormDetailBinding {
        return FormDetailBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and listeners are attached before the summary is filled, so a reason list that
        // is already held is applied on attach.
        observeReasonsList()
        bindReasonInputListeners()
        updateReasonVisibility()
        // All summary content, the checkbox listener, the submit observer and the button handler
        // are set up only when a transfer type is available; observeServerError runs either way.
        viewModel.getIntraTransferType()?.let { response ->
            binding.appCheckBox.setVisible(viewModel.hasAccountNumber())
            // A missing fee shows as 0.0, followed by a space appended after the formatted amount.
            binding.labelTwo.setFormattedAmount(response.wage ?: 0.0)
            binding.labelTwo.append(" ")
            // When no amount is stored, labelView keeps its layout text.
            viewModel.getAmount()?.toDouble()?.let {
                binding.labelView.setFormattedAmount(it)
            }
            viewModel.getSubmitRequest()?.let {
                // The normalized IBAN is used both for the bank lookups and for the displayed
                // destination.
                val destination = it.destinationIban.normalizeNumber()
                viewModel.banks.observe(
                    viewLifecycleOwner,
                    { banks ->
                        binding.iconView.loadUrlImageWithLoading(banks!!.findBankLogoByShebaNumber(destination))
                        binding.textViewSix.text = banks.findBankNameByShebaNumber(destination)
                    }
                )
                binding.textViewFive.text = destination
            }
            binding.textViewTwo.text = viewModel.getTransferName() ?: ""
            // The processing type picks the toolbar title and the terms link opened by
            // textViewEight. INTERNAL has no link and hides both groups and the fee; any other
            // type leaves the layout defaults.
            when (response.processingType) {
                IntraTransferProcessingType.INTERNAL -> {
                    setToolbar(
                        resources.getString(R.string.title_intra_transfer_result_letter),
                        Gravity.RIGHT,
                        R.color.colorPrimary
                    )
                    binding.groupOne.setVisible(false)
                    binding.groupTwo.setVisible(false)
                    binding.labelTwo.setVisible(false)
                }

                IntraTransferProcessingType.PAYA -> {
                    setToolbar(
                        resources.getString(R.string.smart_transaction_facility),
                        Gravity.RIGHT,
                        R.color.colorPrimary
                    )
                    binding.textViewEight.setOnDebouncedClickListener {
                        activity?.openLink(getString(R.string.smart_transaction_terms_link))
                    }
                }

                IntraTransferProcessingType.SATNA -> {
                    setToolbar(
                        resources.getString(R.string.title_immediate_transfer_heading),
                        Gravity.RIGHT,
                        R.color.colorPrimary
                    )
                    binding.textViewEight.setOnDebouncedClickListener {
                        activity?.openLink(getString(R.string.immediate_transfer_terms_link))
                    }
                }

                IntraTransferProcessingType.POL -> {
                    setToolbar(
                        resources.getString(R.string.title_order_intra_transfer_heading),
                        Gravity.RIGHT,
                        R.color.colorPrimary
                    )
                    binding.textViewEight.setOnDebouncedClickListener {
                        activity?.openLink(getString(R.string.order_transfer_terms_link))
                    }
                }

                else -> {
                }
            }
            // Every checkbox change rechecks whether the confirm button can be enabled.
            binding.checkBox.setOnCheckedChangeListener { button, checked ->
                updateConfirmButtonState(button, checked)
            }
            // Any submitResult emission navigates to the PIN screen; the emitted value is not
            // checked.
            viewModel.submitResult.observe(
                viewLifecycleOwner,
                {
                    navigateToPin(it)
                }
            )
            // The response captured here is the transfer type read when the view was created.
            binding.actionButton.setOnDebouncedClickListener {
                applyTransferType(response)
            }
        }
        observeServerError()
    }

    private fun updateConfirmButtonState(button: CompoundButton?, checked: Boolean) {
        binding.actionButton.setEnabledSelected(isFormValid())
    }

    private fun navigateToPin(submitResponse: Boolean?) {
        // The app checkbox state read at navigation time becomes the PIN action's argument.
        findNavController().navigate(
            IntraBanksSummeryFragmentDirections.actionToPin(
                binding.appCheckBox.isChecked
            )
        )
    }

    override fun handleRightClick() {
        // After the base handling, the right toolbar icon performs the activity's back press.
        super.handleRightClick()
        activity?.onBackPressed()
    }

}
