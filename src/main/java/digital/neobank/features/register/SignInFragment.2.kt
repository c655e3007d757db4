/*
 * Handles a pick from the accounts dialog by returning a callback that closes the dialog and opens
 * the account whose formatted label equals the picked text.
 */
package digital.neobank.features.register

import digital.neobank.R

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import digital.neobank.core.util.AccountList
import kotlin.jvm.internal.Ref.ObjectRef

class SignInFragment : Fragment() {

    // Closes the accounts dialog and opens the account whose label equals the selected one.
    private fun onAccountChosen(
        selectedLabel: ObjectRef<String?>,
        dialog: ObjectRef<AlertDialog?>,
        accounts: List<AccountList.Account>
    ): () -> Unit = {
        val label = selectedLabel.element
        if (label != null) {
            // Both references are read when the callback runs, not when it is built, so values
            // stored later are seen. With no label picked, nothing happens and the dialog stays
            // open.
            dialog.element?.dismiss()

            // Each account's label is rebuilt from title and subtitle with the same format string,
            // and the first match wins. If no account matches, the dialog is closed and no account
            // is opened.
            val account = accounts.firstOrNull {
                getString(R.string.accountTitleFormat, it.title, it.subtitle) == label
            }
            if (account != null) {
                onAccountSelected(account)
            }
        }
    }

}
