/*
 * Stand-in for MPAndroidChart's ValueFormatter, written for this project: turns a value into the
 * text shown for it (labels are not drawn by the stand-in charts).
 */
package com.github.mikephil.charting.formatter;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
