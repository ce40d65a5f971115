/*
 * Collects the router SSID and password that later configuration screens need, prefilling the SSID
 * from the current connection and the password from EZWiFiPasswordStore. The SSID field can be
 * filled from three places: the connected network at startup, the connected network again after
 * location permission is granted, and a pick returned by EZWiFiListActivity. The
 * isSsidSelectedByUser flag keeps a pick from being overwritten by the later automatic fill. Next
 * is enabled only while the SSID field is non-empty. On Next, the incoming extras plus SSID and
 * password go to EZChooseWiFiConfigWayActivity, and the password is remembered for that SSID.
 */
package oblatix.ezopensdkcommon.configwifi;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatix.sdk.configwifi.WiFiUtils;
import com.hikvision.wifi.configuration.BaseUtil;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.EZPermissionUtil;
import oblatix.ezopensdkcommon.common.RootActivity;
import oblatix.ezopensdkcommon.common.TitleBar;

/**
 * The type Ez wi fi info input activity.
 * - EZWiFiInfoInputActivity：输入路由器 Wi-Fi 名称和密码；Wi-Fi 名称支持手动输入和从列表中选择，密码支持明文/密文切换，并根据 Wi-Fi 名称读取“记住密码”功能保存的Wi-Fi密码
 */
public class EZWiFiInfoInputActivity extends RootActivity {

    public static final String DEVICE_TYPE = "device_type";
    public static final String WIFI_SSID = "wifi_ssid";
    public static final String WIFI_PASSWORD = "wifi_password";
    /**
     * Matched in onActivityResult to recognise the result of the Wi-Fi list screen.
     */
    private static final int REQUEST_CODE_WIFI_LIST = 1001;

    private TextView btnChooseNetwork;
    private Button btnNext;
    private EditText tvSSID, edtPassword;
    private ImageView btnTogglePwd;

    /**
     * Flipped before use on each tap of the eye icon, so the first tap switches the field to
     * masked mode.
     */
    private boolean isPasswordVisible = true;
    //用户手动选择wifi名称
    private boolean isSsidSelectedByUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_info_input);
        initTitleBar();
        // Must run before initUI and setListener, which both dereference the view fields assigned
        // here.
        findViews();
        initUI();
        setListener();
        // Runs last so the views already exist when the granted-permission callback refills the
        // SSID and re-evaluates Next.
        checkPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EZPermissionUtil.onResume(this);
    }

    private void initTitleBar() {
        TitleBar mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(R.string.wifi_router_info_input_title);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 更新当前连接的WiFi信息
     */
    private void updateWifiInfo() {
        //先尝试获取准确的 SSID
        String wifiName = WiFiUtils.getCurrentWifiSsid(this);
        // Android reports "<unknown ssid>" when the app lacks location access, so that value is
        // treated like an empty name and triggers the fallback.
        if (!isValidWifiSSID(wifiName)) {
            //降级到 SDK 提供的方法
            wifiName = BaseUtil.getWifiSSID(this);
        }
        // If neither source yields a usable name, the field keeps whatever it already shows.
        if (isValidWifiSSID(wifiName)) {
            tvSSID.setText(wifiName);
            fillSavedPassword(wifiName);
        }
    }

    private void fillSavedPassword(String ssid) {
        // A password already in the field, whether typed or filled earlier, is never replaced by a
        // stored one.
        if (!TextUtils.isEmpty(edtPassword.getText())) {
            return;
        }
        String savedPassword = EZWiFiPasswordStore.get(this, ssid);
        if (!TextUtils.isEmpty(savedPassword)) {
            edtPassword.setText(savedPassword);
        }
    }

    private boolean isValidWifiSSID(String wifiName) {
        return !TextUtils.isEmpty(wifiName) && !"<unknown ssid>".equalsIgnoreCase(wifiName);
    }

    /**
     * Find views.
     */
    private void findViews() {
        btnNext = findViewById(R.id.btnNext);
        tvSSID = findViewById(R.id.tvSSID);
        edtPassword = findViewById(R.id.edtPassword);
        btnTogglePwd = findViewById(R.id.btnTogglePwd);
        btnChooseNetwork = findViewById(R.id.btnChooseNetwork);
    }

    /**
     * Init ui.
     */
    private void initUI() {
        // Cleared before updateWifiInfo so that fillSavedPassword sees an empty field and can
        // prefill it.
        edtPassword.setText("");
        //初始加载时尝试获取SSID
        updateWifiInfo();
        //Wi-Fi名称不可为空
        btnNext.setEnabled(!TextUtils.isEmpty(tvSSID.getText()));
        tvSSID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps Next in step with the field on every change, including the programmatic
                // setText from the list result or from auto-fill.
                btnNext.setEnabled(!TextUtils.isEmpty(s));
            }
        });


    }

    /**
     * Sets listener.
     */
    private void setListener() {
        // 下一步
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToChooseConfigWifiWay();
            }
        });

        //眼睛可查看密码
        btnTogglePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPasswordVisible = !isPasswordVisible;
                if (isPasswordVisible) {
                    // 显示明文
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    btnTogglePwd.setImageResource(R.drawable.ic_eye_closed );
                } else {
                    // 显示密文
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    btnTogglePwd.setImageResource(R.drawable.ic_eye_open);
                }
                // 维持光标在文本末尾
                edtPassword.setSelection(edtPassword.getText().length());
            }
        });

        //手动选择wifi名称
        btnChooseNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EZWiFiListActivity.class);
                intent.putExtras(getIntent());
                startActivityForResult(intent, REQUEST_CODE_WIFI_LIST);
            }
        });

        //同步点击监听器并跳转到选择Wi-Fi页面
        tvSSID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EZWiFiListActivity.class);
                intent.putExtras(getIntent());
                startActivityForResult(intent, REQUEST_CODE_WIFI_LIST);
            }
        });
    }

    private void goToChooseConfigWifiWay() {
        //设备不支持5G且当前Wifi名称含5G,提示不支持
        if (getIntent().getBooleanExtra("support_wifi_5G", false) == false && tvSSID.getText().toString().contains("5G")) {
            showToast(R.string.device_unsupport_5g_wifi);
            return;
        }

        // The password is stored under this exact SSID text, and it can only be found again by the
        // same name.
        String ssid = tvSSID.getText().toString();
        String password = edtPassword.getText().toString();
        Intent toConfigIntent = new Intent(mContext, EZChooseWiFiConfigWayActivity.class);
        toConfigIntent.putExtras(getIntent());
        toConfigIntent.putExtra(WIFI_SSID, ssid);
        // An empty password is replaced by a fixed non-empty string in the extra only. The store
        // still receives the raw value, and save ignores empty passwords, so nothing is remembered
        // for open networks.
        toConfigIntent.putExtra(WIFI_PASSWORD, TextUtils.isEmpty(password) ? "smile" : password);
        // Saved before the next screen starts; a password that differs from the stored one
        // replaces it.
        EZWiFiPasswordStore.save(this, ssid, password);
        startActivity(toConfigIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel, or a result without data, leaves the current SSID untouched.
        if (requestCode == REQUEST_CODE_WIFI_LIST && resultCode == RESULT_OK && data != null) {
            String ssid = data.getStringExtra("ssid");
            if (!TextUtils.isEmpty(ssid)) {
                tvSSID.setText(ssid);
                // Set only for a non-empty pick, which afterHasPermission then leaves alone.
                isSsidSelectedByUser = true;
                fillSavedPassword(ssid);
            }
        }
    }

    //权限判断
    public void checkPermissions() {
        // The lambda is handed to EZPermissionUtil as the continuation for request code 1000.
        // onRequestPermissionsResult and onResume pass results and resumes back to the same
        // utility.
        EZPermissionUtil.requestPermissions(this,
                new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                },
                1000,
                () -> afterHasPermission()
        );
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw results to EZPermissionUtil, which received the continuation in
        // checkPermissions.
        EZPermissionUtil.handleResult(requestCode, permissions, grantResults);
    }

    //权限加载成功继续加载页面
    private void afterHasPermission() {
        //没选过才自动填
        if (!isSsidSelectedByUser) {
            // A second read, now that location permission is held. It is skipped once the user has
            // picked a network, so that choice is not replaced.
            updateWifiInfo();
        }

        // Restates the rule that an empty SSID blocks Next, including when the automatic read was
        // skipped.
        btnNext.setEnabled(!TextUtils.isEmpty(tvSSID.getText()));
    }
}
