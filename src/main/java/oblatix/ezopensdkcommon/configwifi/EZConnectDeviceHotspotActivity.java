package oblatix.ezopensdkcommon.configwifi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import oblatix.ezopensdkcommon.R;
import oblatix.ezopensdkcommon.common.RootActivity;
import oblatix.ezopensdkcommon.common.TitleBar;

/**
 * When the phone could not join the device hotspot by itself: shows the hotspot's name and
 * password and sends the user to the system's Wi-Fi settings to join it by hand.
 */
public class EZConnectDeviceHotspotActivity extends RootActivity {

    public static final class Companion {
        private Companion() {
        }

        /** Opens the page with the setup's extras. */
        public static void launch(Activity activity, Intent intent) {
            activity.startActivity(new Intent(activity, EZConnectDeviceHotspotActivity.class).putExtras(intent));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_device_hotspot);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.manual_connect_hotspot_title);
        titleBar.addBackButton(v -> onBackPressed());
        String[] hotspot = ConfigWifiExecutingActivityPresenter.hotspot(getIntent());
        ((TextView) findViewById(R.id.tv_ssid)).setText(getString(R.string.device_hotspot_ssid, hotspot[0]));
        ((TextView) findViewById(R.id.tv_pwd)).setText(getString(R.string.device_hotspot_pwd, hotspot[1]));
        findViewById(R.id.tv_setting_hint).setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
    }
}
