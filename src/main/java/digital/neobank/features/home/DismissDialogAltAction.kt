/*
 * Closes the AlertDialog stored in the shared reference; an unset reference throws on invoke.
 */
package digital.neobank.features.home

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogAltAction(private val dialogRef: Ref.ObjectRef<AlertDialog>) : () -> Unit {
    override operator fun invoke() {
        dialogRef.element!!.dismiss()
    }
}
