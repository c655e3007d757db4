package digital.neobank.features.billPaymentNew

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
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setOnDebouncedClickListener as onDebounceClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.AmountDialogBinding
import digital.neobank.databinding.BillPaymentAutomaticBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.AmountCallback
import digital.neobank.platform.custom_views.KeepStateAmountRadio
import digital.neobank.platform.custom_views.KeepStateAmountRadioAdapter

class BillPaymentAutomaticFragment : BaseFragment<BillPaymentNewViewModel, BillPaymentAutomaticBinding>() {

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_back

    /**
     * The amount selected by the user from the amount options dialog.
     */
    var amount: Double = 0.0

    /**
     * Navigation arguments of this screen.
     */
    val navArgs: BillPaymentAutomaticFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads bill types in onCreate, so it runs once per fragment instance, not on every view
        // recreation; an unset billType becomes an empty string.
        viewModel.loadBillTypes(
            viewModel.billType.value ?: ""
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * initial configurations
         */
        val title = getString(R.string.automatic_bill_payment)
        // maxProgress 5 with a colour resource as progress, as initToolbar expects.
        setToolbar(title, Gravity.RIGHT, R.color.progress_three)
        registerBackPressCallback {
            navigateBack()
        }

        binding.flEnable.isEnabled = true

        binding.etAutomaticBillPayment.onDebounceClickListener {
            // Earlier observers from previous clicks are removed first, so one options update
            // opens a single dialog.
            viewModel.optionsList.removeObservers(viewLifecycleOwner)
            viewModel.optionsList.observe(viewLifecycleOwner) {
                showAmountOptionsDialog(it)
            }
        }

        observeStatus()

        binding.etAutomaticBillPayment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The cancel icon is added only when text is non-empty; clearing the text does not
                // remove it here.
                if (s.toString().isNotEmpty()) {
                    binding.etAutomaticBillPayment.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_cancle_custom_dialog),
                        null,
                        null,
                        null
                    )
                }
                updateSubmitButtonState()
            }
        })

        binding.swEnable.setOnCheckedChangeListener { _, _ ->
            updateSubmitButtonState()
        }

        binding.ivAutomaticBillPayment.setOnClickListener {
            showHelpMessage(it)
        }

        binding.btnSubmit.onDebounceClickListener {
            submitAutoPayment()
        }
    }

    override fun inflateBinding(): BillPaymentAutomaticBinding = BillPaymentAutomaticBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        navigateBack()
    }

    /**
     * Observes the auto payment result from the ViewModel.
     */
    private fun observeStatus() {
        viewModel.autoPayment.observe(viewLifecycleOwner) {
            handleAutoPaymentDetails()
        }
    }

    private fun showHelpMessage(view: View) {
        showSnackbar(text = getString(R.string.bill_enable_auto_payment))
    }

    /**
     * Returns to the bill payment screen when opened from history, otherwise navigates up.
     */
    private fun navigateBack() {
        // Coming from history, going back routes through billPaymentFragment with the history
        // entry popped, instead of returning to history.
        if (navArgs.fromHistory)
            navigateToPayment()
        else
            findNavController().navigateUp()
    }

    /**
     * Schedules the bill automatic payment setup with the selected amount.
     */
    private fun submitAutoPayment() {
        viewModel.setAutoPayment(
            billType = viewModel.billType.value ?: "",
            code = viewModel.billId.toString(),
            amount = amount,
            city = viewModel.billCityCode.toString()
        )
    }

    /**
     * Without auto payment enabled, stores the details and returns to the payment screen;
     * otherwise waits for the pre-pay result to open the confirm screen.
     */
    private fun handleAutoPaymentDetails() {
        // When enabled, navigation waits for prePayResult; otherwise the details are marked
        // confirmed and the user goes straight back to payment.
        if (viewModel.isAutoPaymentEnabled()) {
            // Replaces any observer from an earlier autoPayment emission, so only one observer
            // navigates to confirm.
            viewModel.prePayResult.removeObservers(viewLifecycleOwner)
            viewModel.prePayResult.observe(viewLifecycleOwner) { pair ->
                navigateToConfirm(pair)
            }
        } else {
            viewModel.setAutoPaymentDetailsConfirmed(navArgs.autoBillPaymentDetails, true)
            navigateToPayment()
        }
    }

    /**
     * Displays a dialog to choose the payment amount.
     */
    private fun showAmountOptionsDialog(options: List<Double>?) {

        // Starts at 0.0, not null, so the select-button handler's let block would run even with no
        // pick; the button stays hidden until onAmountSelect makes it visible.
        var selectedAmount: Double? = 0.0
        var dialog: AlertDialog? = null

        val options = options?.mapIndexed { index, item ->
            KeepStateAmountRadio(index, item)
        } ?: emptyList()

        val adapter = KeepStateAmountRadioAdapter(selectedAmount = 0.0)

        val builder = AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog)

        val amountBinding = AmountDialogBinding.inflate(LayoutInflater.from(requireActivity()))

        // Set the custom layout to the dialog
        builder.setView(amountBinding.root)

        amountBinding.tvTitle.text = getString(R.string.select_amount_for_bill_payment)

        with(amountBinding.rcOptionalRadioDialog) {
            this.adapter = adapter
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // The initial selection 0.0 matches the adapter's selectedItem, so no option starts
        // checked unless one equals 0.0.
        adapter.submitList(options, 0.0)

        amountBinding.rcOptionalRadioDialog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rc: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rc, newState)
                // Hides the keyboard only when a drag starts, not on flings or settling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard(amountBinding.rcOptionalRadioDialog)
                }
            }
        })

        var btnSelect = amountBinding.btnSelectCardItems
        btnSelect.setVisible(false)
        adapter.setOnRadioSelectListener(object : AmountCallback {
            override fun onAmountChanged(item: Double) {
                selectedAmount = item
                btnSelect.setVisible(true)
                hideKeyboard(amountBinding.rcOptionalRadioDialog)

            }
        })


        // Handle the select button click
        amountBinding.btnSelectCardItems.onDebounceClickListener {
            selectedAmount?.let { value ->
                binding.etAutomaticBillPayment.setText("  " + value.formatAmount())
                // Kept apart from the field text because the text holds formatted, padded output,
                // while submitAutoPayment sends this raw value.
                amount = value

                dialog!!.dismiss() // Close the dialog after selection
            }
        }

        // Handle the cancel button click
        amountBinding.btnCancel.onDebounceClickListener {
            dialog!!.dismiss() // Close the dialog when the cancel button is clicked
        }

        // Registers a second dismiss handler on the same cancel button; whether it replaces or
        // adds to the first depends on onDebounceClickListener.
        amountBinding.btnCancel.onDebounceClickListener {
            dialog!!.dismiss()
        }

        // Create and show the dialog
        val alertDialog = builder.create()
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog shown and dismissed by the buttons is alertDialog, with the window flags and
        // no-title feature set above.
        val shownDialog = alertDialog
        // Assigned before show() so the button handlers, which run after the dialog is visible,
        // find it non-null for dialog!!.
        dialog = shownDialog
        shownDialog.show()
    }

    /**
     * Updates the submit button's enabled state based on form validation.
     */
    private fun updateSubmitButtonState() {
        // Submit needs both the switch on and a non-empty amount field; an amount of 0.0 still
        // passes if the field shows text.
        val isFormValid = binding.swEnable.isChecked &&
                binding.etAutomaticBillPayment.text.toString().length > 0
        binding.btnSubmit.setButtonEnabled(isFormValid)
    }

    /**
     * Navigates to the Confirm screen with bill details and payment type.
     */
    private fun navigateToConfirm(pair: Pair<BillPrePayModel, String>) {

        val fragmentDestination = BillPaymentAutomaticFragmentDirections.actionBillPaymentAutomaticFragmentToConfirmBillDetailFragment(
            pair.first,
            pair.second
        )

        requireView().findNavController().navigateSafely(fragmentDestination)
    }

    private fun navigateToPayment() {
        val bundle = Bundle()
        // Passes billType under the "billType" key; it may be null if the view model has no value
        // yet.
        bundle.putString("billType", viewModel.billType.value)
        if (navArgs.fromHistory) {
            requireView().findNavController().navigateSafely(R.id.billPaymentFragment, bundle,
                NavOptions.Builder()
                    .setPopUpTo(R.id.billPaymentHistoryFragment, true, false)
                    .build()
            )
        } else
            requireView().findNavController().navigateSafely(R.id.billPaymentFragment, bundle
            )
    }
}
