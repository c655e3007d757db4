/*
 * Dismisses the dialog held in a shared reference when invoked; the reference is read at call time
 * and must not be null then.
 */
package digital.neobank.features.home

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogTwo(
    private val dialog: Ref.ObjectRef<AlertDialog?>,
) : () -> Unit {

    fun dismissDialog() {
        dialog.element!!.dismiss()
    }

    override fun invoke() {
        dismissDialog()
    }
}
