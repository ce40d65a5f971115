/*
 * Collects the device hotspot name and password and, when both are filled, forwards them to the
 * setup screen together with every extra this screen was started with.
 */
package oblatix.ezopensdkcommon.configwifi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.RootActivity;
import oblatix.ezopensdkcommon.common.TitleBar;

/**
 * The device hotspot's name and password, as the user reads them from the device, for the AP ways
 * of the config-Wi-Fi SDK; Next starts the setup with them.
 */
public class ManualInputDeviceHotspotInfoActivity extends RootActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_input_device_hotspot_info);
        ((TitleBar) findViewById(R.id.title_bar)).addBackButton(v -> onBackPressed());
        EditText name = findViewById(R.id.app_common_device_hotspot_name);
        EditText password = findViewById(R.id.app_common_device_hotspot_pwd);
        findViewById(R.id.btnNext).setOnClickListener(v -> {
            // If either field is empty, a toast shows and the user stays here; nothing is
            // launched.
            if (TextUtils.isEmpty(name.getText()) || TextUtils.isEmpty(password.getText())) {
                showToast(R.string.app_common_deivce_hotspot_info_can_not_empty);
                return;
            }
            // Copying getIntent's extras first keeps what earlier screens passed along. The
            // presenter's hotspot reads the two added keys only when USE_MANUAL_AP_CONFIG is true
            // in that intent.
            Intent intent = new Intent().putExtras(getIntent())
                    .putExtra(ConfigWifiExecutingActivityPresenter.EXTRA_HOTSPOT_SSID, name.getText().toString())
                    .putExtra(ConfigWifiExecutingActivityPresenter.EXTRA_HOTSPOT_PASSWORD, password.getText().toString());
            EZConfigWifiExecutingActivity.launch(this, intent);
        });
    }
}
