package digital.neobank.features.scanPayment

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import digital.neobank.R
import digital.neobank.core.extentions.copyToClipboard as copyText
import digital.neobank.core.extentions.editTextToLong
import digital.neobank.core.extentions.formatSeparatorsMoneyFormat
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.util.createDialog

/** The QR screens' field, message and permission helpers (written from their calls; no file held them). */

/** Groups the amount's digits as they are typed; the screens give no unit ([unit] is ""). */
fun EditText.addAmountFormatter(unit: String) = formatSeparatorsMoneyFormat()

/** The amount typed, without its separators. */
fun EditText.amount(): Long = editTextToLong()

fun EditText.textLength(): Int = getNormalizedText().length

/** Copies the text shown and tells the user with [message]. */
fun TextView.copyToClipboard(message: String) = context.copyText(text.toString(), message)

fun Activity.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

object PermissionUtils {
    fun hasCameraPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}

object DialogUtils {
    /** The optional dialog with [positiveLabel] and [negativeLabel] as its confirm and cancel actions. */
    fun createDialog(context: Context, title: String, message: String, positiveLabel: () -> Unit, negativeLabel: () -> Unit, drawable: Int): AlertDialog =
        context.createDialog(title, message, positiveLabel, negativeLabel, drawable, context.getString(R.string.confirm), context.getString(R.string.cancel_txt))
}
