/*
 * Lets the user create or edit an automatic payment for one bill. The user picks an amount from a
 * dialog of limits supplied by the view model, ticks a checkbox and submits. The bill type reaches
 * the view model in onCreate, and onViewCreated prefills the form from the navigation args and
 * view-model state before it wires the listeners. Submitting either goes straight to the result
 * screen for TELECOM bills or sends a request through the view model. Each collected response is
 * stored, patched into the cached bill list, and then followed by a confirm dialog or a back
 * navigation. The selectedAmount field is shared state: the dialog and the prefill write it, and
 * the submit and result paths read it.
 */
package digital.neobank.features.billPaymentNew.redesign.autoPayment

import digital.neobank.R

import res.ResIds
import res.StyleRes
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import digital.neobank.core.extentions.collectFlow
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.showToast
import digital.neobank.features.billPayment.AutoPaymentResponse
import digital.neobank.features.billPaymentNew.redesign.AutoPaymentState
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.features.billPaymentNew.redesign.BillTypes
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.AmountSelectListener
import digital.neobank.platform.custom_views.KeepStateAmountRadio
import digital.neobank.platform.custom_views.KeepStateAmountRadioAdapter
import digital.neobank.databinding.AmountDialogBinding
import digital.neobank.databinding.BillAutoPaymentBinding
import digital.neobank.databinding.OptionalDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BillAutoPaymentFragment :
    BaseFragment<BillPaymentViewModel, BillAutoPaymentBinding>() {
    override fun getMenuRes() = 0


    val args: BillAutoPaymentFragmentArgs by navArgs()

    /**
     * Holds the amount confirmed in the picker, or the stored limit when editing an existing auto
     * payment, where 0.0 means nothing has been chosen yet. submitAutoPayment,
     * navigateToBillResult and the picker's preselection all read it.
     */
    var selectedAmount: Double = 0.0

    // =========================
    // LIFE CYCLE
    // =========================

    override fun getTitleResId(): Int = R.drawable.page_title_my_bills

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the view model has the bill type before the view is built and any
        // flow is collected.
        viewModel.setBillType(args.billType)
    }

    override fun createBinding() = BillAutoPaymentBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.auto_payment_title), 5, R.color.toolbar_color)
        setOnBackClick { navigateBack() }
        // Runs before setupAmountWatcher adds the watcher, so the prefill's setText does not
        // trigger updateSubmitEnabled. updateViewsFromState enables the submit button itself
        // instead.
        updateViewsFromState()
        setupAmountField()
        setupAmountWatcher()
        observeAutoPaymentResponse()
        setupInfoButton()
        setupSubmitClick()

        // isChecked is assigned before the listener is attached, so setting the initial value from
        // the args does not recompute the submit state.
        binding.cbAutoPayment.apply {
            isChecked = args.isAutoPaymentEnabled
            setOnCheckedChangeListener { _, _ ->
                updateSubmitEnabled()
            }
        }
    }

    // =========================
    // BACK HANDLER
    // =========================

    override fun onBackPressed() {
        navigateBack()
    }

    // =========================
    // SETUP
    // =========================

    private fun setupInfoButton() {
        binding.btnInfo.setOnClickListener {
            showToast(requireActivity(), getString(R.string.auto_payment_info))
        }
    }

    private fun setupAmountField() {
        // A click on the amount field loads the limits and opens the picker dialog.
        binding.etAutomaticBillPayment.setOnDebouncedClickListener {
            loadAmountLimits()
        }
    }

    private fun loadAmountLimits() {
        lifecycleScope.launch {
            // first() suspends until the flow has a value and then reads it once, so later
            // emissions do not reopen the dialog. A null limits list is treated as empty by
            // showAmountDialog.
            val amountLimits = viewModel.billAmountLimitsFlow.first().billAmountLimits
            showAmountDialog(amountLimits)
        }
    }

    private fun setupAmountWatcher() {
        binding.etAutomaticBillPayment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The amount icon is added once text appears. Clearing the text later leaves the
                // icon in place.
                if (s.toString().isNotEmpty()) {
                    binding.etAutomaticBillPayment.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_amount),
                        null,
                        null,
                        null
                    )
                }
                // Runs on every text change, including the text that the picker's confirm button
                // sets.
                updateSubmitEnabled()
            }
        })
    }

    // =========================
    // STATE + ACTION
    // =========================

    private fun setupSubmitClick() {
        binding.btnSubmit.setOnDebouncedClickListener {
            submitAutoPayment()
        }
    }

    private fun submitAutoPayment() {
        // The submit path converts the id without throwing, like the guarded conversion in
        // updateBillWithResponse.
        val billId = args.billId.toLongOrNull()

        // TELECOM bills send no request here and go straight to the result screen. The state is
        // chosen from the args in the same way as below.
        if (args.billType == "TELECOM") {
            navigateToBillResult(
                if (args.isAutoPaymentEnabled) AutoPaymentState.UPDATE else AutoPaymentState.CREATE
            )
            return
        }

        // UPDATE when the args say auto payment is already enabled, otherwise CREATE.
        val state = if (args.isAutoPaymentEnabled)
            AutoPaymentState.UPDATE
        else
            AutoPaymentState.CREATE

        // Kotlin evaluates the arguments left to right, so getPaymentSource() runs before the
        // billId check. If the id did not parse, for example "abc", `?: return` leaves the method
        // and no request is sent.
        viewModel.submitAutoPaymentRequest(
            showLoading = true,
            state = state,
            billType = args.billType,
            paymentSource = viewModel.getPaymentSource(),
            amount = selectedAmount,
            billId = billId ?: return
        )
    }

    // =========================
    // AMOUNT UI
    // =========================

    private fun showAmountDialog(items: List<Double>?) {
        val activity = requireActivity()
        val title = getString(R.string.amount_desc)

        // A null limits list gives a dialog with no rows.
        val adapterItems = items ?: emptyList()
        // 0.0 stands for "nothing chosen yet".
        var chosenAmount: Double? = selectedAmount

        // Stays null until it is assigned at dialog creation below. The button lambdas only run
        // after show(), so dialog!! is non-null by then.
        var dialog: AlertDialog? = null
        val keepStateAmountRadios = mutableListOf<KeepStateAmountRadio>()

        // Pairs each limit with its row index, so [50000.0, 100000.0] becomes (0, 50000.0) and (1,
        // 100000.0).
        adapterItems.forEachIndexed { index, amount ->
            keepStateAmountRadios.add(
                KeepStateAmountRadio(index, amount)
            )
        }
        val radioAdapter = KeepStateAmountRadioAdapter(selectedAmount)
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                StyleRes.radio_dialog_theme
            )

        AmountDialogBinding.inflate(
            LayoutInflater.from(activity)
        ).apply {
            dialogBuilder.setView(root)
            lblTitle.text = title

            rcOptionalRadioDialog.apply {
                adapter = radioAdapter
                overScrollMode = View.OVER_SCROLL_NEVER
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                radioAdapter.setItems(
                    keepStateAmountRadios,
                    selectedAmount
                )
                addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard is hidden as
                        // soon as the user starts dragging the list.
                        if (newState == 1) {
                            hideKeyboard(rcOptionalRadioDialog)
                        }
                    }
                })
            }

            // On the first open selectedAmount is 0.0, so the select button starts disabled until
            // a row is picked. On a reopen after a confirmed choice it starts enabled.
            btnSelectCardItems.setEnabledSelected(
                chosenAmount != 0.0
            )

            radioAdapter.setAmountSelectListener(
                object : AmountSelectListener {
                    // Despite its name, the parameter carries the amount value of the tapped row,
                    // not its index.
                    override fun onAmountSelected(selectedAmountPosition: Double) {
                        chosenAmount = selectedAmountPosition
                        btnSelectCardItems.setEnabledSelected(true)
                        hideKeyboard(rcOptionalRadioDialog)
                    }
                }
            )

            btnSelectCardItems.setOnDebouncedClickListener {
                // selectedAmount changes only when the choice is confirmed here. Dismissing the
                // dialog any other way keeps the previous amount. The two-space prefix matches the
                // prefill in updateViewsFromState.
                chosenAmount?.let { amount ->
                    binding.etAutomaticBillPayment.setText(
                        "  " + amount.formatAmount()
                    )
                    selectedAmount = amount
                    dialog!!.dismiss()
                }
            }

            btnCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }

            btnCancel.setOnDebouncedClickListener {
                dialog!!.dismiss()
            }
        }

        val alertDialog = dialogBuilder.create()
        // The window flags and requestWindowFeature are applied after create() and before show().
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Assigned before show(), so the button listeners can dismiss this instance.
        dialog = alertDialog
        dialog.show()
    }

    // =========================
    // COLLECT FLOWS
    // =========================

    private fun observeAutoPaymentResponse() {
        // On each emission the response is stored first, then patched into the cached bills, and
        // then the user gets a confirm dialog when editing or goes back when creating.
        collectFlow(viewModel.autoPaymentResponseFlow) { response ->
            viewModel.setAutoPaymentResponse(response)

            updateBillWithResponse(response)

            val billType = args.billType
            // BillTypes.valueOf throws IllegalArgumentException when billType is not the exact
            // name of an enum constant.
            val billTypeName = BillTypes.valueOf(billType).getFaName()

            val billIdentifier = args.billIdentifier
            if (args.isAutoPaymentEnabled) {
                showConfirmDialog(
                    getString(
                        R.string.auto_payment_updated_message,
                        billTypeName,
                        billIdentifier
                    )
                )
            } else {
                navigateBack()
            }
        }
    }

    private fun navigateToBillResult(state: AutoPaymentState) {
        // Stores the amount in the view model before navigating. The bill id goes to the result
        // screen as the raw string argument.
        viewModel.setAutoPaymentAmount(selectedAmount)

        val action = BillResultDirections
            .builder()
            .setState(state.name)
            .setBillId(args.billId)
            .setIsFromMyBilling(args.isFromMyBilling)

        findNavController().navigateSafely(action)
    }

    // =========================
    // DIALOG
    // =========================

    private fun showConfirmDialog(message: String) {
        val activity = requireActivity()
        val title = getString(R.string.auto_payment_dialog_title)
        val icon = R.drawable.ic_logout
        val positiveBtnLbl =
            getString(R.string.auto_payment_dialog_confirm)
        val negativeBtnLbl =
            activity.getString(R.string.no)
        val dialogBuilder =
            AlertDialog.Builder(
                activity,
                StyleRes.dialog_theme
            )
        var dialog: AlertDialog? =
            null

        OptionalDialogBinding.inflate(
            LayoutInflater.from(activity)
        ).apply {
            dialogBuilder.setView(root)
            lblTitle.text = title

            btnOptionalDialogConfirm.setTypeface(
                btnOptionalDialogConfirm.typeface,
                Typeface.BOLD
            )
            btnOptionalDialogConfirm.setTextColor(
                ContextCompat.getColor(
                    activity,
                    ResIds.confirm_text_color
                )
            )

            if (icon != 0) {
                imgOptionalDialog.setImageResource(icon)
                imgOptionalDialog.setVisible(true)
            }

            // The cancel button is hidden and the dialog is not cancelable, so confirming is the
            // only way to close it. Confirming dismisses the dialog and navigates back.
            btnOptionalDialogCancel.setVisible(false)
            btnOptionalDialogConfirm.text = positiveBtnLbl
            btnOptionalDialogCancel.text = negativeBtnLbl

            btnOptionalDialogConfirm.setOnDebouncedClickListener {
                dialog!!.dismiss()
                navigateBack()
            }

            btnOptionalDialogCancel.setOnDebouncedClickListener { }

            lblMessage.text = message
        }

        dialogBuilder.setCancelable(false)
        dialog = dialogBuilder.create()
        dialog.show()
    }

    private fun updateViewsFromState() {
        binding.btnSubmit.setText(
            getString(
                if (args.isAutoPaymentEnabled)
                    R.string.edit_permission_btn
                else
                    R.string.confirm_btn_lbl
            )
        )

        binding.apply {
            // Prefills only when editing and the view model already has amount text. The stored
            // response's billAmountLimit seeds selectedAmount, so a submit without reopening the
            // picker still sends the existing amount.
            if (args.isAutoPaymentEnabled && viewModel.amountText.isNotEmpty()) {
                etAutomaticBillPayment.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_amount
                    ),
                    null,
                    null,
                    null
                )
                etAutomaticBillPayment.setText(
                    "  " + viewModel.amountText
                )
                btnSubmit.setButtonEnabled(true)
                viewModel.autoPaymentResponse?.billAmountLimit?.let {
                    selectedAmount = it.toDouble()
                }
            }
        }
    }

    // =========================
    // UPDATE BILL WITH RESPONSE
    // =========================

    private fun updateBillWithResponse(
        response: AutoPaymentResponse
    ) {
        // Update the bill in the cached list with the autoPaymentResponse
        lifecycleScope.launch(Dispatchers.Default) {
            // Runs on Dispatchers.Default. The cached bills are read before the id checks, so an
            // unusable id still waits for the first bills value.
            val bills = viewModel.billsFlow.first()

            // Both a blank id and the literal string "null" are rejected before parsing.
            if (args.billId.isBlank() || args.billId == "null") {
                return@launch
            }

            val billId = try {
                args.billId.toLong()
            } catch (e: NumberFormatException) {
                return@launch
            }

            // indexOfFirst returns -1 when the bill is not in the cache, and in that case the list
            // is left unchanged.
            val billIndex = bills.indexOfFirst { it.id == billId }

            if (billIndex != -1) {
                // copy replaces only autoPaymentResponse. The updated bill goes into a new mutable
                // list, so setBills receives a different list instance with one element replaced.
                val updatedBill =
                    bills[billIndex].copy(
                        autoPaymentResponse = response
                    )
                val updatedList =
                    bills.toMutableList().apply {
                        this[billIndex] = updatedBill
                    }
                viewModel.setBills(updatedList)
            }
        }
    }

    // =========================
    // NAVIGATION
    // =========================

    private fun navigateBack() {
        val navController = findNavController()
        val navBackStackEntry = navController.currentBackStackEntry
        val currentDestinationId = navBackStackEntry?.destination?.id

        // When the current destination is billCenterDetailFragment, the stack pops back to
        // billCenterServicesFragment and keeps it on the stack, because inclusive is false.
        // Otherwise a single entry is popped.
        if (currentDestinationId == R.id.billCenterDetailFragment) {
            navController.popBackStack(
                destinationId = R.id.billCenterServicesFragment,
                inclusive = false
            )
        } else {
            navController.popBackStack()
        }
    }

    // =========================
    // HELPERS
    // =========================

    private fun updateSubmitEnabled() {
        val isCheckBoxChecked = binding.cbAutoPayment.isChecked
        // Any non-empty text counts here, including the space-prefixed values that the picker and
        // the prefill set.
        val hasAmount = binding.etAutomaticBillPayment.text.toString().isNotEmpty()
        binding.btnSubmit.setButtonEnabled(isCheckBoxChecked && hasAmount)
    }
}
