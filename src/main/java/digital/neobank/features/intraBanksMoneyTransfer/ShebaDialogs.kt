package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.R

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import digital.neobank.databinding.AddFavoriteShebaDialogBinding as DetailRowBinding
import digital.neobank.core.extentions.setDebouncedClickListener

/**
 * Six-digit constant kept as a String.
 */
const val defaultBankCode = "123487"

/**
 * Creates an alert dialog to add/confirm a favorite Sheba number
 *
 * @param ctx Context used to inflate the layout
 * @param shebaNumber the Sheba number to show
 * @param accountStatus status of the destination account
 * @param accountHolderName name of the account holder
 */
fun createShebaDialog(
    ctx: Context,
    shebaNumber: String,
    accountStatus: String,
    accountHolderName: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
): AlertDialog {
    val builder = AlertDialog.Builder(ctx, R.style.dialogTheme)

    val detailDialogBinding =
        DetailRowBinding.inflate(LayoutInflater.from(ctx))

    builder.setView(detailDialogBinding.root)

    with(detailDialogBinding) {
        labelOne.text = shebaNumber
        // The holder name goes in valueTwo and the status in labelTwo.
        valueTwo.text = accountHolderName
        labelTwo.text = accountStatus

        // A debounced listener keeps a quick double tap from firing the callback twice.
        btnCancelAddFavoriteSheba.setDebouncedClickListener {
            runCancel(onCancel)
        }
        btnConfirmAddFaviriteSheba.setDebouncedClickListener {
            runConfirm(onConfirm)
        }
    }

    return builder.create()
}

private fun runCancel(onCancel: () -> Unit) {
    onCancel()
}

private fun runConfirm(onConfirm: () -> Unit) {
    onConfirm()
}
