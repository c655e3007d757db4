/*
 * Context helpers for reading styled attributes and hiding the soft keyboard.
 */
package digital.neobank.core.util

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Context.withStyledAttributes(
    attrs: AttributeSet?,
    styleArray: IntArray,
    block: (TypedArray) -> Unit
) {
    // The default style attribute and resource are both 0, so only attrs and the theme supply
    // values. The TypedArray is recycled right after block, so block must not keep it.
    this.obtainStyledAttributes(attrs, styleArray, 0, 0).apply {
        block(this)
        recycle()
    }
}

fun hideKeyboard(context: Context?, anchor: View) {
    // A null context makes this a silent no-op; otherwise the keyboard tied to the anchor's window
    // is hidden.
    if (context == null) return

    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(anchor.windowToken, 0)
}
