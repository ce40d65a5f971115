package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The live view's pan or tilt angle indicator.
 */
public class PtzControlAngleView extends View {

    public PtzControlAngleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
