/*
 * Closes the dialog held in the shared ref at call time, and skips silently when none is set.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogOnlyAction(private val dialog: Ref.ObjectRef<AlertDialog?>) : () -> Unit {
    override fun invoke() {
        dialog.element?.dismiss()
    }
}
