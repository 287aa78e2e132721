// Stand-in for MPAndroidChart's Description (not served): the chart's description text.
package com.github.mikephil.charting.components;

public class Description {
    public String text = "";
}
