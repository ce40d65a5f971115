/*
 * Shows the system settings screen and handles its logout button. The SDK logout runs on a
 * background thread. When it returns, the UI thread clears the saved password, empties the
 * application's login user name, opens the login screen, and closes both this screen and the main
 * screen that the application keeps.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.videogo.OblatixApplication;

import mobi.fenvonix.jianganshuiwu.R;

public class SettingsActivity extends BaseActivityWithTopbar implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		initDisplayMetrics();
		initTopbar();
		
		//初始化标题栏
		mTopbar.setRightBtnVisiable(false);
		mTopbar.setTopbarTitleStr(getResources().getString(R.string.system_setting));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.logout_btn:
			// Only the logout call runs in doInBackground; the cleanup in onPostExecute runs on
			// the UI thread after it returns.
			new AsyncTask<Object, Object, Object>() {
				@Override
				protected Object doInBackground(Object... params) {
					OblatixApplication.getOpenSDK().logout();
					return null;
				}

				protected void onPostExecute(Object o) {
					SharedPreferences sp = getSharedPreferences(getApplication()
							.getPackageName(), Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					// A null value removes the "password" key from the preferences file named
					// after the package.
					editor.putString("password", null);
					editor.commit();
					
					super.onPostExecute(o);
					
					Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
					((OblatixApplication)getApplication()).setLoginUserName("");
					startActivity(intent);
					
					//关闭主页面
					MainActivity mainActivity = ((OblatixApplication)getApplication()).mainActivity;
					if(mainActivity != null){
						mainActivity.finish();
					}
					finish();
				}
			}.execute();
			break;
		}
	}

	

}
