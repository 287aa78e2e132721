// Stand-in for MPAndroidChart's BarDataSet (not served): the bars with their label, colour and value text.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    public final List<BarEntry> entries;
    public final String label;
    public int color = Color.rgb(140, 234, 255);
    public ValueFormatter valueFormatter = new ValueFormatter() {
    };
    public float valueTextSize = 9f;

    public BarDataSet(List<BarEntry> entries, String label) {
        // Copies the list, while the library keeps the caller's list, so later changes to it show
        // there.
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
