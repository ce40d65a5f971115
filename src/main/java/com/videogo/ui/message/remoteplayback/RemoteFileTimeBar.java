package com.videogo.ui.message.remoteplayback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The remote playback page's bar of recorded periods, inside its time bar.
 */
public class RemoteFileTimeBar extends View {

    public RemoteFileTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
