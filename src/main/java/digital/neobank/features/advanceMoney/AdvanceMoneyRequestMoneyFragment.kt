/*
 * Drives the advance-money amount screen: it shows today's Persian date, fills in the selected
 * product's credit figures, and lets the user step a read-only amount field up or down with plus
 * and minus buttons before submitting. Two view-model streams feed the screen. The product stream
 * sets the step bounds in minAmountStep and maxAmountStep and starts observing the selected
 * amount, while the amount stream writes values into the field. Each change to the field text
 * re-runs updateButtonStates, which shows, hides and tints the buttons against those bounds.
 * Submitting asks the view model for a calculation, and once its result is observed the screen
 * navigates to loan contracts with the chosen amount.
 */
package digital.neobank.features.advanceMoney

import digital.neobank.R

import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.databinding.FragmentAdvanceMoneyRequestMoneyBinding
import digital.neobank.core.extentions.*
import digital.neobank.core.extentions.onTextChange as setOnTextChanged
import digital.neobank.core.extentions.setButtonEnabled as setViewEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener as setClickAction
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.showSoftKeyboard
import digital.neobank.features.points.ProductInfo
import digital.neobank.platform.BaseFragment
import calendar.persian.PersianGregorianCalendar

class AdvanceMoneyRequestMoneyFragment : BaseFragment<AdvanceMoneyViewModel, FragmentAdvanceMoneyRequestMoneyBinding>() {
    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon
    override fun getLeftIconRes(): Int = 0

    /**
     * Lower step bound. It starts at 0.0 and is replaced by the first of the product's amountSteps
     * in bindProductDetails. The minus handlers step down only while the field value is strictly
     * above it.
     */
    private var minAmountStep: Double = 0.0
    /**
     * Upper step bound. Until a product is bound, the plus handlers step up while the field is
     * below this default. After that it becomes the last of amountSteps, or 0.0 when that list is
     * null.
     */
    private var maxAmountStep: Double = 10_000_000.0


    override fun inflateBinding() = FragmentAdvanceMoneyRequestMoneyBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            getString(R.string.advanceMoneyTitle),
            side = Gravity.RIGHT,
            backgroundColor = R.color.colorToolbar
        )
        // Installs the first click handlers before any observer can change the field, so both
        // buttons already respond while the product is still loading.
        setupButtons()

        binding.etRequestAdvanceMoneyAmount.showSoftKeyboard(requireContext())

        val today = PersianGregorianCalendar()

        // Builds the date line from day, month name and year, each followed by two spaces.
        binding.tvUserInfo.text = "${today.day}  ${today.monthName}  ${today.year}  "

        // Each emitted amount is written into the field with its prefix; a null emission leaves
        // the field unchanged.
        viewModel.getAmount().observe(viewLifecycleOwner) { showAmount(it) }

        // Every product emission runs bindProductDetails, which keeps the root view so submit can
        // find the navigation controller.
        viewModel.getSelectedProduct().observe(viewLifecycleOwner) { bindProductDetails(view, it) }
    }

    private fun setupButtons() {
        binding.btnSubmitRequestAdvanceMoney.setViewEnabled(true)

        // Plus starts with the handler that rebinds both buttons on its first tap. Minus starts
        // with a plain click listener rather than a debounced one.
        binding.btnPlusAdvanceMoneyAmount.setClickAction { increaseIfBelowMax() }
        binding.btnMinusAdvanceMoneyAmount.setOnClickListener { decreaseAmount(it) }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun showExceedsSelectedDialog() {
        // Declared before the click lambdas and assigned only after builder.create(). The lambdas
        // capture the variable, so they dismiss the dialog that is actually shown, and no click
        // can arrive before the assignment.
        var alertDialog: Dialog? = null
        val activity = requireActivity()
        val builder = AlertDialog.Builder(activity, R.style.dialogTheme)
        val dialogOptionalBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogOptionalBinding.root)
        dialogOptionalBinding.txtOptionalDialogTitle.text = "خطا "

        val confirmText = activity.getString(R.string.confirmButtonText)

        val cancelText = activity.getString(R.string.cancelButtonText)

        val confirmColor = ContextCompat.getColor(activity, R.color.colorEnabled)

        with(dialogOptionalBinding.btnOptionalDialogConfirm) {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(confirmColor)
        }

        // Cancel is hidden, and with setCancelable(false) the confirm button is the only way to
        // close this dialog.
        dialogOptionalBinding.btnOptionalDialogCancel.setVisibleOrGone(false)

        // Set button texts
        dialogOptionalBinding.btnOptionalDialogConfirm.text = confirmText
        dialogOptionalBinding.btnOptionalDialogCancel.text = cancelText

        // Handle button clicks
        dialogOptionalBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            alertDialog?.dismiss()
        }

        dialogOptionalBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            alertDialog?.dismiss()
        }

        dialogOptionalBinding.txtOptionalDialogMessage.text = "مبلغ انتخاب شده بیشتر از حد مجاز است"
        builder.setCancelable(false)
        alertDialog = builder.create()

        alertDialog?.show()

    }

    /**
     * Builds the same single-button, non-cancelable error dialog as showExceedsSelectedDialog, but
     * also shows the error icon and sets a different message.
     */
    private fun showExceedsAllowableDialog() {
        var alertDialog: Dialog? = null
        val activity = requireActivity()
        val iconRes = R.drawable.dialog_error_icon
        val confirmText = activity.getString(R.string.confirmButtonText)
        val cancelText = activity.getString(R.string.cancelButtonText)
        // Holds a color resource id rather than a color; it is resolved through ContextCompat when
        // the confirm button is styled.
        val confirmColor = R.color.colorEnabled

        // Create builder
        val builder = AlertDialog.Builder(activity, R.style.dialogTheme)
        val dialogOptionalBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogOptionalBinding.root)
        dialogOptionalBinding.txtOptionalDialogTitle.text = "خطا"

        with(dialogOptionalBinding.btnOptionalDialogConfirm) {
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(activity, confirmColor))
        }

        // Set icon (optional)
        if (iconRes != 0) {
            dialogOptionalBinding.imgOptionalDialog.apply {
                setImageResource(iconRes)
                setVisibleOrGone(true)
            }
        }

        dialogOptionalBinding.btnOptionalDialogCancel.setVisibleOrGone(false)

        // Set button texts
        dialogOptionalBinding.btnOptionalDialogConfirm.text = confirmText
        dialogOptionalBinding.btnOptionalDialogCancel.text = cancelText

        // Handle button clicks
        dialogOptionalBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            alertDialog?.dismiss()
        }

        dialogOptionalBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        dialogOptionalBinding.txtOptionalDialogMessage.text = ".مبلغ درخواستی از مبلغ قابل پرداخت بیشتر است"
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog?.show()
    }


    companion object {

        // Tints the plus/minus buttons according to the step bounds and shows the amount
        private fun AdvanceMoneyRequestMoneyFragment.onAmountChanged(amount: Double?) {
            // A null amount changes nothing. Only the bound that was hit gets a disabled tint, and
            // the other button keeps whatever tint it had before.
            amount?.let {
                // When amount hits max or min, update button tints
                when {
                    // Example: with max 5_000_000, an amount of 5_000_000 tints plus as disabled
                    // and skips the else branch, so minus is not re-tinted here. When the field
                    // text changes, updateButtonStates re-applies tint and visibility to both
                    // buttons.
                    it >= maxAmountStep -> binding.btnPlusAdvanceMoneyAmount.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorDisabled), PorterDuff.Mode.SRC_IN
                    )
                    it <= minAmountStep -> binding.btnMinusAdvanceMoneyAmount.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.colorDisabled), PorterDuff.Mode.SRC_IN
                    )
                    else -> {
                        binding.btnPlusAdvanceMoneyAmount.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.colorEnabled), PorterDuff.Mode.SRC_IN
                        )
                        binding.btnMinusAdvanceMoneyAmount.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.colorEnabled), PorterDuff.Mode.SRC_IN
                        )
                    }
                }

                // Writes the amount into the field, which changes its text and so drives
                // updateButtonStates through the listener set in bindProductDetails.
                binding.etRequestAdvanceMoneyAmount.setPrefixedAmount(it)
            }
        }

        private fun AdvanceMoneyRequestMoneyFragment.decreaseIfAboveMin() {
            // current - minAmountStep > 0 requires the field to be strictly above the lower bound.
            // With min 1_000_000, a value of 1_000_000 does nothing and 2_000_000 steps down. The
            // field is parsed again for the call, so the same value is passed on.
            val current = binding.etRequestAdvanceMoneyAmount.parseAmount()
            if (current - minAmountStep > 0) {
                // step the amount down
                viewModel.stepAmountDown(binding.etRequestAdvanceMoneyAmount.parseAmount(), 10_000_000.0)
            }
        }

        private fun AdvanceMoneyRequestMoneyFragment.increaseIfBelowMax() {
            val current = binding.etRequestAdvanceMoneyAmount.parseAmount()
            if (current < maxAmountStep) {
                // Passes the freshly parsed field value, together with the fixed 10_000_000.0
                // argument, to the view model's step-up call.
                viewModel.stepAmountUp(binding.etRequestAdvanceMoneyAmount.parseAmount(), 10_000_000.0)
            }

            // Tapping plus rebinds both buttons. From then on minus uses decreaseIfAboveMin and
            // plus uses increaseAmount, which steps up only while below the upper bound.
            binding.btnMinusAdvanceMoneyAmount.setClickAction { decreaseIfAboveMin() }

            binding.btnPlusAdvanceMoneyAmount.setOnClickListener { increaseAmount(it) }
        }

        /**
         * This steps up from the current field value while it is below the upper bound.
         */
        private fun AdvanceMoneyRequestMoneyFragment.increaseAmount(view: View) {
            val current = binding.etRequestAdvanceMoneyAmount.parseAmount()
            if (current < maxAmountStep) {
                viewModel.stepAmountUp(binding.etRequestAdvanceMoneyAmount.parseAmount(), 10_000_000.0)
            }
        }

        /**
         * This is the initial minus handler set in setupButtons. It uses the same
         * strictly-above-minimum rule as decreaseIfAboveMin but is attached without debouncing.
         */
        private fun AdvanceMoneyRequestMoneyFragment.decreaseAmount(view: View) {
            val current = binding.etRequestAdvanceMoneyAmount.parseAmount()
            if (current - minAmountStep > 0) {
                viewModel.stepAmountDown(binding.etRequestAdvanceMoneyAmount.parseAmount(), 10_000_000.0)
            }
        }

        // Observable target: set prefixed amount into the EditText
        private fun AdvanceMoneyRequestMoneyFragment.showAmount(value: Double?) {
            value?.let {
                binding.etRequestAdvanceMoneyAmount.setPrefixedAmount(it)
            }
        }

        // Bind product info into UI and viewmodel
        private fun AdvanceMoneyRequestMoneyFragment.bindProductDetails(view: View, it: ProductInfo) {
            // creditAmount is shown as the total allowable amount and deptAmount as the amount
            // already received.
            binding.tvCheckAdvanceMoneyTotalAllowableAmount.setPrefixedAmount(it.creditAmount)
            binding.tvCheckAdvanceMoneyReceivedAmount.setPrefixedAmount(it.deptAmount)
            binding.tvTotalAllowableLabel.text = getString(R.string.totalAllowableLabel)
            binding.tvReceivedLabel.text = getString(R.string.receivedLabel)
            viewModel.setMinimumAmount(it.minimumAmount)
            // maximumAmount fills both the available figure and, on the next line, the starting
            // text of the amount field.
            binding.tvCheckAdvanceMoneyAvailableAmount.setPrefixedAmount(it.maximumAmount)

            binding.etRequestAdvanceMoneyAmount.setPrefixedAmount(it.maximumAmount)


            // initialize viewModel amount to last step
            viewModel.setAmount(it.amountSteps?.last() ?: 0.0)

            // initial disabled tints
            binding.btnPlusAdvanceMoneyAmount.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorDisabled),
                PorterDuff.Mode.SRC_IN
            )
            // The field cannot be typed into, so its value changes only when code sets it, through
            // the steppers and the amount observers.
            binding.etRequestAdvanceMoneyAmount.isEnabled = false

            // Observe selectedAmount
            viewModel.getSelectedAmount().observe(viewLifecycleOwner) { amount -> onAmountChanged(amount) }

            // The bounds come from the two ends of amountSteps, so the first step is treated as
            // the minimum and the last as the maximum. Example: steps [1_000_000, 3_000_000,
            // 5_000_000] give min 1_000_000 and max 5_000_000. A null list sets both bounds to
            // 0.0.
            minAmountStep = it.amountSteps?.first() ?: 0.0
            maxAmountStep = it.amountSteps?.last() ?: 0.0

            it.title?.let { title ->
                setToolbar(
                    title = title,
                    side = Gravity.RIGHT,
                    backgroundColor = R.color.colorToolbar
                )
            }

            // A single step, or a null list, makes the two bounds equal, and plus is hidden
            // because there is nothing to step to.
            binding.btnPlusAdvanceMoneyAmount.setVisible(minAmountStep != maxAmountStep)

            // Update the plus/minus buttons whenever the amount text changes
            binding.etRequestAdvanceMoneyAmount.setOnTextChanged { amount -> updateButtonStates(amount) }

            binding.btnSubmitRequestAdvanceMoney.setViewEnabled(true)
            binding.btnSubmitRequestAdvanceMoney.setOnDebouncedClickListener { calculateAdvanceMoney(view) }
        }

        private fun AdvanceMoneyRequestMoneyFragment.updateButtonStates(amount: String) {
            // The bounds are checked against the parsed field value. Example with min 1_000_000
            // and max 5_000_000: 1_000_000 hides minus and shows plus, 5_000_000 hides plus and
            // shows minus, and 3_000_000 shows both, each with the matching tint.
            val numericAmount = binding.etRequestAdvanceMoneyAmount.parseAmount()

            when {
                // This branch is checked first, so when the lower and upper bounds are equal it
                // wins. Minus is then hidden, and plus stays hidden for a single step.
                numericAmount <= minAmountStep  -> {
                    binding.btnMinusAdvanceMoneyAmount.setVisible(false)
                    binding.btnMinusAdvanceMoneyAmount.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled), PorterDuff.Mode.SRC_IN)
                    binding.btnPlusAdvanceMoneyAmount.setVisible(minAmountStep != maxAmountStep)
                    binding.btnPlusAdvanceMoneyAmount.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorEnabled), PorterDuff.Mode.SRC_IN)
                }
                binding.etRequestAdvanceMoneyAmount.parseAmount() >= maxAmountStep -> {
                    binding.btnPlusAdvanceMoneyAmount.setVisible(false)
                    binding.btnPlusAdvanceMoneyAmount.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorDisabled), PorterDuff.Mode.SRC_IN)
                    binding.btnMinusAdvanceMoneyAmount.setVisible(true)
                    binding.btnMinusAdvanceMoneyAmount.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorEnabled), PorterDuff.Mode.SRC_IN)
                }
                else -> {
                    binding.btnPlusAdvanceMoneyAmount.setVisible(true)
                    binding.btnPlusAdvanceMoneyAmount.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorEnabled), PorterDuff.Mode.SRC_IN)
                    binding.btnMinusAdvanceMoneyAmount.setVisible(true)
                    binding.btnMinusAdvanceMoneyAmount.setColorFilter(ContextCompat.getColor(requireContext(), R.color.colorEnabled), PorterDuff.Mode.SRC_IN)
                }
            }
        }


        private fun AdvanceMoneyRequestMoneyFragment.calculateAdvanceMoney(view: View) {
            // Sends the parsed field value, with the selected product's id converted to text, to
            // the view model's calculation request.
            viewModel.calculateAdvanceMoney(AmountVaminoDto(binding.etRequestAdvanceMoneyAmount.parseAmount(), productId = viewModel.getSelectedProduct().value?.id.toString()))
            // The product id used for navigation comes from the hosting activity's intent and
            // falls back to 0L when the extra is absent.
            val productId = requireActivity().intent.getLongExtra("EXTRA_LOAN_PRODUCT_ID", 0L)
            // Navigation waits for the calculation result to be observed rather than happening
            // right after the request is sent.
            viewModel.getCalculationResult().observe(viewLifecycleOwner) {
                navigateToContracts(productId, view, it)
            }
        }

        // Navigation helpers
        private fun AdvanceMoneyRequestMoneyFragment.navigateToContracts(productId: Long, view: View, wagesInfo: CalculateAdvanceMoneyDto) {
            // Stores the final field value as the selected amount before leaving the screen, which
            // also feeds the selected-amount observer registered in bindProductDetails.
            viewModel.setSelectedAmount(binding.etRequestAdvanceMoneyAmount.parseAmount())
            val amount = binding.etRequestAdvanceMoneyAmount.parseAmount()
            // The request carries the field amount, null and 0L in its middle two positions, and
            // the product id read from the intent.
            val dto = RequestAdvanceMoneyDto(amount, null, 0L, productId)
            val action = RequestAdvanceMoneyScreenDirections.toLoanContracts(dto)
            Navigation.findNavController(view).navigate(action)
        }
    }
}
