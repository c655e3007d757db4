/*
 * Collects a bank card's CVV2, expiry month and year and a new four-digit PIN typed twice, checks
 * them as the user types, and sends them through CardPinViewModel.setCardPin1. The card arrives as
 * JSON in the navigation arguments, together with an otp value that is passed into the request
 * unchanged. Each field listener validates its field, moves focus to the next field once it is
 * full, and ends in updateConfirmButton, the single place that enables or disables the confirm
 * button. A value on setPin1ResultLiveData opens a dialog that leads to the main screen, and
 * serverError codes choose among three error dialogs. The left toolbar icon opens an information
 * dialog, while the right icon and the system back press open an exit confirmation.
 */
package digital.neobank.features.followAccounts

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.FormContentBinding as CardDetailsBinding
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.R
import digital.neobank.core.extentions.addTextChangeListener as addOnTextChangeListener
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.features.cardPins.hasEqualConsecutiveFour as hasInvalidRepetitionPattern
import digital.neobank.features.cardPins.isDescendingSequence as hasInvalidSequence
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.applyStyle as setRegularFont
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.GeneralServerError
import digital.neobank.core.util.fromJson
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.features.cardPins.SetCardPin1Request
import digital.neobank.platform.BaseFragment

class FollowOpenAccountSetNewPin1Fragment :
    BaseFragment<CardPinViewModel, CardDetailsBinding>() {

    override fun getLeftIconRes() = leftIconRes

    override fun getRightIconRes() = rightIconRes

    private val leftIconRes = R.drawable.ic_back_banana

    private val rightIconRes = R.drawable.ic_card_methods

    /**
     * Supplies cardDetails (JSON parsed into BankCardDto) and otp, both read once in
     * onViewCreated.
     */
    val navArgs: FollowOpenAccountSetNewPin1FragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Observers left by the activity or by this fragment are removed before observing with
        // viewLifecycleOwner, so a repeated onStart does not stack handlers that would each open
        // the go-to-main dialog for one result; a value already held by the LiveData is still
        // delivered to the new observer.
        viewModel.setPin1ResultLiveData.removeObservers(requireActivity())
        viewModel.setPin1ResultLiveData.removeObservers(this)
        viewModel.setPin1ResultLiveData.observe(viewLifecycleOwner) {
            handleExitRequested()
        }
    }

    /**
     * Shows a non-cancelable information dialog whose cancel button is hidden, so confirming is
     * the only way to close it, and confirming only dismisses, leaving this screen in place.
     */
    override fun handleLeftClick() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.set_new_pin_info_title)
        val message = getString(R.string.set_new_pin_info_message)
        val confirmText = getString(R.string.res_0x7f130244_global_dialog_btn_all_i_got_it)
        val cancelText = activity.getString(R.string.dialog_btn_cancel)
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.colorPrimary)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_dialog_info)
        dialogBinding.imgOptionalDialog.setVisible(true)
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // The lambda captures the var dialog, which is assigned right after create and before
        // show, so it already holds the dialog by the time any click arrives.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Hides the soft keyboard for the current view first, then shows the same exit confirmation
     * used for the back press.
     */
    override fun handleRightClick() {
        hideKeyboard(requireView())
        showExitConfirmDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.re_enter_card_info), Gravity.RIGHT)

        binding.btnConfirm.setEnabledSelected(false)

        binding.ilCardCvv2.setRegularFont(requireContext())
        // Both PIN fields are forced to left-to-right direction with end alignment, so the digits
        // keep their order whatever the layout direction.
        binding.etRepeatPin.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etRepeatPin.textDirection = View.TEXT_DIRECTION_LTR

        binding.etNewPin.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etNewPin.textDirection = View.TEXT_DIRECTION_LTR

        // cardDto.id must be non-null by the time submitNewPin runs, because it is dereferenced
        // with !! there.
        val cardDto = fromJson(navArgs.cardDetails, BankCardDto::class.java)
        val garbageSecondaryPin = navArgs.otp

        // Back press is routed to the exit confirmation instead of the default back navigation.
        registerBackPressCallback(
            callback = {
                showExitConfirmDialog()
            }
        )

        // Field listeners, the confirm click and the failureMessage observer are attached only
        // when cardDesignInfo is non-null; otherwise the button stays disabled from the earlier
        // setEnabledSelected(false) and nothing can be submitted.
        if (cardDto.cardDesignInfo != null) {
            binding.etCardCvv2.addOnTextChangeListener {
                handleCard2ndPartChange()
            }

            binding.etCardExpMoth.addOnTextChangeListener {
                handleCardExpMonthChange()
            }

            binding.etCardExpYear.addOnTextChangeListener {
                handleCardExpYearChange()
            }

            binding.etNewPin.addOnTextChangeListener {
                handleNewPinChanged(it)
            }

            binding.etRepeatPin.addOnTextChangeListener {
                handleRepeatPinChanged(it)
            }

            binding.btnConfirm.setOnDebouncedClickListener {
                submitNewPin(view, cardDto, garbageSecondaryPin)
            }

            viewModel.failureMessage.observe(viewLifecycleOwner) {
                handleExceptions(it!!, false)
            }
        }

        // Clearing serverError before observing stops a value left from earlier use of the view
        // model from opening an error dialog at once, since LiveData hands its current value to a
        // new observer; handleSetPinError ignores null.
        viewModel.serverError.value = null
        viewModel.serverError.observe(this) { it: GeneralServerError? ->
            handleSetPinError(it)
        }
    }

    override fun inflateBinding(): CardDetailsBinding =
        CardDetailsBinding.inflate(layoutInflater)

    /**
     * Builds the request from normalized field text; the expiry is the year followed by the month,
     * so year "05" and month "09" give "0509", and a null otp is sent as an empty string.
     */
    private fun submitNewPin(
        view: View,
        cardDto: BankCardDto,
        garbageSecondaryPin: String?
    ) {
        hideKeyboard(view)
        viewModel.setCardPin1(
            cardDto.id!!, SetCardPin1Request(
                binding.etCardCvv2.getNormalizedText(),
                "${binding.etCardExpYear.getNormalizedText()}${binding.etCardExpMoth.getNormalizedText()}",
                binding.etNewPin.getNormalizedText(),
                garbageSecondaryPin ?: ""
            )
        )
    }

    /**
     * Confirming finishes the whole activity rather than popping this destination; cancel only
     * dismisses. setCancelable(false) keeps back press and outside touches from closing it.
     */
    private fun showExitConfirmDialog() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.are_you_sure_to_exit_submit_new_pin)
        val message = getString(R.string.are_you_sure_to_exit_submit_new_pin_2)
        val confirmText = getString(R.string.exit_confirm)
        val cancelText = getString(R.string.cancel)
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.colorPrimary)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_xmark_x_exit)
        dialogBinding.imgOptionalDialog.setVisible(true)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            requireActivity().finish()
            dialog?.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * Opened when a set-PIN result arrives; with the cancel button hidden and the dialog
     * non-cancelable, confirming is the only way out. Confirming opens the main screen through
     * navigator with false and then finishes this activity.
     */
    private fun handleExitRequested() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.go_to_main_dialog_title)
        val message = getString(R.string.go_to_main_dialog_message)
        val confirmText = getString(R.string.res_0x7f130244_global_dialog_btn_all_i_got_it)
        val cancelText = activity.getString(R.string.dialog_btn_cancel)
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(activity, R.color.colorPrimary)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_go_to_main_dialog)
        dialogBinding.imgOptionalDialog.setVisible(true)
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            navigator.openMainWithCardNotice(requireActivity(), false)
            requireActivity().finish()
            dialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        builder.setCancelable(false)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }

    /**
     * A three-character CVV2 moves focus to the expiry month, e.g. typing "123" jumps on the third
     * character.
     */
    private fun handleCard2ndPartChange() {
        if (binding.etCardCvv2.length() == 3) {
            binding.etCardExpMoth.requestFocus()
        }
        updateConfirmButton()
    }

    /**
     * At four characters it first rechecks the repeat field, because a changed new PIN can make a
     * previously matching repeat stop matching or the reverse, then applies the two pattern
     * checks. The sequence check takes precedence when both apply, and focus moves to the repeat
     * field only when neither fires. These helper texts do not enter into updateConfirmButton's
     * decision. Fewer than four characters clears the helper text.
     */
    private fun handleNewPinChanged(pin: String) {
        if (binding.etNewPin.length() == 4) {
            validateRepeatPin()
            if (pin.trim().hasInvalidSequence()) {
                binding.ilNewPin.helperText = getString(R.string.newPassword_invalid_sequencial)
            } else if (pin.trim().hasInvalidRepetitionPattern()) {
                binding.ilNewPin.helperText =
                    getString(R.string.new_pin_same_chars_pattern_invalid)
            } else {
                binding.etRepeatPin.requestFocus()
                binding.ilNewPin.helperText = null
            }
        } else {
            binding.ilNewPin.helperText = null
        }
        updateConfirmButton()
    }

    private fun handleRepeatPinChanged(it: String) {
        validateRepeatPin()
    }

    /**
     * An error of a single space marks the field as invalid without visible error text. Examples:
     * "13" sets the error and returns; "00" sets the error and returns; "1" clears the error
     * without moving focus; "09" clears it and moves focus to the year.
     */
    private fun handleCardExpMonthChange() {

        if (binding.etCardExpMoth.length() > 0 && binding.etCardExpMoth.getNormalizedText()
                .toInt() > 12
        ) {
            binding.ilExpMonth.error = " "
            updateConfirmButton()
            return
        }
        if (binding.etCardExpMoth.getNormalizedText() == "00") {
            binding.ilExpMonth.error = " "
            updateConfirmButton()
            return
        } else {
            binding.ilExpMonth.error = null
        }
        if (binding.etCardExpMoth.length() == 2) {
            binding.etCardExpYear.requestFocus()
        }
        updateConfirmButton()
    }

    /**
     * A two-character year moves focus to the new PIN field.
     */
    private fun handleCardExpYearChange() {
        if (binding.etCardExpYear.length() == 2) {
            binding.etNewPin.requestFocus()
        }
        updateConfirmButton()
    }

    /**
     * Reached from the confirm action of the dialog for error code "1602": sets the otp-sent flag
     * on the view model, then pops this destination.
     */
    private fun popBackAfterConfirmPinSaved() {
        viewModel.setOtpSent(true)
        findNavController().popBackStack()
    }

    /**
     * Reached from the confirm action of the dialog for error code "1606": sets the pin-changing
     * flag on the view model, then pops this destination.
     */
    private fun popBackAfterConfirmCardSaved() {
        viewModel.setPinChanging(true)
        findNavController().popBackStack()
    }

    /**
     * Three outcomes: a four-character repeat equal to the new PIN clears the error and hides the
     * keyboard; a four-character repeat that differs shows the mismatch error; a shorter repeat
     * shows no error. Example: new "1357", repeat "1358" gives the error, repeat "135" gives none.
     * Every path refreshes the confirm button.
     */
    private fun validateRepeatPin() {
        updateConfirmButton()
        if (binding.etRepeatPin.length() == 4 && binding.etRepeatPin.getNormalizedText() == binding.etNewPin.getNormalizedText()) {
            binding.ilRepeatPin.error = null
            hideKeyboard(requireView())
            updateConfirmButton()
            return
        }
        if (binding.etRepeatPin.length() == 4) {
            binding.ilRepeatPin.error = getString(R.string.res_pin_not_match)
        } else {
            binding.ilRepeatPin.error = null
        }
        updateConfirmButton()
    }

    /**
     * All conditions must hold for the button to be enabled. The month's toInt only runs after its
     * length is confirmed to be at least two, because && short-circuits, so empty text is never
     * parsed here. Example: month "12", year "03", CVV2 "123", PIN and repeat both "2580" enable
     * the button; month "13" or "00", or repeat "2581", disable it.
     */
    private fun updateConfirmButton() {
        if (binding.etNewPin.length() >= 4 &&
            binding.etRepeatPin.length() >= 4 &&
            binding.etCardExpMoth.length() >= 2 &&
            binding.etCardExpMoth.getNormalizedText().toInt() <= 12 &&
            binding.etCardExpMoth.getNormalizedText() != "00" &&
            binding.etCardExpYear.length() >= 2 &&
            binding.etNewPin.length() >= 4 &&
            binding.etCardCvv2.length() >= 3 &&
            binding.etRepeatPin.getNormalizedText() == binding.etNewPin.getNormalizedText()
        ) {
            binding.btnConfirm.setEnabledSelected(true)
        } else {
            binding.btnConfirm.setEnabledSelected(false)
        }
    }

    /**
     * A null value does nothing, which matches the reset at setup. Code "1602" opens a dialog with
     * only a confirm button that runs popBackAfterConfirmPinSaved; code "1606" opens a dialog that
     * also shows cancel, whose confirm runs popBackAfterConfirmCardSaved; any other code opens a
     * non-cancelable dialog that only dismisses. A null server message is shown as empty text.
     */
    private fun handleSetPinError(it: GeneralServerError?) {
        it?.let { errorBody ->
            val code = errorBody.code
            if (code == "1602") {
                showOptionalDialog(getString(R.string.this_user_is_not_bale_user),
                    errorBody.message ?: "",
                    {
                        popBackAfterConfirmPinSaved()
                    }
                )
            } else if (code == "1606") {
                showOptionalDialog(getString(R.string.set_pin_limited_0_to_0_try),
                    errorBody.message ?: "",
                    {
                        popBackAfterConfirmCardSaved()
                    },
                    showCancelButton = true
                )
            } else {
                // Fallback for codes other than the two handled above: with cancel hidden and the
                // dialog non-cancelable, confirm is the only way to close it, and it leaves the
                // fields as they were.
                var dialog: AlertDialog? = null
                val activity = requireActivity()
                val title = getString(R.string.res_pin_not_set)
                val message = errorBody.message ?: ""
                val confirmText =
                    activity.getString(R.string.res_0x7f130244_global_dialog_btn_all_i_got_it)
                val cancelText = activity.getString(R.string.dialog_btn_cancel)
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
                builder.setView(dialogBinding.root)
                dialogBinding.txtOptionalDialogTitle.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(activity, R.color.colorPrimary)
                )
                dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_headset)
                dialogBinding.imgOptionalDialog.setVisible(true)
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                    dialog!!.dismiss()
                }
                dialogBinding.txtOptionalDialogMessage.text = message
                builder.setCancelable(false)
                val createdDialog = builder.create()
                dialog = createdDialog
                createdDialog.show()
            }
        }
    }

    /**
     * Disables the confirm button before showing the dialog, so the user must edit some field
     * again, since every listener ends in updateConfirmButton, before resubmitting. The confirm
     * label is the same fixed resource for every caller; confirm dismisses and then runs
     * positiveAction, while cancel, when shown, only dismisses.
     */
    private fun showOptionalDialog(
        title: String,
        message: String,
        positiveAction: () -> Unit,
        showCancelButton: Boolean = false
    ) {
        binding.btnConfirm.setEnabledSelected(false)
        var dialog: AlertDialog? = null
        val context = requireContext()
        val confirmText = getString(R.string.your_support_line_is_4000)
        val cancelText = getString(R.string.cancel)
        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(context, R.color.colorPrimary)
        )
        dialogBinding.imgOptionalDialog.setImageResource(R.drawable.ic_headset)
        dialogBinding.imgOptionalDialog.setVisible(true)
        // The cancel button is hidden unless the caller asks for it; only the "1606" path passes
        // true.
        if (!showCancelButton) {
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
            positiveAction()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialog?.dismiss()
        }
        dialogBinding.txtOptionalDialogMessage.text = message
        // Unlike the other dialogs here, this one is cancelable, so back press or an outside touch
        // closes it without running positiveAction.
        builder.setCancelable(true)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }
}
