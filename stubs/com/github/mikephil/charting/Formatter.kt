// Part of the MPAndroidChart stand-in (served by no registry; see Charting.kt): only the members the app calls.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase

/** Turns an axis value into its label. */
abstract class ValueFormatter {
    open fun getFormattedValue(value: Float, axis: AxisBase?): String = value.toString()
}
