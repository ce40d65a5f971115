/*
 * Stand-in for a Wi-Fi setup library's helper (its library can't be had here): the SSID of the
 * Wi-Fi network the phone is connected to, as WifiManager tells it.
 */
package com.hikvision.wifi.configuration;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class BaseUtil {

    private BaseUtil() {
    }

    /** The SSID without its quotes; "<unknown ssid>" when it can't be read. */
    public static String getWifiSSID(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        return info == null ? null : info.getSSID().replaceAll("^\"(.*)\"$", "$1");
    }
}
