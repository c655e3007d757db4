/*
 * Casts the holder's current element to AppCompatDialog when invoked and dismisses it; any other
 * element throws ClassCastException.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AppCompatDialog
import kotlin.jvm.internal.Ref

class DismissRefDialogAction(
    private val holder: Ref.ObjectRef<*>
) : () -> Unit {

    override fun invoke() {
        (holder.element as AppCompatDialog).dismiss()
    }

}
