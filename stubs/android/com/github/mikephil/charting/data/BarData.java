// Stand-in for MPAndroidChart's BarData (not served): the data set and the bar width in x units.
package com.github.mikephil.charting.data;

public class BarData {
    public final BarDataSet dataSet;
    public float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
