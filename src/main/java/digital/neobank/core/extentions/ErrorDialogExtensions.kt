package digital.neobank.core.extentions

import android.app.Activity
import android.graphics.Typeface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.R
import digital.neobank.databinding.DialogOptionalBinding

/**
 * Shows the error dialog: [title], [message] and [icon] with one confirm button, which runs
 * [action] and closes the dialog; back and an outside tap do not close it.
 */
fun Activity.showErrorDialog(action: () -> Unit, message: String, confirm: String, title: String, icon: Int): AlertDialog {
    val dialogBinding = DialogOptionalBinding.inflate(layoutInflater)
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).setView(dialogBinding.root).setCancelable(false).create()
    dialogBinding.txtOptionalDialogTitle.text = title
    dialogBinding.txtOptionalDialogMessage.text = message
    dialogBinding.imgOptionalDialog.setImageResource(icon)
    dialogBinding.imgOptionalDialog.setVisible(true)
    dialogBinding.btnOptionalDialogCancel.setVisible(false)
    with(dialogBinding.btnOptionalDialogConfirm) {
        setTypeface(typeface, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(this@showErrorDialog, R.color.errorColor))
        text = confirm
        setOnDebouncedClickListener {
            action()
            dialog.dismiss()
        }
    }
    dialog.show()
    return dialog
}
