/*
 * Registers an account with a phone number, an SMS verification code and a password. Requesting a
 * code sends the phone number, and the ZERO reply stores the code the server returns and starts a
 * 60-second countdown on the code button through mHandler. registerUser checks the input against
 * that stored code and the requesting phone number before sending the registration, and the TWO
 * reply reads a state field to report the outcome.
 */
package mobi.fenvonix.jianganshuiwu.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import mobi.fenvonix.jianganshuiwu.R;
import mobi.fenvonix.jianganshuiwu.util.BaseConnData;
import mobi.fenvonix.jianganshuiwu.util.ConnectNetAsyncTask;
import mobi.fenvonix.jianganshuiwu.util.CustomerToast;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivityWithTopbar implements ConnectNetAsyncTask.ResponeseListener {

    Button btnNext, btnRegister;
    JSONObject jsonObject;
    private EditText phoneEdit, passwrodEdit, codeEdit, password2;
    private String userPhoneNum = "";
    String serverCode = "";
    /**
     * Length of the countdown in seconds; currentValue counts down from it and is reset to it when
     * the countdown ends.
     */
    private static final int maxValue = 60;
    private int currentValue = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initDisplayMetrics();
        initTopbar();
        mTopbar.setRightBtnVisiable(false);
        mTopbar.setTopbarTitleStr("注册帐号");

        btnRegister = (Button) findViewById(R.id.register_btn_code);
        btnNext = (Button) findViewById(R.id.register_next);

        phoneEdit = (EditText) findViewById(R.id.register_phonenum);
        codeEdit = (EditText) findViewById(R.id.register_edit_code);
        passwrodEdit = (EditText) findViewById(R.id.register_password);
        password2 = (EditText) findViewById(R.id.register_password2);
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so none reach the button after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Message 2 locks the button and starts the countdown. Each message 1 lowers the count by one
     * and schedules another after 1000 ms. From 60, the button shows 59 down to 0 and unlocks on
     * the tick after 0, about 60 seconds in all. Any other message ends the countdown at once.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (currentValue > 0) {
                    currentValue--;
                    btnRegister.setText("" + currentValue);
                    sendEmptyMessageDelayed(1, 1000);
                } else {
                    btnRegister.setClickable(true);
                    btnRegister.setText("获取验证码");
                    currentValue = maxValue;
                    btnRegister.setBackgroundResource(R.drawable.selector_btn_red);
                }
            } else if (msg.what == 2) {
                btnRegister.setClickable(false);
                btnRegister.setBackgroundResource(R.drawable.shape_bg_gray);
                btnRegister.setText("" + currentValue);
                sendEmptyMessage(1);
            } else {
                removeMessages(1);
                removeMessages(2);
                btnRegister.setClickable(true);
                btnRegister.setText("获取验证码");
                currentValue = maxValue;
                btnRegister.setBackgroundResource(R.drawable.shape_btn_red);
            }
        }
    };

    public void toDetail(View view) {
        switch (view.getId()) {
            case R.id.register_btn_code:
                getRegisterCode();
                break;
            case R.id.register_next:
                registerUser();
                break;
        }
    }

    private void getRegisterCode() {
        // The earlier code is cleared first, so registerUser reports that no code exists until the
        // new reply stores one.
        serverCode = "";
        userPhoneNum = phoneEdit.getText().toString();
        if (userPhoneNum.equals("")) {
            showToastShort("请输入您的手机号码！");
        } else {
            hideSoftInput(phoneEdit);
            Map<String, String> param = new HashMap<String, String>();
            param.put("phone", userPhoneNum);
            param.put("type", "insert");
            // Locked while the request is pending; doResult unlocks it on reply, and message 2
            // locks it again for the countdown.
            btnRegister.setClickable(false);
            ConnectNetAsyncTask.getInstanceForJson(this, true,
                    BaseConnData.commonUrlForJson("sqlKeyBiz.sendSms#insertSms", param),
                    ConnectNetAsyncTask.MethodCode.ZERO).requestServer();
        }
    }

    private void registerUser() {
        String telphone = phoneEdit.getText().toString().trim();
        String passwrod = passwrodEdit.getText().toString().trim();
        // Only the typed code is lowercased; serverCode is compared as the server sent it.
        String userCode = codeEdit.getText().toString().trim().toLowerCase();
        String scondPass = password2.getText().toString().trim();

        if (telphone.equals("")) {
            CustomerToast.showToast(getBaseContext(), "请输入您的手机号码！");
        } else if (serverCode == null || serverCode.trim().equals("")) {
            CustomerToast.showToast(getBaseContext(), "请先获取验证码！");
        } else if (userCode.equals("") || !userCode.equals(serverCode)) {
            CustomerToast.showToast(getBaseContext(), "请输入正确的验证码！");
        } else if (passwrod.equals("")) {
            CustomerToast.showToast(getBaseContext(), "请输入您的密码！");
        } else if (scondPass.equals("")) {
            CustomerToast.showToast(getBaseContext(), "请再次输入密码！");
        } else if (!passwrod.equals(scondPass)) {
            CustomerToast.showToast(getBaseContext(), "两次输入的密码不一致，请重新输入!");
            password2.setText("");
        } else if (passwrod.length() < 6) {
            CustomerToast.showToast(getBaseContext(), "密码最少不能小于6位!");
        } else if (!userPhoneNum.equals(telphone)) {
            CustomerToast.showToast(getBaseContext(), "修改手机号码后，请重新获取验证码！");
        } else {
            Map<String, String> hashparams = new HashMap<String, String>();
            hashparams.put("phone", telphone);
            hashparams.put("password", passwrod);
            hashparams.put("code", userCode);
            ConnectNetAsyncTask.getInstanceForJson(this, true,
                    BaseConnData.commonUrlForJson("sqlKeyBiz.register#inserUser", hashparams),
                    ConnectNetAsyncTask.MethodCode.TWO).requestServer();
        }
    }

    @Override
    public void doResult(Object resultObject, ConnectNetAsyncTask.MethodCode methodCode,
                         ConnectNetAsyncTask.ReturnCode code) throws Exception {
        jsonObject = (JSONObject) resultObject;
        switch (methodCode) {
            case ZERO:
                btnRegister.setClickable(true);
                // The code and msg fields are read from the object that BaseConnData.getJson
                // returns, not from the raw reply.
                jsonObject = BaseConnData.getJson(jsonObject);
                try {
                    serverCode = jsonObject.getString("code");
                    // Starts the countdown only when a code was read; if "code" is missing, the
                    // exception is ignored and the button stays usable.
                    mHandler.sendEmptyMessage(2);
                } catch (Exception e) {
                }
                CustomerToast.showToast(this,jsonObject.getString("msg"));
                break;
            case TWO:
                jsonObject = BaseConnData.getJson(jsonObject);
                String state = jsonObject.getString("state");
                // State "1" means the code does not exist and "2" means it has expired; any other
                // value counts as success and closes the screen.
                if (state.equals("1")) {
                    CustomerToast.showToast(this,"验证码不存在！");
                } else if (state.equals("2")) {
                    CustomerToast.showToast(this,"验证码过期！");
                } else {
                    CustomerToast.showToast(this,"注册成功！");
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
