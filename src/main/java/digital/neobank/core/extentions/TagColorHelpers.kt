package digital.neobank.core.extentions

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Tints a status tag (a label on a rounded background) with the colour resource its status gives. */
fun TextView.applyTagColor(@ColorRes color: Int) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
}
