package digital.neobank.features.home

import androidx.appcompat.app.h_2
import kotlin.jvm.internal.Ref

class DismissDialogThree(
    private val dialog: Ref.ObjectRef<h_2?>,
) : () -> Unit {

    fun dismissDialog() {
        // The dialog reference must be set before this runs; a null element throws here.
        dialog.element!!.dismiss()
    }

    override fun invoke() {
        dismissDialog()
    }
}
