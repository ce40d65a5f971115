/*
 * Checks the single rules that the Wi-Fi setup pages apply, using ConfigWifiFlowTest's helpers. It
 * covers which current networks the info page accepts and what password it forwards. It covers how
 * the way page turns each button and the SDK extras into the presenter type handed to the
 * executing page. It covers what a 60-second timeout does for each way, and that leaving the
 * executing page cancels the hotspot fallback.
 */
package oblatix.ezopensdkcommon.configwifi;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.nextStarted;
import static oblatix.ezopensdkcommon.configwifi.ConfigWifiFlowTest.camera;
import static oblatix.ezopensdkcommon.configwifi.ConfigWifiFlowTest.chooseWay;
import static oblatix.ezopensdkcommon.configwifi.ConfigWifiFlowTest.click;
import static oblatix.ezopensdkcommon.configwifi.ConfigWifiFlowTest.joinWifi;
import static oblatix.ezopensdkcommon.configwifi.ConfigWifiFlowTest.next;
import static oblatix.ezopensdkcommon.configwifi.ConfigWifiFlowTest.start;
import static oblatix.ezopensdkcommon.configwifi.ConfigWifiFlowTest.text;
import static oblatix.ezopensdkcommon.configwifi.ConfigWifiFlowTest.type;
import static oblatix.ezopensdkcommon.configwifi.ConfigWifiFlowTest.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import oblatix.ezopensdkcommon.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the Wi-Fi setup's steps rest on: what each page lets through, and how a setup fails. */
@RunWith(RobolectricTestRunner.class)
public class ConfigWifiRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void wifiInfoPageRefuses5gAndUnreadableNetworksAndSendsAnEmptyPasswordAsItsPlaceholder() {
        // An unreadable SSID is shown as an empty name, and next stays disabled.
        joinWifi("<unknown ssid>");
        EZWiFiInfoInputActivity info = start(EZWiFiInfoInputActivity.class, camera(EZWiFiInfoInputActivity.class));
        assertEquals("", text(info, R.id.tvSSID));
        assertFalse(info.findViewById(R.id.btnNext).isEnabled());

        // A network named Office-5G is refused with a toast while support_wifi_5G is unset, and
        // the way page is not started.
        joinWifi("Office-5G");
        info = start(EZWiFiInfoInputActivity.class, camera(EZWiFiInfoInputActivity.class));
        click(info, R.id.btnNext);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.device_unsupport_5g_wifi), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(EZChooseWiFiConfigWayActivity.class));

        // With 5G support, an empty password goes through. The way page receives "smile" in its
        // place, and nothing is stored for the network.
        info = start(EZWiFiInfoInputActivity.class, camera(EZWiFiInfoInputActivity.class).putExtra("support_wifi_5G", true));
        click(info, R.id.btnNext);
        assertEquals("smile", nextStarted(EZChooseWiFiConfigWayActivity.class).getStringExtra("wifi_password"));
        assertNull(EZWiFiPasswordStore.get(app, "Office-5G"));
    }

    @Test
    public void wayPageRoutesEachWayByTheSdkInUse() {
        // Without using_config_wifi_sdk, the AP button selects the FULL_SDK_AP presenter.
        click(start(EZChooseWiFiConfigWayActivity.class, chooseWay("water2026")), R.id.btn_to_ap);
        assertEquals("FULL_SDK_AP", nextStarted(EZConfigWifiExecutingActivity.class).getStringExtra("selected_presenter_type"));

        // With the config-wifi SDK, the Bluetooth way is hidden and sound wave maps to
        // CONFIG_WIFI_SDK_SOUND_WAVE.
        EZChooseWiFiConfigWayActivity way = start(EZChooseWiFiConfigWayActivity.class,
                chooseWay("water2026").putExtra("using_config_wifi_sdk", true).putExtra("support_Wifi", true));
        assertEquals(View.GONE, way.findViewById(R.id.btn_to_bluetooth).getVisibility());
        click(way, R.id.btn_to_sound_wave);
        Intent executing = nextStarted(EZConfigWifiExecutingActivity.class);
        assertEquals("CONFIG_WIFI_SDK_SOUND_WAVE", executing.getStringExtra("selected_presenter_type"));
        // The default here is true, so false shows that the page set support_Wifi to false even
        // though the intent passed true.
        assertFalse(executing.getBooleanExtra("support_Wifi", true));

        // With Bluetooth on and lock Bluetooth support set, the Bluetooth way goes straight to the
        // lock route, which is reported by a toast carrying its path.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        click(start(EZChooseWiFiConfigWayActivity.class, chooseWay("water2026").putExtra("support_lock_bluetooth_config", true)),
                R.id.btn_to_bluetooth);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/app/add/EZLockBluetoothConfigActivity"));
    }

    @Test
    public void aSetupThatTimesOutFallsBackToTheHotspotOnlyForTheApWays() {
        EZConfigWifiExecutingActivity smart = start(EZConfigWifiExecutingActivity.class,
                chooseWay("wrong").setClass(app, EZConfigWifiExecutingActivity.class).putExtra("selected_presenter_type", "FULL_SDK_SMART_CONFIG"));
        // After 60 s, smart config shows the failure toast and hides its steps, but the page stays
        // open.
        waitSeconds(60);
        assertEquals(app.getString(R.string.failed_to_config_wifi), ShadowToast.getTextOfLatestToast());
        assertFalse(smart.isFinishing());
        assertEquals(View.GONE, smart.findViewById(R.id.stepsContainer).getVisibility());
        // The percentage read here is still the same 5 s later, so progress stopped at the
        // failure.
        String stopped = text(smart, R.id.tvPercent);
        waitSeconds(5);
        assertEquals(stopped, text(smart, R.id.tvPercent));

        EZConfigWifiExecutingActivity ap = start(EZConfigWifiExecutingActivity.class,
                chooseWay("wrong").setClass(app, EZConfigWifiExecutingActivity.class).putExtra("selected_presenter_type", "FULL_SDK_AP"));
        // An AP way that times out finishes instead and opens the hotspot page. It shows
        // OBLATIX_D20000001 from the serial and the verify code ABCDEF as the password.
        waitSeconds(60);
        assertTrue(ap.isFinishing());
        EZConnectDeviceHotspotActivity connect = next(EZConnectDeviceHotspotActivity.class);
        assertEquals(app.getString(R.string.device_hotspot_ssid, "OBLATIX_D20000001"), text(connect, R.id.tv_ssid));
        assertEquals(app.getString(R.string.device_hotspot_pwd, "ABCDEF"), text(connect, R.id.tv_pwd));

        EZConfigWifiExecutingActivity left = start(EZConfigWifiExecutingActivity.class,
                chooseWay("wrong").setClass(app, EZConfigWifiExecutingActivity.class).putExtra("selected_presenter_type", "FULL_SDK_AP"));
        // Going back before the 60 s pass stops the timer, so no hotspot page follows.
        left.onBackPressed();
        waitSeconds(60);
        assertNull(nextStarted(EZConnectDeviceHotspotActivity.class));
    }
}
