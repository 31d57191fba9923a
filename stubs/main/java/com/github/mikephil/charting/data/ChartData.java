/*
 * Stand-in for MPAndroidChart's ChartData, written for this project: the data sets one chart shows.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class ChartData<T> {
    private final List<T> dataSets;
    private boolean highlightEnabled = true;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    // Highlights are not drawn
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }
}
