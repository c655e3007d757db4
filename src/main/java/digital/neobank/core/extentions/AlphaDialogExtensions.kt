package digital.neobank.core.extentions

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The optional dialog as the satna plus rejected reasons screen names it: [detailMessage] over [captionText], the icon
 * [alphaDialogIcon] when [showAlphaDialog], the [subtitle] button (in [subtitleColor]) and the [title] button, each
 * handed the dialog (the title's also the button that was pressed, as a dialog's click listener is).
 */
fun Activity.showDialog(
    detailMessage: String,
    captionText: String,
    showAlphaDialog: Boolean,
    alphaDialogIcon: Int,
    subtitle: String,
    title: String,
    subtitleColor: Int,
    onSubtitlePressed: (AlertDialog) -> Unit,
    onTitlePressed: (AlertDialog, Int) -> Unit,
): AlertDialog = showOptionalDialog(
    detailMessage, captionText, if (showAlphaDialog) alphaDialogIcon else 0, subtitle, title, subtitleColor,
    onSubtitlePressed, { onTitlePressed(it, DialogInterface.BUTTON_NEGATIVE) }
)
