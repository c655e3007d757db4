package digital.neobank.core.components.gauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A half-circle gauge of a percent (0-100) with a marker (the "cup") at a second percent, e.g. the
 * amount used against the limit.
 */
class GaugeCircleArcProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var percent = 0
    private var cupPercent = 0
    private val density = resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 10 * density; color = Color.LTGRAY }
    private val fill = Paint(track).apply { color = Color.rgb(0x43, 0xA0, 0x47) }
    private val cup = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE5, 0x39, 0x35) }
    private val box = RectF()

    fun setPercent(percent: Int) {
        this.percent = percent.coerceIn(0, 100)
        invalidate()
    }

    fun setCupPercent(percent: Int) {
        cupPercent = percent.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = track.strokeWidth
        val size = minOf(width.toFloat(), height * 2f)
        box.set((width - size) / 2 + inset, inset, (width + size) / 2 - inset, size - inset)
        canvas.drawArc(box, 180f, 180f, false, track)
        canvas.drawArc(box, 180f, 180f * percent / 100f, false, fill)
        val angle = Math.toRadians(180.0 + 180.0 * cupPercent / 100)
        val r = box.width() / 2
        canvas.drawCircle(box.centerX() + (r * Math.cos(angle)).toFloat(), box.centerY() + (r * Math.sin(angle)).toFloat(), inset * 0.8f, cup)
    }
}
