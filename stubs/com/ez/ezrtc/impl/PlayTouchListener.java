// Stand-in for the RTC SDK's touch helper of the shared-screen view: one-finger drags and pinch zoom.
package com.ez.ezrtc.impl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

abstract class PlayTouchListener implements View.OnTouchListener {

    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    private boolean dragging;

    PlayTouchListener(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            private float factor;

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                factor = 1f;
                onStartScale();
                return true;
            }

            /** Reports the factor since the pinch began. */
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                factor *= detector.getScaleFactor();
                PlayTouchListener.this.onScale(factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    abstract void onStartDrag(float x, float y);

    abstract boolean onDrag(float deltaX, float deltaY, float x, float y);

    abstract void onDown(float x, float y);

    abstract void onStartScale();

    abstract boolean onScale(float scale, float focusX, float focusY);

    abstract void onUp(float x, float y);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                onDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    if (!dragging) {
                        dragging = true;
                        onStartDrag(lastX, lastY);
                    }
                    onDrag(x - lastX, y - lastY, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                onUp(x, y);
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
