/*
 * Mutable styling options; each instance gets its own new fade-in and fade-out animations by
 * default, and the other fields start null.
 */
package app.prefs

import android.graphics.Typeface
import android.text.Spanned
import android.view.ViewGroup
import android.view.animation.Animation

data class AndroidProperties(
    var spannedTitle: Spanned? = null,
    var mRoot: ViewGroup? = null,
    var enterAnimation: Animation? = FadeInAnimation(),
    var exitAnimation: Animation? = FadeOutAnimation(),
    var typeface: Typeface? = null
)
