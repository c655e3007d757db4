package digital.neobank.core.components.gauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A trapezium (narrow at the bottom, wide at the top) filled from the bottom up to a percent,
 * with a line at a second percent (the "cup").
 */
class TrapeziumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var percent = 0f
    private var cupPercent = 0
    private val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x43, 0xA0, 0x47) }
    private val cup = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE5, 0x39, 0x35); strokeWidth = 3 * resources.displayMetrics.density }
    private val path = Path()

    fun setPercent(percent: Float) {
        this.percent = percent.coerceIn(0f, 100f)
        invalidate()
    }

    fun setCupPercent(percent: Int) {
        cupPercent = percent.coerceIn(0, 100)
        invalidate()
    }

    /** Half the trapezium's width at height y (0 at the top). */
    private fun halfWidth(y: Float) = width / 2f * (0.5f + 0.5f * (1 - y / height))

    private fun shape(topY: Float) {
        val w = width / 2f
        path.reset()
        path.moveTo(w - halfWidth(topY), topY)
        path.lineTo(w + halfWidth(topY), topY)
        path.lineTo(w + halfWidth(height.toFloat()), height.toFloat())
        path.lineTo(w - halfWidth(height.toFloat()), height.toFloat())
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        shape(0f)
        canvas.drawPath(path, outline)
        shape(height * (1 - percent / 100f))
        canvas.drawPath(path, fill)
        val y = height * (1 - cupPercent / 100f)
        canvas.drawLine(width / 2f - halfWidth(y), y, width / 2f + halfWidth(y), y, cup)
    }
}
