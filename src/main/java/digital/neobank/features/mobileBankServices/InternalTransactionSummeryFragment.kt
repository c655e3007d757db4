/*
 * Shows the summary of the pending internal transfer held in viewModel.pendingTransactionRequest
 * and submits it, asking for a transfer reason only when the host activity's intent carries
 * EXTRA_INTERNAL_SUBMIT_DETAILS. onViewCreated fills the labels and attaches LiveData observers
 * whose handlers sit in the companion object and write back into the fragment's reason fields and
 * views. The reason fields are filled by applyReasons, read by the tap handlers and the picker,
 * and finally copied into the request by submitTransaction. A bankLiveData result moves on to the
 * PIN screen with the transaction id and the save-destination choice, and a non-null
 * confirmLiveData value opens the result screen.
 */
package digital.neobank.features.mobileBankServices

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.CheckoutBinding2 as CheckoutBinding
import app.ui.binding.InputScreenBinding
import digital.neobank.databinding.ResultDialogBinding
import digital.neobank.R
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setSearchWatcher as setTextWatcher
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.setFormattedAmount as setDoubleAmount
import digital.neobank.core.extentions.setFilterWithMaxLength as setSearchInputFilter
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.util.BankDto
import digital.neobank.core.util.addRadioOption
import digital.neobank.core.util.createDialog
import digital.neobank.core.util.FavoriteDestiantionDto
import digital.neobank.core.util.GeneralTransactionReasonsDto
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.ClearInputClickListener
import digital.neobank.platform.custom_views.KeepStateRadioAdapter
import digital.neobank.platform.custom_views.RadioSearchCallback
import digital.neobank.platform.custom_views.StringConfirmationCallback

class InternalTransactionSummeryFragment :
    BaseFragment<MobileBankServicesViewModel, CheckoutBinding>() {

    /**
     * Kept so the picker's buttons can dismiss the same instance and so showReasonPicker can
     * refuse to open a second picker while one is showing.
     */
    private var reasonDialog: AlertDialog? = null
    private var optionalDialog: AlertDialog? = null
    /**
     * Set by applyReasons to true only when the last reasons list had exactly one entry; the tap
     * handlers then show hintMessage instead of the picker.
     */
    private var hasSingleReason = false
    /**
     * Replaced only when a list with other than one entry arrives; in the single-entry case it
     * keeps its earlier value.
     */
    private var reasons: List<GeneralTransactionReasonsDto> = emptyList()
    /**
     * Code sent as the request's reason; empty until a reason is auto-filled or picked, and left
     * empty when a picked title matches no reason code.
     */
    private var selectedReasonCode: String = ""
    private var hintMessage: String = ""

    override fun inflateBinding() = CheckoutBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_close

    /**
     * Runs once per fragment instance rather than once per view, so recreating the view does not
     * request IBAN verification again; it is skipped when no request is pending or the
     * submit-details extra is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.pendingTransactionRequest?.let { dto ->
            if (hasSubmitDetailsExtra()) viewModel.verifyIban(dto.destinationIban)
        }
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
        val message = getString(R.string.leave_transfer_message)
        // Declared before the dialog exists because the confirm listener captures it; it is
        // assigned further down, so by the time a click happens the listener dismisses this very
        // dialog.
        var dialog: AlertDialog? = null
        val hostActivity = requireActivity()
        val dialogTitle = getString(R.string.internal_transfer)
        val iconRes = R.drawable.ic_leave_dialog
        val confirmText = getString(R.string.success)
        val cancelText = hostActivity.getString(R.string.ok)
        val confirmColor = R.color.warning

        val builder = AlertDialog.Builder(
            hostActivity,
            R.style.BottomSheetDialogStyle
        )

        val dialogBinding: ResultDialogBinding =
            DialogUtils.inflateActivityResultDialog(hostActivity, "inflate(...)")
        builder.setView(dialogBinding.root)

        dialogBinding.detailText.setText(dialogTitle)
        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(hostActivity, confirmColor))
        }

        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // Only the confirm button stays visible, so the empty cancel listener is never reached.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)

        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }

        // Passing false makes the dialog non-cancelable, so back press and outside taps leave it
        // open and only the confirm button closes it.
        val created = DialogUtils.buildDialog(
            dialogBinding.captionText,
            message,
            builder,
            false,
            "create(...)"
        )
        dialog = created
        created.show()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // With activity null (fragment detached) the close icon does nothing.
        activity?.onBackPressed()
    }

    /**
     * Re-checked on each resume: without the submit-details extra the button is always enabled;
     * with it, the button is enabled only once codeInput holds text, e.g. "" gives disabled, while
     * a title set by applyReasons or the picker gives enabled.
     */
    override fun onResume() {
        super.onResume()
        binding.continueButton.setButtonEnabled(
            !hasSubmitDetailsExtra() ||
                binding.codeInput.getNormalizedText().length > 0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the pending request is read, and all are tied to
        // viewLifecycleOwner so they stop with the view.
        setToolbar(getString(R.string.internal_transfer), Gravity.RIGHT, R.color.red)
        observeDestinations()
        setupReasonClickListeners()
        setupReasonInput()
        setupSubmitButton()
        // When no request is pending, the labels stay unfilled and loadDestinationAccount is never
        // called, so the save-destination visibility is never updated.
        viewModel.pendingTransactionRequest?.let { dto ->
            loadDestinationAccount(dto.destinationAccountNo)
            binding.labelFive.setDoubleAmount(dto.amount)
            binding.labelThree.text = dto.destinationAccountNo
            binding.labelFour.text = dto.hodlerName
        }
        observeSaveDestinationState()
        viewModel.bankLiveData.observe(viewLifecycleOwner) {
            handleTransactionResult(this, it)
        }

        viewModel.confirmLiveData.observe(viewLifecycleOwner) {
            handleConfirmation(this, it)
        }
    }

    private fun observeDestinations() {
        viewModel.banksLiveData.observe(viewLifecycleOwner) {
            showBankLogo(this, it)
        }
    }

    /**
     * The checkbox and its link text are always shown or hidden together.
     */
    private fun setSaveDestinationVisible(isVisible: Boolean) {
        binding.agreeCheckBox.setVisible(isVisible)
        binding.linkText.setVisible(isVisible)
    }

    private fun observeSaveDestinationState() {
        viewModel.ibanReasonsLiveData.observe(viewLifecycleOwner) {
            applyReasons(this, it)
        }
    }

    private fun loadDestinationAccount(destinationAccountNo: String?) {
        // Starts the load, then observes its result; the observer compares each returned entry's
        // number with this account number to decide the checkbox visibility.
        viewModel.loadAccounts()
        viewModel.accountVerifyLiveData.observe(viewLifecycleOwner) {
            updateSaveCheckbox(this, destinationAccountNo, it)
        }
    }

    private fun setupReasonClickListeners() {
        binding.codeInput.setOnDebouncedClickListener {
            onReasonTapped()
        }

        binding.codeLayout.setOnDebouncedClickListener {
            onReasonSelectorTapped()
        }
    }

    private fun onReasonTapped() {
        // With several reasons this opens the picker; with none, showReasonPicker returns at once
        // so the tap has no effect; with exactly one, the hint dialog appears.
        if (!hasSingleReason) showReasonPicker()
        else showOptionalDialog(hintMessage)
    }

    private fun onReasonSelectorTapped() {
        if (!hasSingleReason) showReasonPicker()
        else showOptionalDialog(hintMessage)
    }

    private fun setupReasonInput() {
        // The reason field and its layout are visible only when the submit-details extra is
        // present, matching the check in submitTransaction.
        binding.codeInput.setVisible(hasSubmitDetailsExtra())
        binding.codeLayout.setVisible(hasSubmitDetailsExtra())
    }

    private fun setupSubmitButton() {
        binding.continueButton.setOnDebouncedClickListener {
            submitTransaction()
        }
    }

    /**
     * Read from the host activity's intent, not the fragment's arguments; any non-null string,
     * even an empty one, counts as present.
     */
    private fun hasSubmitDetailsExtra(): Boolean =
        requireActivity().intent.getStringExtra("EXTRA_INTERNAL_SUBMIT_DETAILS") != null

    private fun submitTransaction() {
        // Without a pending request the tap is ignored silently.
        val dto = viewModel.pendingTransactionRequest ?: return
        // Only with the extra is the reason overwritten by selectedReasonCode; otherwise the
        // request goes out exactly as the view model holds it.
        val transactionDto = if (hasSubmitDetailsExtra()) {
            dto.copy(reason = selectedReasonCode)
        } else dto
        viewModel.requestInternalTransaction(transactionDto)
    }

    private fun showReasonPicker() {
        // Repeated debounced taps cannot stack two pickers.
        if (reasonDialog?.isShowing == true) return
        val reasonList = this.reasons
        if (reasonList.isEmpty()) return

        val context = requireContext()
        val title = getString(R.string.reason)
        // The field's current text seeds both the adapter's search state and the preselection
        // further down.
        val currentSearch = binding.codeInput.text.toString()
        // Null titles become empty strings so each reason keeps its position in the list passed to
        // addRadioOption.
        val allItems = reasonList.map { it.title ?: "" }
        var selected: String? = null

        val items = ArrayList<KeepStateRadio>()
        allItems.forEachIndexed { i, text ->
            addRadioOption(i, text, items)
        }

        val adapter = KeepStateRadioAdapter(currentSearch)

        val builder = AlertDialog.Builder(
            context,
            R.style.RadioDialogStyle
        )

        val dialogBinding = InputScreenBinding.inflate(LayoutInflater.from(context))

        builder.setView(dialogBinding.root)

        dialogBinding.statusText.setText(title)

        dialogBinding.rvMessages.apply {
            this.adapter = adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    this.context,
                    androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                    false
                )
        }

        dialogBinding.headerBar.setVisible(true)
        dialogBinding.headerDivider.setVisible(true)

        dialogBinding.etMessage.setSearchInputFilter()

        dialogBinding.toolbarSubtitle.text = getString(R.string.sirhadan, "")
        dialogBinding.toolbarTitle.text = getString(R.string.cancel)

        adapter.updateData(items, currentSearch)

        // Starting a drag on the list hides the keyboard so it does not cover the options.
        dialogBinding.rvMessages.addOnScrollListener(
            object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: androidx.recyclerview.widget.RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState ==
                        androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
                    ) {
                        this@InternalTransactionSummeryFragment
                            .hideKeyboard(dialogBinding.rvMessages)
                    }
                }
            }
        )

        dialogBinding.sendButton.setOnClickListener(ClearInputClickListener(dialogBinding))

        // Typing in the search field filters the radio items through the adapter.
        dialogBinding.etMessage.setTextWatcher(
            RadioSearchCallback(
                dialogBinding,
                items,
                adapter,
                currentSearch,
                true
            )
        )

        // If the field already holds a title exactly, that title counts as selected, so the
        // confirm button works without a fresh tap; for example, reopening after choosing a title
        // keeps that title selected.
        if (currentSearch.isNotEmpty()) {
            selected = allItems.find { it == currentSearch }
        }

        adapter.bindRadioSelectItem(object : StringConfirmationCallback {
            override fun onStringConfirmed(data: String) {
                selected = data
                dialogBinding.toolbarSubtitle.setEnabledSelected(true)
                this@InternalTransactionSummeryFragment
                    .hideKeyboard(dialogBinding.rvMessages)
            }
        })

        // Confirm starts enabled only when a title was already in the field; a radio selection
        // enables it later.
        dialogBinding.toolbarSubtitle.setEnabledSelected(currentSearch.isNotEmpty())

        // Maps the chosen title back to its code by the first title match, so with duplicate
        // titles the first reason's code wins; with nothing selected the tap does nothing.
        dialogBinding.toolbarSubtitle.setOnDebouncedClickListener {
            selected?.let { selectedTitle ->
                selectedReasonCode =
                    reasonList.find { it.title == selectedTitle }?.code ?: ""
                binding.codeInput.setText(selectedTitle)
                binding.continueButton.setButtonEnabled(true)
                reasonDialog?.dismiss()
            }
        }

        dialogBinding.toolbarTitle.setOnDebouncedClickListener {
            reasonDialog!!.dismiss()
        }

        dialogBinding.toolbarTitle.setOnDebouncedClickListener {
            reasonDialog!!.dismiss()
        }

        // The full-screen window flag is set on the created dialog before it is passed to
        // createDialog, and the result is stored in reasonDialog so the guard at the top and the
        // button handlers see it.
        reasonDialog = (builder.create().also { dialog ->
                dialog.window?.setFlags(
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }).createDialog(
            1,
            builder,
            "create(...)"
        )
        reasonDialog?.show()
    }

    /**
     * Shows the given message, here the single reason's hint, in a warning-styled dialog; the
     * guard stops a second copy while one is showing.
     */
    private fun showOptionalDialog(message: String) {
        if (optionalDialog?.isShowing == true) return
        val context = requireContext()
        val optionalTitle = getString(R.string.reason)
        val iconRes = R.drawable.ic_warning
        val successMessage = context.getString(R.string.success)
        val confirmLabel = context.getString(R.string.ok)
        val subtitleColor = R.color.warning

        val builder = AlertDialog.Builder(
            context,
            R.style.BottomSheetDialogStyle
        )

        val dialogBinding: ResultDialogBinding =
            DialogUtils.inflateResultDialog(context, "inflate(...)")
        builder.setView(dialogBinding.root)

        dialogBinding.detailText.setText(optionalTitle)
        dialogBinding.btnOptionalDialogConfirm.apply {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, subtitleColor))
        }

        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)

        dialogBinding.btnOptionalDialogConfirm.text = successMessage
        dialogBinding.btnOptionalDialogCancel.text = confirmLabel
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            optionalDialog?.dismiss()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            optionalDialog?.dismiss()
        }
        // Non-cancelable, so only the confirm button closes it, because the cancel button is
        // hidden.
        optionalDialog = DialogUtils.buildDialog(
            dialogBinding.captionText,
            message,
            builder,
            false,
            "create(...)"
        )
        optionalDialog?.show()
    }

    companion object {
        /**
         * With exactly one reason it is applied at once: its code, hint and title are stored, the
         * field shows the title and continue is enabled, so no picker is needed. Any other size,
         * e.g. three reasons, is kept for the picker; an empty list leaves the picker with nothing
         * to show.
         */
        private fun applyReasons(
            fragment: InternalTransactionSummeryFragment,
            reasonList: List<GeneralTransactionReasonsDto>
        ) {
            fragment.hasSingleReason = reasonList.size == 1
            if (reasonList.size == 1) {
                if (reasonList[0] != null) {
                    fragment.selectedReasonCode = reasonList[0].code ?: ""
                    fragment.hintMessage = reasonList[0].hintMessage ?: ""
                    fragment.binding.codeInput.setText(reasonList[0].title ?: "")
                    fragment.binding.continueButton.setButtonEnabled(true)
                }
            } else {
                fragment.reasons = reasonList
            }
        }

        /**
         * A null value is ignored; any non-null result leads to the result screen.
         */
        private fun handleConfirmation(
            fragment: InternalTransactionSummeryFragment,
            dto: TransactionConfrimResultDto?
        ) {
            dto?.let { fragment.findNavController().navigateSafely(R.id.action_internal_transaction_to_result) }
        }

        /**
         * A missing transaction id is sent as 0L, and the save-destination flag is the checkbox
         * state at the moment the result arrives, not at submit time.
         */
        private fun handleTransactionResult(
            fragment: InternalTransactionSummeryFragment,
            dto: InternalTransactionResultDto
        ) {
            val action = InternalTransactionSummeryScreenDirections
                .toTransactionPinScreen("INTERNAL", dto.transactionId ?: 0L)
                .setSaveDestination(fragment.binding.agreeCheckBox.isChecked)
            fragment.findNavController().navigateSafely(action)
        }

        /**
         * Takes the first bank whose card prefixes contain the sadad string; when none matches,
         * the icon and bank name stay unchanged.
         */
        private fun showBankLogo(fragment: InternalTransactionSummeryFragment, banks: List<BankDto>) {
            banks.firstOrNull {
                it.cardPrefixes.contains(fragment.getString(R.string.sadad))
            }?.let { bank ->
                fragment.binding.leadingIcon.loadUrlImageWithCallback(bank.logo)
                fragment.binding.secondTitle.setText(bank.name)
            }
        }

        private fun updateSaveCheckbox(
            fragment: InternalTransactionSummeryFragment,
            destinationAccountNo: String?,
            favorites: List<FavoriteDestiantionDto>?
        ) {
            // True only for a non-null list that holds this account number; a null list gives
            // false, so the save option is shown.
            val isAlreadyFavorite = favorites?.any { fav ->
                fav.number == destinationAccountNo
            } == true
            val binding: CheckoutBinding = fragment.binding
            // With the submit-details extra, visibility follows EXTRA_INTERNAL_SAVE_DESTINATION
            // (default false) and ignores favorites; otherwise the option is hidden only for an
            // account that is already a favorite.
            if (fragment.hasSubmitDetailsExtra()) {
                fragment.setSaveDestinationVisible(
                    fragment.requireActivity().intent.getBooleanExtra(
                        "EXTRA_INTERNAL_SAVE_DESTINATION", false
                    )
                )
            } else {
                fragment.setSaveDestinationVisible(!isAlreadyFavorite)
            }
        }
    }
}

/** The result dialog's inflation and making (the helpers the screen's dialogs call; no file held them). */
private object DialogUtils {
    /**
     * Uses the activity's own inflater, while inflateResultDialog builds an inflater from a plain
     * context; both inflate the same result-dialog layout.
     */
    fun inflateActivityResultDialog(activity: android.app.Activity, label: String): ResultDialogBinding =
        ResultDialogBinding.inflate(activity.layoutInflater)

    fun inflateResultDialog(context: android.content.Context, label: String): ResultDialogBinding =
        ResultDialogBinding.inflate(LayoutInflater.from(context))

    /** Sets the dialog's message and makes the dialog, cancelable or not. */
    fun buildDialog(messageView: android.widget.TextView, message: String, builder: AlertDialog.Builder, cancelable: Boolean, label: String): AlertDialog {
        // The message is written into the already attached view before create, so the created
        // dialog shows it straight away.
        messageView.text = message
        builder.setCancelable(cancelable)
        return builder.create()
    }
}
