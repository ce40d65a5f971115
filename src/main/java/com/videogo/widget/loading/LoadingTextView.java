/*
 * Builds in code a centred horizontal row: a spinner, then a text whose words come from the
 * layout's android:text.
 */
package com.videogo.widget.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A wait indicator with its text (the layout's android:text) beside it.
 */
public class LoadingTextView extends LinearLayout {

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        addView(new LoadingView(context, null));
        TextView text = new TextView(context);
        // Only android:text is read from the inflating attributes, and recycle must come after the
        // read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        text.setText(a.getText(0));
        a.recycle();
        addView(text);
    }
}
