/*
 * Dismisses the AlertDialog in the shared reference, which must be non-null when invoked.
 */
package digital.neobank.features.home

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogAction(
    private val dialogRef: Ref.ObjectRef<AlertDialog>
) : () -> Unit {
    override operator fun invoke() {
        dialogRef.element!!.dismiss()
    }
}
