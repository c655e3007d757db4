/*
 * Builds, without showing, a themed AlertDialog from an inflated binding that displays the account
 * number and display name and passes both button taps to the caller's callbacks.
 */
package digital.neobank.features.myAccounts

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.databinding.AddFavoriteShebaDialogBinding

/**
 * The looked-up account a favourite is made of (FavoriteAccountListFragment; no file held it): its
 * number and holder, add or dismiss.
 */
object VerifyAccountDialogFactory {
    fun create(context: Context, accountNo: String, displayName: String, onConfirm: () -> Unit, onDismiss: () -> Unit): AlertDialog {
        val binding = AddFavoriteShebaDialogBinding.inflate(LayoutInflater.from(context))
        binding.labelOne.text = accountNo
        binding.valueTwo.text = displayName
        binding.labelTwo.text = context.getString(R.string.str_add_destination_account)
        // Neither button dismisses the dialog itself, so closing is left to the callbacks. Back or
        // an outside tap can still close it without onDismiss, because the builder stays
        // cancelable.
        binding.btnConfirmAddFaviriteSheba.setOnDebouncedClickListener { onConfirm() }
        binding.btnCancelAddFavoriteSheba.setOnDebouncedClickListener { onDismiss() }
        return AlertDialog.Builder(context, R.style.dialogTheme).setView(binding.root).create()
    }
}
