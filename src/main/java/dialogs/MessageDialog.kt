package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import digital.neobank.core.util.createDialog

/**
 * A message in the optional dialog with one button ([btnTitle], running [onClick]); [cancelable]
 * lets back and an outside tap close it. Built, not shown.
 */
fun createMessageDialog(
    context: Context,
    title: String,
    msg: String,
    onClick: () -> Unit,
    icon: Int,
    btnTitle: String,
    cancelable: Boolean
): AlertDialog = context.createDialog(title, msg, onClick, {}, icon, btnTitle, null).apply { setCancelable(cancelable) }
