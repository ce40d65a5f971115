// Stand-in for the RTC SDK's video canvas: a frame the engine puts a TextureView in, marked with the user it shows.
package com.ez.basertc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoCanvasView extends FrameLayout {

    /** The user whose video is bound to this canvas, "" when none. */
    public String userId = "";
    public boolean videoOpen;

    public VideoCanvasView(Context context) {
        super(context);
    }

    public VideoCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0: the video fits in the canvas (the only mode used here). */
    public int getRenderType() {
        return 0;
    }
}
