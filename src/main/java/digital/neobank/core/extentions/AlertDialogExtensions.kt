package digital.neobank.core.extentions

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import digital.neobank.R

/**
 * The optional dialog in the form the follow-up steps screen calls it: the title, the message, the icon and the two
 * buttons' texts and actions; [cancelable] lets back and an outside tap close it.
 */
fun showAlertDialog(
    activity: Activity,
    title: String,
    message: String,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    icon: Int,
    positive: String,
    negative: String,
    cancelable: Boolean
): AlertDialog = activity.showOptionalDialog(
    title, message, icon, positive, negative, R.color.dialog_confirm_text, { positiveAction() }, { negativeAction() }
).apply { setCancelable(cancelable) }
