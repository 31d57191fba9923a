/*
 * Stand-in for MPAndroidChart's Description, written for this project (not drawn).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
