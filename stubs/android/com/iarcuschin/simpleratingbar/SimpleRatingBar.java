// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar, not served): keeps a rating of 0..5 and draws it as stars.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Star count, size and colours are fixed here and touches are not handled. The library sets these
 * from its XML attributes and lets the user change the rating by touch.
 */
public class SimpleRatingBar extends View {
    private static final int STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    // five stars of 20dp in a row
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        int width = star * STARS + getPaddingLeft() + getPaddingRight();
        int height = star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS, height);
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < STARS; i++) {
            float x = getPaddingLeft() + i * size;
            float y = getPaddingTop() + (height - size) / 2;
            star.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 2 + p * Math.PI / 5;
                float r = (p % 2 == 0 ? 0.48f : 0.2f) * size;
                float px = x + size / 2 + (float) (r * Math.cos(angle));
                float py = y + size / 2 - (float) (r * Math.sin(angle));
                if (p == 0) star.moveTo(px, py); else star.lineTo(px, py);
            }
            star.close();
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            // the filled part of this star, 0..1
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(x, y, x + size * fill, y + size);
                paint.setColor(Color.rgb(255, 193, 7));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }
}
