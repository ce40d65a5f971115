/*
 * A plain horizontal progress bar: the constructor passes the platform's horizontal style as the
 * default style attribute.
 */
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The message picture's loading bar.
 */
public class ProgressBarHaveText extends ProgressBar {

    public ProgressBarHaveText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
