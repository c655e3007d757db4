/*
 * Builds an AlertDialog from the optional-dialog layout but does not show it; the caller must call
 * show. Title and message are always set, and the icon is shown only for a non-zero resource. The
 * confirm button is bold, coloured with the confirmColor resource, and closes the dialog through a
 * debounced click. The cancel button gets cancelText but stays hidden, and setCancelable(false)
 * turns off Back and outside taps, so confirm is the only close control.
 */
package digital.neobank.platform

import android.app.Activity
import android.graphics.Typeface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.DialogOptionalBinding

/**
 * The error dialog of the base dialogs: icon, title and message, and one confirm button that
 * closes it. It can't be cancelled with Back or an outside tap.
 */
fun Activity.makeFatalErrorDialogWithCloseAction(
    iconRes: Int,
    confirmText: String,
    cancelText: String,
    message: String,
    confirmColor: Int,
    title: String = "",
): AlertDialog {
    val dialogBinding = DialogOptionalBinding.inflate(layoutInflater)
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme)
        .setView(dialogBinding.root)
        .setCancelable(false)
        .create()
    dialogBinding.txtOptionalDialogTitle.text = title
    dialogBinding.txtOptionalDialogMessage.text = message
    // With iconRes 0 the image view is left as the layout declares it.
    if (iconRes != 0) {
        dialogBinding.imgOptionalDialog.setImageResource(iconRes)
        dialogBinding.imgOptionalDialog.setVisible(true)
    }
    val confirm = dialogBinding.btnOptionalDialogConfirm
    confirm.setTypeface(confirm.typeface, Typeface.BOLD)
    confirm.setTextColor(ContextCompat.getColor(this, confirmColor))
    confirm.text = confirmText
    dialogBinding.btnOptionalDialogCancel.text = cancelText
    dialogBinding.btnOptionalDialogCancel.setVisible(false)
    confirm.setOnDebouncedClickListener { dialog.dismiss() }
    return dialog
}
