package digital.neobank.core.util

import android.content.Context
import androidx.appcompat.app.AlertDialog
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.DialogOptionalBinding

/**
 * Builds, without showing, the optional dialog: [title], [message], [icon], a confirm button with
 * [confirmText] running [onConfirm] and, where [cancelText] is given, a cancel button running [onCancel].
 */
fun Context.createDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    icon: Int,
    confirmText: String,
    cancelText: String?,
): AlertDialog {
    val dialogBinding = DialogOptionalBinding.inflate(android.view.LayoutInflater.from(this))
    val dialog = AlertDialog.Builder(this, R.style.DialogTheme).setView(dialogBinding.root).setCancelable(false).create()
    dialogBinding.txtOptionalDialogTitle.text = title
    dialogBinding.txtOptionalDialogMessage.text = message
    dialogBinding.imgOptionalDialog.setImageResource(icon)
    dialogBinding.btnOptionalDialogConfirm.text = confirmText
    dialogBinding.btnOptionalDialogConfirm.setOnDebouncedClickListener { onConfirm() }
    dialogBinding.btnOptionalDialogCancel.setVisible(cancelText != null)
    dialogBinding.btnOptionalDialogCancel.text = cancelText
    dialogBinding.btnOptionalDialogCancel.setOnDebouncedClickListener { onCancel() }
    return dialog
}

/**
 * The same dialog under the parameter names that the organization contracts screen gives it: [details] is the
 * message, [okBtnTitle]/[backBtnTitle] the confirm and cancel texts, [resourceImage] the icon.
 */
fun createDialog(
    activity: Context,
    title: String,
    details: String,
    okBtnTitle: String,
    backBtnTitle: String? = null,
    resourceImage: Int,
    onClickOkBtn: () -> Unit,
    onClickBackBtn: () -> Unit,
): AlertDialog = activity.createDialog(title, details, onClickOkBtn, onClickBackBtn, resourceImage, okBtnTitle, backBtnTitle)
