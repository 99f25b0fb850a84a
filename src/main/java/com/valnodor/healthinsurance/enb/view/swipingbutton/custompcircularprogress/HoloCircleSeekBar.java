/*
 * Draws a progress ring. The constructor sets up two stroke paints of equal width. setMax and
 * setValue store their numbers and request a redraw. onDraw paints the grey full track and then
 * the coloured arc on top of it. There is no touch handling here, so the value changes only
 * through setValue.
 */
package com.valnodor.healthinsurance.enb.view.swipingbutton.custompcircularprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a value out of a maximum as a filled arc.
 */
public class HoloCircleSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private float value;

    public HoloCircleSeekBar(Context context) {
        this(context, null);
    }

    public HoloCircleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoloCircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 10 dp converted to pixels, for example 30 px at density 3.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.parseColor("#11699e"));
    }

    /**
     * invalidate only schedules a redraw, so setMax and setValue may be called in either order
     * before the next frame. It must be called on the UI thread.
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the view; without it, the
        // outer half would be clipped at the edges.
        float inset = trackPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // Example: max 100 and value 25 give 360 × 25 / 100 = 90 degrees. A value above max is
        // capped to a full ring, and a max of 0 or less draws no arc.
        float sweep = max > 0 ? 360f * Math.min(value, max) / max : 0;
        // Starting at -90 puts the beginning of the arc at twelve o'clock, and it grows clockwise
        // from there.
        canvas.drawArc(bounds, -90, sweep, false, arcPaint);
    }
}
