/*
 * Dismisses the referenced dialog, then reloads the home screen, as a no-argument callback.
 */
package digital.neobank.features.home

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogAndRefresh(
    private val dialog: Ref.ObjectRef<AlertDialog?>,
    private val fragment: HomeFragment,
) : () -> Unit {

    fun dismissDialog() {
        // If the reference is still null this throws, so the reload never runs.
        dialog.element!!.dismiss()
        fragment.reloadHome()
    }

    override fun invoke() {
        dismissDialog()
    }
}
