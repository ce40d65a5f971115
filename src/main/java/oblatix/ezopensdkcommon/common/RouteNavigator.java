/*
 * Holds string constants naming page routes for the Wi-Fi configuration module and the
 * device-adding flow, including the Bluetooth, touch-AP and lock Bluetooth configuration pages.
 */
package oblatix.ezopensdkcommon.common;

/**
 * Route path constants
 */
public class RouteNavigator {

    /**
     * Config wifi module - MainActivity
     */
    public static final String CONFIG_WIFI_MAIN_PAGE      = "/configwifidemo/MainActivity";

    /**
     * add Device
     */
    public static final String ADD_DEVICE_PAGE          = "/app/add/EZDeviceBindActivity";
    /**
     * These three paths share the /app/add prefix with ADD_DEVICE_PAGE.
     */
    public static final String BLUETOOTH_WIFICONFIG_PAGE     = "/app/add/EZBluetoothConfigActivity";
    public static final String TOUCH_AP_WIFICONFIG_PAGE     = "/app/add/EZTouchApActivity";
    public static final String LOCK_BLUETOOTH_WIFICONFIG_PAGE     = "/app/add/EZLockBluetoothConfigActivity";
}
