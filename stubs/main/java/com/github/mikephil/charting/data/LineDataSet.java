/*
 * Stand-in for MPAndroidChart's LineDataSet, written for this project: keeps the line and circle
 * settings the chart draws with, and the fill, value and form settings (not drawn).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = 1f;
    private List<Integer> circleColors;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private int circleHoleColor = Color.WHITE;
    private boolean drawCircleHole = true;
    private boolean drawFilled;
    private Drawable fillDrawable;
    private int fillColor;
    private float valueTextSize;
    private boolean drawIcons;
    private float formLineWidth;
    private DashPathEffect formLineDashEffect;
    private float formSize;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /**
     * This stub keeps the dp value unchecked, and LineChart converts it with dp() when drawing,
     * while MPAndroidChart's LineDataSet clamps it and converts it to pixels when it is set.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleColors(List<Integer> colors) {
        circleColors = colors;
    }

    // Entries past the end of the colour list reuse it from the start; with no list, the line colour
    public int getCircleColor(int index) {
        return circleColors == null || circleColors.isEmpty()
                ? getColor() : circleColors.get(index % circleColors.size());
    }

    /**
     * This stub accepts any radius, while MPAndroidChart ignores a radius below 1 and converts the
     * rest from dp to pixels.
     */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleHoleRadius(float radius) {
        circleHoleRadius = radius;
    }

    public float getCircleHoleRadius() {
        return circleHoleRadius;
    }

    public void setCircleHoleColor(int color) {
        circleHoleColor = color;
    }

    public int getCircleHoleColor() {
        return circleHoleColor;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawCircleHole() {
        return drawCircleHole;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    // Highlights are not drawn
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        formLineDashEffect = effect;
    }

    public void setFormSize(float size) {
        formSize = size;
    }
}
