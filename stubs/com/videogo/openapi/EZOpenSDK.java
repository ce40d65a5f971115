/*
 * Stand-in for the camera maker's open SDK (com.videogo.openapi.EZOpenSDK), whose library and
 * cloud can't be had here. It keeps the calls the app makes and serves the account's cameras from
 * a small data file (dataFile, a JSON array of devices, see EZDeviceInfo), and their cloud records
 * from the cloud stand-in's data (cloudFile).
 */
package com.videogo.openapi;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.ez.ezrtc.impl.EZRtc;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZAccessToken;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceDetailPublicInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.RestfulUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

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
    public static final int ERROR_NO_DEVICE = 1, ERROR_DEVICE_OFFLINE = 2, ERROR_NOT_SUPPORTED = 3;
    /** Video levels set on the cameras, by serial + "/" + channel; HD until set. */
    private final Map<String, Integer> mVideoLevels = new HashMap<String, Integer>();
    /** The cloud's pictures, by storage id. */
    private final Map<String, byte[]> mCloudImages = new HashMap<String, byte[]>();

    /** The players made (held weakly). */
    private final Set<EZPlayer> mPlayers = Collections.newSetFromMap(new WeakHashMap<EZPlayer, Boolean>());

    /** A player for one camera (channel) of the account. */
    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        EZPlayer player = new EZPlayer(deviceSerial, cameraNo);
        synchronized (mPlayers) {
            mPlayers.add(player);
        }
        return player;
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

    /** The level the camera streams at. */
    public int getVideoLevel(String deviceSerial, int cameraNo) {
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

    /** The same, on a device that can change its level while it streams: the camera's streams go on at it. */
    public void setVideoLevelAuto(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        if (!onlineDevice(deviceSerial).isSupportAutoVideoLevel()) {
            throw new BaseException("no automatic level", ERROR_NOT_SUPPORTED);
        }
        setVideoLevel(deviceSerial, cameraNo, videoLevel);
        synchronized (mPlayers) {
            for (EZPlayer player : mPlayers) {
                player.followVideoLevel(deviceSerial, cameraNo, videoLevel);
            }
        }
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

    /** The cloud's data (also the cloud stand-in's): by device serial, its verify code and its cloud records. */
    public static File cloudFile = new File("stubs/ez-cloud.json");
    /** Error codes of the stand-in: no record at that time, a wrong verify code for an encrypted record. */
    static final int ERROR_NO_RECORD = 4, ERROR_VERIFY_CODE = 5;

    /** The channel's cloud records that overlap the times, as the data lists them. */
    public List<EZCloudRecordFile> searchRecordFileFromCloud(String deviceSerial, int cameraNo, Calendar startTime, Calendar endTime) throws BaseException {
        JSONObject device = cloudDevice(deviceSerial);
        List<EZCloudRecordFile> files = new ArrayList<EZCloudRecordFile>();
        for (JSONObject record : records(device.optJSONArray("records"), cameraNo, startTime, endTime)) {
            EZCloudRecordFile file = new EZCloudRecordFile();
            file.setFileId(record.optString("fileId"));
            file.setDeviceSerial(deviceSerial);
            file.setCameraNo(cameraNo);
            file.setStartTime(time(record.optString("startTime")));
            file.setStopTime(time(record.optString("endTime")));
            if (record.optBoolean("encrypted")) {
                file.setEncryption(sha1(device.optString("verifyCode")));
            }
            file.setCoverPic(RestfulUtils.apiUrl + "/cloud/cover?fileId=" + record.optString("fileId"));
            files.add(file);
        }
        return files;
    }

    /** The records on the device's own storage that overlap the times; the device must be online. */
    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo, Calendar startTime, Calendar endTime) throws BaseException {
        List<EZDeviceRecordFile> files = new ArrayList<EZDeviceRecordFile>();
        for (JSONObject record : records(onlineDevice(deviceSerial).getDeviceRecords(), cameraNo, startTime, endTime)) {
            files.add(new EZDeviceRecordFile(time(record.optString("startTime")), time(record.optString("endTime"))));
        }
        return files;
    }

    /** Whether the cloud keeps that record of the channel and, if it is encrypted, the verify code opens it. */
    void checkCloudRecord(String deviceSerial, int cameraNo, String fileId, String verifyCode) throws BaseException {
        JSONObject device = cloudDevice(deviceSerial);
        for (JSONObject record : records(device.optJSONArray("records"), cameraNo, null, null)) {
            if (record.optString("fileId").equals(fileId)) {
                if (record.optBoolean("encrypted") && !device.optString("verifyCode").equals(verifyCode)) {
                    throw new BaseException("wrong verify code", ERROR_VERIFY_CODE);
                }
                return;
            }
        }
        throw new BaseException("no such record", ERROR_NO_RECORD);
    }

    /** The cloud's entry of the device; none when the cloud keeps nothing of it. */
    private JSONObject cloudDevice(String deviceSerial) throws BaseException {
        try {
            JSONArray devices = new JSONObject(new String(Files.readAllBytes(cloudFile.toPath()), StandardCharsets.UTF_8)).getJSONArray("devices");
            for (int i = 0; i < devices.length(); i++) {
                if (devices.getJSONObject(i).optString("deviceSerial").equals(deviceSerial)) {
                    return devices.getJSONObject(i);
                }
            }
            return new JSONObject();
        } catch (IOException | JSONException e) {
            throw new BaseException(e.toString(), ERROR_NO_DEVICE);
        }
    }

    /** The channel's records (channelNo 1 if not given) that overlap the times (null: any). */
    private static List<JSONObject> records(JSONArray records, int cameraNo, Calendar startTime, Calendar endTime) {
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (int i = 0; records != null && i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            if (record.optInt("channelNo", 1) == cameraNo && (startTime == null
                    || time(record.optString("endTime")).after(startTime) && time(record.optString("startTime")).before(endTime))) {
                found.add(record);
            }
        }
        return found;
    }

    /** A time of the data ("yyyy-MM-dd HH:mm:ss", local). */
    static Calendar time(String text) {
        try {
            Calendar time = Calendar.getInstance();
            time.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text));
            return time;
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    /** The key checksum of a verify code, as the cloud gives it for an encrypted record. */
    private static String sha1(String text) {
        try {
            return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
        EZDeviceInfo device = onlineDevice(deviceSerial);
        if (cameraNo < 1 || cameraNo > device.getCameraNum()) {
            throw new BaseException("no such camera: " + deviceSerial + "/" + cameraNo, ERROR_NO_DEVICE);
        }
        EZRtc.deviceInRoom(roomId, deviceSerial, enter);
        return true;
    }

    static final int ERROR_PARAMETER = 10001;
}
