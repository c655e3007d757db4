package digital.neobank.features.myCards

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import digital.neobank.R
import digital.neobank.core.util.createDialog

/**
 * The add-card screen's dialog (AddBankCardFragment): [title], [optionalMessage] and [imageDrawable], a confirm button
 * ([btnConfirm]) and a cancel button, each handed the dialog; made, not shown.
 */
fun Fragment.provideBaseActionDialog(
    title: String,
    btnConfirm: String,
    imageDrawable: Int,
    onConfirmClicked: (AlertDialog) -> Unit,
    onCancelClicked: (AlertDialog) -> Unit,
    optionalMessage: String,
): AlertDialog {
    lateinit var dialog: AlertDialog
    dialog = requireContext().createDialog(
        title, optionalMessage, { onConfirmClicked(dialog) }, { onCancelClicked(dialog) },
        imageDrawable, btnConfirm, getString(R.string.cancel_txt)
    )
    return dialog
}
