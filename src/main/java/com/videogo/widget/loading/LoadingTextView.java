package com.videogo.widget.loading;

import android.content.Context;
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
        text.setText(attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        addView(text);
    }
}
