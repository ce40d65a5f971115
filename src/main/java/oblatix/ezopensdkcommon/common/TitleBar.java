/*
 * Restyles the SDK's title bar from XML attributes after the base constructor has built its views:
 * the back icon, the background of its first child, and the title color. Each is applied only when
 * present, so an unset one leaves the base look.
 */
package oblatix.ezopensdkcommon.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import oblatix.ezopensdkcommon.R;

/**
 * The Wi-Fi setup screens' title bar, styled by the layout's backButton, background and textColor.
 */
public class TitleBar extends com.videogo.widget.TitleBar {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        if (a.hasValue(R.styleable.TitleBar_backButton)) {
            ((ImageView) findViewById(mobi.fenvonix.jianganshuiwu.R.id.image_back))
                    .setImageDrawable(a.getDrawable(R.styleable.TitleBar_backButton));
        }
        if (a.hasValue(R.styleable.TitleBar_background)) {
            getChildAt(0).setBackground(a.getDrawable(R.styleable.TitleBar_background));
        }
        // getColorStateList lets a selector as well as a single color set the title.
        if (a.hasValue(R.styleable.TitleBar_textColor)) {
            ((TextView) findViewById(mobi.fenvonix.jianganshuiwu.R.id.text_title))
                    .setTextColor(a.getColorStateList(R.styleable.TitleBar_textColor));
        }
        a.recycle();
    }
}
