/*
 * Dismisses the dialog in the shared reference, then refreshes the home screen, passing a new
 * OpenAdvocacyAction for the refresh to use.
 */
package digital.neobank.features.home

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogRefreshAction(
    private val dialogRef: Ref.ObjectRef<AlertDialog>,
    private val fragment: HomeFragment
) : () -> Unit {
    override operator fun invoke() {
        dialogRef.element!!.dismiss()
        HomeFragment.refreshHome(fragment, openAdvocacyAction = OpenAdvocacyAction(fragment))
    }
}
