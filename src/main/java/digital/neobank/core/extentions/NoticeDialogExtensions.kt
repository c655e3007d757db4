package digital.neobank.core.extentions

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.databinding.DialogOptionalBinding

/**
 * The optional dialog in the form the document screens call it: the title, the body, the icon, the
 * confirm button in [colorResId] and, when [requiresAction], the cancel button too; each button's
 * action gets the dialog. [cancelable] lets back and an outside tap close it.
 */
fun Context.showAlertDialog(
    title: String,
    body: String,
    iconRes: Int,
    positiveLabel: String,
    negativeLabel: String,
    requiresAction: Boolean,
    cancelable: Boolean,
    colorResId: Int,
    styleResId: Int,
    onPositive: (AlertDialog?) -> Unit,
    onNegative: (AlertDialog?) -> Unit
): AlertDialog {
    val dialogBinding = DialogOptionalBinding.inflate(LayoutInflater.from(this))
    val dialog = AlertDialog.Builder(this, styleResId).setView(dialogBinding.root).setCancelable(cancelable).create()
    dialogBinding.txtOptionalDialogTitle.text = title
    dialogBinding.txtOptionalDialogMessage.text = body
    if (iconRes != 0) {
        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
        dialogBinding.imgOptionalDialog.setVisible(true)
    }
    with(dialogBinding.btnOptionalDialogConfirm) {
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(this@showAlertDialog, colorResId))
        text = positiveLabel
        setOnDebouncedClickListener { onPositive(dialog) }
    }
    dialogBinding.btnOptionalDialogCancel.text = negativeLabel
    dialogBinding.btnOptionalDialogCancel.setVisible(requiresAction)
    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { onNegative(dialog) }
    dialog.show()
    return dialog
}

/** The same dialog shown over an activity. */
fun Activity.showCustomNoticeDialog(
    title: String,
    body: String,
    iconRes: Int,
    positiveLabel: String,
    negativeLabel: String,
    requiresAction: Boolean,
    cancelable: Boolean,
    colorResId: Int,
    styleResId: Int,
    onPositive: (AlertDialog?) -> Unit,
    onNegative: (AlertDialog?) -> Unit
): AlertDialog = showAlertDialog(
    title, body, iconRes, positiveLabel, negativeLabel, requiresAction, cancelable, colorResId, styleResId, onPositive, onNegative
)
