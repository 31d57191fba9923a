/*
 * Stand-in for MPAndroidChart's chart base class, written for this project (the library is not
 * available here). It keeps the axes, legend, description and data it is given, and draws the
 * limit lines as horizontal lines; the subclasses draw the data.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private boolean scaleEnabled = true;
    protected T data;
    // Shown value range and its scale to pixels, worked out at the start of each draw
    private float xMin, yMin, xScale, yScale;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    /**
     * The flag is stored but nothing reads it, unlike MPAndroidChart, where it turns touch zooming
     * on or off.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    // Highlights are not drawn
    public void highlightValues(Object[] highlights) {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    // All entries of the data, for the shown value range
    protected abstract List<Entry> getEntries();

    protected abstract void drawData(Canvas canvas);

    // Room left on each side of the x range (a bar is one x unit wide)
    protected float getXPadding() {
        return 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart draws its no-data text.
        if (data == null) {
            return;
        }
        List<Entry> entries = getEntries();
        float x0 = 0f, x1 = 1f, y0 = 0f, y1 = 1f;
        if (!entries.isEmpty()) {
            x0 = x1 = entries.get(0).getX();
            y0 = y1 = entries.get(0).getY();
            for (Entry e : entries) {
                x0 = Math.min(x0, e.getX());
                x1 = Math.max(x1, e.getX());
                y0 = Math.min(y0, e.getY());
                y1 = Math.max(y1, e.getY());
            }
        }
        xMin = orElse(xAxis.getAxisMinimum(), x0 - getXPadding());
        // Every y value and the limit lines of both axes are scaled by the right axis's bounds
        // alone, while MPAndroidChart scales each axis by its own bounds.
        yMin = orElse(axisRight.getAxisMinimum(), y0);
        float xMax = orElse(xAxis.getAxisMaximum(), x1 + getXPadding());
        float yMax = orElse(axisRight.getAxisMaximum(), y1);
        xScale = (getWidth() - getPaddingLeft() - getPaddingRight()) / Math.max(xMax - xMin, 1e-6f);
        yScale = (getHeight() - getPaddingTop() - getPaddingBottom()) / Math.max(yMax - yMin, 1e-6f);
        // Axis lines, labels, grid, legend and description are never drawn, unlike MPAndroidChart.
        drawLimitLines(canvas, true);
        drawData(canvas);
        drawLimitLines(canvas, false);
    }

    private static float orElse(float value, float fallback) {
        return Float.isNaN(value) ? fallback : value;
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        paint.setStyle(Paint.Style.STROKE);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled() || axis.isDrawLimitLinesBehindData() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                paint.setColor(line.getLineColor());
                paint.setStrokeWidth(dp(line.getLineWidth()));
                float y = getY(line.getLimit());
                canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, paint);
            }
        }
    }

    protected float getX(float x) {
        return getPaddingLeft() + (x - xMin) * xScale;
    }

    protected float getY(float y) {
        return getHeight() - getPaddingBottom() - (y - yMin) * yScale;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
