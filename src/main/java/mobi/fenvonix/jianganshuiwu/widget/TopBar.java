/*
 * Builds a title bar by inflating its layout into itself, then applies the XML attributes: texts,
 * optional left and right icons, and flags that hide the left or right controls. All four tappable
 * views share this one listener, and onClick splits them into right and left actions for the
 * registered TopBarClickListener. Until a listener is set, taps do nothing.
 */
package mobi.fenvonix.jianganshuiwu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.interf.TopBarClickListener;

/**
 * The screens' title bar (layout topbar): a back button on the left, the title, and an optional
 * right button. Clicks go to the TopBarClickListener.
 */
public class TopBar extends FrameLayout implements View.OnClickListener {

    private TextView mTitle;
    private View mRightImg;
    private View mRightText;
    private TopBarClickListener mListener;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.topbar, this, true);
        mTitle = (TextView) findViewById(R.id.text_title);
        mRightImg = findViewById(R.id.topbar_right_img);
        mRightText = findViewById(R.id.text_right);
        ImageView back = (ImageView) findViewById(R.id.image_back);
        TextView left = (TextView) findViewById(R.id.text_left);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        // getString returns null for an unset attribute, which leaves that text empty.
        mTitle.setText(a.getString(R.styleable.TopBar_topBarTitle));
        left.setText(a.getString(R.styleable.TopBar_topBarLeft));
        ((TextView) mRightText).setText(a.getString(R.styleable.TopBar_topBarRight));
        if (a.hasValue(R.styleable.TopBar_leftIcon)) {
            back.setImageDrawable(a.getDrawable(R.styleable.TopBar_leftIcon));
        }
        if (a.hasValue(R.styleable.TopBar_rightIcon)) {
            ((ImageView) mRightImg).setImageDrawable(a.getDrawable(R.styleable.TopBar_rightIcon));
        }
        if (a.getBoolean(R.styleable.TopBar_hideLeft, false)) {
            back.setVisibility(GONE);
            left.setVisibility(GONE);
        }
        // The right image and right text are shown or hidden together. hideRight true hides both,
        // and a missing attribute defaults to showing them.
        setRightBtnVisiable(!a.getBoolean(R.styleable.TopBar_hideRight, false));
        a.recycle();
        back.setOnClickListener(this);
        left.setOnClickListener(this);
        mRightImg.setOnClickListener(this);
        mRightText.setOnClickListener(this);
    }

    public void setTopBarClickListener(TopBarClickListener listener) {
        mListener = listener;
    }

    public void setTopbarTitleStr(String title) {
        mTitle.setText(title);
    }

    /**
     * This affects only the right pair; the left controls change only through hideLeft at
     * construction.
     */
    public void setRightBtnVisiable(boolean visible) {
        mRightImg.setVisibility(visible ? VISIBLE : GONE);
        mRightText.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        // Anything that isn't one of the two right views counts as left, so both the back icon and
        // the left text call leftClick.
        if (v == mRightImg || v == mRightText) {
            mListener.rightClick();
        } else {
            mListener.leftClick();
        }
    }
}
