/*
 * Screen for creating or updating a bill's automatic payment: the user picks an amount limit from
 * a list, ticks an agreement box and submits. onCreate starts loading the limits for the bill
 * type, and tapping the amount field waits for the first emitted limits before opening a
 * radio-list dialog. The dialog's choice is written into the field and into selectedAmount. The
 * submit button's state is recomputed on every text change and checkbox toggle. A submitted
 * AutoPaymentResponse arriving on signalEvents is stored, patched into the cached bill list on the
 * IO dispatcher, then followed by a success dialog in update mode or by leaving the screen in
 * create mode.
 */
package digital.neobank.features.billPayment.autoPayment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.util.collectOnLifecycle
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisibleOrGone
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.DialogOptionalRadioBinding
import app.ui.binding.FormBinding6
import digital.neobank.features.billPayment.AutoPaymentResponse
import digital.neobank.features.billPayment.AutoPaymentState
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPayment.BillTypes
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.AmountCallback
import digital.neobank.platform.custom_views.KeepStateAmountRadio
import digital.neobank.platform.custom_views.KeepStateAmountRadioAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BillAutoPaymentFragment : BaseFragment<BillPaymentViewModel, FormBinding6>() {
    private val args: BillAutoPaymentFragmentArgs by navArgs()
    /**
     * Amount limit sent on submit and used as the picker's preselection; 0.0 means nothing chosen
     * yet, and the value is set from the existing auto payment in update mode or from the picker.
     */
    var selectedAmount: Double = .0

    fun getNavArgs(): BillAutoPaymentFragmentArgs = args

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading begins before the view exists; requestBillAmountLimits later suspends on the
        // first value of billAmountLimit rather than starting its own load.
        viewModel.loadBillAmountLimit(getNavArgs().billType)
    }

    override fun inflateBinding() = FormBinding6.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.automatic_pay), Gravity.RIGHT, R.color.white)

        registerBackPressCallback {
            navigateBack()
        }

        // setupViewBinding fills the field before setupAmountWatcher attaches its watcher, so that
        // prefill triggers no updateSubmitState and the button is enabled explicitly there
        // instead.
        setupViewBinding()
        setupAmountWatcher()
        setupObservers()
        setupListeners()

        // In update mode the box starts checked; the listener is attached after isChecked is
        // assigned, so the initial value does not run updateSubmitState.
        binding.agreeCheckBox.apply {
            isChecked = getNavArgs().isUpdateBillAutoPaymentEnabled
            setOnCheckedChangeListener { _, _ ->
                updateSubmitState()
            }
        }
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.ic_close
    }

    private fun setupViewBinding() {
        binding.apply {
            val isUpdate = getNavArgs().isUpdateBillAutoPaymentEnabled
            submitButton.text =
                getString(if (isUpdate) R.string.after_payment else R.string.automatic_payment)
            // Prefill happens only when updating and a limit string is already loaded; otherwise
            // the field stays empty and the button keeps its layout state.
            if (isUpdate && viewModel.amountLimit.isNotEmpty()) {
                inputEdit.apply {
                    val priceDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_tooman_s_transfer
                    )
                    setCompoundDrawablesWithIntrinsicBounds(
                        priceDrawable,
                        null,
                        null,
                        null
                    )

                    // Two leading spaces, matching the format the picker writes, so the field
                    // length is above zero even for a short amount.
                    setText("  ${viewModel.amountLimit}")
                }
                submitButton.setEnabledSelected(enabled = true)
                // selectedAmount comes from the stored auto payment's billAmountLimit, not from
                // the displayed string; if autoPayment is null it stays 0.0.
                viewModel.autoPayment?.billAmountLimit?.let {
                    selectedAmount = it.toDouble()
                }
            }
        }
    }

    private fun setupListeners() {
        binding.apply {
            inputEdit.setOnDebouncedClickListener {
                requestBillAmountLimits()
            }
            hintText.setOnClickListener {
                showHelpDialog(it)
            }
            submitButton.setOnDebouncedClickListener {
                submitAutoPayment()
            }
        }
    }

    private fun requestBillAmountLimits() {
        lifecycleScope.launch {
            // first() suspends until the flow emits, so the dialog appears only once limits are
            // available; each tap opens a new dialog.
            val response = viewModel.billAmountLimit.first()
            showAmountPicker(response.billAmountLimits)
        }
    }

    private fun updateSubmitState() {
        val isAgreeChecked = binding.agreeCheckBox.isChecked
        // Any non-empty text counts as input, including the two-space prefix, so the button
        // depends on the field being set, not on a parsed number.
        val amountInput = binding.inputEdit.length() > 0
        binding.submitButton.setEnabledSelected(isAgreeChecked && amountInput)
    }

    /**
     * Null limits give an empty list and a dialog with no rows. Example: limits [100000.0,
     * 500000.0] with selectedAmount 0.0 gives a disabled select button. Tapping 500000.0 sets
     * chosenAmount and enables it, and select then writes the formatted amount and sets
     * selectedAmount to 500000.0.
     */
    private fun showAmountPicker(limits: List<Double>?) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.payment_amount)
        val amounts = limits ?: emptyList()
        val currentAmount = selectedAmount
        // Starts at the current amount, so pressing select without touching a row re-applies the
        // existing choice.
        var chosenAmount: Double? = currentAmount
        val items = ArrayList<KeepStateAmountRadio>()
        amounts.forEachIndexed { index, amount ->
            items.add(KeepStateAmountRadio(index, amount))
        }
        val adapter = KeepStateAmountRadioAdapter(currentAmount)
        val builder = AlertDialog.Builder(activity, R.style.OptionalRadioDialog)
        val dialogBinding = DialogOptionalRadioBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvDialogTitle.text = title
        val recyclerView = dialogBinding.rcOptionalRadioDialog
        recyclerView.adapter = adapter
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        adapter.submitList(items, currentAmount)
        dialogBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(dialogBinding.rcOptionalRadioDialog)
                }
            }
        })
        // With no previous choice (0.0) the select button stays disabled until a row is picked in
        // onAmountChanged.
        dialogBinding.btnSelectCardItems.setButtonEnabled(currentAmount != 0.0)
        adapter.setOnRadioSelectListener(object : AmountCallback {
            override fun onAmountChanged(amount: Double) {
                chosenAmount = amount
                dialogBinding.btnSelectCardItems.setButtonEnabled(true)
                hideKeyboard(dialogBinding.rcOptionalRadioDialog)
            }
        })
        dialogBinding.btnSelectCardItems.setOnDebouncedClickListener {
            // chosenAmount is only ever assigned non-null values here, so this block runs on every
            // click.
            chosenAmount?.let { newAmount ->
                binding.inputEdit.setText("  ${newAmount.formatAmount()}")
                selectedAmount = newAmount
                // dialog is assigned before show() at the end of this method, so it is set by the
                // time any button can be clicked.
                dialog!!.dismiss()
            }
        }
        dialogBinding.btnCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.btnCancel.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog that is shown and dismissed is alertDialog itself, so the fullscreen flags
        // and no-title feature set above apply to it.
        val createdDialog = alertDialog
        dialog = createdDialog
        createdDialog.show()
    }

    private fun submitAutoPayment() {
        // A blank or non-numeric id gives no submission, as in applyAutoPaymentResponse.
        val billId = getNavArgs().billId.toLongOrNull() ?: return
        val viewModel = viewModel
        // The nav argument alone decides between UPDATE and CREATE; selectedAmount is sent as it
        // stands when the button is pressed.
        val state = if (getNavArgs().isUpdateBillAutoPaymentEnabled) AutoPaymentState.UPDATE else AutoPaymentState.CREATE
        viewModel.submitAutoPayment(
            true,
            state,
            getNavArgs().billType,
            viewModel.accountId,
            selectedAmount,
            billId,
            null
        )
    }

    private fun setupObservers() {
        collectOnLifecycle(viewModel.signalEvents) { event ->
            val result = (event as? Pair<*, *>)?.first as? AutoPaymentResponse ?: return@collectOnLifecycle

            // Stored on the shared view model before the bill list is patched with the same
            // response.
            viewModel.autoPayment = result
            applyAutoPaymentResponse(result)
            val billType = getNavArgs().billType
            // Enum valueOf throws IllegalArgumentException if billType is not the exact name of a
            // BillTypes constant.
            val billTypeSubtitle = BillTypes.valueOf(billType).faName
            val billIdentifier = getNavArgs().billIdentifier
            val message = if (getNavArgs().isUpdateBillAutoPaymentEnabled) {
                getString(R.string.auto_payment_update_success, billTypeSubtitle, billIdentifier)
            } else null

            // Create mode has no message, so it navigates back at once; in update mode the confirm
            // dialog's button does the navigation instead.
            message?.let { showConfirmDialog(it) } ?: navigateBack()
        }
    }

    private fun applyAutoPaymentResponse(response: AutoPaymentResponse) {
        // Runs on the IO dispatcher and snapshots the first emitted bill list before patching it.
        lifecycleScope.launch(Dispatchers.IO) {
            val currentBills = viewModel.bills.first()

            // A blank id or the literal text "null" leaves the list unchanged.
            if (getNavArgs().billId.isBlank() || getNavArgs().billId == "null") {
                return@launch
            }

            val targetBillId = try {
                getNavArgs().billId.toLong()
            } catch (e: NumberFormatException) {
                return@launch
            }

            // If no bill has the parsed id, indexOfFirst gives -1 and nothing is written back.
            val billIndex = currentBills.indexOfFirst { it.id == targetBillId }
            if (billIndex == -1) return@launch

            // Only the matching bill's autoPaymentResponse changes; a new list is built, so
            // setBills receives a different instance from the one read.
            val updatedBill = currentBills[billIndex].copy(autoPaymentResponse = response)
            val newList = currentBills.toMutableList().apply { this[billIndex] = updatedBill }
            viewModel.setBills(newList)
        }
    }

    /**
     * Shows a non-cancelable success dialog with the cancel button hidden, so its confirm button
     * is the only way out, and it dismisses the dialog and leaves the screen.
     */
    private fun showConfirmDialog(message: String) {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.mutual_success_label)
        val iconRes = R.drawable.success_status_icon
        val confirmText = getString(R.string.confirm)
        val cancelText = activity.getString(R.string.cancel)
        val confirmTextColor = R.color.colorPrimary
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialog)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        // iconRes is a fixed drawable here, so the icon is always shown.
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisibleOrGone(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisibleOrGone(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
            navigateBack()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {}
        dialogBinding.txtOptionalDialogDescription.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    private fun setupAmountWatcher() {
        // Once the text is non-empty the currency drawable is set, and it is not removed if the
        // text is later cleared. Every change recomputes the submit button state.
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.inputEdit.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_tooman_s_transfer),
                        null,
                        null,
                        null
                    )
                }
                updateSubmitState()
            }
        })
    }

    private fun showHelpDialog(anchor: View) {
        // Opens the help link taken from a string resource; the anchor view is not used.
        requireActivity().openLink(getString(R.string.help_auto_payment_bill))
    }

    /**
     * The right toolbar icon (the close icon) leaves the screen the same way the back button does.
     */
    override fun handleRightClick() {
        navigateBack()
    }

    private fun navigateBack() {
        val currentDestinationId = findNavController().currentBackStackEntry?.destination?.id
        // On this screen's own destination, return to the bills list; otherwise just pop
        if (currentDestinationId == null || currentDestinationId != R.id.billAutoPaymentFragment) {
            // Outside this screen's own destination, a plain pop. On it, popping to
            // billPaymentMyBillsFragment non-inclusively leaves the bills list on top.
            findNavController().popBackStack()
        } else findNavController().popBackStack(R.id.billPaymentMyBillsFragment, false)
    }
}
