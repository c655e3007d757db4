// Part of the MPAndroidChart stand-in (served by no registry; see AxisBase): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** A bar chart: each entry index is a group, each data set a bar in it, below the x axis' labels. */
public class BarChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private BarData data;
    private boolean doubleTapToZoomEnabled = true;
    private boolean fitBars;
    private boolean scaleEnabled = true;
    private float groupSpace;
    private float barSpace;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) { this(context, null); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public XAxis getXAxis() { return xAxis; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }
    public BarData getData() { return data; }
    public void setData(BarData data) { this.data = data; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    /**
     * Double-tap zoom, fit-bars and scaling are only stored here: this view handles no touches and
     * sizes bars from its own width. MPAndroidChart acts on these flags for zooming and axis
     * fitting.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public void setFitBars(boolean enabled) { fitBars = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    /** Puts each index's bars side by side, from [fromX] on. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // fromX is ignored here, and bars are always laid out from the left edge. MPAndroidChart
        // instead moves each entry's x so the groups start at fromX.
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
    }

    /** No animation here: the chart is drawn at once. */
    public void animateXY(int durationX, int durationY) { invalidate(); }

    /**
     * Only the bars and the x labels are drawn. Axis lines, grid lines, the legend and the
     * description are not, unlike MPAndroidChart, which draws them by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        int groups = 0;
        float top = axisRight.getAxisMaximum();
        for (BarDataSet set : data.getDataSets()) {
            groups = Math.max(groups, set.getEntries().size());
            for (BarEntry entry : set.getEntries()) top = Math.max(top, entry.getY());
        }
        if (groups == 0) return;
        int sets = data.getDataSets().size();
        float labelSpace = xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() * 3 : 0f;
        float groupWidth = getWidth() / (float) groups;
        float barWidth = groupWidth * data.getBarWidth() / Math.max(sets, 1);
        float base = getHeight() - labelSpace;
        for (int group = 0; group < groups; group++) {
            for (int index = 0; index < sets; index++) {
                BarDataSet set = data.getDataSets().get(index);
                if (group >= set.getEntries().size()) continue;
                BarEntry entry = set.getEntries().get(group);
                paint.setColor(set.getColors().get(index % Math.max(set.getColors().size(), 1)));
                float left = group * groupWidth + groupWidth * groupSpace / 2 + index * (barWidth + groupWidth * barSpace / 2);
                float barTop = top > 0f ? base - base * (entry.getY() / top) : base;
                canvas.drawRect(left, barTop, left + barWidth, base, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(xAxis.getTextSize());
                paint.setTypeface(xAxis.getTypeface());
                String label = xAxis.getValueFormatter() != null
                    ? xAxis.getValueFormatter().getFormattedValue(group, xAxis) : String.valueOf(group);
                canvas.drawText(label, group * groupWidth, getHeight() - xAxis.getTextSize(), paint);
            }
        }
    }
}
