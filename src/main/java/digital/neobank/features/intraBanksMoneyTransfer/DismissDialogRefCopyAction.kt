/*
 * Dismisses the dialog stored in the ref, which is read only on invoke, so it may be assigned
 * after construction.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogRefCopyAction(private val dialog: Ref.ObjectRef<AlertDialog?>) : () -> Unit {
    override fun invoke() {
        dialog.element!!.dismiss()
    }
}
