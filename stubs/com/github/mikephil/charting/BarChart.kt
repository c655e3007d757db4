// Part of the MPAndroidChart stand-in (served by no registry; see Charting.kt): only the members the app calls.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

/** A bar chart: each entry index is a group, each data set a bar in it, below the x axis' labels. */
class BarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val xAxis = XAxis()
    val legend = Legend()
    var description: Description = Description()
    var data: BarData? = null
    var isDoubleTapToZoomEnabled: Boolean = true
    var fitBars: Boolean = false
        private set
    var scaleEnabled: Boolean = true
        private set
    private var groupSpace = 0f
    private var barSpace = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setFitBars(enabled: Boolean) { fitBars = enabled }
    fun setScaleEnabled(enabled: Boolean) { scaleEnabled = enabled }

    /** Puts each index's bars side by side, from [fromX] on. */
    fun groupBars(fromX: Float, groupSpace: Float, barSpace: Float) {
        this.groupSpace = groupSpace
        this.barSpace = barSpace
    }

    /** No animation here: the chart is drawn at once. */
    fun animateXY(durationX: Int, durationY: Int) = invalidate()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val chartData = data ?: return
        val sets = chartData.dataSets
        val groups = sets.maxOfOrNull { it.entries.size } ?: 0
        if (groups == 0) return
        val labelSpace = if (xAxis.drawLabels) xAxis.textSize * 3 else 0f
        val top = maxOf(axisRight.axisMaximum, sets.flatMap { it.entries }.maxOf { it.y })
        val groupWidth = width / groups.toFloat()
        val barWidth = groupWidth * chartData.barWidth / sets.size.coerceAtLeast(1)
        val base = height - labelSpace
        for (group in 0 until groups) {
            sets.forEachIndexed { index, set ->
                val entry = set.entries.getOrNull(group) ?: return@forEachIndexed
                paint.color = set.colors[index % set.colors.size.coerceAtLeast(1)]
                val left = group * groupWidth + groupWidth * groupSpace / 2 + index * (barWidth + groupWidth * barSpace / 2)
                val barTop = if (top > 0f) base - base * (entry.y / top) else base
                canvas.drawRect(left, barTop, left + barWidth, base, paint)
            }
            if (xAxis.drawLabels) {
                paint.color = xAxis.textColor
                paint.textSize = xAxis.textSize
                paint.typeface = xAxis.typeface
                val label = xAxis.valueFormatter?.getFormattedValue(group.toFloat(), xAxis) ?: group.toString()
                canvas.drawText(label, group * groupWidth, height.toFloat() - xAxis.textSize, paint)
            }
        }
    }
}
