/*
 * Click action that dismisses the dialog held in a shared reference, which must already be filled.
 */
package digital.neobank.features.broker

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogAction(
    private val dialogRef: Ref.ObjectRef<AlertDialog>
) : () -> Unit {

    private fun dismissDialog() {
        dialogRef.element!!.dismiss()
    }

    override fun invoke() {
        dismissDialog()
    }
}
