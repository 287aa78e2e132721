// Stand-in for MPAndroidChart's XAxis (not served): the x axis with its labels, position and text size.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public float granularity = 1f;
    public XAxisPosition position = XAxisPosition.TOP;
    public ValueFormatter valueFormatter = new ValueFormatter() {
    };
    public float textSize = 10f;

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
