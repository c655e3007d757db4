// MPAndroidChart is served by no registry: a small working bar chart with only the members the app calls (the
// account's monthly report, ReportAccountFragment, and the wallet report, reports/ReportWalletFragment). Bars are drawn
// grouped by entry index, one colour per data set, scaled to the right axis' maximum or the highest bar. Java, so that
// callers may use both the getter/setter calls and Kotlin's property syntax on them.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {
    public float mAxisMinimum = 0f;
    // Before data comes, 11: the maximum the report's own comment works from (max / (11 - 1) + max gives
    // the chart's usual ten per cent of room over the highest bar).
    private float axisMaximum = 11f;
    private boolean enabled = true;
    private float spaceMin = 0f;
    private float textSize = 10f;
    private int textColor = 0xFF000000;
    private Typeface typeface;
    private ValueFormatter valueFormatter;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean centerAxisLabels = false;
    private boolean granularityEnabled = false;
    private int labelCount = 6;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { axisMaximum = max; }
    /** Back to the maximum the axis holds before any is set. */
    public void resetAxisMaximum() { axisMaximum = 11f; }
    public void setAxisMinimum(float min) { mAxisMinimum = min; }
    public float getSpaceMin() { return spaceMin; }
    public void setSpaceMin(float spaceMin) { this.spaceMin = spaceMin; }
    public float getTextSize() { return textSize; }
    public void setTextSize(float size) { textSize = size; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    /** Labels one a step of 1 (an entry's index), not between entries. */
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    /** How many labels the axis shows. */
    public int getLabelCount() { return labelCount; }
}
