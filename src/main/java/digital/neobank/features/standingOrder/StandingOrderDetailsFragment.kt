/*
 * Shows the details of the pending standing order held in the view model's scheduleEvents, lets
 * the user pick a transfer reason, and submits that reason. On creation it asks the view model to
 * validate the destination IBAN. Reasons arrive through standingOrderCache. A single reason is
 * filled in automatically, and tapping the field then shows its hint. Several reasons are kept and
 * offered in a searchable radio dialog. Confirm sends the chosen code and the save flag through
 * updateReason. Each result on transactionLiveData either opens an identical-order warning or
 * navigates to the confirmation screen. The reason fields are written by the observer and the
 * dialogs, and read at submit.
 */
package digital.neobank.features.standingOrder

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.DialogOptionalRadioSearchBinding
import digital.neobank.databinding.StandingOrderDetailsBinding
import digital.neobank.R
import digital.neobank.core.extentions.onTextChange
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showSoftKeyboard
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.util.GeneralTransactionReasonsDto
import digital.neobank.core.util.normalizeNumber
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferProcessingType
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.KeepStateRadio
import digital.neobank.platform.custom_views.KeepStateRadioAdapter

class StandingOrderDetailsFragment :
    BaseFragment<StandingOrderViewModel, StandingOrderDetailsBinding>() {

    /**
     * Filled only when the cache delivers a list that is not exactly one item long; while it is
     * empty the picker opens nothing.
     */
    private var reasons: List<GeneralTransactionReasonsDto> = emptyList()
    /**
     * Code sent with the request; it stays empty until a single reason arrives or a title is
     * confirmed in the picker.
     */
    private var selectedReasonCode: String = ""
    /**
     * Hint of the single reason; it is only displayed when hasSingleReason is true.
     */
    private var selectedHintMessage: String = ""
    /**
     * Decides what a tap on the reason field does: show the hint dialog (true) or open the picker
     * (false).
     */
    private var hasSingleReason = false
    private var leftIcon = 0

    /**
     * Held so a second tap while the dialog is up returns early, and so the dialog's own buttons
     * can dismiss it.
     */
    private var warningDialog: AlertDialog? = null
    /**
     * Same role as warningDialog for the reason picker.
     */
    private var reasonDialog: AlertDialog? = null

    override fun getLeftIconRes(): Int = leftIcon

    override fun getRightIconRes() = R.drawable.ic_toolbar_right

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val item = viewModel.scheduleEvents.value
        // Runs once per fragment creation, before the view exists; a missing item or IBAN sends an
        // empty string.
        viewModel.validateIban(item?.destinationIban ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the confirm button on every resume, because the reason text may have been
        // restored or changed while the fragment was away.
        binding.btnConfirm.setEnabledSelected(isReasonEntered())
    }

    override fun inflateBinding() = StandingOrderDetailsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.standing_order_details_title), Gravity.RIGHT, R.color.toolbar_tint)

        observeReasons()
        setupReasonListeners()
        binding.btnConfirm.setOnDebouncedClickListener { submitStandingOrderReason() }

        // Called for each transaction result. The warning dialog appears only when the flag is
        // exactly true; a false or null flag goes straight to the confirmation screen.
        viewModel.transactionLiveData.observe(viewLifecycleOwner) { result ->
            if (result.showIdenticalStandingOrderWarning == true) {
                showConfirmationDialog(
                    result.identicalStandingOrderWarningTitle ?: "",
                    result.identicalStandingOrderWarningText ?: ""
                )
            } else {
                findNavController().navigateSafely(R.id.standingOrderConfirmFragment)
            }
        }

        // Without an item the detail fields keep their layout defaults, but the observers and
        // listeners set above stay attached.
        val item = viewModel.scheduleEvents.value ?: return

        with(binding) {
            // A null amount leaves the text null; otherwise the value is converted to Double
            // before formatting.
            tvAmount.text = item.amount?.toDouble()?.formatAmount()
            tvSourceUserName.text = item.destinationAccountHolderName
            tvStandingOrderType.text = item.scheduleTypeTitle

            // The save checkbox and its label are hidden only when the destination is already a
            // favourite; a null or false flag shows them.
            cbSave.setVisible(item.destinationSavedToFavourite != true)
            tvSave.setVisible(item.destinationSavedToFavourite != true)
            // toInt drops any fraction, so a count of 6.0 followed by the schedule type's text
            // shows as "6 " plus that text; with no count the field keeps its default.
            item.totalNumberOfTransactions?.let { count ->
                tvRepetitionNumber.text =
                    count.toInt().toString() + " " + item.scheduleType?.getText(requireContext())
            }

            // Repetition rows show for every schedule type except CUSTOM, including a null type.
            val isDuration = item.scheduleType != ScheduleType.CUSTOM
            tvRepetitionNumberTitle.setVisible(isDuration)
            tvRepetitionNumber.setVisible(isDuration)

            tvLastPayDate.text = item.firstTransactionPersianDate
            tvFirstPayDate.text = item.lastTransactionPersianDate

            // Each optional row hides its value and its title together when the value is null.
            if (item.title != null) {
                tvTopicTransfer.text = item.title
            } else {
                tvTopicTransfer.setVisible(false)
                tvTopicTitle.setVisible(false)
            }

            if (item.sourceDescription != null) {
                tvSourceDestination.text = item.sourceDescription
            } else {
                tvSourceDestination.setVisible(false)
                tvSourceDestinationTitle.setVisible(false)
            }

            // The hint text is always set, but it is visible only when isInLastDayOfMonth is true.
            tvLastDayOfMonthWarning.text = item.lastDayOfMonthHintMessage ?: ""
            tvLastDayOfMonthWarning.setVisible(item.isInLastDayOfMonth == true)

            if (item.destinationDescription != null) {
                tvDestinationDescription.text = item.destinationDescription
            } else {
                tvDestinationDescription.setVisible(false)
                tvDestinationDescriptionTitle.setVisible(false)
            }

            if (item.customTransactionId != null) {
                tvPaymentId.text = item.customTransactionId
            } else {
                tvPaymentId.setVisible(false)
                tvPaymentIdTitle.setVisible(false)
            }

            // The divider disappears only when all three rows below it are hidden; the title row
            // is not part of this check.
            if (item.customTransactionId == null && item.destinationDescription == null && item.sourceDescription == null)
                thirdDivider.setVisible(false)

            // INTERNAL shows the account number with account labels, PAYA shows the normalized
            // IBAN with the tvIR view; any other type leaves these views as laid out.
            when (item.transactionType) {
                IntraTransferProcessingType.INTERNAL -> {
                    tvIR.setVisible(false)
                    destinationCardLabelTextView.text = getString(R.string.destination_account_label)
                    destinationNumberTextView.text = item.destinationAccountNo
                    destinationNameTextView.text = getString(R.string.account_owner_label)
                }
                IntraTransferProcessingType.PAYA -> {
                    tvIR.setVisible(true)
                    destinationCardLabelTextView.text = getString(R.string.destination_iban_label)
                    destinationNameTextView.text = getString(R.string.iban_owner_label)
                    destinationNumberTextView.text =
                        item.destinationIban?.normalizeNumber()
                }
                else -> {}
            }
        }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }


    private fun observeReasons() {
        // A one-item list auto-selects that reason, but a null element leaves the selection
        // unchanged. Any other size replaces reasons without clearing a code chosen earlier.
        viewModel.standingOrderCache.observe(viewLifecycleOwner) { list ->
            hasSingleReason = list.size == 1

            if (list.size == 1) {
                val reason = list[0]
                if (reason != null) {
                    selectedReasonCode = reason.code ?: ""
                    selectedHintMessage = reason.hintMessage ?: ""
                    binding.etReason.setText(reason.title ?: "")
                    // Setting the text programmatically is followed by an explicit button update,
                    // so the confirm state matches the new text.
                    binding.btnConfirm.setEnabledSelected(isReasonEntered())
                }
            } else {
                reasons = list
            }
        }
    }

    private fun setupReasonListeners() {
        // The text field and its label share the same behaviour, so either one opens the hint or
        // the picker.
        binding.etReason.setOnDebouncedClickListener {
            if (!hasSingleReason) showReasonPicker() else showMessageDialog(selectedHintMessage)
        }
        binding.tvInputReason.setOnDebouncedClickListener {
            if (!hasSingleReason) showReasonPicker() else showMessageDialog(selectedHintMessage)
        }

    }



    /**
     * Uses the normalized text, so the button is enabled only when that text is non-empty.
     */
    private fun isReasonEntered(): Boolean = binding.etReason.getNormalizedText().length > 0



    private fun submitStandingOrderReason() {
        // Nothing is sent when there is no pending transaction id. The code may still be empty if
        // none was chosen.
        viewModel.getPendingTransactionId()?.let { id ->
            viewModel.updateReason(
                id,
                StandingOrderReasonRequest(
                    selectedReasonCode,
                    binding.cbSave.isChecked
                )
            )
        }
    }

    private fun showMessageDialog(message: String) {
        // Prevents stacking a second hint dialog on repeated taps.
        if (warningDialog?.isShowing == true) return

        val context = requireContext()
        val title = getString(R.string.transfer_reason_title)
        val icon = R.drawable.ic_optional_dialog
        val confirmText = context.getString(R.string.dialog_confirm)
        val cancelText = context.getString(R.string.dialog_cancel)
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(context, R.style.OptionalDialog)
        val dialogBinding = DialogOptionalBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // Only a single button is offered for the hint message
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // Both buttons dismiss through the field, which is assigned before the dialog is shown and
        // so before any click can arrive.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            warningDialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            warningDialog?.dismiss()
        }
        // Not cancelable, so the dialog closes only through its button.
        warningDialog = run { dialogBinding.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
        warningDialog?.show()
    }

    private fun showReasonPicker() {
        val list = reasons
        // Opens nothing when there are no reasons, or when the picker is already on screen.
        if (list.isEmpty() || reasonDialog?.isShowing == true) return

        val context = requireContext()
        val title = getString(R.string.transfer_reason_title)
        // The current field text is used to preselect the matching radio and to enable confirm on
        // open.
        val selected = binding.etReason.text.toString()
        val titles = list.map { it.title ?: "" }
        var pickedTitle: String? = null
        val radios = ArrayList<KeepStateRadio>()
        // Each radio carries its position in titles, which lets the search filter match by index
        // against the original list.
        titles.forEachIndexed { index, reasonTitle ->
            radios.add(KeepStateRadio(index, reasonTitle))
        }
        val adapter = KeepStateRadioAdapter(selected)
        val builder = AlertDialog.Builder(context, R.style.OptionalRadioDialog)
        val dialogBinding = DialogOptionalRadioSearchBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.tvTitle.text = title
        val recyclerView = dialogBinding.rcOptionalRadioDialog
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        dialogBinding.conSearchLayout.setVisible(true)
        dialogBinding.separatorSearchLine.setVisible(true)
        dialogBinding.etSearch.showSoftKeyboard(context)
        val selectButton = dialogBinding.btnConfirm
        selectButton.text = selectButton.context.getString(R.string.radio_dialog_select)
        // Starts with the full list; the search listener later replaces it with filtered subsets
        // that keep the original indices.
        adapter.updateData(radios, selected)
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard as soon as the user drags the list, so the search keyboard
                // does not cover results.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(dialogBinding.rcOptionalRadioDialog)
                }
            }
        })
        // Clearing the search text makes the text-change listener restore the full list.
        dialogBinding.imgClearSearch.setOnClickListener { dialogBinding.etSearch.setText("") }
        // Filters the radio list while the search text changes
        dialogBinding.etSearch.onTextChange { query ->
            adapter.updateData(radios.filterIndexed { index, _ -> titles[index].contains(query) }, selected)
        }
        // Pre-sets the pick from the current text, so confirm works without tapping a radio again.
        if (selected.isNotEmpty()) {
            pickedTitle = titles.firstOrNull { it == selected }
        }
        // Receives the tapped title; any tap enables confirm and closes the keyboard.
        adapter.bindRadioSelectItem { data ->
            pickedTitle = data
            dialogBinding.btnConfirm.setEnabledSelected(true)
            hideKeyboard(dialogBinding.rcOptionalRadioDialog)
        }
        val confirmButton = dialogBinding.btnConfirm
        // Confirm starts enabled only when a reason was already shown in the field.
        confirmButton.setEnabledSelected(selected.isNotEmpty())
        confirmButton.setOnDebouncedClickListener {
            val picked = pickedTitle
            if (picked != null) {
                // The code is looked up by the first title that matches. Duplicate titles resolve
                // to the first one, and no match gives an empty code.
                selectedReasonCode = list.firstOrNull { it.title == picked }?.code ?: ""
                binding.etReason.setText(picked)
                binding.btnConfirm.setEnabledSelected(isReasonEntered())
                reasonDialog?.dismiss()
            }
        }
        dialogBinding.btnCancel.setOnDebouncedClickListener {
            // reasonDialog is set before show, so it is non-null whenever this button can be
            // clicked.
            reasonDialog!!.dismiss()
        }
        dialogBinding.btnCancel.setOnDebouncedClickListener {
            reasonDialog!!.dismiss()
        }
        val dialog = builder.create()
        // Window flags and the no-title feature are applied on the created dialog before it is
        // shown.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reasonDialog = dialog
        reasonDialog?.show()
    }

    private fun showConfirmationDialog(title: String, message: String) {
        // The local reference is captured by both button listeners and filled in only after
        // create, before show.
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val cancelText = getString(R.string.identical_order_cancel)
        val confirmText = getString(R.string.identical_order_confirm)
        val icon = R.drawable.ic_optional_dialog
        val confirmColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialog)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
            // Confirm accepts the identical order and continues to the confirmation screen.
            findNavController().navigateSafely(R.id.standingOrderConfirmFragment)
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            // When isSelectionEnabled is true, cancel finishes the whole activity; otherwise it
            // pops back to the list screen and keeps that screen on the stack.
            if (viewModel.isSelectionEnabled()) {
                requireActivity().finish()
            } else {
                findNavController().popBackStack(R.id.standingOrderListFragment, false)
            }
            dialog?.dismiss()
        }
        // Not cancelable, so the user must choose one of the two buttons.
        val created = run { dialogBinding.txtOptionalDialogMessage.text = message; builder.setCancelable(false).create() }
        dialog = created
        created.show()
    }
}
