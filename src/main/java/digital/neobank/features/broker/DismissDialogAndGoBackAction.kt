/*
 * Click action that dismisses the referenced dialog, if set, then sends a back press to the
 * fragment's activity when attached.
 */
package digital.neobank.features.broker

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogAndGoBackAction(
    private val dialogRef: Ref.ObjectRef<AlertDialog>,
    private val fragment: BrokerIncreaseFundFragment
) : () -> Unit {

    private fun dismissDialogAndGoBack() {
        dialogRef.element?.dismiss()
        fragment.activity?.onBackPressed()
    }

    override fun invoke() {
        dismissDialogAndGoBack()
    }
}
