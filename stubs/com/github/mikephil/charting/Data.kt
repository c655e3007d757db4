// Part of the MPAndroidChart stand-in (served by no registry; see Charting.kt): only the members the app calls.
package com.github.mikephil.charting.data

class BarEntry(val x: Float, val y: Float)

class BarDataSet(val entries: List<BarEntry>, val label: String) {
    var colors: List<Int> = listOf(0xFF1565C0.toInt())
        private set
    var valueTextColors: List<Int> = colors
        private set

    fun setColors(colors: List<Int>) { this.colors = colors }
    fun setValueTextColors(colors: List<Int>) { valueTextColors = colors }
}

class BarData(vararg sets: BarDataSet) {
    val dataSets: List<BarDataSet> = sets.toList()
    var barWidth: Float = 0.85f
    var drawValues: Boolean = true
        private set

    fun setDrawValues(enabled: Boolean) { drawValues = enabled }
}
