package digital.neobank.core.components.gauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A gauge drawn as an arc (a half circle here): the whole arc in the placeholder colour, and the
 * part for [setPercent] (0-100) over it in the progress colour.
 */
open class SemiCircleArcProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    protected open val startAngle = 180f
    protected open val sweepAngle = 180f
    private var percent = 0
    private val placeholder = stroke(Color.LTGRAY)
    private val progress = stroke(Color.rgb(0x1E, 0x88, 0xE5))
    private val box = RectF()

    private fun stroke(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 8 * resources.displayMetrics.density
        this.color = color
    }

    fun setPercent(percent: Int) {
        this.percent = percent.coerceIn(0, 100)
        invalidate()
    }

    fun setProgressBarColor(color: Int) {
        progress.color = color
        invalidate()
    }

    fun setProgressPlaceHolderColor(color: Int) {
        placeholder.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = placeholder.strokeWidth
        val size = minOf(width.toFloat(), if (sweepAngle <= 180f) height * 2f else height.toFloat())
        box.set((width - size) / 2 + inset, inset, (width + size) / 2 - inset, size - inset)
        canvas.drawArc(box, startAngle, sweepAngle, false, placeholder)
        if (percent > 0) canvas.drawArc(box, startAngle, sweepAngle * percent / 100f, false, progress)
    }
}
