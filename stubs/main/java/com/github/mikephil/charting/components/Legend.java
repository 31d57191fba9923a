/*
 * Stand-in for MPAndroidChart's Legend, written for this project (not drawn).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
