/*
 * Builds a confirmation dialog from a TextGroupBinding layout that shows an account number and
 * holder name. Its two buttons call the cancel and confirm callbacks through debounced click
 * listeners.
 */
package digital.neobank.features.mobileBankServices

import digital.neobank.R

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.ui.binding.TextGroupBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener

fun showConfirmAccountDialog(
    ctx: Context,
    accountNumber: String,
    accountHolderName: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
): AlertDialog {
    val builder = AlertDialog.Builder(ctx, R.style.dialogTheme)
    val binding = TextGroupBinding.inflate(LayoutInflater.from(ctx))
    builder.setView(binding.root)
    binding.valueText.setText(accountNumber)
    binding.labelText.setText(accountHolderName)
    binding.btnCancelAddFavoriteAccount.setOnDebouncedClickListener {
        onCancel()
    }
    binding.btnConfirmAddFaviriteAccount.setOnDebouncedClickListener {
        onConfirm()
    }
    // The dialog is returned without being shown. Its handlers only call the callbacks, so showing
    // and dismissing it are left to the caller.
    return builder.create()
}
