package digital.neobank.features.myCards

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import digital.neobank.R
import digital.neobank.core.util.createDialog

/**
 * The block screen's confirmation (BlockBankCardFragment): the optional dialog with [message], its confirm
 * button [actionText] running [action] and its cancel button [cancelText] running [cancelAction]; not shown yet.
 */
fun Activity.provideBaseActionDialog(
    title: String,
    message: String,
    actionText: String,
    cancelText: String,
    action: () -> Unit,
    cancelAction: () -> Unit,
): AlertDialog = createDialog(title, message, action, cancelAction, R.drawable.ic_pay_attention, actionText, cancelText)
