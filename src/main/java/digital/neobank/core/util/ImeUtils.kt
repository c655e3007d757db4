package digital.neobank.core.util

import android.view.View
import androidx.core.view.c0_2
import androidx.core.view.y0_2

fun isImeVisible(view: View): Boolean {
    // With no insets available, the keyboard is reported as hidden.
    val insets = c0_2.t0(view) ?: return false
    return insets.C(y0_2.o_2.d())
}
