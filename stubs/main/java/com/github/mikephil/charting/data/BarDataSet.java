/*
 * Stand-in for MPAndroidChart's BarDataSet, written for this project.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * Stores the draw-values and axis settings but never reads them, unlike MPAndroidChart, which
 * draws by them.
 */
public class BarDataSet extends DataSet<BarEntry> {
    private boolean drawValues = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }
}
