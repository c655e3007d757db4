// Part of the MPAndroidChart stand-in (served by no registry; see AxisBase): only the members the app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into its label. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value, AxisBase axis) { return String.valueOf(value); }
}
