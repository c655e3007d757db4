package digital.neobank.features.billPaymentNew.redesign

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import digital.neobank.core.util.createDialog

/**
 * The add-bill screen's confirm dialog: the optional dialog (core/util createDialog) with its icon,
 * closed by back as [cancelable] says (its confirm button keeps the dialog's colour).
 */
internal fun Fragment.buildOptionalDialog(
    title: String,
    message: String,
    imageRes: Int,
    buttonConfirmText: String,
    buttonCancelText: String,
    cancelable: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    buttonConfirmColorRes: Int
): AlertDialog {
    val dialog = requireContext().createDialog(title, message, onConfirm, onCancel, imageRes, buttonConfirmText, buttonCancelText)
    dialog.setCancelable(cancelable)
    return dialog
}
