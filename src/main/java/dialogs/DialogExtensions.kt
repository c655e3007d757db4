package dialogs

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import digital.neobank.R

/** The optional dialog's last step (the open-account address page): its message, whether it may be cancelled, the dialog. */
object DialogExtensions {
    fun createDialog(container: View, body: String, builder: AlertDialog.Builder, cancelable: Boolean, call: String): AlertDialog {
        container.findViewById<TextView>(R.id.tvOptionalDialogMessage)?.text = body
        return builder.setCancelable(cancelable).create()
    }
}
