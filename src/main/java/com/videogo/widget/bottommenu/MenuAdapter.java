/*
 * Fills a bottom menu's rows from a list of strings, styled by settings the owner passes through
 * the setters. getView binds each row: its text and colour, a background chosen by the row's
 * place, a divider hidden under the last row, and a click forwarded to the listener as the row's
 * position. Settings are only read when a row is bound, so later changes show after the list
 * redraws.
 */
package com.videogo.widget.bottommenu;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import oblatix.ezopensdk.R;

import java.util.List;

/**
 * The rows of a bottom menu (item_menu): each item's text, the chosen one in its own colour, a
 * line between rows, and the shape of its place (alone, top, middle or bottom; below a title a
 * row is never the top).
 */
public class MenuAdapter extends BaseAdapter {

    private final Activity mContext;
    private final List<String> mItems;
    private final boolean mShowTitle;
    private String mContentColor, mSelectContentColor, mSelectContent, mLineColor;
    private int mContentSize, mSizeOneShape, mTopShape, mMiddleShape, mBottomShape;
    private double mLineHeight;
    private BottomMenuFragment.OnItemClickListener mListener;

    public MenuAdapter(Activity context, List<String> items, boolean showTitle) {
        mContext = context;
        mItems = items;
        mShowTitle = showTitle;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when offered; every property bound below is set again, so nothing
        // carries over from the row's previous item.
        View row = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.item_menu, parent, false);
        TextView text = row.findViewById(R.id.menu_item);
        String item = mItems.get(position);
        text.setText(item);
        text.setTextSize(mContentSize);
        // Items are matched by text, so every duplicate of the selected text gets the selected
        // colour; Color.parseColor throws on a null colour, so both colours must be set first.
        text.setTextColor(Color.parseColor(item.equals(mSelectContent) ? mSelectContentColor : mContentColor));
        boolean top = position == 0 && !mShowTitle;
        boolean bottom = position == mItems.size() - 1;
        // With three items and no title, rows 0, 1 and 2 get the top, middle and bottom shapes; a
        // single item gets mSizeOneShape without a title and mBottomShape with one.
        text.setBackgroundResource(top && bottom ? mSizeOneShape : top ? mTopShape : bottom ? mBottomShape : mMiddleShape);
        View line = row.findViewById(R.id.view_line);
        line.setVisibility(bottom ? View.GONE : View.VISIBLE);
        line.setBackgroundColor(Color.parseColor(mLineColor));
        // Rounds up, so a height of 0.5 becomes 1 pixel and only 0 gives no divider.
        line.getLayoutParams().height = (int) Math.ceil(mLineHeight);
        row.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still receives the
            // clicks.
            if (mListener != null) {
                mListener.onItemClick(position);
            }
        });
        return row;
    }

    public void setOnItemClickListener(BottomMenuFragment.OnItemClickListener listener) {
        mListener = listener;
    }

    public void setContentColor(String color) {
        mContentColor = color;
    }

    public void setSelectContentColor(String color) {
        mSelectContentColor = color;
    }

    public void setSelectContent(String content) {
        mSelectContent = content;
    }

    public void setContentSize(int size) {
        mContentSize = size;
    }

    public void setLineHeight(double height) {
        mLineHeight = height;
    }

    public void setLineColor(String color) {
        mLineColor = color;
    }

    public void setSizeOneShape(int resId) {
        mSizeOneShape = resId;
    }

    public void setTopShape(int resId) {
        mTopShape = resId;
    }

    public void setMiddleShape(int resId) {
        mMiddleShape = resId;
    }

    public void setBottomShape(int resId) {
        mBottomShape = resId;
    }
}
