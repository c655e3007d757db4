package digital.neobank.core.extentions

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import digital.neobank.R

/**
 * Shows the error dialog: [title], [message] and [icon] with one confirm button, which runs
 * [action] and closes the dialog; back and an outside tap do not close it.
 */
fun Activity.showErrorDialog(action: () -> Unit, message: String, confirm: String, title: String, icon: Int): AlertDialog =
    showOptionalDialog(title, message, icon, confirm, "", R.color.errorColor, { action(); it.dismiss() }, {}).also {
        it.findViewById<View>(R.id.btnOptionalDialogCancel)?.setVisible(false)
    }
