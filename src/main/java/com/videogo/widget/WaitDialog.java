/*
 * Builds a wait dialog in code: a vertical, centred stack of a spinner above one line of text.
 */
package com.videogo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A wait dialog: a spinner with its text under it.
 */
public class WaitDialog extends Dialog {

    /**
     * Visible but empty until setWaitText gives it words.
     */
    private final TextView mText;

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(context));
        mText = new TextView(context);
        content.addView(mText);
        setContentView(content);
        // Back and outside taps cannot close the dialog, so the caller must dismiss it itself when
        // the work ends.
        setCancelable(false);
    }

    /** null hides the text. */
    public void setWaitText(String text) {
        mText.setText(text);
        mText.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
