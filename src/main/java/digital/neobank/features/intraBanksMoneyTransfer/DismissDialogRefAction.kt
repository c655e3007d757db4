/*
 * Closes the held dialog; the ref must be filled before invoking, since !! throws otherwise.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogRefAction(private val dialog: Ref.ObjectRef<AlertDialog?>) : () -> Unit {
    override fun invoke() {
        dialog.element!!.dismiss()
    }
}
