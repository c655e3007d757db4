package digital.neobank.platform.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The overlay over the camera preview while the face video is recorded: dimmed, with a clear oval
 * for the face that fits in the top [setBoundHeight] pixels of the view.
 */
class CustomFaceFocousView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var boundHeight = 0f
    private val dim = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x99, 0, 0, 0) }
    private val rim = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val oval = RectF()
    private val path = Path()

    fun setBoundHeight(height: Float) {
        boundHeight = height
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val bound = if (boundHeight > 0) minOf(boundHeight, height.toFloat()) else height.toFloat()
        val h = bound * 0.9f
        val w = minOf(width * 0.8f, h / 1.3f)
        oval.set((width - w) / 2, (bound - h) / 2, (width + w) / 2, (bound + h) / 2)
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addOval(oval, Path.Direction.CW)
        canvas.drawPath(path, dim)
        canvas.drawOval(oval, rim)
    }
}
