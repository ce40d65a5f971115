package oblatix.ezopensdkcommon.configwifi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.oblatix.sdk.configwifi.ConfigWifiTask;
import com.videogo.openapi.EZOpenSDK;

import java.util.Arrays;
import java.util.List;

import oblatix.ezopensdkcommon.common.Config;

/**
 * Runs the Wi-Fi setup way of its type, FULL_SDK_* through the camera SDK and CONFIG_WIFI_SDK_*
 * through the config-Wi-Fi SDK, with the router's SSID and password, the device's serial and verify
 * code and, for the AP ways, the device hotspot; it reports to its callback as the SDK reports.
 */
public class ConfigWifiExecutingActivityPresenter implements ConfigWifiTask.Listener {

    public interface Callback {
        void onConnectedToWifi();

        void onConnectedToPlatform();

        void onConfigInfo(int infoCode);

        void onConfigError(int errorCode, String error);

        void onTimeout();
    }

    /** The device hotspot the user typed (ManualInputDeviceHotspotInfoActivity). */
    static final String EXTRA_HOTSPOT_SSID = "device_hotspot_ssid";
    static final String EXTRA_HOTSPOT_PASSWORD = "device_hotspot_password";

    private static final List<String> TYPES = Arrays.asList(
            "FULL_SDK_AP", "FULL_SDK_APHTTP", "FULL_SDK_SMART_CONFIG", "FULL_SDK_SOUND_WAVE",
            "CONFIG_WIFI_SDK_AP", "CONFIG_WIFI_SDK_APHTTP", "CONFIG_WIFI_SDK_SMART_CONFIG", "CONFIG_WIFI_SDK_SOUND_WAVE");

    private final String mType;
    private Activity mActivity;
    private Callback mCallback;
    private ConfigWifiTask mTask;

    private ConfigWifiExecutingActivityPresenter(String type) {
        mType = type;
    }

    /** Null for a type that is no setup way. */
    public static ConfigWifiExecutingActivityPresenter getPresenter(String type) {
        return TYPES.contains(type) ? new ConfigWifiExecutingActivityPresenter(type) : null;
    }

    /**
     * The device hotspot: the one typed when USE_MANUAL_AP_CONFIG is set, else the device's own,
     * named by its serial, with its verify code as password.
     */
    static String[] hotspot(Intent intent) {
        if (intent.getBooleanExtra("USE_MANUAL_AP_CONFIG", false)) {
            return new String[] {intent.getStringExtra(EXTRA_HOTSPOT_SSID), intent.getStringExtra(EXTRA_HOTSPOT_PASSWORD)};
        }
        return new String[] {Config.DeviceHotspotPrefix + "_" + intent.getStringExtra("SerialNo"), intent.getStringExtra("very_code")};
    }

    public String getType() {
        return mType;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void startConfigWifi(Application application, Intent intent) {
        String way = mType.replaceFirst("^(FULL|CONFIG_WIFI)_SDK_", "");
        String[] hotspot = way.startsWith("AP") ? hotspot(intent) : new String[2];
        String serial = intent.getStringExtra("SerialNo");
        String verifyCode = intent.getStringExtra("very_code");
        String ssid = intent.getStringExtra(EZWiFiInfoInputActivity.WIFI_SSID);
        String password = intent.getStringExtra(EZWiFiInfoInputActivity.WIFI_PASSWORD);
        // The AP ways ask the system to join the device hotspot, which needs the screen.
        Context context = mActivity != null ? mActivity : application;
        mTask = mType.startsWith("FULL_SDK_")
                ? EZOpenSDK.getInstance().startConfigWifi(context, way, serial, verifyCode, ssid, password, hotspot[0], hotspot[1], this)
                : ConfigWifiTask.start(context, way, serial, verifyCode, ssid, password, hotspot[0], hotspot[1], this);
    }

    public void stopConfigWifi() {
        if (mTask != null) {
            mTask.stop();
            mTask = null;
        }
    }

    @Override
    public void onConnectedToWifi() {
        if (mCallback != null) {
            mCallback.onConnectedToWifi();
        }
    }

    @Override
    public void onConnectedToPlatform() {
        if (mCallback != null) {
            mCallback.onConnectedToPlatform();
        }
    }

    @Override
    public void onError(int code, String description) {
        if (mCallback != null) {
            mCallback.onConfigError(code, description);
        }
    }

    @Override
    public void onTimeout() {
        if (mCallback != null) {
            mCallback.onTimeout();
        }
    }
}
