/*
 * Dismisses the dialog held in the shared ref; an empty ref raises a NullPointerException.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissHeldDialogAction(private val dialog: Ref.ObjectRef<AlertDialog?>) : () -> Unit {
    override fun invoke() {
        dialog.element!!.dismiss()
    }
}
