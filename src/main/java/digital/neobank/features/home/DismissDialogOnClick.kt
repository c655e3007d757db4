/*
 * Click listener that dismisses the dialog held in a shared reference, read at click time; while
 * the reference is null a click does nothing.
 */
package digital.neobank.features.home

import android.view.View
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogOnClick(
    private val dialog: Ref.ObjectRef<AlertDialog?>,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.element?.dismiss()
    }
}
