/*
 * UI helpers for dp-to-pixel conversion, a keyboard-visibility estimate for fragments and a
 * context liveness check.
 */
package digital.neobank.platform

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

internal fun Context.dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
    dp,
    this.resources.displayMetrics)

internal fun Fragment.isKeyboardVisible(): Boolean {
    val rootView = requireView().rootView
    val r = Rect()
    rootView.getLocalVisibleRect(r)
    val heightDiff = r.height() - requireRootView().height
    // Visible when the gap exceeds 50dp in pixels; at density 3 that is 150px, so a 151px gap
    // counts.
    return heightDiff > requireContext().dpToPx(50f).roundToInt()
}

internal fun Fragment.isKeyboardHidden(): Boolean {
    return !isKeyboardVisible()
}

internal fun Fragment.requireRootView(): View {
    return requireView()
}

/**
 * False for null or a destroyed or finishing Activity, true for any other context.
 */
internal fun Context?.isContextAlive(): Boolean {
    if (this == null) return false
    return try {
        if (this is Activity) {
            if (isDestroyed) return false
            if (isFinishing) return false
        }
        true
    } catch (ex: Exception) {
        false
    }
}
