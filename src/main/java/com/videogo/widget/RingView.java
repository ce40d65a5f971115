package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The talk window's ring.
 */
public class RingView extends View {

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
