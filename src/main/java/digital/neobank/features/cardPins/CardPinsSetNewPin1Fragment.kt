/*
 * Collects a bank card's CVV2, expiry month and year, and a new four-digit PIN typed twice. It
 * then asks CardPinViewModel to set that PIN for the card passed in the navigation arguments,
 * together with an OTP token. Text listeners on each field move focus forward, mark invalid
 * months, show PIN hints and call updateConfirmButton, which is the only place the confirm button
 * is turned on. Server failures arrive through serverError and failureMessage, while an emission
 * on setPin1ResultLiveData opens a success dialog that leads to cardPinsFragment. The window is
 * marked secure while the view exists, and every dialog fills the same inflated layout in the same
 * way.
 */
package digital.neobank.features.cardPins

import digital.neobank.R
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.ErrorCategoryListDialogBinding
import digital.neobank.databinding.FormContentBinding
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.core.extentions.applyStyle
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.GeneralServerError
import digital.neobank.platform.BaseFragment

class CardPinsSetNewPin1Fragment :
    BaseFragment<CardPinViewModel, FormContentBinding>() {

    private val titleRes = R.drawable.ic_back
    private val subtitleRes = R.drawable.ic_next


    override fun getLeftIconRes(): Int = titleRes
    override fun getRightIconRes(): Int = subtitleRes


    /**
     * Clears the secure flag set in onViewCreated. The flag belongs to the activity window, so
     * without this it would keep blocking screenshots on screens shown after this one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun inflateBinding() = FormContentBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()

        // Drops observers registered with the activity or with the fragment as owner, so those
        // handlers no longer react to failureMessage. The handler added below is tied to the view
        // lifecycle instead.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)

        viewModel.failureMessage.observe(viewLifecycleOwner) { failure ->
            handleExceptions(failure!!, false)
        }

    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.title_create_pin),
            Gravity.RIGHT
        )
        // Keep the card and PIN fields out of screenshots and recent-apps previews
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Confirm starts disabled, and only updateConfirmButton turns it on. When the card
        // argument or its design info is missing, no listener ever calls it, so the button stays
        // off.
        binding.btnConfirm?.setButtonEnabled(false)


        binding.ilCardCvv2.applyStyle(requireContext())
        binding.etRepeatPin.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etRepeatPin.textDirection = View.TEXT_DIRECTION_LTR

        binding.etNewPin.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        binding.etNewPin.textDirection = View.TEXT_DIRECTION_LTR


        // Both values are read from the same navigation arguments. Each is null when the fragment
        // was opened without arguments, and a null token is later sent as an empty string.
        val dto: BankCardDto? = arguments?.let { CardPinsSetNewPin1FragmentArgs.fromBundle(it).cardModel }
        val token: String? =
            arguments?.let { CardPinsSetNewPin1FragmentArgs.fromBundle(it).otp }

        // The field listeners, the confirm click and the success observer are wired only inside
        // this check. The server error observer below is registered in every case.
        if (dto != null && dto.cardDesignInfo != null) {

            // Input validation logic
            binding.etCardCvv2.addTextChangeListener {
                // Focus moves along a chain: three CVV2 characters move it to the month, two month
                // characters to the year, and two year characters to the new PIN.
                if (binding.etCardCvv2.text.toString().length == 3) {
                    binding.etCardExpMoth.requestFocus()
                }
                updateConfirmButton()
            }

            binding.etCardExpMoth.addTextChangeListener {
                val mouth = binding.etCardExpMoth.text.toString().length

                // A month above 12 or "00" marks the field as invalid
                if (mouth > 0) {
                    if (binding.etCardExpMoth.getNormalizedText().toInt() > 12) {
                        binding.ilExpMonth.error = " "
                        updateConfirmButton()
                        return@addTextChangeListener
                    }

                    if (binding.etCardExpMoth.getNormalizedText() == "00") {
                        binding.ilExpMonth.error = " "
                        updateConfirmButton()
                        return@addTextChangeListener
                    }

                }

                // This is reached only for an empty or valid month, so any earlier month error is
                // cleared here.
                binding.ilExpMonth.error = null

                if (binding.etCardExpMoth.text.toString().length == 2) {
                    binding.etCardExpYear.requestFocus()
                }
                updateConfirmButton()
            }

            binding.etCardExpYear.addTextChangeListener {
                if (binding.etCardExpYear.text.toString().length == 2) {
                    binding.etNewPin.requestFocus()
                }
                updateConfirmButton()

            }

            binding.etNewPin.addTextChangeListener { text ->
                val textLenght = binding.etNewPin.text.toString().length

                // Once four characters are in, the repeat field is rechecked first, so editing the
                // first PIN after the repeat was typed updates the mismatch error. The hint
                // depends on the two sequence checks in order, and focus jumps to the repeat field
                // only when neither matches.
                if (textLenght == 4) {
                    validateRepeatPin()

                    if (text.trim().isDescendingSequence()) {
                        binding.ilNewPin.helperText = getString(R.string.label_perfect_pin_msg)

                    } else if (text.trim().hasEqualConsecutiveFour()) {
                        binding.ilNewPin.helperText = getString(R.string.label_weak_pin_msg)

                    } else {
                        binding.etRepeatPin.requestFocus()
                        binding.ilNewPin.helperText = null
                    }

                } else {
                    // Any other length clears the hint, so a hint never stays on a PIN that has
                    // since been edited.
                    binding.ilNewPin.helperText = null

                }
                updateConfirmButton()

            }

            binding.etRepeatPin.addTextChangeListener {
                validateRepeatPin()
            }

            binding.btnConfirm.setOnDebouncedClickListener {
                hideKeyboard(view)
                // The request fields go in this order: CVV2, then expiry as year followed by month
                // (year "YY" and month "MM" give "YYMM"), then the new PIN, then the OTP token or
                // an empty string. The card id comes from the navigation argument.
                viewModel.setCardPin1(
                    dto.id!!,
                    SetCardPin1Request(
                        binding.etCardCvv2.getNormalizedText(),
                        "${binding.etCardExpYear.getNormalizedText()}${binding.etCardExpMoth.getNormalizedText()}",
                        binding.etNewPin.getNormalizedText(),
                        token ?: ""
                    )
                )
            }

            // Any emission opens the success dialog; the emitted value itself is never read.
            viewModel.setPin1ResultLiveData.observe(viewLifecycleOwner) {
                // This is declared before the dialog exists because the confirm listener below
                // captures it. The listener reads it only on click, after it has been assigned
                // from create().
                var dialogInstance: AlertDialog? = null
                val hostActivity = requireActivity()
                val title: String = getString(R.string.title_pin_successfully_set)
                val message: String = getString(R.string.message_pin_successfully_set)
                val dialogIconRes: Int = R.drawable.ic_success
                val confirmText: String = getString(R.string.title_ok)
                val cancelText: String = hostActivity.getString(R.string.title_cancel)
                val subTitleTextColorRes: Int = R.color.colorConfirmText
                val dialogBuilder = AlertDialog.Builder(
                    hostActivity,
                    R.style.AlertDialogTheme
                )

                val dialogBinding = ErrorCategoryListDialogBinding.inflate(hostActivity.layoutInflater)
                dialogBuilder.setView(dialogBinding.root)

                dialogBinding.detailText.text = title
                dialogBinding.btnOptionalDialogConfirm.setTypeface(
                    dialogBinding.btnOptionalDialogConfirm.typeface,
                    Typeface.BOLD
                )
                dialogBinding.btnOptionalDialogConfirm.setTextColor(
                    ContextCompat.getColor(hostActivity, subTitleTextColorRes)
                )

                if (dialogIconRes != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(dialogIconRes)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }

                // Cancel is hidden and setCancelable(false) is applied below. As a result, the
                // confirm button, which navigates to cardPinsFragment, is the only way to close
                // this dialog.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)

                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText

                dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                    findNavController().navigate(R.id.cardPinsFragment)
                    dialogInstance!!.dismiss()
                }

                dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                }

                dialogBinding.messageText.text = message
                dialogBuilder.setCancelable(false)
                val dialog = dialogBuilder.create()
                dialogInstance = dialog
                dialog.show()
            }
        }

        // LiveData hands its current value to a new observer. Clearing it first stops an error
        // left from an earlier request from opening a dialog as soon as the screen appears.
        viewModel.serverError.value = null
        viewModel.serverError.observe(this) { error: GeneralServerError? ->
            if (error != null) {
                val code = error.code
                // Two codes get dedicated dialogs with their own titles and confirm actions.
                // "1602" marks the OTP as sent and "1606" marks the PIN as changing in the view
                // model, each before navigating back. "1606" also offers a cancel button that only
                // closes the dialog. Every other code falls through to the generic dialog.
                if (code == "1602") {
                    showOptionalDialog(
                        getString(R.string.title_error_1602),
                        error.message ?: "",
                        onConfirm = {
                            viewModel.setOtpSent(true)
                            findNavController().navigateUp()
                        }
                    )
                } else if (code == "1606") {
                    showOptionalDialog(
                        getString(R.string.title_error_1606),
                        error.message ?: "",
                        onConfirm = {
                            viewModel.setPinChanging(true)
                            findNavController().navigateUp()
                        },
                        showCancel = true
                    )
                } else {
                    // The generic error dialog only dismisses itself. It leaves the fields as
                    // typed, so the user can correct them and confirm again, and it does not
                    // change the button state.
                    var dialogInstance: AlertDialog? = null
                    val hostActivity = requireActivity()
                    val title: String = getString(R.string.title_error)
                    val message: String = error.message ?: ""
                    val dialogIconRes: Int = R.drawable.ic_warning_red
                    val confirmText: String = hostActivity.getString(R.string.title_ok)
                    val cancelText: String = hostActivity.getString(R.string.title_cancel)
                    val subTitleTextColorRes: Int = R.color.colorConfirmText
                    val dialogBuilder = AlertDialog.Builder(
                        hostActivity,
                        R.style.AlertDialogTheme
                    )

                    val dialogBinding = ErrorCategoryListDialogBinding.inflate(hostActivity.layoutInflater)
                    dialogBuilder.setView(dialogBinding.root)

                    dialogBinding.detailText.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(hostActivity, subTitleTextColorRes)
                    )

                    if (dialogIconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(dialogIconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }

                    dialogBinding.btnOptionalDialogCancel.setVisible(false)

                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText

                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        dialogInstance!!.dismiss()
                    }

                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
                        dialogInstance!!.dismiss()
                    }

                    dialogBinding.messageText.text = message
                    dialogBuilder.setCancelable(false)
                    val dialog = dialogBuilder.create()
                    dialogInstance = dialog
                    dialog.show()
                }
            }
        }

    }


    /**
     * Leaves at once through the activity's back handling, without the exit confirmation shown by
     * handleLeftClick.
     */
    override fun handleRightClick() {
        hideKeyboard(requireView())
        activity?.onBackPressed()
    }


    /**
     * Called from both PIN listeners. Equal four-character PINs clear the error and hide the
     * keyboard. A four-character repeat that differs, such as "1357" against "1375", shows the
     * mismatch error, and a shorter repeat clears it. updateConfirmButton runs on every path.
     */
    private fun validateRepeatPin() {
        updateConfirmButton()
        if (binding.etRepeatPin.text.toString().length == 4 &&
            binding.etRepeatPin.getNormalizedText().equals(binding.etNewPin.getNormalizedText())
        ) {
            binding.ilRepeatPin.error = null
            hideKeyboard(requireView())
            updateConfirmButton()
            return
        }
        if (binding.etRepeatPin.text.toString().length == 4) {
            binding.ilRepeatPin.error = getString(R.string.error_pin_mismatch)
        } else {
            binding.ilRepeatPin.error = null
        }
        updateConfirmButton()
    }

    /**
     * Every check must hold for the button to turn on. For example, month "13" fails the <= 12
     * test, month "1" fails the length test, and CVV2 "12" fails the three-character test. Because
     * && stops at the first false term, toInt runs only once the month has at least two
     * characters.
     */
    private fun updateConfirmButton() {
        val enabled = binding.etNewPin.text.toString().length >= 4 &&
                binding.etRepeatPin.text.toString().length >= 4 &&
                binding.etCardExpMoth.text.toString().length >= 2 &&
                binding.etCardExpMoth.getNormalizedText().toInt() <= 12 &&
                binding.etCardExpMoth.getNormalizedText() != "00" &&
                binding.etCardExpYear.text.toString().length >= 2 &&
                binding.etNewPin.text.toString().length >= 4 &&
                binding.etCardCvv2.text.toString().length >= 3 &&
                binding.etRepeatPin.getNormalizedText().equals(binding.etNewPin.getNormalizedText())
        binding.btnConfirm?.setButtonEnabled(enabled)
    }

    /**
     * The exit confirmation closes itself on OK and then leaves the screen.
     */
    override fun handleLeftClick() {
        // With cancel hidden and setCancelable(false), the confirm button is the only way out of
        // this dialog, so once it opens the user can only leave the screen.
        var dialogInstance: AlertDialog? = null
        val hostActivity = requireActivity()
        val title: String = getString(R.string.title_are_sure_exit)
        val message: String = getString(R.string.caption_are_sure_exit)
        val dialogIconRes: Int = R.drawable.ic_exit
        val confirmText: String = getString(R.string.title_ok)
        val cancelText: String = hostActivity.getString(R.string.title_cancel)
        val subTitleTextColorRes: Int = R.color.colorConfirmText
        val dialogBuilder = AlertDialog.Builder(
            hostActivity,
            R.style.AlertDialogTheme
        )

        val dialogBinding = ErrorCategoryListDialogBinding.inflate(hostActivity.layoutInflater)
        dialogBuilder.setView(dialogBinding.root)

        dialogBinding.detailText.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(hostActivity, subTitleTextColorRes)
        )

        if (dialogIconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        dialogBinding.btnOptionalDialogCancel.setVisible(false)

        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialogInstance!!.dismiss()
            findNavController().navigateUp()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
        }

        dialogBinding.messageText.text = message
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        dialogInstance = dialog
        dialog.show()
    }

    private fun showOptionalDialog(
        title: String,
        message: String,
        onConfirm: () -> Unit,
        showCancel: Boolean = false
    ) {
        // Confirm is disabled before the dialog appears. It comes back only when a later field
        // edit calls updateConfirmButton.
        binding.btnConfirm?.setButtonEnabled(false)

        var dialogInstance: AlertDialog? = null
        val context = requireContext()
        val dialogIconRes: Int = R.drawable.ic_warning_red
        val confirmText: String = getString(R.string.title_ack)
        val cancelText: String = getString(R.string.title_close)
        val subTitleTextColorRes: Int = R.color.colorConfirmText

        val dialogBuilder = AlertDialog.Builder(
            context,
            R.style.AlertDialogTheme
        )

        val dialogBinding = ErrorCategoryListDialogBinding.inflate(LayoutInflater.from(context))
        dialogBuilder.setView(dialogBinding.root)

        dialogBinding.detailText.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(
            ContextCompat.getColor(context, subTitleTextColorRes)
        )

        if (dialogIconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(dialogIconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }

        // The cancel button stays visible only when showCancel is true. Unlike the other dialogs
        // here, this one uses setCancelable(true), so it can also be closed with back.
        if (!showCancel) {
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
        }

        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText

        // Safe calls are used because dialogInstance is assigned only after create(). Confirm
        // dismisses first and then runs onConfirm, which navigates up in both callers.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialogInstance?.dismiss()
            onConfirm()
        }

        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener {
            dialogInstance?.dismiss()
        }

        dialogBinding.messageText.text = message
        dialogBuilder.setCancelable(true)
        val dialog = dialogBuilder.create()
        dialogInstance = dialog
        dialog.show()
    }
}
