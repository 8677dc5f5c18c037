/*
 * Draws a battery ring: a grey full circle on an inner rectangle, then a green arc on a slightly
 * larger outer one. setProgress stores a percentage and a mode flag, then asks for a redraw. With
 * the flag set, the arc's start angle moves one degree per frame, and each draw invalidates again
 * so it keeps turning. Otherwise the arc's length follows the percentage.
 */
package com.zenlanor.bajlauncher.infofragment.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenlanor.bajlauncher.R;

public class BatteryCircle extends View {

    private int progress = 0;
    private int strokeWidth = 6;
    private int inset = 4;
    private RectF outer, inner;
    private Paint paint;

    private boolean animating = false;
    private int angle = 0;
    private int sepAngle = 90;
    private int marginSize;

    public BatteryCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BatteryCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BatteryCircle(Context context) {
        super(context);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        marginSize = getResources().getDimensionPixelSize(R.dimen.battery_circle_margin);
        inset = getResources().getDimensionPixelSize(R.dimen.battery_circle_shadow_offset);
    }

    /**
     * Integer math: progress 33 gives a sweep of 360 * 33 / 100 = 118 degrees.
     */
    public final void setProgress(int progress, boolean indeterminate) {
        this.progress = progress;
        this.animating = indeterminate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The geometry is built once, on the first draw, so later size changes do not move it.
        // Example: right 200, bottom 100, margin 20 and inset 4 give r 80 and an outer box of left
        // 60, top 10, right 136, bottom 86. The inner box then runs from 66, 16 to 130, 80.
        if (outer == null) {
            outer = new RectF();
            int r = getBottom() - marginSize;
            outer.left = (getRight() - r) / 2;
            outer.top = (getBottom() - r) / 2;
            outer.bottom = getBottom() - outer.top - inset;
            outer.right = r + outer.left - inset;
            inner = new RectF();
            inner.left = outer.left + strokeWidth;
            inner.right = outer.right - strokeWidth;
            inner.top = outer.top + strokeWidth;
            inner.bottom = outer.bottom - strokeWidth;
        }
        paint.setColor(getResources().getColor(R.color.battery_bg_grey_color));
        canvas.drawArc(inner, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#13e603"));
        if (animating) {
            // The sweep is (angle + 90) % 360, so it changes with the angle: 90 degrees at angle
            // 0, 290 at 200 and 0 at 270.
            canvas.drawArc(outer, angle, (angle + sepAngle) % 360, false, paint);
            angle = (angle + 1) % 360;
            invalidate();
        } else {
            // The arc always ends at 270, the top: progress 25 starts at 180 and sweeps 90
            // degrees.
            canvas.drawArc(outer, 270 - (360 * progress / 100), 360 * progress / 100, false, paint);
        }
    }
}
