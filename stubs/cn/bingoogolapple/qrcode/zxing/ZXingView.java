/*
 * Stand-in for the BGAQRCode library's ZXingView (camera preview that scans QR codes), which no
 * registry here serves and no camera can feed: an empty frame where the preview would be.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZXingView extends FrameLayout {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
