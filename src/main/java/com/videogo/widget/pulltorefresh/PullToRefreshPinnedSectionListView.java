package com.videogo.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The message list. Like PullToRefreshListView, nothing listens for a pull or pins a section, so
 * it lists as a plain ListView.
 */
public class PullToRefreshPinnedSectionListView extends ListView {

    public PullToRefreshPinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
