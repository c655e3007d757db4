/*
 * Closes the held dialog, which must be set, then finishes the hosting activity if the fragment is
 * still attached to one.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogAndFinishAction(
    private val dialog: Ref.ObjectRef<AlertDialog?>,
    private val fragment: IntraBanksFormFragment
) : () -> Unit {
    override fun invoke() {
        dialog.element!!.dismiss()
        fragment.activity?.finish()
    }
}
