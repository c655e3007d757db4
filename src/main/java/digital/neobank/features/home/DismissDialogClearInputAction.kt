/*
 * Dismisses the dialog in the shared reference, then clears the input view model's value by
 * setting it empty.
 */
package digital.neobank.features.home

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogClearInputAction(
    private val dialogRef: Ref.ObjectRef<AlertDialog>,
    private val fragment: HomeFragment,
) : () -> Unit {
    override operator fun invoke() {
        dialogRef.element!!.dismiss()
        HomeFragment.inputViewModel(fragment).setValue("")
    }
}
