/*
 * Hides, rather than dismisses, the AlertDialog held in a shared reference when invoked, so it can
 * be shown again later.
 */
package digital.neobank.features.openAccount.identityInfo

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class HideDialogCallback(private val dialogRef: Ref.ObjectRef<Any>) :
    () -> Unit {

    fun hideDialog() {
        (dialogRef.element!! as AlertDialog).hide()
    }

    override fun invoke() {
        hideDialog()
    }

}
