/*
 * Closes the AlertDialog held in a shared reference when invoked; a null or non-AlertDialog value
 * there makes it throw.
 */
package digital.neobank.features.openAccount.identityInfo

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class DismissDialogCallback2(private val dialogRef: Ref.ObjectRef<Any>) :
    () -> Unit {

    // Dismiss dialog.

    fun dismissDialog() {
        (dialogRef.element!! as AlertDialog).dismiss()
    }

    override fun invoke() {
        dismissDialog()
    }
}
