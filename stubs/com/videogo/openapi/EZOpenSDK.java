/*
 * Stand-in for the camera maker's open SDK (com.videogo.openapi.EZOpenSDK), whose library and
 * cloud can't be had here. It keeps the calls the app makes and serves the account's cameras from
 * a small data file (dataFile, a JSON array of devices, see EZDeviceInfo).
 */
package com.videogo.openapi;

import android.app.Application;
import android.util.Log;

import com.videogo.openapi.bean.EZAccessToken;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.LocalInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class EZOpenSDK {

    private static final String TAG = "EZOpenSDK";
    private static EZOpenSDK sInstance;

    /** The account's cameras. */
    public static File dataFile = new File("stubs/ez-cameras.json");

    private static boolean sShowLog;
    private static boolean sP2P;
    private String mAppKey;
    private final EZAccessToken mAccessToken = new EZAccessToken();

    public static synchronized EZOpenSDK getInstance() {
        if (sInstance == null) {
            sInstance = new EZOpenSDK();
        }
        return sInstance;
    }

    public static void showSDKLog(boolean show) {
        sShowLog = show;
    }

    public static void enableP2P(boolean enable) {
        sP2P = enable;
    }

    public static boolean initLib(Application application, String appKey, String specialDomain) {
        EZOpenSDK sdk = getInstance();
        sdk.mAppKey = appKey;
        LocalInfo.getInstance().setServAddr(specialDomain);
        if (sShowLog) {
            Log.d(TAG, "initLib appKey=" + appKey + " p2p=" + sP2P);
        }
        return true;
    }

    public void logout() {
        if (sShowLog) {
            Log.d(TAG, "logout appKey=" + mAppKey);
        }
    }

    /** One page (from 0) of the account's cameras. */
    public List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) throws IOException, JSONException {
        JSONArray all = new JSONArray(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        List<EZDeviceInfo> page = new ArrayList<EZDeviceInfo>();
        for (int i = pageIndex * pageSize; i < all.length() && page.size() < pageSize; i++) {
            page.add(new EZDeviceInfo(all.getJSONObject(i)));
        }
        return page;
    }

    /** The token the device's calls go with, for every channel. */
    public void setDeviceToken(String deviceSerial, String tkToken) {
        mAccessToken.deviceVideoTokens.put(deviceSerial, tkToken);
    }

    /** The tokens of one channel: the global one for the device, the video one for the channel. */
    public void setDeviceToken(String deviceSerial, int cameraNo, String globalTkToken, String videoTkToken) {
        mAccessToken.deviceVideoTokens.put(deviceSerial, globalTkToken);
        mAccessToken.deviceVideoTokens.put(deviceSerial + "/" + cameraNo, videoTkToken);
    }

    public EZAccessToken getEZAccessToken() {
        return mAccessToken;
    }

    /**
     * Sets up a new camera's Wi-Fi by the way given (AP, APHTTP, SMART_CONFIG, SOUND_WAVE) through
     * the config-Wi-Fi library the SDK carries.
     */
    public com.oblatix.sdk.configwifi.ConfigWifiTask startConfigWifi(android.content.Context context, String way,
            String deviceSerial, String verifyCode, String ssid, String password, String hotspotSsid,
            String hotspotPassword, com.oblatix.sdk.configwifi.ConfigWifiTask.Listener listener) {
        return com.oblatix.sdk.configwifi.ConfigWifiTask.start(context, way, deviceSerial, verifyCode, ssid, password, hotspotSsid, hotspotPassword, listener);
    }
}
