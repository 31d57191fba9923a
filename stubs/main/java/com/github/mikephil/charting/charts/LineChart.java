/*
 * Stand-in for MPAndroidChart's LineChart, written for this project: draws each data set as a
 * polyline with a circle on every entry, in the colours set.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins consecutive entries with straight segments in list order and puts a circle on every entry,
 * but it never draws the fill or value text that MPAndroidChart's LineChart can add.
 */
public class LineChart extends Chart<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<Entry> getEntries() {
        List<Entry> entries = new ArrayList<>();
        for (ILineDataSet set : data.getDataSets()) {
            entries.addAll(((LineDataSet) set).getEntries());
        }
        return entries;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet s : data.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            List<Entry> entries = set.getEntries();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            for (int i = 1; i < entries.size(); i++) {
                canvas.drawLine(getX(entries.get(i - 1).getX()), getY(entries.get(i - 1).getY()),
                        getX(entries.get(i).getX()), getY(entries.get(i).getY()), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < entries.size(); i++) {
                float x = getX(entries.get(i).getX());
                float y = getY(entries.get(i).getY());
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHole()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), paint);
                }
            }
        }
    }
}
