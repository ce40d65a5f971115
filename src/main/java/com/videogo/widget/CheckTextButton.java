package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A text button that keeps a checked state (the play screens' full-screen and tab buttons): a
 * check box without its box.
 */
public class CheckTextButton extends CheckBox {

    public CheckTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
    }
}
