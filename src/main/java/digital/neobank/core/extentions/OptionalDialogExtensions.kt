package digital.neobank.core.extentions

import android.app.Activity
import android.graphics.Typeface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.R
import digital.neobank.databinding.DialogOptionalBinding

/**
 * Shows the optional (confirm / cancel) dialog: the title, the description, the icon and the
 * confirm button in [colorId]; each button's action gets the dialog, which back and an outside tap
 * do not close.
 */
fun Activity.showOptionalDialog(
    title: String,
    description: String,
    icon: Int,
    positive: String,
    negative: String,
    colorId: Int,
    positiveAction: (AlertDialog) -> Unit,
    negativeAction: (AlertDialog) -> Unit
): AlertDialog {
    val dialogBinding = DialogOptionalBinding.inflate(layoutInflater)
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).setView(dialogBinding.root).setCancelable(false).create()
    dialogBinding.txtOptionalDialogTitle.text = title
    dialogBinding.txtOptionalDialogMessage.text = description
    dialogBinding.imgOptionalDialog.setImageResource(icon)
    dialogBinding.imgOptionalDialog.setVisible(true)
    with(dialogBinding.btnOptionalDialogConfirm) {
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(this@showOptionalDialog, colorId))
        text = positive
        setOnDebouncedClickListener { positiveAction(dialog) }
    }
    dialogBinding.btnOptionalDialogCancel.text = negative
    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { negativeAction(dialog) }
    dialog.show()
    return dialog
}

/** The optional dialog with [caption], confirm running [onYesClick] and cancel [onNoClick] (the callers keep it to dismiss it). */
fun Activity.showMaterialDialog(
    title: String,
    caption: String,
    confirmText: String,
    cancelText: String,
    iconRes: Int,
    colorRes: Int,
    onYesClick: () -> Unit,
    onNoClick: () -> Unit
): AlertDialog = showOptionalDialog(title, caption, iconRes, confirmText, cancelText, colorRes, { onYesClick() }, { onNoClick() })

/** The optional dialog with [message], confirm running [onConfirm] and cancel [onCancel] (the fund collateral PIN screen's form). */
fun Activity.showOptionalDialog(
    title: String,
    message: String,
    iconRes: Int,
    confirmText: String = getString(R.string.dialogConfirm),
    cancelText: String = getString(R.string.cancel),
    onConfirm: () -> Unit,
    onCancel: () -> Unit
): AlertDialog = showOptionalDialog(title, message, iconRes, confirmText, cancelText, R.color.dialogConfirmText, { onConfirm() }, { onCancel() })
