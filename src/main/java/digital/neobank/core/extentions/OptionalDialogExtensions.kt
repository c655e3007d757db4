package digital.neobank.core.extentions

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import digital.neobank.R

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
): AlertDialog = showAlertDialog(
    title, description, icon, positive, negative, true, false, colorId, R.style.DialogTheme,
    { positiveAction(it!!) }, { negativeAction(it!!) }
)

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
