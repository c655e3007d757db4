/*
 * Reads the ref only at invoke time and dismisses that dialog, failing with an exception if the
 * ref is unset.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissHeldDialogNullCheckAction(
    private val dialog: Ref.ObjectRef<AlertDialog?>
) : () -> Unit {
    override fun invoke() {
        dialog.element!!.dismiss()
    }
}
