/*
 * Wraps a callback so that it runs first and the held dialog, if set, closes afterwards.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissAfterRunAction(
    private val callback: () -> Unit,
    private val dialog: Ref.ObjectRef<AlertDialog?>
) : () -> Unit {
    override fun invoke() {
        callback()
        dialog.element?.dismiss()
    }
}
