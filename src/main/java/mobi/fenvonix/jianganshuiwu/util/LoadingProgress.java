/*
 * Holds one process-wide loading dialog. getInstance returns the lazily created singleton,
 * showRoundProcessDialog builds and shows a new dialog for the given context that ignores outside
 * touches, and dismiss closes the most recently shown one. A cancel listener stored beforehand is
 * attached to each new dialog.
 */
package mobi.fenvonix.jianganshuiwu.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import mobi.fenvonix.jianganshuiwu.R;

public class LoadingProgress {

	private static LoadingProgress mProgress = null;

	public Dialog mDialog;

	private LoadingProgress() {
	}

	public static synchronized LoadingProgress getInstance() {
		if (mProgress == null)
			mProgress = new LoadingProgress();
		return mProgress;
	}

	public void showRoundProcessDialog(Context mContext) {
		DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Home and search keys are consumed. Other keys, back included, get default
				// handling, which can cancel the dialog and fire the cancel listener.
				if (keyCode == KeyEvent.KEYCODE_HOME
						|| keyCode == KeyEvent.KEYCODE_SEARCH) {
					return true;
				}
				return false;
			}
		};
		mDialog = new AlertDialog.Builder(mContext,
				R.style.MyProgressDialog).create();
		mDialog.setOnKeyListener(keyListener);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();
		mDialog.setOnCancelListener(listener);
		mDialog.setContentView(R.layout.loading_process_dialog_anim);
	}

	DialogInterface.OnCancelListener listener;

	public void setOnDialogCancleListener(DialogInterface.OnCancelListener listener) {
		this.listener = listener;
	}

	public void dismiss() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
}
