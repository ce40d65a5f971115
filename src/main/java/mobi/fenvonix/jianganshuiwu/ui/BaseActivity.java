/*
 * Base activity that goes fullscreen without a title bar, requests hardware acceleration, ties
 * text scaling to screen density, and turns the back key into a two-press exit that calls logout
 * on OblatixApplication.getOpenSDK() before finishing; subclasses may clear needDelayExit for one
 * plain back press.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.videogo.OblatixApplication;
import com.videogo.RootActivity;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.util.ToastUtil;

public class BaseActivity extends RootActivity {
    private boolean exitFlag;
    private static final int DELAY_MILLIS = 3 * 1000;//3 seconds.

    /**
     * 0 means not yet captured; initDisplayMetrics fills it once per instance.
     */
    private float mDensity = 0f;

    protected boolean needDelayExit = true;

    /**
     * Bound to the thread that constructs the activity, so the delayed exitFlag reset runs on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so subclasses call
        // super.onCreate ahead of setContentView, as CityDataActivity does.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    protected void onRestart() {
        initDisplayMetrics();
        super.onRestart();
    }

    protected void initDisplayMetrics() {
        DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
        // The first call stores density and copies it into scaledDensity, e.g. density 2.0 with
        // scaledDensity 2.3 becomes 2.0, so sp sizes match dp sizes; later calls restore the
        // stored value.
        if (mDensity == 0f) {
            mDensity = mDisplayMetrics.density;
            mDisplayMetrics.scaledDensity = mDisplayMetrics.density;
        } else {
            mDisplayMetrics.scaledDensity = mDensity;
        }
    }

    @Override
    public void onBackPressed() {
        if (needDelayExit) {
            exitDelay();
        } else {
            super.onBackPressed();
            // Re-arms the two-press exit after one plain back press.
            needDelayExit = true;
        }
    }

    // 首次返回只提示; 延时内再次返回则登出并关闭
    private void exitDelay() {
        if (!exitFlag) {
            exitFlag = true;
            ToastUtil.makeToast(this, R.string.exit_cue);
            // Resets after 3000 ms: a second press before then takes the else branch, and a press
            // after it shows the toast again.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitFlag = false;
                }
            }, DELAY_MILLIS);
        } else {
            new AsyncTask<Object, Object, Object>() {

                @Override
                protected Object doInBackground(Object... params) {
                    // Runs off the main thread; finish waits for onPostExecute, so the activity
                    // closes only after logout returns.
                    OblatixApplication.getOpenSDK().logout();
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    finish();
                }

            }.execute();
        }
    }

    /**
     * 显示系统软键盘
     */
    public void showSoftInput(View view) {
        InputMethodManager iMM = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        iMM.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏系统软键盘
     */
    public void hideSoftInput(View view) {
        InputMethodManager iMM = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        iMM.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
