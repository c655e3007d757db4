/*
 * Draws an oval outline inset to the view's bounds, with a look chosen by state. SEARCHING pulses
 * a white outline's opacity, DETECTED sweeps a green arc from the top around to a full ring, and
 * HIDDEN draws nothing. Assigning state cancels any running animator and starts a new 0 to 1
 * animator for the two visible states. Drawing reads progress, which the companion's update
 * functions set from an animator's value before they invalidate the view. Until state is first
 * assigned, no animator runs, and the outline draws fully opaque because progress starts at 1.
 */
package digital.neobank.platform.custom_views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The frame the face video's camera shows the face in: a white outline that pulses while a face is
 * searched for, a green one that fills in once it is found, and nothing once recording has begun.
 */
class FaceGuideFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class State { SEARCHING, DETECTED, HIDDEN }

    private val rim = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val oval = RectF()
    private var animator: ValueAnimator? = null
    private var progress = 1f

    var state: State = State.SEARCHING
        set(value) {
            field = value
            // Cancelled first so that two animators never drive progress at the same time.
            animator?.cancel()
            animator = if (value == State.HIDDEN) null else ValueAnimator.ofFloat(0f, 1f).apply {
                // SEARCHING runs for 1200 ms, reverses and repeats forever, while DETECTED plays
                // its 400 ms sweep once.
                duration = if (value == State.SEARCHING) 1200L else 400L
                if (value == State.SEARCHING) repeatMode = ValueAnimator.REVERSE
                if (value == State.SEARCHING) repeatCount = ValueAnimator.INFINITE
                addUpdateListener(FaceGuideAnimatorListener(this@FaceGuideFrameView, if (value == State.SEARCHING) 0 else 1))
                start()
            }
            invalidate()
        }

    override fun onDetachedFromWindow() {
        // Stops an infinite SEARCHING animation from running on after the view leaves the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        if (state == State.HIDDEN) return
        // Inset by the stroke width so the stroke, which is centred on the oval's edge, stays
        // inside the view.
        val inset = rim.strokeWidth
        oval.set(inset, inset, width - inset, height - inset)
        if (state == State.SEARCHING) {
            // Alpha goes from 100 at progress 0 to 255 at progress 1. For example, progress 0.5
            // gives 100 + 77.5, which truncates to 177.
            rim.color = Color.argb((100 + 155 * progress).toInt(), 255, 255, 255)
            canvas.drawOval(oval, rim)
        } else {
            rim.color = Color.rgb(0x2E, 0xB8, 0x5C)
            // Starts at 12 o'clock (-90°) and sweeps clockwise, so progress 0.25 draws a 90°
            // quarter.
            canvas.drawArc(oval, -90f, 360f * progress, false, rim)
        }
    }

    companion object {
        @JvmStatic
        fun onSearchAnimationUpdate(view: FaceGuideFrameView, animator: ValueAnimator) {
            // animatedValue is a Float because the animator is built with ofFloat.
            view.progress = animator.animatedValue as Float
            view.invalidate()
        }

        @JvmStatic
        fun onDetectAnimationUpdate(view: FaceGuideFrameView, animator: ValueAnimator) {
            view.progress = animator.animatedValue as Float
            view.invalidate()
        }
    }
}
