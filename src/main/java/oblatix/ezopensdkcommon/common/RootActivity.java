package oblatix.ezopensdkcommon.common;

import android.content.Context;
import android.os.Bundle;

/**
 * Base of the camera module's screens: the app's RootActivity (toasts from any thread) with the
 * activity as mContext, a toast from a string resource, and initUi for the screens that lay out
 * their views after setContentView.
 */
public class RootActivity extends com.videogo.RootActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /** Screens that have views to set up override it and call it themselves. */
    protected void initUi() {
    }
}
