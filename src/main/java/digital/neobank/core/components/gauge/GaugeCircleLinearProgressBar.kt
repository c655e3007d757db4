package digital.neobank.core.components.gauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A straight bar filled to a percent (0-100), with a marker (the "cup") at a second percent. */
class GaugeCircleLinearProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var percent = 0
    private var cupPercent = 0
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x43, 0xA0, 0x47) }
    private val cup = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE5, 0x39, 0x35) }

    fun setPercent(percent: Int) {
        this.percent = percent.coerceIn(0, 100)
        invalidate()
    }

    fun setCupPercent(percent: Int) {
        cupPercent = percent.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        val top = h / 3
        canvas.drawRect(0f, top, width.toFloat(), h - top, track)
        // filled from the right: the app reads right to left
        canvas.drawRect(width * (1 - percent / 100f), top, width.toFloat(), h - top, fill)
        canvas.drawCircle(width * (1 - cupPercent / 100f), h / 2, h / 2, cup)
    }
}
