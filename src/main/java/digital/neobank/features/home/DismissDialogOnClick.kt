package digital.neobank.features.home

import android.view.View
import androidx.appcompat.app.h_2
import kotlin.jvm.internal.Ref

class DismissDialogOnClick(
    private val dialog: Ref.ObjectRef<h_2?>,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Safe call: a click before the dialog reference is set does nothing.
        dialog.element?.dismiss()
    }
}
