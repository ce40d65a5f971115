package oblatix.ezopensdkcommon.configwifi;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import oblatix.ezopensdkcommon.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The Wi-Fi setup of a new camera, started as the add-device screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class ConfigWifiFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The phone is on this Wi-Fi network. */
    static void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The new camera D20000001, as the add-device screen hands it on. */
    static Intent camera(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("SerialNo", "D20000001").putExtra("very_code", "ABCDEF");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the app started last, opened. */
    static <T extends Activity> T next(Class<T> screen) {
        Intent intent = nextStarted(screen);
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return start(screen, intent);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
    }

    /** Lets the seconds pass on the main looper's clock (and the frame the setup starts on). */
    static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 100));
    }

    @Test
    public void setsUpWifiBySmartConfig() {
        joinWifi("JiangAn-Office");
        EZDeviceResetActivity reset = start(EZDeviceResetActivity.class, camera(EZDeviceResetActivity.class)
                .putExtra("using_full_oblatix_sdk", true).putExtra("support_Wifi", true).putExtra("support_sound_wave", true));
        assertEquals(app.getString(R.string.init_device_desc_smart_sound), text(reset, R.id.topTip));
        assertFalse(reset.findViewById(R.id.btnNext).isEnabled());
        ((CheckBox) reset.findViewById(R.id.cbLedBlink)).setChecked(true);
        click(reset, R.id.btnNext);

        EZWiFiInfoInputActivity info = next(EZWiFiInfoInputActivity.class);
        assertEquals("JiangAn-Office", text(info, R.id.tvSSID));
        type(info, R.id.edtPassword, "water2026");
        click(info, R.id.btnNext);
        assertEquals("water2026", text(start(EZWiFiInfoInputActivity.class, camera(EZWiFiInfoInputActivity.class)), R.id.edtPassword));

        EZChooseWiFiConfigWayActivity way = next(EZChooseWiFiConfigWayActivity.class);
        assertEquals(View.GONE, way.findViewById(R.id.btn_to_ap).getVisibility());
        click(way, R.id.btn_to_smart_config);

        EZConfigWifiExecutingActivity executing = next(EZConfigWifiExecutingActivity.class);
        waitSeconds(3);
        assertEquals("3", text(executing, R.id.tvPercent));
        assertEquals(View.VISIBLE, executing.findViewById(R.id.stepConnected).getVisibility());
        assertEquals(app.getString(R.string.configuring_step_registering), text(executing, R.id.tvRegistering));
        waitSeconds(2);
        assertEquals("100", text(executing, R.id.tvPercent));
        assertEquals(app.getString(R.string.configuring_step_registered), text(executing, R.id.tvRegistering));
        assertEquals(View.VISIBLE, executing.findViewById(R.id.checkRegistered).getVisibility());
        waitSeconds(1);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("/app/add/EZDeviceBindActivity"));
        assertFalse(executing.isFinishing());
    }
}
