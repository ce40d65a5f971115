/*
 * Resets a forgotten password in two server round trips: getRegisterCode asks the server to send
 * an SMS code to the typed phone, and registerUser checks the form locally before sending phone,
 * new password and code. Both replies arrive in doResult, told apart by MethodCode ZERO or TWO.
 * The code from the first reply is kept in serverCode and the phone it was sent to in
 * userPhoneNum, so the second step runs only after a code has arrived for that same number.
 * mHandler runs a 60-second countdown on the code button, started by message 2.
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

/**
 * 忘记密码界面
 */
public class ForgetPasswordActivity extends BaseActivityWithTopbar implements ConnectNetAsyncTask.ResponeseListener {

	Button btnNext, btnRegister; // 设置 global 为了在定时器 mHandler 中也能访问 btnRegister

	private EditText phoneEdit, codeEdit, passwrodEdit, password2; // 布局 top-Bottom

	private String userPhoneNum = ""; // 用于记录 获取验证码 时的用户的手机号码；在确认更新密码时，用户若更新了手机号，
									// 需要重新获取验证码（手机号不同不能用同一个验证码去作校验）

	JSONObject jsonObject;

	/**
	 * Code read from the SMS reply. Empty means none has arrived yet, and registerUser stops at
	 * that check.
	 */
	String serverCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initDisplayMetrics();
		initTopbar();
		mTopbar.setRightBtnVisiable(false);
		mTopbar.setTopbarTitleStr("忘记密码");
		btnRegister = (Button) findViewById(R.id.register_btn_code); // 点击这里 “获取验证码”
		btnNext = (Button) findViewById(R.id.register_next);
		phoneEdit = (EditText) findViewById(R.id.register_phonenum);
		codeEdit = (EditText) findViewById(R.id.register_edit_code);
		passwrodEdit = (EditText) findViewById(R.id.register_password);
		password2 = (EditText) findViewById(R.id.register_password2);
	}

	@Override
	protected void onDestroy() {
		// Drops pending countdown ticks so the handler stops rescheduling itself and touching
		// btnRegister once the activity is gone.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Routes clicks from the code button and the confirm button by view id; any other id does
	 * nothing.
	 */
	public void toDetail(View v) {
		switch (v.getId()) {
		case R.id.register_btn_code: // 获取验证码
			getRegisterCode();
			break;

		case R.id.register_next: // 确定 （更新密码）
			registerUser();
			break;
		}
	}
	
	/**
	 * 获取验证码；
	 *  - 注：返回的 json 里面会包含验证码；然后传入给下一步更新密码所需
	 */
	private void getRegisterCode() {
		// 1. 清除 服务器code缓存
		serverCode = "";
		
		// 2. 记录用户手机号，方便修改数据以后的校验
		userPhoneNum = phoneEdit.getText().toString(); // 注：后面这个 edittext 的值都可能被修改
		
		// 3.开始校验手机号是 空串的情况
		if (userPhoneNum.equals("")) {
			showToastShort("请输入您的手机号码！");
		} else {
			// 3.1 隐藏软键盘
			hideSoftInput(phoneEdit);
			// 3.2 制作参数
			Map<String, String> param = new HashMap<String, String>();
			param.put("phone", userPhoneNum);
			param.put("type", "update");
			// 3.3 禁止用户再次点击
			btnRegister.setClickable(false);
			// 3.4 发起网络请求；
			// (methodCode 用来区分此次请求需要使用的哪个回调，方便在下面的回调里面做方法区分) 
			ConnectNetAsyncTask.getInstanceForJson(this, true, BaseConnData
					.commonUrlForJson("sqlKeyBiz.sendSms#insertSms", param),
					ConnectNetAsyncTask.MethodCode.ZERO).requestServer();
		}
	}

	/**
	 * Checks the form in a fixed order and shows only the first failure: empty phone, no code
	 * fetched, wrong code, empty password, empty confirmation, mismatch, fewer than 6 characters,
	 * then a phone that differs from the one the code was sent to. The update request goes out
	 * only when all of these pass.
	 */
	private void registerUser() {
		String telphone = phoneEdit.getText().toString().trim();
		String passwrod = passwrodEdit.getText().toString().trim();
		String userCode = codeEdit.getText().toString().trim().toLowerCase();
		String scondPass = password2.getText().toString().trim();
		if (telphone.equals("")) { // 手机号不能为空
			CustomerToast.showToast(getBaseContext(), "请输入您的手机号码！");

		} else {

			// 没有从服务器取回验证码时，是不能更新密码的
			if (serverCode == null || serverCode.trim().equals("")) { 
				CustomerToast.showToast(getBaseContext(), "请先获取验证码！");

			} else { // 有取回的验证码，才能继续下面的流程

				// The typed code, trimmed and lowercased, must equal serverCode exactly.
				if (userCode.equals("") || !userCode.equals(serverCode)) {
					CustomerToast.showToast(getBaseContext(), "请输入正确的验证码！"); // 不在这个时候清空验证码，让用户校验

				} else {

					// 判断密码框
					if (passwrod.equals("")) // 密码框不能为空
						CustomerToast.showToast(getBaseContext(), "请输入您的密码！");
					else if (scondPass.equals("")) // 密码校验框不能为空
						CustomerToast.showToast(getBaseContext(), "请再次输入密码！");
					else if (!passwrod.equals(scondPass)) {
						CustomerToast.showToast(getBaseContext(), "两次输入的密码不一致，请重新输入!");
						password2.setText("");
					} else if (passwrod.length() < 6)
						CustomerToast.showToast(getBaseContext(), "密码最少不能小于6位!");
					else {

						// Example: a code fetched for one number, then the field edited to another
						// number, is refused here until a new code is requested.
						if (!userPhoneNum.equals(telphone)) {
							// 在用户修改手机号之后，需要让用户重新获取验证码！！

							CustomerToast.showToast(getBaseContext(),
									"修改手机号码后，请重新获取验证码！");
						} else {

							Map<String, String> hashparams = new HashMap<String, String>();
							hashparams.put("phone", telphone);
							hashparams.put("password", passwrod);
							hashparams.put("code", userCode);

							ConnectNetAsyncTask.getInstanceForJson(this, true,
									BaseConnData.commonUrlForJson(
											"sqlKeyBiz.forgetPassword#updateUser",
											hashparams), ConnectNetAsyncTask.MethodCode.TWO)
									.requestServer();
						}
					}
				}
			}
		}
	}

	@Override
	public void doResult(Object result, ConnectNetAsyncTask.MethodCode methodCode, ConnectNetAsyncTask.ReturnCode code)
			throws Exception {
		jsonObject = (JSONObject) result;
		switch (methodCode) {
		case ZERO: // 获取验证码
			
			// Re-enabled before parsing so a reply without a code leaves the button usable; a
			// reply with a code disables it again through message 2.
			btnRegister.setClickable(true); // 放开点击按钮；
			
			jsonObject = BaseConnData.getJson(jsonObject);

			try { // 验证码的返回失败了，也继续显示服务器消息
				// If "code" is missing, the exception is swallowed, serverCode stays empty and no
				// countdown starts, but the server's "msg" is still shown.
				serverCode = jsonObject.getString("code");
				
				// 验证码 请求成功，启动定时器
				mHandler.sendEmptyMessage(2); 
			} catch (Exception e) {
			}
			CustomerToast.showToast(this, jsonObject.getString("msg"));
			
			break;
		
		case TWO: // 重置密码
			
			jsonObject = BaseConnData.getJson(jsonObject);
			String state = jsonObject.getString("state");
			// Only "1" and "2" count as failures; any other state is treated as success and closes
			// the screen.
			if (state.equals("1")) {
				CustomerToast.showToast(this, "验证码不存在！");
			} else if (state.equals("2")) {
				CustomerToast.showToast(this, "验证码过期！");
			} else {
				CustomerToast.showToast(this, "密码重置成功！");
				finish();
			}
			break;
		}
	}

	// 定时器最大值
	private static final int maxValue = 60;
	// 定时器当前值
	private int currentValue = 60;

	/**
	 * 创建消息处理器 Handler
	 */
	private Handler mHandler = new Handler() {
		// Message 2 starts the countdown, message 1 is one tick, and any other value stops and
		// resets it. Starting from 60, the first tick shows 59 at once and later ticks follow a
		// second apart down to 0. The tick after 0 restores the button and sets currentValue back
		// to 60, about 60 seconds in all.
		public void handleMessage(android.os.Message msg) {

			if (msg.what == 1) { // 定时器运行时的计时消息
				if (currentValue > 0) { // 如果值没有减到到0
					currentValue--;
					btnRegister.setText(currentValue + "");

					// 延时1秒 再发送消息
					this.sendEmptyMessageDelayed(1, 1000);
				} else {
					btnRegister.setClickable(true); // 设置按钮可点击
					btnRegister.setText("获取验证码");
					currentValue = maxValue; // 重置
					btnRegister.setBackgroundResource(R.drawable.selector_btn_red);
				}
			} else if (msg.what == 2) { // 开启定时器，这个消息会在验证码请求返回的时候发送
				btnRegister.setClickable(false);
				btnRegister.setBackgroundResource(R.drawable.shape_bg_gray);
				btnRegister.setText(currentValue + "");
				// 避免重复开启时出现多个计时消息链
				this.removeMessages(1);
				this.sendEmptyMessage(1);
			} else { // 其他消息：中断定时器并复位按钮
				this.removeMessages(1);
				this.removeMessages(2);
				btnRegister.setClickable(true);
				btnRegister.setText("获取验证码");
				currentValue = maxValue; // 重置
				btnRegister.setBackgroundResource(R.drawable.shape_btn_red);
			}
		}
	};
}
