package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The talk window's ring: an arc from the top, as long as the loudness.
 */
public class RingView extends View {

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float mLevel;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The share of the ring drawn, 0 to 1 (the talk's loudness). */
    public void setLevel(float level) {
        mLevel = Math.max(0, Math.min(1, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(0xFF1E6FBF);
        canvas.drawArc(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2, -90, 360 * mLevel, false, mPaint);
    }
}
