/*
 * Closes whatever dialog the shared ref holds when invoked, and does nothing if the ref is empty.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogAction2(private val dialog: Ref.ObjectRef<AlertDialog?>) : () -> Unit {
    override fun invoke() {
        dialog.element?.dismiss()
    }
}
