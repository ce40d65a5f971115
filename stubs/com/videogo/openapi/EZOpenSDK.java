/*
 * Stand-in for the camera maker's open SDK (com.videogo.openapi.EZOpenSDK), whose library and
 * cloud can't be had here. It keeps the calls the app makes and serves the account's cameras from
 * a small data file (dataFile, a JSON array of devices, see EZDeviceInfo).
 */
package com.videogo.openapi;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.ez.ezrtc.impl.EZRtc;
import com.videogo.exception.BaseException;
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

    /** Rings the camera (a channel of the account's device) for a video call in the room: it enters the room. */
    public boolean sendVideoCallReqToDevice(String appId, String deviceToken, String roomId, String deviceSerial,
            int cameraNo, String userId) throws BaseException {
        return videoCall(appId, deviceToken, roomId, deviceSerial, cameraNo, userId, true);
    }

    /** Takes the camera's video call: the camera comes into the room. */
    public boolean answerVideoCallReqFromDevice(String appId, String deviceToken, String roomId, String deviceSerial,
            int cameraNo, String userId) throws BaseException {
        return videoCall(appId, deviceToken, roomId, deviceSerial, cameraNo, userId, true);
    }

    /** Turns the camera's video call down: the camera leaves the room. */
    public boolean rejectVideoCallReqFromDevice(String appId, String deviceToken, String roomId, String deviceSerial,
            int cameraNo, String userId) throws BaseException {
        return videoCall(appId, deviceToken, roomId, deviceSerial, cameraNo, userId, false);
    }

    /** The camera must be a channel of an online device of the account; it then enters or leaves the call's room. */
    private boolean videoCall(String appId, String deviceToken, String roomId, String deviceSerial, int cameraNo,
            String userId, boolean enter) throws BaseException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(deviceToken) || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(userId)) {
            throw new BaseException("app, device token, room and user are needed", ERROR_PARAMETER);
        }
        EZDeviceInfo device = null;
        try {
            for (EZDeviceInfo d : getDeviceList(0, Integer.MAX_VALUE)) {
                if (d.getDeviceSerial().equals(deviceSerial)) {
                    device = d;
                }
            }
        } catch (IOException | JSONException e) {
            throw new BaseException(e.toString(), ERROR_PARAMETER);
        }
        if (device == null || cameraNo < 1 || cameraNo > device.getCameraNum()) {
            throw new BaseException("no such camera: " + deviceSerial + "/" + cameraNo, ERROR_NO_CAMERA);
        }
        if (device.getStatus() != 1) {
            throw new BaseException("camera offline: " + deviceSerial, ERROR_OFFLINE);
        }
        EZRtc.deviceInRoom(roomId, deviceSerial, enter);
        return true;
    }

    public static final int ERROR_PARAMETER = 10001, ERROR_NO_CAMERA = 10003, ERROR_OFFLINE = 10004;
}
