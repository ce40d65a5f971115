package com.videogo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Base of every screen: toasts and a wait dialog. It sets no content, so subclasses may still call
 * requestWindowFeature after super.onCreate.
 */
public class RootActivity extends Activity {

    private ProgressDialog mWaitDialog;

    public void showToast(final String text) {
        // Callers may be on a worker thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RootActivity.this, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void showToastShort(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RootActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showWaitDialog() {
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(this);
            mWaitDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            mWaitDialog.show();
        }
    }

    public void dismissWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }
}
