package digital.neobank.core.extentions

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import digital.neobank.R
import digital.neobank.databinding.DialogOptionalBinding

/**
 * The two-button message dialog of the phone code screens (NewEPNVerifyPhoneFragment): [title], [message] and
 * [icon], confirm running [onConfirm] and cancel [onCancel] (hidden when [showCancel] is false). Back and an outside
 * tap do not close it; the caller shows it and its actions dismiss it.
 */
fun messageDoubleSelect(
    activity: Activity,
    title: String,
    message: String,
    icon: Int,
    confirmText: String = activity.getString(R.string.optionalDialogConfirm),
    cancelText: String = activity.getString(R.string.cancel),
    showCancel: Boolean = true,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
): AlertDialog {
    val dialogBinding = DialogOptionalBinding.inflate(activity.layoutInflater)
    val dialog = AlertDialog.Builder(activity, R.style.DialogTheme).setView(dialogBinding.root).setCancelable(false).create()
    dialogBinding.txtOptionalDialogTitle.text = title
    dialogBinding.txtOptionalDialogMessage.text = message
    if (icon != 0) {
        dialogBinding.imgOptionalDialog.setImageResource(icon)
        dialogBinding.imgOptionalDialog.setVisible(true)
    }
    dialogBinding.btnOptionalDialogConfirm.text = confirmText
    dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { onConfirm() }
    dialogBinding.btnOptionalDialogCancel.text = cancelText
    dialogBinding.btnOptionalDialogCancel.setVisible(showCancel)
    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { onCancel() }
    return dialog
}
