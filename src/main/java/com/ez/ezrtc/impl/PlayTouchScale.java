/*
 * Keeps the zoomed part of a video frame as a rectangle in video pixels and reports that region
 * through a callback whenever it changes. Video size and view size must be set first, because both
 * zoom and drag convert view-pixel touch positions and deltas into video pixels by the ratio
 * between them. A zoom rescales the rectangle around the touch point, a drag shifts it, and both
 * clamp it back inside the frame before reporting.
 */
package com.ez.ezrtc.impl;

import android.graphics.RectF;

public class PlayTouchScale {

    private int videoWidth = 0;
    private int videoHeight = 0;
    private int playViewWidth = 0;
    private int playViewHeight = 0;

    /**
     * Visible region in video pixels; it is reset to the full frame only when scale 1 is
     * requested, so other zooms and drags build on its last value.
     */
    private RectF zoomRectF = new RectF();
    private float zoomScale = 1;

    /**
     * Receives left, top, right and bottom edges as ints, or all -1 when the full frame is shown.
     */
    public interface DisplayRegionCallback {
        void setDisplayRegion(int x, int y, int w, int h);
    }


    private DisplayRegionCallback displayRegionCallback;

    public PlayTouchScale(DisplayRegionCallback displayRegionCallback) {
        this.displayRegionCallback = displayRegionCallback;
    }

    public void setClientInfo(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public void setPlayViewWH(int playViewWidth, int playViewHeight) {
        this.playViewWidth = playViewWidth;
        this.playViewHeight = playViewHeight;
    }

    public void resetZoom() {
        zoomScale(1, 0, 0);
    }

    public float getZoomScale() {
        return zoomScale;
    }

    public void setZoomScale(float zoomScale) {
        this.zoomScale = zoomScale;
    }

    /**
     * posx and posy are in view pixels; example with video 1920x1080, view 960x540, full-frame
     * rectangle and zoomScale(2, 480, 270): ratio 2 gives x2y 960, fraction 0.5, newW 960, left 0
     * + (1920 - 960) * 0.5 = 480, right 1440.
     */
    public void zoomScale(final float zoomScale, final float posx, final float posy) {
        setZoomScale(zoomScale);
        if (zoomScale == 1) {
            zoomRectF.set(0, 0, videoWidth, videoHeight);
        }
        if (zoomScale == 1) {
            displayRegionCallback.setDisplayRegion(-1, -1, -1, -1);
        } else {
            float widRatioOfVideo = zoomRectF.width() / playViewWidth;
            float heightRatioOfVideo = zoomRectF.height() / playViewHeight;
            float x2y = zoomRectF.left + posx * widRatioOfVideo; //相对r1x1的位置
            float y2y = zoomRectF.top + posy * heightRatioOfVideo; //相对r1y1的位置
            // These ratios now hold the touch point's fraction across the whole video, so the
            // shrink or growth is shared between both sides in that proportion and the touched
            // spot stays where it was.
            widRatioOfVideo = x2y / videoWidth;
            heightRatioOfVideo = y2y / videoHeight;
            //newW::newH是视频的原大小然后除以scale得来
            float newW = videoWidth / zoomScale;
            float newH = videoHeight / zoomScale;
            zoomRectF.left = zoomRectF.left + (zoomRectF.width() - newW) * widRatioOfVideo;
            zoomRectF.top = zoomRectF.top + (zoomRectF.height() - newH) * heightRatioOfVideo;
            zoomRectF.right = zoomRectF.left + newW;
            zoomRectF.bottom = zoomRectF.top + newH;
            judgeRect(zoomRectF);
            displayRegionCallback.setDisplayRegion((int) zoomRectF.left, (int) zoomRectF.top, (int) zoomRectF.right, (int) zoomRectF.bottom);
        }
    }

    /**
     * Drag deltas are negated and converted to video pixels, so content follows the finger; with a
     * 960-wide rectangle in a 960-wide view, dragging 100 right moves the rectangle 100 left.
     */
    public void zoomMove(float moveX, float moveY) {
        moveX = -moveX * zoomRectF.width() / playViewWidth;
        moveY = -moveY * zoomRectF.height() / playViewHeight;
        zoomRectF.offset(moveX, moveY);
        judgeRect(zoomRectF);
        displayRegionCallback.setDisplayRegion((int) zoomRectF.left, (int) zoomRectF.top, (int) zoomRectF.right, (int) zoomRectF.bottom);
    }

    /**
     * When the rectangle is wider or taller than the video, both edge checks on an axis fire and
     * the right or bottom correction wins because it is assigned last.
     */
    private void judgeRect(RectF rectF) {
        float offsetX = 0;
        float offsetY = 0;
        if (rectF.left < 0) {
            offsetX = Math.abs(rectF.left);
        }
        if (rectF.top < 0) {
            offsetY = Math.abs(rectF.top);
        }
        if (rectF.right > videoWidth) {
            offsetX = videoWidth - rectF.right;
        }
        if (rectF.bottom > videoHeight) {
            offsetY = videoHeight - rectF.bottom;
        }
        rectF.offset(offsetX, offsetY);
    }
}
