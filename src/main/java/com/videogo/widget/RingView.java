package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;

import oblatix.ezopensdkcommon.common.CircularProgressView;

/**
 * The talk window's ring: an arc from the top, as long as the loudness.
 */
public class RingView extends CircularProgressView {

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The share of the ring drawn, 0 to 1 (the talk's loudness). */
    public void setLevel(float level) {
        setProgress(Math.round(level * 100));
    }
}
