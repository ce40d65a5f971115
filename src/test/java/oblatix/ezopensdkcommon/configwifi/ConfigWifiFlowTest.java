/*
 * Walks a new camera's Wi-Fi setup through its screens under Robolectric. Each test starts the
 * first screen with the extras that the add-device screen passes and acts on its views. It then
 * opens whichever screen was started next, so every step runs on a real activity. The flows
 * covered are smart config up to registration, picking a network from a scan list, the
 * device-hotspot (AP) route, and a lock's pairing and Bluetooth route. Timed progress is advanced
 * on the main looper's clock. The static helpers here are shared with ConfigWifiRulesTest.
 */
package oblatix.ezopensdkcommon.configwifi;

import static mobi.fenvonix.jianganshuiwu.AppTestSupport.nextStarted;
import static mobi.fenvonix.jianganshuiwu.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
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

    /**
     * The application is used for strings, system services, granted permissions and the record of
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Both location permissions are granted before each test, so none of these flows meets a
        // permission refusal.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The phone is on this Wi-Fi network. */
    static void joinWifi(String ssid) {
        // Only the SSID is set on the WifiInfo, and the shadow WifiManager reports it as the
        // current connection, which the info page reads into tvSSID.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The new camera D20000001, as the add-device screen hands it on. */
    static Intent camera(Class<?> screen) {
        // The serial and verify code here come back later: the hotspot page shows
        // OBLATIX_D20000001 as the SSID and, after a timeout, ABCDEF as the password.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("SerialNo", "D20000001").putExtra("very_code", "ABCDEF");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be read and clicked at once.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the app started last, opened. */
    static <T extends Activity> T next(Class<T> screen) {
        return started(screen).get();
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        // Reading through the decor view lets the View overload serve whole screens as well as
        // list rows.
        return text(screen.getWindow().getDecorView(), id);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        // performClick returns true only when a click listener ran, so clicking a view that has no
        // listener fails here instead of silently doing nothing.
        assertTrue(screen.findViewById(id).performClick());
    }

    /** Lets the seconds pass on the main looper's clock (and the frame the setup starts on). */
    static void waitSeconds(int seconds) {
        // For example, waitSeconds(3) idles for 3100 ms, and waitSeconds(0) still idles for 100
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 100));
    }

    @Test
    public void setsUpWifiBySmartConfig() {
        // Being on a known network lets the info page fill in its SSID without a scan.
        joinWifi("JiangAn-Office");
        // These extras select the full SDK with both Wi-Fi and sound-wave support, which picks the
        // combined smart/sound tip text.
        EZDeviceResetActivity reset = start(EZDeviceResetActivity.class, camera(EZDeviceResetActivity.class)
                .putExtra("using_full_oblatix_sdk", true).putExtra("support_Wifi", true).putExtra("support_sound_wave", true));
        assertEquals(app.getString(R.string.init_device_desc_smart_sound), text(reset, R.id.topTip));
        // Next stays disabled until the user confirms that the LED is blinking.
        assertFalse(reset.findViewById(R.id.btnNext).isEnabled());
        ((CheckBox) reset.findViewById(R.id.cbLedBlink)).setChecked(true);
        click(reset, R.id.btnNext);

        EZWiFiInfoInputActivity info = next(EZWiFiInfoInputActivity.class);
        assertEquals("JiangAn-Office", text(info, R.id.tvSSID));
        type(info, R.id.edtPassword, "water2026");
        click(info, R.id.btnNext);
        // A new info page for the same camera shows the typed password, so clicking next stored it
        // for this network.
        assertEquals("water2026", text(start(EZWiFiInfoInputActivity.class, camera(EZWiFiInfoInputActivity.class)), R.id.edtPassword));

        EZChooseWiFiConfigWayActivity way = next(EZChooseWiFiConfigWayActivity.class);
        // The AP way is hidden on this path, whose intent does not set using_config_wifi_sdk.
        assertEquals(View.GONE, way.findViewById(R.id.btn_to_ap).getVisibility());
        click(way, R.id.btn_to_smart_config);

        EZConfigWifiExecutingActivity executing = next(EZConfigWifiExecutingActivity.class);
        // After 3.1 s the progress reads 3, the connected step is shown and registering is under
        // way; after 5.1 s it reads 100 with registration done.
        waitSeconds(3);
        assertEquals("3", text(executing, R.id.tvPercent));
        assertEquals(View.VISIBLE, executing.findViewById(R.id.stepConnected).getVisibility());
        assertEquals(app.getString(R.string.configuring_step_registering), text(executing, R.id.tvRegistering));
        waitSeconds(2);
        assertEquals("100", text(executing, R.id.tvPercent));
        assertEquals(app.getString(R.string.configuring_step_registered), text(executing, R.id.tvRegistering));
        assertEquals(View.VISIBLE, executing.findViewById(R.id.checkRegistered).getVisibility());
        waitSeconds(1);
        // At about 6 s the flow moves on to binding, reported by a toast that carries the bind
        // route's path; the toast text is the failure message if it does not match.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("/app/add/EZDeviceBindActivity"));
        assertFalse(executing.isFinishing());
    }

    @Test
    public void choosesANetworkFromTheList() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Five scan results: Guest twice, a 5 GHz network (5180), a network with an empty name,
        // and JiangAn-Office.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Guest", "b1", "", -80, 2437),
                ShadowScanResult.newInstance("JiangAn-Office", "b2", "", -50, 2412),
                ShadowScanResult.newInstance("Office-Fast", "b3", "", -40, 5180),
                ShadowScanResult.newInstance("", "b4", "", -30, 2412),
                ShadowScanResult.newInstance("Guest", "b5", "", -45, 2462)));
        EZWiFiInfoInputActivity info = start(EZWiFiInfoInputActivity.class, camera(EZWiFiInfoInputActivity.class));
        click(info, R.id.btnChooseNetwork);

        Intent toList = nextStarted(EZWiFiListActivity.class);
        EZWiFiListActivity list = start(EZWiFiListActivity.class, toList);
        // The list fills only when the scan broadcast reaches its receiver, which runs once the
        // main looper is idled.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.recyclerWifiList);
        // The RecyclerView creates its row views only after measure and layout, so getChildCount
        // would be 0 without these two calls.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // Of the five results, the empty name is dropped and the two Guest entries share one row,
        // leaving three rows.
        assertEquals(3, rows.getChildCount());
        assertEquals("JiangAn-Office", text(rows.getChildAt(0), R.id.tvWifiName));
        assertEquals("Guest", text(rows.getChildAt(1), R.id.tvWifiName));
        View fast = rows.getChildAt(2);
        assertEquals("Office-Fast", text(fast, R.id.tvWifiName));
        assertEquals(app.getString(R.string.wifi_5g_not_support), text(fast, R.id.tvWifiNote));
        // The 5 GHz row carries the not-supported note and takes no clicks.
        assertFalse(fast.performClick());

        // Picking a row finishes the list with a result. Robolectric does not pass that result
        // back by itself, so receiveResult hands it to the info page, which then shows Guest.
        assertTrue(rows.getChildAt(1).performClick());
        assertTrue(list.isFinishing());
        shadowOf(info).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("Guest", text(info, R.id.tvSSID));
    }

    /** The way page, as the Wi-Fi info page opens it after the router's SSID and password. */
    static Intent chooseWay(String password) {
        // This intent carries the router's SSID and password as extras, under the same serial and
        // verify code.
        return camera(EZChooseWiFiConfigWayActivity.class).putExtra("wifi_ssid", "JiangAn-Office").putExtra("wifi_password", password);
    }

    @Test
    public void apWayWithAWrongHotspotPasswordSendsTheUserToTheHotspot() {
        EZChooseWiFiConfigWayActivity way = start(EZChooseWiFiConfigWayActivity.class,
                chooseWay("water2026").putExtra("using_config_wifi_sdk", true));
        click(way, R.id.btn_to_ap);

        ManualInputDeviceHotspotInfoActivity hotspot = next(ManualInputDeviceHotspotInfoActivity.class);
        // With a hotspot name but an empty password, next only shows a toast and starts no
        // executing page.
        type(hotspot, R.id.app_common_device_hotspot_name, "OBLATIX_D20000001");
        click(hotspot, R.id.btnNext);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.app_common_deivce_hotspot_info_can_not_empty), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(EZConfigWifiExecutingActivity.class));
        type(hotspot, R.id.app_common_device_hotspot_pwd, "123456");
        click(hotspot, R.id.btnNext);

        EZConfigWifiExecutingActivity executing = next(EZConfigWifiExecutingActivity.class);
        // With the config-wifi SDK's AP way, even 100 ms is enough for the executing page to
        // finish and hand over to the hotspot page.
        waitSeconds(0);
        assertTrue(executing.isFinishing());
        EZConnectDeviceHotspotActivity connect = next(EZConnectDeviceHotspotActivity.class);
        // The hotspot page formats the name and password typed on the previous page into its two
        // lines.
        assertEquals(app.getString(R.string.device_hotspot_ssid, "OBLATIX_D20000001"), text(connect, R.id.tv_ssid));
        assertEquals(app.getString(R.string.device_hotspot_pwd, "123456"), text(connect, R.id.tv_pwd));
        click(connect, R.id.tv_setting_hint);
        // The hint opens the system Wi-Fi settings so the user can join the device's hotspot.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void lockGoesFromPairingModeToItsResetGuideAndAsksForBluetooth() {
        joinWifi("JiangAn-Office");
        EZLockBlePairingModeActivity pairing = start(EZLockBlePairingModeActivity.class, camera(EZLockBlePairingModeActivity.class));
        // The lock's next button stays disabled until pairing mode is confirmed.
        assertFalse(pairing.findViewById(R.id.btnNext).isEnabled());
        ((CheckBox) pairing.findViewById(R.id.cbPairingMode)).setChecked(true);
        click(pairing, R.id.btnNext);

        EZDeviceResetActivity reset = next(EZDeviceResetActivity.class);
        assertEquals(app.getString(R.string.lock_initialization_desc), text(reset, R.id.topTip));
        // For a lock, the reset page shows the lock's description and pairing picture instead of a
        // camera's.
        assertEquals(R.drawable.pic_lock_pair, shadowOf(((ImageView) reset.findViewById(R.id.imageBg)).getDrawable()).getCreatedFromResId());
        click(reset, R.id.btnIntroduce);
        EZDeviceWiFiResetActivity guide = next(EZDeviceWiFiResetActivity.class);
        assertEquals(app.getString(R.string.lock_reset_guide_desc), text(guide, R.id.topTip));
        // The reset guide is only for reading: it has no next button.
        assertEquals(View.GONE, guide.findViewById(R.id.btnNext).getVisibility());

        ((CheckBox) reset.findViewById(R.id.cbLedBlink)).setChecked(true);
        click(reset, R.id.btnNext);
        EZWiFiInfoInputActivity info = next(EZWiFiInfoInputActivity.class);
        type(info, R.id.edtPassword, "water2026");
        click(info, R.id.btnNext);
        EZChooseWiFiConfigWayActivity way = next(EZChooseWiFiConfigWayActivity.class);
        // The Bluetooth way is offered on this lock path.
        assertEquals(View.VISIBLE, way.findViewById(R.id.btn_to_bluetooth).getVisibility());
        // With Bluetooth off, the Bluetooth way opens a dialog, and its positive button sends the
        // user to the Bluetooth settings.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        click(way, R.id.btn_to_bluetooth);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.btn_ios_dialog_positive);
        assertEquals(app.getString(R.string.lock_bluetooth_off_dialog_go_settings), ((TextView) dialog).getText().toString());
        dialog.performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
