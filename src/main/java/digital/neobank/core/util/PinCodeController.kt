/*
 * Drives a six-slot PIN entry: one ArrowOtpEditText holds the typed text, and six TextViews each
 * show one character of it. Construction styles the six slots, attaches a text watcher and asks
 * for the soft keyboard, so the instance works as soon as it is created. Each text change first
 * runs the caller's checkValidation callback and then copies characters into the slots.
 * getPinCode, setPinCode and resetPin all act only on the edit field and let the watcher refresh
 * the slots. showConfirmDialog is independent of the PIN state: it builds a confirm dialog and
 * calls setEnabledSelected(false) on a caller-supplied button.
 */
package digital.neobank.core.util

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.DialogOptionalBinding
import digital.neobank.core.components.ArrowOtpEditText
import digital.neobank.core.extentions.createCirclePin
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.extentions.showSoftKeyboard
import digital.neobank.R

/**
 * checkValidation is not stored as a property; only the text watcher captures it, so it runs on
 * every edit of editPin.
 */
class PinCodeController(
    val editPin: ArrowOtpEditText,
    val pin1: TextView,
    val pin2: TextView,
    val pin3: TextView,
    val pin4: TextView,
    val pin5: TextView,
    val pin6: TextView,
    checkValidation: () -> Unit,
) {

    /**
     * Order: the slots are styled, then the watcher is attached, then the keyboard is requested on
     * editPin.
     */
    init {
        setupPinViews()
        addPinChangeListener(checkValidation)
        editPin.showSoftKeyboard(editPin.context)
    }

    /**
     * Reads the edit field and trims surrounding whitespace; the slot views are display only and
     * are never read back.
     */
    fun getPinCode(): String = editPin.text.toString().trim()

    /**
     * Clearing the text fires the watcher with length 0, which empties all six slots and runs
     * checkValidation again. The given button then gets setEnabledSelected(false).
     */
    fun resetPin(button: Button) {
        editPin.setText("")
        button.setEnabledSelected(false)
        editPin.showSoftKeyboard(editPin.context)
    }

    /**
     * Goes through the same watcher, so "1234" fills slots one to four and empties five and six;
     * no length check is made here.
     */
    fun setPinCode(data: String) {
        editPin.setText(data)
    }

    private fun setupPinViews() {
        pin1.createCirclePin(pin1.context)
        pin2.createCirclePin(pin2.context)
        pin3.createCirclePin(pin3.context)
        pin4.createCirclePin(pin4.context)
        pin5.createCirclePin(pin5.context)
        pin6.createCirclePin(pin6.context)
    }


    /**
     * checkValidation runs before the slots are updated, so it sees the new field text but the old
     * slot contents. Text longer than six characters matches no branch, and the slots keep
     * whatever they showed before.
     */
    private fun addPinChangeListener(checkValidation: () -> Unit) {
        editPin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkValidation.invoke()
                val code = s.toString()
                // Mirror each typed digit into its own pin view and clear the rest
                when (code.length) {
                    6 -> {
                        pin1.text = code.substring(0, 1)
                        pin2.text = code.substring(1, 2)
                        pin3.text = code.substring(2, 3)
                        pin4.text = code.substring(3, 4)
                        pin5.text = code.substring(4, 5)
                        pin6.text = code.substring(5, 6)

                    }
                    // Example: "12345" takes this branch, so pin1 to pin5 show 1 to 5 and pin6 is
                    // emptied.
                    5 -> {
                        pin1.text = code.substring(0, 1)
                        pin2.text = code.substring(1, 2)
                        pin3.text = code.substring(2, 3)
                        pin4.text = code.substring(3, 4)
                        pin5.text = code.substring(4, 5)
                        pin6.text = ""
                    }
                    4 -> {
                        pin1.text = code.substring(0, 1)
                        pin2.text = code.substring(1, 2)
                        pin3.text = code.substring(2, 3)
                        pin4.text = code.substring(3, 4)
                        pin5.text = ""
                        pin6.text = ""
                    }
                    3 -> {
                        pin1.text = code.substring(0, 1)
                        pin2.text = code.substring(1, 2)
                        pin3.text = code.substring(2, 3)
                        pin4.text = ""
                        pin5.text = ""
                        pin6.text = ""
                    }
                    2 -> {
                        pin1.text = code.substring(0, 1)
                        pin2.text = code.substring(1, 2)
                        pin3.text = ""
                        pin4.text = ""
                        pin5.text = ""
                        pin6.text = ""
                    }
                    1 -> {
                        pin1.text = code.substring(0, 1)
                        pin2.text = ""
                        pin3.text = ""
                        pin4.text = ""
                        pin5.text = ""
                        pin6.text = ""
                    }
                    0 -> {
                        pin1.text = ""
                        pin2.text = ""
                        pin3.text = ""
                        pin4.text = ""
                        pin5.text = ""
                        pin6.text = ""
                    }
                }
            }

            // Only afterTextChanged does work; this callback and onTextChanged are empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    fun showKeyboard(ctx: Context) {
        editPin.showSoftKeyboard(ctx)
    }

    /**
     * dialog stays null until create() returns, and both click listeners read it through a safe
     * call, so they can dismiss it only after the assignment at the end.
     */
    fun showConfirmDialog(
        title: String,
        description: String,
        callEvent: () -> Unit,
        button: Button,
        ctx: Context,
        showCancelButton: Boolean = false,
        confirmButtonText: String = ctx.getString(R.string.common_yes),
    ) {
        button.setEnabledSelected(false)
        var dialog: AlertDialog? = null
        val icon = R.drawable.ic_optional_dialog
        val cancelButtonText = ctx.getString(R.string.common_no)
        val btnColor = R.color.optional_dialog_confirm_text
        val builder = AlertDialog.Builder(ctx, R.style.CustomAlertDialogTheme)
        val binding = DialogOptionalBinding.inflate(LayoutInflater.from(ctx))
        builder.setView(binding.root)
        binding.txtOptionalDialogTitle.text = title
        binding.btnOptionalDialogConfirm.also {
            it.setTypeface(it.typeface, Typeface.BOLD)
        }
        binding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(ctx, btnColor))
        if (icon != 0) {
            binding.imgOptionalDialog.setImageResource(icon)
            binding.imgOptionalDialog.setVisible(true)
        }
        // Cancel is hidden by default. When it is shown, it only dismisses the dialog and never
        // calls callEvent.
        if (!showCancelButton) {
            binding.btnOptionalDialogCancel.setVisible(false)
        }
        binding.btnOptionalDialogConfirm.text = confirmButtonText
        binding.btnOptionalDialogCancel.text = cancelButtonText
        // Confirm dismisses the dialog first and then runs callEvent.
        binding.btnOptionalDialogConfirm.setDebouncedClickListener {
            dialog?.dismiss()
            callEvent.invoke()
        }
        binding.btnOptionalDialogCancel.setDebouncedClickListener {
            dialog?.dismiss()
        }
        binding.txtOptionalDialogDescription.text = description
        // Cancelable, so the back key can close the dialog without callEvent running, and the
        // button stays in the state set at the start.
        builder.setCancelable(true)
        val createdDialog = builder.create()
        dialog = createdDialog
        createdDialog.show()
    }
}
