/*
 * Feeds a ListView from a list of TestItem, showing each as a numbered title with the item's class
 * name below it; updateData swaps in a new list and asks the view to redraw.
 */
package com.videogo.widget.testlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import oblatix.ezopensdk.R;

import java.util.List;

public class TestItemAdapter extends BaseAdapter {

    private Context context;
    private List<TestItem> testItems;

    public TestItemAdapter(Context context, List<TestItem> testItems) {
        this.context = context;
        this.testItems = testItems;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows; getItem and getView
        // assume the list is non-null.
        return testItems != null ? testItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return testItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and both texts are overwritten on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_test_list, parent, false);
        }
        TestItem item = testItems.get(position);
        TextView textTitle = convertView.findViewById(R.id.text_title);
        // Pads to two digits: position 0 shows 01, position 8 shows 09 and position 9 shows 10.
        String prefix = (position < 9 ? ("0" + (position + 1)) : (String.valueOf(position + 1)));
        textTitle.setText(prefix + " - " + item.getTitle());
        TextView textSubtitle = convertView.findViewById(R.id.text_subtitle);
        textSubtitle.setText(item.getClassName());
        return convertView;
    }

    /**
     * Replaces the reference rather than copying it; notifyDataSetChanged makes the ListView query
     * getCount and getView again.
     */
    public void updateData(List<TestItem> testItems) {
        this.testItems = testItems;
        notifyDataSetChanged();
    }

}
