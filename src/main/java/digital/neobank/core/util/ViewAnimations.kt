package digital.neobank.core.util

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import digital.neobank.core.extentions.setVisible
import java.util.WeakHashMap

// Layout heights of views collapsed by slideUp, restored by slideDown.
private val collapsedHeights = WeakHashMap<View, Int>()

/**
 * Unused in this file; the animation helpers below take their own per-call durations instead.
 */
const val SHORT_DURATION_MS = 50L
const val LONG_DURATION_MS = 1000L
const val SMALL_OFFSET = 5
const val NEGATIVE_OFFSET = -5
const val RETRY_LIMIT = 3

//The fadeIn method is called on the view to animate and takes the duration of the animation,
// and optional onStart and onEnd callbacks.
// If the view is already visible, the method does nothing.
// Otherwise, it creates an AlphaAnimation with a from value of 0 and a to value of 1,
// sets the interpolator to a decelerate interpolator, and sets the duration.
// It then starts the animation on the view and sets an AnimationListener
// to invoke the onStart callback when the animation starts
// and the onEnd callback when the animation ends, showing the view
// using the setVisible extension method when the animation ends.
fun View.fadeIn(
    durationMillis: Long = 500,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
) {
    // Fading in a view that is already shown would flash it from transparent, so the call is a
    // no-op.
    if (visibility == View.VISIBLE) {
        return
    }

    // Alpha runs from fully transparent to opaque; the view only becomes VISIBLE once the
    // animation ends.
    AlphaAnimation(0f, 1f).apply {
        interpolator = DecelerateInterpolator()
        duration = durationMillis
        this@fadeIn.startAnimation(this)
        // The listener is attached after startAnimation, so onStart relies on the start callback
        // arriving on a later frame.
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke()
                // onEnd runs before the view is made visible, so it still sees the old visibility.
                this@fadeIn.setVisible(true)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }
}

//The fadeOut method works similarly to fadeIn, except it only runs when the view is visible,
// creates an AlphaAnimation with a from value of 1 and a to value of 0
// and sets the interpolator to an accelerate interpolator. It also hides the view
// using the setVisible extension method when the animation ends.
fun View.fadeOut(
    durationMillis: Long = 500,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
) {
    // Only a currently visible view is faded; hidden or gone views are left untouched.
    if (visibility != View.VISIBLE) return

    AlphaAnimation(1f, 0f).apply {
        interpolator = AccelerateInterpolator()
        duration = durationMillis
        this@fadeOut.startAnimation(this)

        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke()
                // Without this the view would snap back to full opacity when the animation ends,
                // because the alpha change is not kept.
                this@fadeOut.setVisible(false)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }
}

//The slideUp method takes the same parameters as fadeIn and fadeOut
// but creates a TranslateAnimation with a fromYDelta value of 0
// and a toYDelta value equal to the height of the view.
// It sets the duration and starts the animation on the view.
fun View.slideUp(
    durationMillis: Long = 250,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
) {
    // Sliding is skipped for views that are not visible, mirroring fadeOut.
    if (visibility != View.VISIBLE)
        return
    // Moves the view down by its own height, e.g. a 120 px view ends 120 px below its start.
    TranslateAnimation(
        0f,
        0f,
        0f,
        height.toFloat()
    ).apply {
        duration = durationMillis
        this@slideUp.startAnimation(this)

        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The view stays shown while it slides, so the motion can be seen; it is hidden
                // when the slide ends.
                this@slideUp.setVisible(true)
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animation?) {
                this@slideUp.setVisible(false)
                // Zeroing the layout height lets siblings take the space; the change applies on
                // the next layout pass.
                collapsedHeights.getOrPut(this@slideUp) { this@slideUp.layoutParams.height }
                this@slideUp.layoutParams.height = 0
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }
}

//The slideDown method works similarly to slideUp, except it creates a TranslateAnimation with a fromYDelta value of the view height and a toYDelta value of 0.
// It sets the duration and starts the animation on the view.
fun View.slideDown(
    durationMillis: Long = 250,
    onStart: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
) {
    // A visible view is assumed to be already slid down, so nothing happens.
    if (visibility == View.VISIBLE) return
    else {
        // Clears any leftover translation from a property animation before the view animation
        // starts.
        animate().translationY(0f)
        TranslateAnimation(
            0f,
            0f,
            height.toFloat(),
            0f
        ).apply {
            duration = durationMillis
            this@slideDown.startAnimation(this)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    onStart?.invoke()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    this@slideDown.setVisible(true)
                    // Restores the layout height saved by slideUp, or else the measured height.
                    this@slideDown.layoutParams.height =
                        collapsedHeights.remove(this@slideDown) ?: this@slideDown.height
                    onEnd?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }
}
