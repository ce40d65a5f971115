/*
 * Runs the login screen. onCreate fills the fields with the last stored user name and password.
 * The login button checks them and posts a login request through RestApiCaller, and onLoginReturn
 * reads the reply. On success it writes the user into the preferences file named after the
 * package, then starts MainActivity and finishes this screen.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.videogo.OblatixApplication;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.api.RestApiCaller;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login: the server checks the user name and password. On success the user is stored in the
 * SharedPreferences the other screens read, and the home screen opens.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mUserName;
    private EditText mPassword;
    private RestApiCaller mLoginTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initDisplayMetrics();
        mUserName = (EditText) findViewById(R.id.login_username);
        mPassword = (EditText) findViewById(R.id.login_password);
        SharedPreferences sp = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Empty strings when nothing is stored yet, as on a first start.
        mUserName.setText(sp.getString("username", ""));
        mPassword.setText(sp.getString("password", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_forget:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    private void login() {
        // The user name is trimmed but the password is sent exactly as typed, so its spaces count.
        String userName = mUserName.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showToastShort(getString(R.string.login_username_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToastShort(getString(R.string.login_password_empty));
            return;
        }
        // mLoginTask is non-null only while a request is in flight, and onLoginReturn clears it,
        // so repeated taps send no second request.
        if (mLoginTask != null) {
            return;
        }
        try {
            JSONObject jhead = new JSONObject();
            JSONObject jbody = new JSONObject();
            // The request is an envelope: ACTION_NAME names the server action and ACTION_INFO
            // holds its arguments, as in
            // {"ACTION_NAME":"…","ACTION_INFO":{"username":"a","password":"b"}}.
            jhead.put("ACTION_NAME", "sqlKeyBiz.login#appLoginQuery");
            jbody.put("username", userName);
            jbody.put("password", password);
            jhead.put("ACTION_INFO", jbody);
            RestApiCaller.RestApiCallerParams params = new RestApiCaller.RestApiCallerParams();
            params.setUrl(BaseConnData.fw_url);
            params.setParams(jhead);
            mLoginTask = new RestApiCaller(onLoginReturn);
            // The dialog is shown before execute, and onLoginReturn dismisses it first on every
            // path.
            showWaitDialog();
            mLoginTask.execute(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private RestApiCaller.RestApiCallerHandler onLoginReturn = new RestApiCaller.RestApiCallerHandler() {

        @Override
        public void handle(RestApiCaller.RestApiCallerResult result) {
            mLoginTask = null;
            dismissWaitDialog();
            // Status 0 (no answer) and every HTTP status other than 200 show the same
            // no-connection message.
            if (result.getStatus() != 200) {
                showToastShort(getString(R.string.login_no_connection));
                return;
            }
            JSONObject reply = result.getResult();
            // A return code of 000000 means success; otherwise the server's own message is shown,
            // or the generic failure text when that key is absent.
            if (!"000000".equals(reply.optString("ACTION_RETURN_CODE"))) {
                showToastShort(reply.optString("ACTION_RETURN_MESSAGE", getString(R.string.login_failed)));
                return;
            }
            JSONObject user = reply.optJSONObject("ACTION_INFO");
            String userName = user.optString("username");
            SharedPreferences.Editor editor = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit();
            editor.putString("username", userName);
            editor.putInt("usertype", user.optInt("usertype"));
            // The stored password is the field's text read again now, not the value captured when
            // the request was sent.
            editor.putString("password", mPassword.getText().toString());
            // commit writes synchronously, so the values are on disk before MainActivity starts.
            editor.commit();
            ((OblatixApplication) getApplication()).setLoginUserName(userName);
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    };
}
