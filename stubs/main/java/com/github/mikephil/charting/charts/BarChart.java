/*
 * Stand-in for MPAndroidChart's BarChart, written for this project: draws one bar per entry, in the
 * data set's colour.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Bars are a fixed 0.8 x units wide and fitBars is ignored, unlike MPAndroidChart, where the
 * data's bar width and setFitBars size the bars.
 */
public class BarChart extends Chart<BarData> {
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
    }

    @Override
    protected List<Entry> getEntries() {
        List<Entry> entries = new ArrayList<>();
        for (BarDataSet set : data.getDataSets()) {
            entries.addAll(set.getEntries());
        }
        return entries;
    }

    @Override
    protected float getXPadding() {
        return 0.5f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                canvas.drawRect(getX(e.getX() - 0.4f), getY(Math.max(e.getY(), 0f)),
                        getX(e.getX() + 0.4f), getY(Math.min(e.getY(), 0f)), paint);
            }
        }
    }
}
