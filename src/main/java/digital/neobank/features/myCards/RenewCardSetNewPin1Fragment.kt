/*
 * Collects a renewed card's CVV2, expiry month and year and a new four-digit PIN with its repeat,
 * then submits them through CardPinViewModel to set the card's first PIN. The card arrives as JSON
 * in the navigation arguments, along with an optional one-time code. Input listeners and the
 * submit handler are attached only after the view model's card list yields a bank matching the
 * card's bankId, and only if the card has design info. Every listener ends in updateConfirmButton,
 * which recomputes from all fields whether submitting is allowed. The success result and server
 * errors are observed from the view model and shown in dialogs, and the application's session
 * timeout is off while this screen runs and is switched back on at the exits through the right
 * toolbar button, back press or the success dialog.
 */
package digital.neobank.features.myCards

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import digital.neobank.databinding.FormContentBinding as CardDetailsBinding
import digital.neobank.databinding.DialogOptionalBinding as OptionalDialogBinding
import digital.neobank.R
import digital.neobank.core.extentions.*
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.features.cardPins.SetCardPin1Request
import digital.neobank.features.cardPins.hasEqualConsecutiveFour
import digital.neobank.features.cardPins.isDescendingSequence
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseFragment

/**
 * The base fragment is tied to CardPinViewModel and to the FormContent layout, which is imported
 * here under the alias CardDetailsBinding.
 */
class RenewCardSetNewPin1Fragment : BaseFragment<CardPinViewModel, CardDetailsBinding>() {

    private val leftIconRes = R.drawable.ic_toolbar_left

    private val rightIconRes = R.drawable.ic_toolbar_right

    /**
     * Supplies cardDetails as a JSON string decoded into BankCardDto in onViewCreated, and otp,
     * which may be null and is then sent as an empty string.
     */
    val navArgs: RenewCardSetNewPin1FragmentArgs by navArgs()

    // The binding and the view model as the screen's Java-style calls name them.
    @JvmName("renewBinding") private fun getBinding() = binding

    @JvmName("renewViewModel") private fun getViewModel() = viewModel

    /**
     * Closes the whole hosting activity, not just this fragment. The keyboard is hidden first
     * while the view still exists, and the session timeout is re-enabled because onViewCreated
     * turned it off.
     */
    override fun handleRightClick() {
        this@RenewCardSetNewPin1Fragment.hideKeyboard(requireView())
        (requireActivity().application as AndroidApplication).sessionTimeoutEnabled = true
        requireActivity().finish()
    }

    /**
     * Sets the mismatch error only once four characters are typed and they differ from the new
     * PIN, and shorter input clears it. Example: with new PIN 1357, repeat 135 shows no error,
     * 1358 shows error_pin_mismatch, and 1357 clears the error and hides the keyboard.
     */
    private fun validateRepeatPin() {
        updateConfirmButton()
        if (getBinding().etRepeatPin.getNormalizedText().length == 4 &&
            getBinding().etRepeatPin.getNormalizedText() == getBinding().etNewPin.getNormalizedText()
        ) {
            getBinding().ilRepeatPin.error = null
            this@RenewCardSetNewPin1Fragment.hideKeyboard(requireView())
            updateConfirmButton()
            return
        }

        if (getBinding().etRepeatPin.getNormalizedText().length == 4)
            getBinding().ilRepeatPin.error = getString(R.string.error_pin_mismatch)
        else getBinding().ilRepeatPin.error = null

        updateConfirmButton()
    }

    /**
     * Enables confirm only when all of these hold: PIN and repeat are at least four characters and
     * equal, the month has two or more digits, is at most 12 and is not "00", the year has at
     * least two digits, and CVV2 has at least three. Example: month "13" fails the upper bound and
     * "07" passes. Because && short-circuits, toInt() on the month runs only after its length
     * check, so an empty month is never parsed.
     */
    private fun updateConfirmButton() {
        if (getBinding().etNewPin.getNormalizedText().length >= 4 &&
            getBinding().etRepeatPin.getNormalizedText().length >= 4 &&
            getBinding().etCardExpMoth.getNormalizedText().length >= 2 &&
            getBinding().etCardExpMoth.getNormalizedText().toInt() <= 12 &&
            getBinding().etCardExpMoth.getNormalizedText() != "00" &&
            getBinding().etCardExpYear.getNormalizedText().length >= 2 && getBinding().etNewPin.getNormalizedText().length >= 4 &&
            getBinding().etCardCvv2.getNormalizedText().length >= 3 &&
            getBinding().etRepeatPin.getNormalizedText() == getBinding().etNewPin.getNormalizedText()
        )
            getBinding().btnConfirm.setButtonEnabled(true)
        else
            getBinding().btnConfirm.setButtonEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.renew_card_set_pin_title), Gravity.RIGHT)
        // The button starts disabled, and only updateConfirmButton, called from the listeners
        // below, can turn it on.
        getBinding().btnConfirm.setButtonEnabled(false)
        getBinding().ilCardCvv2.applyStyle(requireContext())

        // The PIN fields are forced to left-to-right and aligned to the end, so the digits keep
        // their order whatever the layout's direction.
        getBinding().etRepeatPin.textDirection = View.TEXT_DIRECTION_LTR
        getBinding().etRepeatPin.textAlignment = View.TEXT_ALIGNMENT_TEXT_END

        getBinding().etNewPin.textDirection = View.TEXT_DIRECTION_LTR
        getBinding().etNewPin.textAlignment = View.TEXT_ALIGNMENT_TEXT_END

        // Gson decodes the card passed as JSON. Its bankId selects the bank below, and its id goes
        // into the PIN request.
        val cardDto = Gson().fromJson(navArgs.cardDetails, BankCardDto::class.java)

        val otp = navArgs.otp

        // Back press ends the activity, as the right toolbar button does, and restores the session
        // timeout that the next statement switches off for the time this screen is open.
        registerBackPressCallback {
            requireActivity().finish()
            (requireActivity().application as AndroidApplication).sessionTimeoutEnabled = true
        }

        (requireActivity().application as AndroidApplication).sessionTimeoutEnabled = false

        // banks!! expects a non-null list. If no bank matches cardDto.bankId or the card has no
        // design info, nothing below is attached and the confirm button stays disabled.
        getViewModel().cards.observe(viewLifecycleOwner) { banks ->
            val bank = banks!!.firstOrNull { it.id == cardDto.bankId }
            if (bank != null && cardDto.cardDesignInfo != null) {
                // Moves focus on to the month once three CVV2 characters are in.
                getBinding().etCardCvv2.addTextChangeListener {
                    if (getBinding().etCardCvv2.getNormalizedText().length == 3)
                        getBinding().etCardExpMoth.requestFocus()

                    updateConfirmButton()
                }

                // A non-empty month above 12 or equal to "00" puts a blank error on ilExpMonth,
                // which marks the field without a message, and returns before focus moves.
                // Example: "1" clears the error, "13" is marked, and "12" clears it and moves
                // focus to the year.
                getBinding().etCardExpMoth.addTextChangeListener {
                    if (getBinding().etCardExpMoth.getNormalizedText().length > 0) {
                        if (getBinding().etCardExpMoth.getNormalizedText().toInt() > 12) {
                            getBinding().ilExpMonth.error = " "
                            updateConfirmButton()
                            return@addTextChangeListener
                        } else if (getBinding().etCardExpMoth.getNormalizedText() == "00") {
                            getBinding().ilExpMonth.error = " "
                            updateConfirmButton()
                            return@addTextChangeListener
                        }
                    }

                    getBinding().ilExpMonth.error = null
                    if (getBinding().etCardExpMoth.getNormalizedText().length == 2)
                        getBinding().etCardExpYear.requestFocus()
                    updateConfirmButton()
                }

                // Two year digits move focus to the new PIN field.
                getBinding().etCardExpYear.addTextChangeListener {
                    if (getBinding().etCardExpYear.getNormalizedText().length == 2)
                        getBinding().etNewPin.requestFocus()
                    updateConfirmButton()
                }

                // At four characters the repeat field is checked again, and then the PIN is tested
                // for patterns: hasEqualConsecutiveFour or isDescendingSequence sets a helper hint
                // and keeps focus here, and otherwise focus moves to the repeat field. The helper
                // text does not take part in updateConfirmButton's test.
                getBinding().etNewPin.addTextChangeListener {
                    if (getBinding().etNewPin.getNormalizedText().length == 4) {
                        validateRepeatPin()

                        when {
                            it.trim().hasEqualConsecutiveFour() -> getBinding().ilNewPin.helperText =
                                getString(R.string.helper_pin_equal)
                            it.trim().isDescendingSequence() -> getBinding().ilNewPin.helperText =
                                getString(R.string.helper_pin_incremental)
                            else -> {
                                getBinding().etRepeatPin.requestFocus()
                                getBinding().ilNewPin.helperText = null
                            }
                        }
                    } else getBinding().ilNewPin.helperText = null

                    updateConfirmButton()
                }

                getBinding().etRepeatPin.addTextChangeListener {
                    validateRepeatPin()
                }

                // The expiry is sent as year followed by month, so year "05" and month "11" become
                // "0511". cardDto.id!! expects the decoded card to carry an id.
                getBinding().btnConfirm.setOnDebouncedClickListener {
                    this@RenewCardSetNewPin1Fragment.hideKeyboard(view)
                    getViewModel().setCardPin1(
                        cardDto.id!!,
                        SetCardPin1Request(
                            getBinding().etCardCvv2.getNormalizedText(),
                            "${getBinding().etCardExpYear.getNormalizedText()}${getBinding().etCardExpMoth.getNormalizedText()}",
                            getBinding().etNewPin.getNormalizedText(),
                            otp ?: ""
                        )
                    )
                }

                // Any emission of setPin1ResultLiveData, whatever its value, shows a
                // non-cancellable success dialog. Its one visible button restores the session
                // timeout, opens the main screen through navigator.openMainWithCardNotice with
                // false, and dismisses the dialog.
                getViewModel().setPin1ResultLiveData.observe(viewLifecycleOwner) {
                    // dialog is declared before the click lambda and assigned after create(), so
                    // dialog!! inside the lambda refers to the shown instance by the time a click
                    // can arrive.
                    var dialog: AlertDialog? = null
                    val activity = requireActivity()
                    val title = getString(R.string.pin_set_title)
                    val description = getString(R.string.pin_set_description)
                    val iconRes = R.drawable.ic_dialog_pin_set
                    val confirmText = getString(R.string.dialog_confirm)
                    val cancelText = activity.getString(R.string.dialog_cancel)
                    val confirmTextColor = R.color.dialog_confirm_text
                    val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                    val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
                    builder.setView(dialogBinding.root)
                    dialogBinding.txtOptionalDialogTitle.text = title
                    dialogBinding.btnOptionalDialogConfirm.setTypeface(
                        dialogBinding.btnOptionalDialogConfirm.typeface,
                        Typeface.BOLD
                    )
                    dialogBinding.btnOptionalDialogConfirm.setTextColor(
                        ContextCompat.getColor(activity, confirmTextColor)
                    )
                    if (iconRes != 0) {
                        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                        dialogBinding.imgOptionalDialog.setVisible(true)
                    }
                    // The cancel button is hidden, so its text and its empty click handler never
                    // reach the user.
                    dialogBinding.btnOptionalDialogCancel.setVisible(false)
                    dialogBinding.btnOptionalDialogConfirm.text = confirmText
                    dialogBinding.btnOptionalDialogCancel.text = cancelText
                    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
                        (requireActivity().application as AndroidApplication).sessionTimeoutEnabled = true
                        navigator.openMainWithCardNotice(requireActivity(), false)
                        dialog!!.dismiss()
                    }
                    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
                    dialogBinding.txtOptionalDialogDescription.text = description
                    builder.setCancelable(false)
                    val created = builder.create()
                    dialog = created
                    created.show()
                }
            }
        }

        // Clearing serverError before observing keeps a value left from an earlier visit from
        // opening a dialog as soon as the observer attaches, because LiveData passes its current
        // value to a new observer.
        getViewModel().serverError.value = null
        getViewModel().serverError.observe(this) { error: digital.neobank.core.util.GeneralServerError? ->
            if (error != null) {
                // For code "1602" the dialog's confirm calls setOtpSent(true) and pops back to the
                // previous destination. For "1606" it calls setPinChanging(true), pops back, and
                // also shows a cancel button. Any other code shows a non-cancellable error with
                // the server message, or an empty one when there is none.
                when (error.code) {
                    "1602" -> showErrorDialog(
                        getString(R.string.error_code_1602_title),
                        error.message ?: "",
                        {
                            getViewModel().setOtpSent(true)
                            findNavController().popBackStack()
                        }
                    )
                    "1606" -> showErrorDialog(
                        getString(R.string.error_code_1606_title),
                        error.message ?: "",
                        {
                            getViewModel().setPinChanging(true)
                            findNavController().popBackStack()
                        },
                        true
                    )
                    else -> {
                        // The generic error dialog's two buttons both just dismiss it, and the
                        // cancel button is hidden.
                        var dialog: AlertDialog? = null
                        val activity = requireActivity()
                        val title = getString(R.string.error_dialog_title)
                        val description = error.message ?: ""
                        val iconRes = R.drawable.ic_dialog_error
                        val confirmText = activity.getString(R.string.dialog_confirm)
                        val cancelText = activity.getString(R.string.dialog_cancel)
                        val confirmTextColor = R.color.dialog_confirm_text
                        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
                        builder.setView(dialogBinding.root)
                        dialogBinding.txtOptionalDialogTitle.text = title
                        dialogBinding.btnOptionalDialogConfirm.setTypeface(
                            dialogBinding.btnOptionalDialogConfirm.typeface,
                            Typeface.BOLD
                        )
                        dialogBinding.btnOptionalDialogConfirm.setTextColor(
                            ContextCompat.getColor(activity, confirmTextColor)
                        )
                        if (iconRes != 0) {
                            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
                            dialogBinding.imgOptionalDialog.setVisible(true)
                        }
                        dialogBinding.btnOptionalDialogCancel.setVisible(false)
                        dialogBinding.btnOptionalDialogConfirm.text = confirmText
                        dialogBinding.btnOptionalDialogCancel.text = cancelText
                        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog!!.dismiss() }
                        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog!!.dismiss() }
                        dialogBinding.txtOptionalDialogDescription.text = description
                        builder.setCancelable(false)
                        val created = builder.create()
                        dialog = created
                        created.show()
                    }
                }
            }
        }
    }

    /**
     * These hooks supply the base fragment with its toolbar icons and with the inflated layout
     * that it exposes as binding.
     */
    override fun getLeftIconRes() = leftIconRes

    override fun getRightIconRes() = rightIconRes

    override fun inflateBinding() = CardDetailsBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        // Failure observers registered against the activity, this fragment or its view are removed
        // first, so only the view-scoped observer below handles failures and none fires twice.
        getViewModel().failureMessage.removeObservers(requireActivity())
        getViewModel().failureMessage.removeObservers(viewLifecycleOwner)

        getViewModel().failureMessage.removeObservers(this)
        // This runs on every onStart, so coming back to the screen attaches a fresh observer after
        // the removals above. failure!! expects non-null emissions.
        getViewModel().failureMessage.observe(viewLifecycleOwner) { failure ->
            handleExceptions(failure!!, false)
        }
    }

    /**
     * Asks through a non-cancellable dialog built from the cancel_renew strings. Its one visible
     * button only dismisses the dialog, so the screen stays open and the session timeout stays
     * off.
     */
    override fun handleLeftClick() {
        var dialog: AlertDialog? = null
        val activity = requireActivity()
        val title = getString(R.string.cancel_renew_title)
        val description = getString(R.string.cancel_renew_description)
        val iconRes = R.drawable.ic_dialog_cancel
        val confirmText = getString(R.string.dialog_confirm)
        val cancelText = activity.getString(R.string.dialog_cancel)
        val confirmTextColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogCancel.setVisible(false)
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { dialog!!.dismiss() }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { }
        dialogBinding.txtOptionalDialogDescription.text = description
        builder.setCancelable(false)
        val created = builder.create()
        dialog = created
        created.show()
    }

    // Disables the confirm button and shows an error dialog; the cancel button is shown only when requested.
    private fun showErrorDialog(
        title: String,
        message: String,
        onConfirm: () -> Unit,
        showCancel: Boolean = false
    ) {
        // Disabling confirm here means the user must change a field before submitting again,
        // because only updateConfirmButton turns it back on.
        getBinding().btnConfirm.setButtonEnabled(false)
        var dialog: AlertDialog? = null
        val context = requireContext()
        val iconRes = R.drawable.ic_dialog_error
        val confirmText = getString(R.string.error_dialog_confirm)
        val cancelText = getString(R.string.error_dialog_cancel)
        val confirmTextColor = R.color.dialog_confirm_text
        val builder = AlertDialog.Builder(context, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(context))
        builder.setView(dialogBinding.root)
        dialogBinding.txtOptionalDialogTitle.text = title
        dialogBinding.btnOptionalDialogConfirm.setTypeface(
            dialogBinding.btnOptionalDialogConfirm.typeface,
            Typeface.BOLD
        )
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(context, confirmTextColor))
        if (iconRes != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(iconRes)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        // When it is shown, the cancel button only dismisses the dialog, so onConfirm does not run
        // and the confirm button stays disabled.
        if (!showCancel) {
            dialogBinding.btnOptionalDialogCancel.setVisible(false)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        // Confirm dismisses first and then runs onConfirm, so any navigation in onConfirm happens
        // as the dialog closes. The safe calls leave dialog untouched if it is still null.
        dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener {
            dialog?.dismiss()
            onConfirm()
        }
        dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { dialog?.dismiss() }
        dialogBinding.txtOptionalDialogDescription.text = message
        // Unlike the other dialogs in this screen, this one can be closed with the back key, which
        // skips onConfirm.
        builder.setCancelable(true)
        val created = builder.create()
        dialog = created
        created.show()
    }
}
