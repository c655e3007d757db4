/*
 * Dismisses the dialog stored in a Ref.ObjectRef, read at call time, so a dialog assigned after
 * construction is used.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AppCompatDialog
import kotlin.jvm.internal.Ref

class DismissHolderDialogAction(
    private val holder: Ref.ObjectRef<*>
) : () -> Unit {
    override fun invoke() {
        (holder.element as AppCompatDialog).dismiss()
    }
}
