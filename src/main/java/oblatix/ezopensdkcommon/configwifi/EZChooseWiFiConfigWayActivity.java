/*
 * Shows the Wi-Fi configuration ways a caller allows and starts the flow for the one the user
 * taps. onCreate sets the layout, the title bar and then the buttons, whose visibility comes from
 * boolean extras on the launching Intent. Four buttons share one click listener. It copies every
 * incoming extra into a new Intent, adds selected_presenter_type, and opens either the manual
 * hotspot-input screen or the configuring screen. The bluetooth button is handled on its own: it
 * checks the adapter, then either shows one bluetooth-off dialog or routes to the lock bluetooth
 * configuration page. The dialog field is shared by that click path and onDestroy.
 */
package oblatix.ezopensdkcommon.configwifi;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.IOSAlertDialog;
import com.ez.baselib.utils.LogUtil;
import oblatix.ezopensdkcommon.common.RootActivity;
import oblatix.ezopensdkcommon.common.TitleBar;

public class EZChooseWiFiConfigWayActivity extends RootActivity {

    /**
     * Log tag from the simple class name; each LogUtil call in this class passes it.
     */
    private final String TAG = EZChooseWiFiConfigWayActivity.class.getSimpleName();

    /**
     * Keeps the last bluetooth-off dialog so a repeat tap while it is open does not stack a second
     * one, and so onDestroy can dismiss it.
     */
    private IOSAlertDialog mBluetoothOffDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_wifi_config_way);

        // Both setup steps run after setContentView, because findViewById finds nothing before a
        // layout is set.
        initTitleBar();
        initUi();
    }

    @Override
    protected void initUi() {
        showAvailableConfigWays();
    }

    /**
     * 根据外部调用者传入的Intent中有哪些配网方式，显示这些配网方式供用户选择
     */
    private void showAvailableConfigWays() {
        Intent intent = getIntent();
        // Without using_full_oblatix_sdk the four config-way buttons keep the visibility set in the
        // layout. Only the full-SDK path hides a way whose support flag is missing or false.
        boolean isUsingFullSdk = intent.getBooleanExtra("using_full_oblatix_sdk", false);

        // Each button lookup is null-checked, so a layout without that button is skipped instead
        // of crashing.
        View buttonToApConfigWifi = findViewById(R.id.btn_to_ap);
        if (buttonToApConfigWifi != null) {
            if (isUsingFullSdk) {
                // Example: with using_full_oblatix_sdk true and support_Ap absent, getBooleanExtra
                // returns its default false and the AP button becomes GONE.
                int visibility = getIntent().getBooleanExtra("support_Ap", false)
                        ? View.VISIBLE : View.GONE;
                buttonToApConfigWifi.setVisibility(visibility);
            }
            // The listener is attached whether or not the button was hidden; a GONE view receives
            // no taps.
            buttonToApConfigWifi.setOnClickListener(mChooseConfigWifiListener);
        }

        View buttonToApAccessConfigWifi = findViewById(R.id.btn_to_aphttp);
        if (buttonToApAccessConfigWifi != null) {
            if (isUsingFullSdk) {
                int visibility = getIntent().getBooleanExtra("support_ApHttp", false)
                        ? View.VISIBLE : View.GONE;
                buttonToApAccessConfigWifi.setVisibility(visibility);
            }
            buttonToApAccessConfigWifi.setOnClickListener(mChooseConfigWifiListener);
        }

        View buttonSmartConfig = findViewById(R.id.btn_to_smart_config);
        if (buttonSmartConfig != null) {
            if (isUsingFullSdk) {
                int visibility = getIntent().getBooleanExtra("support_Wifi", false)
                        ? View.VISIBLE : View.GONE;
                buttonSmartConfig.setVisibility(visibility);
            }
            buttonSmartConfig.setOnClickListener(mChooseConfigWifiListener);
        }

        View buttonSmartSoundWave = findViewById(R.id.btn_to_sound_wave);
        if (buttonSmartSoundWave != null) {
            if (isUsingFullSdk) {
                int visibility = getIntent().getBooleanExtra("support_sound_wave", false)
                        ? View.VISIBLE : View.GONE;
                buttonSmartSoundWave.setVisibility(visibility);
            }
            buttonSmartSoundWave.setOnClickListener(mChooseConfigWifiListener);
        }

        // Unlike the four buttons above, this one's visibility depends only on
        // support_lock_bluetooth_config, whatever using_full_oblatix_sdk says.
        View buttonBluetoothConfig = findViewById(R.id.btn_to_bluetooth);
        if (buttonBluetoothConfig != null) {
            boolean isSupportLockBluetoothConfig = getIntent()
                    .getBooleanExtra("support_lock_bluetooth_config", false);
            buttonBluetoothConfig.setVisibility(isSupportLockBluetoothConfig ? View.VISIBLE : View.GONE);
            buttonBluetoothConfig.setOnClickListener(v -> {
                // Repeats the visibility rule inside the click, so a tap without the flag does
                // nothing.
                if (!isSupportLockBluetoothConfig) {
                    return;
                }
                if (!isBluetoothEnabled()) {
                    LogUtil.i(TAG, "[ChooseConfigWay/bluetooth] decision=show_bluetooth_off_dialog reason=bluetooth_disabled");
                    showBluetoothOffDialog();
                    return;
                }
                LogUtil.i(TAG, "[ChooseConfigWay/bluetooth] decision=start_lock_bluetooth_config reason=capability_and_model");

                // Navigates by route path through ARouter and forwards only these four string
                // extras. The shared listener below copies every extra instead.
                ARouter.getInstance().build("/app/add/EZLockBluetoothConfigActivity")
                        .withString("SerialNo",
                                getIntent().getStringExtra("SerialNo"))
                        .withString("very_code",
                                getIntent().getStringExtra("very_code"))
                        .withString("wifi_ssid",
                                getIntent().getStringExtra("wifi_ssid"))
                        .withString("wifi_password",
                                getIntent().getStringExtra("wifi_password"))
                        .navigation(this);
            });
        }
    }

    /**
     * Returns false both when the device has no adapter (getDefaultAdapter gives null) and when
     * bluetooth is off, so either case leads to the settings dialog.
     */
    private boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private void showBluetoothOffDialog() {
        // A dialog from an earlier tap that is still open is reused, so repeated taps keep a
        // single dialog.
        if (mBluetoothOffDialog != null && mBluetoothOffDialog.isShowing()) {
            return;
        }
        // Cancel has a null listener, so it only closes the dialog; the positive button opens the
        // system bluetooth settings.
        mBluetoothOffDialog = new IOSAlertDialog.Builder(this)
                .setMessage(R.string.lock_bluetooth_off_dialog_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.lock_bluetooth_off_dialog_go_settings, v -> openBluetoothSettings())
                .show();
    }

    private void openBluetoothSettings() {
        try {
            // A device may have no activity for ACTION_BLUETOOTH_SETTINGS; the exception is logged
            // and the user stays on this screen.
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "[ChooseConfigWay/bluetooth] open bluetooth settings failed: " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // A showing dialog is dismissed before the activity's window goes away, so it does not
        // outlive its window.
        if (mBluetoothOffDialog != null && mBluetoothOffDialog.isShowing()) {
            mBluetoothOffDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Serves the AP, AP HTTP, smart config and sound wave buttons and picks its branch from the
     * clicked view's id. Every branch but the last sets both a presenter type and a target screen.
     */
    private View.OnClickListener mChooseConfigWifiListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String selectedPresenterType = null;
            Intent intentToConfig = new Intent();
            // Copies all extras of the launching Intent, so the next screen gets the serial
            // number, codes and support flags passed in here.
            intentToConfig.putExtras(getIntent());

            ComponentName mComponentName = null;
            int viewId = v.getId();
            // Example: tapping btn_to_ap with using_config_wifi_sdk true gives CONFIG_WIFI_SDK_AP
            // and opens ManualInputDeviceHotspotInfoActivity. With the flag false or missing it
            // gives FULL_SDK_AP and opens EZConfigWifiExecutingActivity.
            if (viewId == R.id.btn_to_ap) {
                boolean isUsingConfigWifiSdk = getIntent().getBooleanExtra("using_config_wifi_sdk", false);
                if (isUsingConfigWifiSdk) {
                    selectedPresenterType = "CONFIG_WIFI_SDK_AP";
                    mComponentName = new ComponentName(mContext, ManualInputDeviceHotspotInfoActivity.class);
                } else {
                    selectedPresenterType = "FULL_SDK_AP";
                    mComponentName = new ComponentName(mContext, EZConfigWifiExecutingActivity.class);
                }
            } else if (viewId == R.id.btn_to_aphttp) {
                boolean isUsingConfigWifiSdk = getIntent().getBooleanExtra("using_config_wifi_sdk", false);
                if (isUsingConfigWifiSdk) {
                    selectedPresenterType = "CONFIG_WIFI_SDK_APHTTP";
                    mComponentName = new ComponentName(mContext, ManualInputDeviceHotspotInfoActivity.class);
                } else {
                    selectedPresenterType = "FULL_SDK_APHTTP";
                    mComponentName = new ComponentName(mContext, EZConfigWifiExecutingActivity.class);
                }
            } else if (viewId == R.id.btn_to_smart_config) {
                boolean isUsingConfigWifiSdk = getIntent().getBooleanExtra("using_config_wifi_sdk", false);
                if (isUsingConfigWifiSdk) {
                    selectedPresenterType = "CONFIG_WIFI_SDK_SMART_CONFIG";
                } else {
                    selectedPresenterType = "FULL_SDK_SMART_CONFIG";
                }
                // Smart config and sound wave go straight to the configuring screen in both SDK
                // modes; only the two AP ways can use the manual hotspot screen.
                mComponentName = new ComponentName(mContext, EZConfigWifiExecutingActivity.class);
                // 在后续传入intent的过程中，移除支持配网方式的标记，防止扰乱后续流程
                intentToConfig.putExtra("support_sound_wave", false);

            } else if (viewId == R.id.btn_to_sound_wave) {
                boolean isUsingConfigWifiSdk = getIntent().getBooleanExtra("using_config_wifi_sdk", false);
                if (isUsingConfigWifiSdk) {
                    selectedPresenterType = "CONFIG_WIFI_SDK_SOUND_WAVE";
                } else {
                    selectedPresenterType = "FULL_SDK_SOUND_WAVE";
                }
                mComponentName = new ComponentName(mContext, EZConfigWifiExecutingActivity.class);
                // 在后续传入intent的过程中，移除支持配网方式的标记，防止扰乱后续流程
                intentToConfig.putExtra("support_Wifi", false);

            } else {
                // Any other view id clears the Intent, so nothing is started and only an error is
                // logged.
                intentToConfig = null;
            }
            if (intentToConfig != null) {
                // EZConfigWifiExecutingActivity reads this type to choose its presenter, and its
                // failure handling branches on the same string.
                intentToConfig.putExtra("selected_presenter_type", selectedPresenterType);
                intentToConfig.setComponent(mComponentName);
                startActivity(intentToConfig);
            } else {
                LogUtil.e(TAG, "not find any suitable config wifi way!");
            }

        }
    };

    private void initTitleBar() {
        // The cast result is null-checked, so a layout without a title bar still opens; the back
        // button goes through onBackPressed.
        TitleBar mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            mTitleBar.setTitle(getString(R.string.choose_config_wifi_way));
            mTitleBar.addBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

}
