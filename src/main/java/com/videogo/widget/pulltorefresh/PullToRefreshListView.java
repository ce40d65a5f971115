package com.videogo.widget.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView that can be pulled down when it is scrolled to the top. While pulled, the gap above the
 * rows shows a hint; letting go past the threshold rebuilds the visible rows from the adapter, and
 * the list springs back either way. No header view is added, so item positions given to the click
 * listener match the adapter's.
 */
public class PullToRefreshListView extends ListView {

    /** Finger travel is halved, so the pull feels resisted. */
    private static final float RESISTANCE = 2f;
    private static final long SPRING_BACK_MS = 200;

    private final int mThreshold;
    private final int mTouchSlop;
    private final Paint mHintPaint;

    private boolean mPulling = false;
    private float mStartY;
    private int mBasePaddingTop;
    private int mPullOffset = 0;
    private ValueAnimator mSpringBack;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHintPaint.setColor(Color.GRAY);
        mHintPaint.setTextAlign(Paint.Align.CENTER);
        mHintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A row that takes the down event keeps it from onTouchEvent, so it is noted here too.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mStartY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling) {
                    if (ev.getY() - mStartY > mTouchSlop && isAtTop() && (mSpringBack == null || !mSpringBack.isRunning())) {
                        mPulling = true;
                        mStartY = ev.getY();
                        mBasePaddingTop = getPaddingTop();
                        // The list stops its own scroll or press handling for this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    } else if (!isAtTop()) {
                        mStartY = ev.getY();
                    }
                }
                if (mPulling) {
                    int offset = (int) ((ev.getY() - mStartY) / RESISTANCE);
                    if (offset <= 0) {
                        // Pushed back up: the rows scroll again from here.
                        mPulling = false;
                        setPullOffset(0);
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(down);
                        down.recycle();
                        return true;
                    }
                    setPullOffset(offset);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (mPullOffset >= mThreshold) {
                        invalidateViews();
                    }
                    springBack();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPullOffset > 0) {
            String hint = mPullOffset >= mThreshold ? "松开刷新" : "下拉刷新";
            float y = mBasePaddingTop + mPullOffset / 2f
                    - (mHintPaint.descent() + mHintPaint.ascent()) / 2f;
            canvas.drawText(hint, getWidth() / 2f, y, mHintPaint);
        }
    }

    private boolean isAtTop() {
        if (getChildCount() == 0) {
            return true;
        }
        return getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
    }

    private void setPullOffset(int offset) {
        mPullOffset = offset;
        setPadding(getPaddingLeft(), mBasePaddingTop + offset, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    private void springBack() {
        if (mPullOffset <= 0) {
            return;
        }
        mSpringBack = ValueAnimator.ofInt(mPullOffset, 0);
        mSpringBack.setDuration(SPRING_BACK_MS);
        mSpringBack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPullOffset((Integer) animation.getAnimatedValue());
            }
        });
        mSpringBack.start();
    }
}
