/*
 * Shows a dialog at the bottom of the screen with an optional header, a list of string menu items
 * and a cancel button. Callers chain the setters and addMenuItems, which only store values in
 * fields, and then call show(). onCreateView reads every field once: it styles the header and
 * cancel views and builds a MenuAdapter for the list. onStart stretches the dialog window to the
 * full screen width and pins it to the bottom. Picking an item reports its position to the
 * OnItemClickListener and dismisses the dialog, while cancel only dismisses, and setter calls made
 * after the view is created do not reach the shown dialog.
 */
package com.videogo.widget.bottommenu;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import oblatix.ezopensdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 高仿IOS底部弹出列表选择框
 */
public class BottomMenuFragment extends DialogFragment {

    /**
     * Used as the fragment tag when show() adds the dialog.
     */
    private final String TAG = "BottomMenuFragment";
    /**
     * Host activity, set by the one-argument constructor or filled from getActivity() in
     * onCreateView when still null; show(), dip2px and the MenuAdapter all depend on it.
     */
    private Activity context;
    private OnItemClickListener listener;
    private MenuAdapter adapter;

    /**
     * Only setHeadTitle turns this on; the fragment forwards it to MenuAdapter and never hides the
     * head view itself, which always receives headTextTitle.
     */
    private boolean showTitle = false;
    /**
     * Text sizes go to TextView.setTextSize(float), which reads them as scaled pixels (sp).
     */
    private int cancelTextSize = 16;
    private String cancelTextColor = "#333333";
    private String cancelTextTitle = "取消";
    private String headTextTitle = "请选择类型";
    private String headTextColor = "#adadad";
    private int headTextSize = 14;
    private int contentSize = 15;
    private double lineHeight = 1.0;

    private String contentColor = "#333333";
    private String selectContentColor = "#467CD4";
    private String selectContent = "";//默认选中项的内容
    private String lineColor = "#ebebeb";
    /**
     * Filled only by addMenuItems; this same list object is handed to MenuAdapter, so items added
     * before onCreateView are what the list shows.
     */
    private List<String> menuItemList = new ArrayList<>();

    /**
     * This height is in dp and is converted by dip2px, but the top margin and the four paddings
     * below are applied as raw pixels with no conversion.
     */
    private int cancelTextHeight = 45;
    private int cancelTextTopMargin = 20;
    private int cancelTextShape = R.drawable.bottom_menu_selector;
    private int leftPadding = 20;
    private int topPadding = 0;
    private int rightPadding = 20;
    private int bottomPadding = 20;
    /**
     * ARGB form: the two leading zeros are the alpha, so by default the container behind the list
     * is fully transparent.
     */
    private String backgroundColor = "#00000000";

    private int sizeShape = R.drawable.bottom_menu_selector;
    private int topShape = R.drawable.bottom_menu_top_selector;
    private int middleShape = R.drawable.bottom_menu_mid_selector;
    private int bottomShape = R.drawable.bottom_menu_bottom_selector;

    public BottomMenuFragment(Activity context) {
        this.context = context;
    }

    public BottomMenuFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-argument constructor leaves context null, so the attached activity is taken here
        // before dip2px and the adapter need it.
        if (context == null) {
            context = getActivity();
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0)); //去除dialogFragment默认的背景
        getDialog().getWindow().setWindowAnimations(R.style.menu_animation);
        View view = inflater.inflate(R.layout.fragment_bottom_menu, container, false);
        TextView head = view.findViewById(R.id.tv_head);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        LinearLayout linear = view.findViewById(R.id.linear_view);
        //init
        head.setText(headTextTitle);
        head.setTextSize(headTextSize);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // color passed to any setter fails here at view creation, not when the setter is called.
        head.setTextColor(Color.parseColor(headTextColor));
        // The head background is fixed to this drawable; topShape is only given to the list
        // adapter.
        head.setBackgroundResource(R.drawable.bottom_menu_top_selector);
        cancel.setText(cancelTextTitle);
        cancel.setTextSize(cancelTextSize);
        cancel.setTextColor(Color.parseColor(cancelTextColor));
        // Example: the default 45 dp at density 2.0 becomes 90 pixels.
        cancel.setHeight(dip2px(cancelTextHeight));
        cancel.setBackgroundResource(cancelTextShape);
        // The cast holds only while tv_cancel's parent in fragment_bottom_menu is a LinearLayout;
        // any other parent type throws ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cancel.getLayoutParams();
        lp.topMargin = cancelTextTopMargin;
        cancel.setLayoutParams(lp);
        linear.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        linear.setBackgroundColor(Color.parseColor(backgroundColor));
        // View.findViewById matches the view itself when its own id is tv_cancel, so this listener
        // lands on cancel.
        cancel.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView listView = view.findViewById(R.id.listView);
        adapter = new MenuAdapter(context, menuItemList, showTitle);
        listView.setAdapter(adapter);
        adapter.setContentColor(contentColor);
        adapter.setSelectContentColor(selectContentColor);
        adapter.setSelectContent(selectContent);
        adapter.setContentSize(contentSize);
        adapter.setLineHeight(lineHeight);
        adapter.setLineColor(lineColor);
        adapter.setSizeOneShape(sizeShape);
        adapter.setTopShape(topShape);
        adapter.setMiddleShape(middleShape);
        adapter.setBottomShape(bottomShape);
        // With no listener set, tapping an item neither reports the position nor dismisses, and
        // the menu stays open.
        adapter.setOnItemClickListener(position -> {
            if (listener != null) {
                listener.onItemClick(position);
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                dismiss();
            }
        });
        return view;
    }

    public void show() {
        // Needs context, which only the one-argument constructor sets before the view exists; with
        // the no-argument constructor context is still null here and this call throws
        // NullPointerException.
        show(context.getFragmentManager(), TAG);
    }

    public BottomMenuFragment setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.listener = mOnItemClickListener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //设置宽度为屏宽、靠近屏幕底部。
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);//宽度持平
        // The attributes are read after setLayout, so the new width is kept when they are written
        // back with gravity BOTTOM.
        WindowManager.LayoutParams manger = getDialog().getWindow().getAttributes();
        manger.gravity = Gravity.BOTTOM; //设置Dialog 底部显示
        getDialog().getWindow().setAttributes(manger);
    }

    @Override
    public void onStop() {
        // getView() is the view returned by onCreateView; the disappear animation is attached to
        // it before the superclass stop work runs.
        getView().setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.menu_disappear));
        super.onStop();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Rounds to the nearest pixel: 45 dp at density 1.5 gives 67.5 + 0.5 = 68.0, cast to 68; the
     * +0.5 turns the int cast's truncation into rounding for positive values.
     */
    private int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Appends each element to menuItemList in order; null or empty input is ignored, duplicates
     * are kept, and repeated calls add up.
     */
    public BottomMenuFragment addMenuItems(List<String> menuItems) {
        if (menuItems != null && menuItems.size() > 0) {
            for (int i = 0; i < menuItems.size(); i++) {
                menuItemList.add(menuItems.get(i));
            }
        }
        return this;
    }

    public BottomMenuFragment setCancelTextTitle(String textTitle) {
        this.cancelTextTitle = textTitle;
        return this;
    }

    public BottomMenuFragment setCancelTextSize(int textSize) {
        this.cancelTextSize = textSize;
        return this;
    }

    public BottomMenuFragment setCancelTextColor(String textColor) {
        this.cancelTextColor = textColor;
        return this;
    }

    public BottomMenuFragment setCancelTextHeight(int height) {
        this.cancelTextHeight = height;
        return this;
    }

    public BottomMenuFragment setCancelTextMarginTop(int marginTop) {
        this.cancelTextTopMargin = marginTop;
        return this;
    }

    /**
     * Despite the name, these four values pad the linear_view layout, in raw pixels.
     */
    public BottomMenuFragment setCancelPadding(int left, int top, int right, int bottom) {
        this.leftPadding = left;
        this.topPadding = top;
        this.rightPadding = right;
        this.bottomPadding = bottom;
        return this;
    }

    public BottomMenuFragment setCancelShape(int resId) {
        this.cancelTextShape = resId;
        return this;
    }

    public BottomMenuFragment setBackgroundColor(String color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * The only setter that sets showTitle to true.
     */
    public BottomMenuFragment setHeadTitle(String BottomTitle) {
        this.showTitle = true;
        this.headTextTitle = BottomTitle;
        return this;
    }

    public BottomMenuFragment setHeadTitleSize(int size) {
        this.headTextSize = size;
        return this;
    }

    public BottomMenuFragment setHeadTitleColor(String color) {
        this.headTextColor = color;
        return this;
    }

    public BottomMenuFragment setContentSize(int size) {
        this.contentSize = size;
        return this;
    }

    public BottomMenuFragment setContentColor(String color) {
        this.contentColor = color;
        return this;
    }

    public BottomMenuFragment setSelectContentColor(String color) {
        this.selectContentColor = color;
        return this;
    }

    public BottomMenuFragment setSelectContent(String content) {
        this.selectContent = content;
        return this;
    }

    public BottomMenuFragment setLineHeight(double height) {
        this.lineHeight = height;
        return this;
    }

    public BottomMenuFragment setLineColor(String color) {
        this.lineColor = color;
        return this;
    }

    public BottomMenuFragment setSizeOneShape(int resId) {
        this.sizeShape = resId;
        return this;
    }

    public BottomMenuFragment setTopShape(int resId) {
        this.topShape = resId;
        return this;
    }

    public BottomMenuFragment setMiddleShape(int resId) {
        this.middleShape = resId;
        return this;
    }

    public BottomMenuFragment setBottomShape(int resId) {
        this.bottomShape = resId;
        return this;
    }
}
