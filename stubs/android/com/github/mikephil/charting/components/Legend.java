// Stand-in for MPAndroidChart's Legend (not served): the data set label drawn under the chart.
package com.github.mikephil.charting.components;

public class Legend {
    public boolean enabled = true;
    public float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
