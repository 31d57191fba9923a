/*
 * Stand-in for MPAndroidChart's ILineDataSet, written for this project: the type of a line chart's
 * data sets (LineDataSet is the one implementation).
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
