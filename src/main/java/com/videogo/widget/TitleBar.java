package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.interf.TopBarClickListener;
import mobi.fenvonix.jianganshuiwu.widget.TopBar;

/**
 * The camera screens' title bar: the app's top bar with a title, and a back button that shows once
 * a listener is added.
 */
public class TitleBar extends TopBar {

    private final View mBack;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBack = findViewById(R.id.image_back);
        mBack.setVisibility(GONE);
        setRightBtnVisiable(false);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    public void setTitle(String title) {
        setTopbarTitleStr(title);
    }

    public void addBackButton(final View.OnClickListener listener) {
        mBack.setVisibility(VISIBLE);
        setTopBarClickListener(new TopBarClickListener() {
            @Override
            public void leftClick() {
                listener.onClick(mBack);
            }

            @Override
            public void rightClick() {
            }
        });
    }
}
