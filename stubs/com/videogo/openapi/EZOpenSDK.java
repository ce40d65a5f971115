/*
 * Stand-in for the camera maker's open SDK (com.videogo.openapi.EZOpenSDK), whose library and
 * cloud can't be had here. It keeps the calls the app makes and serves the account's cameras from
 * a small data file (dataFile, a JSON array of devices, see EZDeviceInfo).
 */
package com.videogo.openapi;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZAccessToken;
import com.videogo.openapi.bean.EZDeviceDetailPublicInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.util.LocalInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

    /** Error codes of the stand-in: no such device, the device is offline, it can't do what was asked. */
    static final int ERROR_NO_DEVICE = 1, ERROR_DEVICE_OFFLINE = 2, ERROR_NOT_SUPPORTED = 3;
    /** Video levels set on the cameras, by serial + "/" + channel; HD until set. */
    private final Map<String, Integer> mVideoLevels = new HashMap<String, Integer>();
    /** The cloud's pictures, by storage id. */
    private final Map<String, byte[]> mCloudImages = new HashMap<String, byte[]>();

    /** A player for one camera (channel) of the account. */
    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }

    /** The account's device of that serial. */
    EZDeviceInfo findDevice(String deviceSerial) throws BaseException {
        try {
            for (EZDeviceInfo device : getDeviceList(0, Integer.MAX_VALUE)) {
                if (device.getDeviceSerial().equals(deviceSerial)) {
                    return device;
                }
            }
        } catch (IOException | JSONException e) {
            throw new BaseException(e.toString(), ERROR_NO_DEVICE);
        }
        throw new BaseException("no such device", ERROR_NO_DEVICE);
    }

    /** The same, when it is online. */
    EZDeviceInfo onlineDevice(String deviceSerial) throws BaseException {
        EZDeviceInfo device = findDevice(deviceSerial);
        if (device.getStatus() != 1) {
            throw new BaseException("device offline", ERROR_DEVICE_OFFLINE);
        }
        return device;
    }

    int getVideoLevel(String deviceSerial, int cameraNo) {
        Integer level = mVideoLevels.get(deviceSerial + "/" + cameraNo);
        return level == null ? EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel() : level;
    }

    /** Sets a level the device offers (its own, else the three of EZVideoLevel); the next stream plays at it. */
    public void setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        EZDeviceInfo device = onlineDevice(deviceSerial);
        boolean offered = false;
        if (device.getVideoQualityInfos() == null) {
            offered = videoLevel >= 0 && videoLevel < EZConstants.EZVideoLevel.values().length;
        } else {
            for (EZVideoQualityInfo quality : device.getVideoQualityInfos()) {
                offered |= quality.getVideoLevel() == videoLevel;
            }
        }
        if (!offered) {
            throw new BaseException("level " + videoLevel + " not offered", ERROR_NOT_SUPPORTED);
        }
        mVideoLevels.put(deviceSerial + "/" + cameraNo, videoLevel);
    }

    /** The same, on a device that can change its level while it streams. */
    public void setVideoLevelAuto(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        if (!onlineDevice(deviceSerial).isSupportAutoVideoLevel()) {
            throw new BaseException("no automatic level", ERROR_NOT_SUPPORTED);
        }
        setVideoLevel(deviceSerial, cameraNo, videoLevel);
    }

    public EZDeviceDetailPublicInfo getDeviceDetailPublicInfo(String deviceSerial, int cameraNo) throws BaseException {
        EZDeviceDetailPublicInfo info = new EZDeviceDetailPublicInfo();
        info.videoQualityInfos = findDevice(deviceSerial).getVideoQualityInfos();
        return info;
    }

    /** Keeps the picture (as JPEG) in the cloud; its storage id. */
    public String uploadSDKCloudRecordImage(Bitmap image) throws BaseException {
        if (image == null) {
            throw new BaseException("no picture", ERROR_NOT_SUPPORTED);
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String storageId = UUID.randomUUID().toString().replace("-", "");
        synchronized (mCloudImages) {
            mCloudImages.put(storageId, jpeg.toByteArray());
        }
        return storageId;
    }

    /** The cloud's picture of that storage id, or null. */
    public byte[] getSDKCloudRecordImage(String storageId) {
        synchronized (mCloudImages) {
            return mCloudImages.get(storageId);
        }
    }
}
