/*
 * Reports whether the soft keyboard is showing, and treats a view with no root window insets as
 * hidden.
 */
package digital.neobank.core.util

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun isImeVisible(view: View): Boolean {
    val insets = ViewCompat.getRootWindowInsets(view) ?: return false
    return insets.isVisible(WindowInsetsCompat.Type.ime())
}
