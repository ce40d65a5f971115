/*
 * Stand-in for the config-Wi-Fi SDK's Wi-Fi helper (its library can't be had here): the SSID of
 * the Wi-Fi network the phone is on, as the system's active network tells it.
 */
package com.oblatix.sdk.configwifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;

public final class WiFiUtils {

    private WiFiUtils() {
    }

    /** Null when the active network is no Wi-Fi or tells no SSID. */
    public static String getCurrentWifiSsid(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null || !(capabilities.getTransportInfo() instanceof WifiInfo)) {
            return null;
        }
        String ssid = ((WifiInfo) capabilities.getTransportInfo()).getSSID();
        return ssid == null ? null : ssid.replaceAll("^\"(.*)\"$", "$1");
    }
}
