package digital.neobank.core.extentions

import android.view.View
import androidx.constraintlayout.widget.Group

/** Runs [action] when any view that the group holds is clicked (a Group itself takes no clicks). */
fun Group.setGroupClickListener(action: () -> Unit) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.setOnClickListener { action() }
    }
}
