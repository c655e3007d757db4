/*
 * Dims the whole view except an oval cut-out, then outlines that oval in white with a 3dp stroke.
 * The oval is 70% of the width wide and 1.3 times that tall, centred horizontally and starting 15%
 * of the height down.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The overlay over the camera preview when the face photo is taken: dimmed, with a clear oval for the face. */
class CustomFacePhotoFocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dim = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x99, 0, 0, 0) }
    private val rim = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val oval = RectF()
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        val w = width * 0.7f
        // For a 1000 by 2000 view, w is 700, so the oval runs from x 150 to 850 and from y 300 to
        // 1210.
        oval.set((width - w) / 2, height * 0.15f, (width + w) / 2, height * 0.15f + w * 1.3f)
        path.reset()
        // With even-odd filling, the oval added inside the full rectangle is covered twice and
        // stays unfilled. That leaves the face area clear while the dim paint covers the rest.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addOval(oval, Path.Direction.CW)
        canvas.drawPath(path, dim)
        canvas.drawOval(oval, rim)
    }
}
