// Part of the MPAndroidChart stand-in (served by no registry; see AxisBase): only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;
    private boolean drawValues = true;

    public BarData(BarDataSet... sets) { dataSets = Arrays.asList(sets); }

    public List<BarDataSet> getDataSets() { return dataSets; }
    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
}
