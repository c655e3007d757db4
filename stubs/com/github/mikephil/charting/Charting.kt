// MPAndroidChart is served by no registry: a small working bar chart with only the members the app
// calls (the account's monthly report, ReportAccountFragment). Bars are drawn grouped by entry
// index, one colour per data set, scaled to the right axis' maximum or the highest bar.
package com.github.mikephil.charting.components

import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter

open class AxisBase {
    var isEnabled: Boolean = true
    @JvmField var mAxisMinimum: Float = 0f
    // Before data comes, 11: the maximum the report's own comment works from (max / (11 - 1) + max gives
    // the chart's usual ten per cent of room over the highest bar).
    var axisMaximum: Float = 11f
    var spaceMin: Float = 0f
    var textSize: Float = 10f
    var textColor: Int = 0xFF000000.toInt()
    var typeface: Typeface? = null
    var valueFormatter: ValueFormatter? = null
    var drawLabels: Boolean = true
        private set
    var drawGridLines: Boolean = true
        private set
    var centerAxisLabels: Boolean = false
        private set

    fun setDrawLabels(enabled: Boolean) { drawLabels = enabled }
    fun setDrawGridLines(enabled: Boolean) { drawGridLines = enabled }
    fun setCenterAxisLabels(enabled: Boolean) { centerAxisLabels = enabled }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
    var position: XAxisPosition = XAxisPosition.TOP
}

class YAxis : AxisBase()

class Description {
    var text: String = ""
    var x: Float = 0f
        private set
    var y: Float = 0f
        private set

    fun setPosition(x: Float, y: Float) { this.x = x; this.y = y }
}

class Legend {
    enum class LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    var form: LegendForm = LegendForm.SQUARE
}
