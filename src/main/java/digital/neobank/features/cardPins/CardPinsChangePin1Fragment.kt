/*
 * Runs the card PIN-change form, which collects the CVV2, expiry month and year, old PIN, new PIN
 * and a repeat of the new PIN. Each field is checked as the user types, focus moves to the next
 * field once a field is full, and the confirm button is enabled only when every check passes.
 * onViewCreated reads the card from the arguments and waits for viewModel.cards, and
 * bindInputListeners wires the inputs once the card's bank is found. Confirm sends a
 * ChangeCardPin1Request through viewModel.changeCardPin1, and each emission of the result shows a
 * dialog that navigates onward. The window is marked secure in onViewCreated and cleared in
 * onDestroyView.
 */
package digital.neobank.features.cardPins

import digital.neobank.R

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.ui.binding.ContainerBinding
import digital.neobank.databinding.OptionDialogBinding
import digital.neobank.core.extentions.*
import digital.neobank.core.util.fadeIn
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankDto
import digital.neobank.platform.BaseFragment

class CardPinsChangePin1Fragment : BaseFragment<CardPinViewModel, ContainerBinding>() {

    /**
     * Both fields hold drawable ids, which the toolbar uses as its left and right icons.
     */
    private val layoutResId = R.drawable.left_toolbar_icon
    private val titleResId = R.drawable.right_toolbar_icon

    override fun inflateBinding(): ContainerBinding {
        return ContainerBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int {
        return layoutResId
    }

    override fun getRightIconRes(): Int {
        return titleResId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.changePinTitle), Gravity.RIGHT)
        // FLAG_SECURE blocks screenshots and hides the window content in the recents list while
        // PINs are on screen. Because the flag is set on the activity's window, onDestroyView has
        // to clear it.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // Caps the old PIN at 4 characters, which matches the length == 4 checks in
        // validateOldPin.
        binding.content.etOldPin.setFilterWithMaxLength(4)

        binding.content.root.fadeIn(500)

        binding.content.btnConfirm.setText(getString(R.string.confirmButtonText))
        binding.content.ilCardCvv2.applyStyle(requireContext())

        // The digits read left to right but sit at the end of the field, which fits the
        // right-aligned toolbar title set above.
        binding.content.etRepeatPin.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.content.etRepeatPin.textDirection = View.TEXT_DIRECTION_LTR
        binding.content.etNewPin.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.content.etNewPin.textDirection = View.TEXT_DIRECTION_LTR
        binding.content.etOldPin.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.content.etOldPin.textDirection = View.TEXT_DIRECTION_LTR
        // The button starts disabled, and only updateConfirmButton can enable it again.
        binding.content.btnConfirm.setButtonEnabled(false)
        (arguments?.let {
            CardPinsChangePin1FragmentArgs.fromBundle(
                    it
            ).cardModel
        })?.let { dto ->
                viewModel.cards.observe(viewLifecycleOwner) { banks -> bindInputListeners(dto, view, banks) }
            }

    }

    /**
     * Returns before adding any listener when the card's bankId matches no bank in the list or
     * cardDesignInfo is null. In that case confirm can never be enabled.
     */
    private fun bindInputListeners(dto: BankCardDto, view: View, banks: List<BankDto>) {
        val selectedBank = banks.find { it.id == dto.bankId }
        if (selectedBank == null || dto.cardDesignInfo == null) return

        binding.content.etCardCvv2.addTextChangeListener {
            onCvv2ChangedValidated(it)
        }

        binding.content.etCardExpMoth.addTextChangeListener {
            validateExpMonth(it)
        }

        binding.content.etCardExpYear.addTextChangeListener {
            validateExpYear(it)
        }

        binding.content.etOldPin.addTextChangeListener {
            validateOldPin(it)
        }

        binding.content.etNewPin.addTextChangeListener {
            validateNewPin(it)
        }

        binding.content.etRepeatPin.addTextChangeListener {
            validateRepeatPinChanged(it)
        }

        binding.content.btnConfirm.setOnDebouncedClickListener {
            submitChangePin(view, dto)
        }
        // Shows the result dialog for every emission, whatever its value, because the value is
        // never inspected.
        viewModel.changeCardPinResultLiveData.observe(viewLifecycleOwner) { showInfoDialog(it) }

    }

    /**
     * There are three cases. With new "1234": repeat "1234" clears the error and hides the
     * keyboard, repeat "1235" shows the mismatch error, and repeat "12" clears the error so a
     * partial entry is not flagged.
     */
    private fun validateRepeatPin() {
        if (binding.content.etRepeatPin.getNormalizedText().length == 4 &&
            binding.content.etRepeatPin.getNormalizedText() == binding.content.etNewPin.getNormalizedText()
        ) {
            binding.content.ilRepeatPin.error = null
            hideKeyboard(requireView())
        } else if (binding.content.etRepeatPin.getNormalizedText().length == 4) {
            binding.content.ilRepeatPin.error = getString(R.string.pinMismatchError)
        } else {
            binding.content.ilRepeatPin.error = null
        }


        updateConfirmButton()
    }

    /**
     * Recomputes the enabled state from every field on each change. && short-circuits, so toInt on
     * the month runs only after the month reaches 2 characters. For example, month "13" or "00"
     * keeps the button off, and so does a CVV2 shorter than 3.
     */
    private fun updateConfirmButton() {
        binding.content.btnConfirm.setButtonEnabled(
            binding.content.etOldPin.getNormalizedText().length >= 4 &&
                    binding.content.etCardExpMoth.getNormalizedText().length >= 2 &&
                    binding.content.etCardExpMoth.getNormalizedText().toInt() <= 12 &&
                    binding.content.etCardExpMoth.getNormalizedText() != "00" &&
                    binding.content.etCardExpYear.getNormalizedText().length >= 2 &&
                    binding.content.etNewPin.getNormalizedText().length >= 4 &&
                    binding.content.etRepeatPin.getNormalizedText().length >= 4 &&
                    binding.content.etCardCvv2.getNormalizedText().length >= 3 &&
                    binding.content.etRepeatPin.getNormalizedText() == binding.content.etNewPin.getNormalizedText()
        )
    }

    /**
     * The right toolbar icon acts as back and hides the keyboard first.
     */
    override fun handleRightClick() {

        hideKeyboard(requireView())
        activity?.onBackPressed()
    }

    /**
     * The left toolbar icon opens a dialog that cannot be cancelled and shows only a confirm
     * button, which just dismisses it.
     */
    override fun handleLeftClick() {
        // It is declared lateinit so the click lambda can refer to the dialog, which is assigned
        // after the lambda is created. A click can only happen after show.
        lateinit var dialog: Dialog

        val ctx = requireActivity()
        val titleRes = this.getString(R.string.leftActionDialogTitle)
        val message = this.getString(R.string.leftActionDialogMessage)
        val icon = R.drawable.left_action_dialog_icon
        val btnConfirmText = this.getString(R.string.dialogConfirmText)
        val btnCancelText = ctx.getString(R.string.dialogCancelText)
        val colorState = R.color.dialogConfirmColor

        val builder = AlertDialog.Builder(ctx, R.style.optionDialogTheme)
        val dialogBinding = OptionDialogBinding.inflate(ctx.getLayoutInflater())
        builder.setView(dialogBinding.root)
        dialogBinding.titleText.setText(titleRes)
        dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.getTypeface(), Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, colorState))
        // Shows the image only for a non-zero resource id, because 0 means no resource.
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // The cancel button is hidden, so its text and its empty listener are never seen.
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.setText(btnConfirmText)
        dialogBinding.btnOptionalDialogCancel.setText(btnCancelText)
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.captionText.setText(message)
        builder.setCancelable(false)
        dialog = builder.create()
        dialog.show()
    }

    /**
     * The window belongs to the activity, so clearing the flag here keeps later screens from
     * inheriting it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    companion object {

        /**
         * This and the helpers below are extensions on the fragment declared inside the companion,
         * so they can reach binding, viewModel and fragment methods. The `it` argument is not
         * read.
         */
        fun CardPinsChangePin1Fragment.showInfoDialog(it: Any?) {
            lateinit var dialog: Dialog

            val ctx = requireActivity()
            val titleRes = this.getString(R.string.changePinTitle)
            val message = this.getString(R.string.changePinResultMessage)
            val icon = R.drawable.change_pin_result_icon
            val btnConfirmText = this.getString(R.string.dialogConfirmText)
            val btnCancelText = ctx.getString(R.string.dialogCancelText)
            val colorState = R.color.dialogConfirmColor

            val builder = AlertDialog.Builder(ctx, R.style.optionDialogTheme)
            val dialogBinding = OptionDialogBinding.inflate(ctx.getLayoutInflater())
            builder.setView(dialogBinding.root)
            dialogBinding.titleText.setText(titleRes)
            dialogBinding.btnOptionalDialogConfirm.setTypeface(dialogBinding.btnOptionalDialogConfirm.getTypeface(), Typeface.BOLD)
            dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, colorState))
            if (icon != 0) {
                dialogBinding.imgOptionalDialog.setImageResource(icon)
                dialogBinding.imgOptionalDialog.setVisible(true)
            }
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
            dialogBinding.btnOptionalDialogConfirm.setText(btnConfirmText)
            dialogBinding.btnOptionalDialogCancel.setText(btnCancelText)
            // Navigates to the result destination first and then dismisses the dialog.
            dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
findNavController().navigate(R.id.changePinResultDestination)
                dialog.dismiss() }
            dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
            dialogBinding.captionText.setText(message)
            builder.setCancelable(false)
            dialog = builder.create()
            dialog.show()
        }

        /**
         * When the CVV2 reaches 3 digits, focus moves to the expiry month.
         */
        fun CardPinsChangePin1Fragment.onCvv2ChangedValidated(it: String) {
            if (binding.content.etCardCvv2.getNormalizedText().length == 3) {
                binding.content.etCardExpMoth.requestFocus()
            }
            updateConfirmButton()
        }

        /**
         * Takes two early-return error paths. For example, "13" is above 12 and "00" is zero, and
         * both show an error. The single-space error text marks the field as invalid without a
         * message. "05" is valid and moves focus to the year, while "1" clears the error but keeps
         * focus.
         */
        fun CardPinsChangePin1Fragment.validateExpMonth(it: String) {
            if (binding.content.etCardExpMoth.getNormalizedText().length > 0 &&
                    binding.content.etCardExpMoth.getNormalizedText().toInt() > 12
            ) {
                binding.content.ilExpMonth.error = " "
                updateConfirmButton()
                return
            } else if (binding.content.etCardExpMoth.getNormalizedText() == "00") {
                binding.content.ilExpMonth.error = " "
                updateConfirmButton()
                return
            } else {
                binding.content.ilExpMonth.error = null
            }
            if (binding.content.etCardExpMoth.getNormalizedText().length == 2) {
                binding.content.etCardExpYear.requestFocus()
            }
            updateConfirmButton()
        }

        /**
         * A 2-digit year moves focus to the old PIN field.
         */
        fun CardPinsChangePin1Fragment.validateExpYear(it: String) {
            if (binding.content.etCardExpYear.getNormalizedText().length == 2) {
                binding.content.etOldPin.requestFocus()
            }
            updateConfirmButton()
        }

        /**
         * A 4-digit old PIN moves focus to the new PIN field.
         */
        fun CardPinsChangePin1Fragment.validateOldPin(it: String) {
            if (binding.content.etOldPin.getNormalizedText().length == 4) {
                binding.content.etNewPin.requestFocus()
            }
            updateConfirmButton()
        }

        /**
         * Once the new PIN reaches 4 digits, the repeat is checked again, because the new PIN may
         * have been edited after the repeat was typed. The equal-digits and descending-sequence
         * hints only set helper text; updateConfirmButton does not check them. Focus moves to the
         * repeat field only when neither hint applies.
         */
        fun CardPinsChangePin1Fragment.validateNewPin(it: String) {
            if (binding.content.etNewPin.getNormalizedText().length == 4) {
                validateRepeatPin()
                if (it.trim().toString().hasEqualConsecutiveFour()) {
                    binding.content.ilNewPin.helperText = getString(R.string.pinEqualDigitsHint)
                } else if (it.trim().toString().isDescendingSequence()) {
                    binding.content.ilNewPin.helperText = getString(R.string.pinDescendingSequenceHint)
                } else {
                    binding.content.etRepeatPin.requestFocus()
                    binding.content.ilNewPin.helperText = null

                }
            }
            updateConfirmButton()
        }

        /**
         * Delegates to validateRepeatPin, which reads both fields directly instead of using the
         * passed text.
         */
        fun CardPinsChangePin1Fragment.validateRepeatPinChanged(it: String) {
            validateRepeatPin()
        }

        /**
         * Hides the keyboard and sends the request. dto.id!! throws if the card has no id. The
         * expiry is sent as year followed by month, so year "05" and month "09" become "0509". The
         * fields are passed in the order cvv2, expiry, new PIN, old PIN.
         */
        private fun CardPinsChangePin1Fragment.submitChangePin(view: View, dto: BankCardDto) {
            hideKeyboard(view)
            viewModel.changeCardPin1(
                    dto.id!!,
                    ChangeCardPin1Request(
                            binding.content.etCardCvv2.getNormalizedText(),
                            binding.content.etCardExpYear.getNormalizedText() + binding.content.etCardExpMoth.getNormalizedText(),
                        binding.content.etNewPin.getNormalizedText(),
                        binding.content.etOldPin.getNormalizedText()
                    )
            )
        }
    }


}
