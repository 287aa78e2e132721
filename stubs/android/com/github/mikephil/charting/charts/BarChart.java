// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting, not served): draws the given bars, values and x labels on its canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private BarData data;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;
    private boolean doubleTapToZoom = true;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private float extraBottomOffset;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    // the stand-in draws one fixed scale, so the zoom settings are only kept
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft(), top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottomOffset);
        paint.setTextAlign(Paint.Align.LEFT);
        if (legend.enabled && data != null) {
            paint.setTextSize(dp(legend.textSize));
            paint.setColor(data.dataSet.color);
            float box = paint.getTextSize();
            canvas.drawRect(left, bottom - box, left + box, bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(data.dataSet.label, left + box * 1.5f, bottom - paint.descent(), paint);
            bottom -= box * 1.5f;
        }
        if (description != null && !description.text.isEmpty()) {
            paint.setTextSize(dp(8));
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, right, bottom - paint.descent(), paint);
            bottom -= paint.getTextSize() * 1.5f;
        }
        // With no data this stub draws nothing more, while the library draws a no-data message in
        // the middle of the chart.
        if (data == null || data.dataSet.entries.isEmpty()) {
            return;
        }
        paint.setTextSize(dp(xAxis.textSize));
        float labelHeight = paint.getTextSize() * 1.4f;
        boolean labelsAtBottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        float plotTop = top + (labelsAtBottom ? 0 : labelHeight);
        float plotBottom = bottom - (labelsAtBottom ? labelHeight : 0);
        paint.setTextSize(dp(data.dataSet.valueTextSize));
        if (drawValueAboveBar) {
            plotTop += paint.getTextSize() * 1.4f;
        }

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (BarEntry entry : data.dataSet.entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }
        // Without fitBars the stub still pads half an x unit on each side. The library then spans
        // only from the first to the last x, so the outer bars are cut in half.
        float pad = fitBars ? data.barWidth / 2f : 0.5f;
        float spanX = (maxX - minX) + 2 * pad;
        float spanY = maxY - minY == 0 ? 1 : maxY - minY;
        float unit = (right - left) / spanX;
        float zeroY = plotBottom - (0 - minY) / spanY * (plotBottom - plotTop);

        paint.setStrokeWidth(dp(1));
        if (xAxis.drawGridLines || axisLeft.drawGridLines || axisRight.drawGridLines) {
            paint.setColor(Color.LTGRAY);
            // Any enabled grid gives the same five horizontal lines here, while in the library the
            // x axis grid lines are vertical and each axis draws its own.
            for (int i = 0; i <= 4; i++) {
                float y = plotTop + (plotBottom - plotTop) * i / 4f;
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        paint.setColor(Color.GRAY);
        if (xAxis.drawAxisLine) {
            float y = labelsAtBottom ? plotBottom : plotTop;
            canvas.drawLine(left, y, right, y, paint);
        }
        if (axisLeft.drawAxisLine) {
            canvas.drawLine(left, plotTop, left, plotBottom, paint);
        }
        if (axisRight.drawAxisLine) {
            canvas.drawLine(right, plotTop, right, plotBottom, paint);
        }
        paint.setTextSize(dp(8));
        // Each y axis gets a single label with the largest value at the top, while the library
        // spreads several value labels along the axis.
        if (axisLeft.drawLabels) {
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.valueOf(maxY), left, plotTop - paint.descent(), paint);
        }
        if (axisRight.drawLabels) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(String.valueOf(maxY), right, plotTop - paint.descent(), paint);
        }

        paint.setTextAlign(Paint.Align.CENTER);
        for (BarEntry entry : data.dataSet.entries) {
            float centre = left + (entry.getX() - minX + pad) * unit;
            float half = data.barWidth * unit / 2f;
            float barTop = plotBottom - (entry.getY() - minY) / spanY * (plotBottom - plotTop);
            paint.setColor(data.dataSet.color);
            canvas.drawRect(centre - half, Math.min(barTop, zeroY), centre + half, Math.max(barTop, zeroY), paint);

            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(data.dataSet.valueTextSize));
            String value = data.dataSet.valueFormatter.getFormattedValue(entry.getY());
            float valueY = drawValueAboveBar ? Math.min(barTop, zeroY) - paint.descent() : Math.min(barTop, zeroY) + paint.getTextSize();
            canvas.drawText(value, centre, valueY, paint);

            // Labels go only at the x of each entry, while the library places x labels at
            // granularity steps along the axis, including positions that have no bar.
            if (xAxis.drawLabels) {
                paint.setTextSize(dp(xAxis.textSize));
                String label = xAxis.valueFormatter.getFormattedValue(entry.getX());
                float labelY = labelsAtBottom ? plotBottom + paint.getTextSize() : plotTop - labelHeight + paint.getTextSize();
                canvas.drawText(label, centre, labelY, paint);
            }
        }
    }
}
