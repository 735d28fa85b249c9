// Stand-in for MPAndroidChart 3.0.x (not served by any registry): keeps the data and settings the app gives a chart; draws nothing.
package com.github.mikephil.charting.components;

/** The chart's description text component (only whether it is shown is set by the app). */
public class Description extends ComponentBase {
}
