package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The remote playback page's scrolling time bar.
 */
public class TimeBarHorizontalScrollView extends HorizontalScrollView {

    public TimeBarHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
