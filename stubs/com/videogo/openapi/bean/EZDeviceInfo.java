/*
 * Stand-in for the camera SDK's device bean: a camera device of the account, read from its entry
 * in the SDK stand-in's data (deviceSerial, deviceName, status: 1 = online, 2 = offline, and the
 * optional cameraNum, its channels, 1 when not given). Screens hand it on as a Parcelable.
 */
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.EZOpenSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EZDeviceInfo implements Parcelable {

    /** The device's entry in the data. */
    private final JSONObject data;

    public EZDeviceInfo(JSONObject data) {
        this.data = data;
    }

    public String getDeviceSerial() {
        return data.optString("deviceSerial");
    }

    public String getDeviceName() {
        return data.optString("deviceName");
    }

    public int getStatus() {
        return data.optInt("status");
    }

    public int getCameraNum() {
        return data.optInt("cameraNum", 1);
    }

    /** One camera a channel, numbered from 1, at the level the SDK keeps for it. */
    public List<EZCameraInfo> getCameraInfoList() {
        List<EZCameraInfo> cameras = new ArrayList<EZCameraInfo>();
        for (int no = 1; no <= getCameraNum(); no++) {
            EZCameraInfo camera = new EZCameraInfo();
            camera.setDeviceSerial(getDeviceSerial());
            camera.setCameraNo(no);
            camera.setVideoLevel(EZOpenSDK.getInstance().getVideoLevel(getDeviceSerial(), no));
            cameras.add(camera);
        }
        return cameras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data.toString());
    }

    public static final Creator<EZDeviceInfo> CREATOR = new Creator<EZDeviceInfo>() {
        @Override
        public EZDeviceInfo createFromParcel(Parcel source) {
            try {
                return new EZDeviceInfo(new JSONObject(source.readString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public EZDeviceInfo[] newArray(int size) {
            return new EZDeviceInfo[size];
        }
    };

    /** The talk the device offers (data "supportTalk"): 0 none, 1 full duplex, 2 half duplex. */
    public int getSupportTalk() {
        return data.optInt("supportTalk");
    }

    /** Whether the device can change its video level while it streams (data "supportAutoVideoLevel"). */
    public boolean isSupportAutoVideoLevel() {
        return data.optBoolean("supportAutoVideoLevel");
    }

    /** The video levels the device offers (data "videoQualityInfos": name and level), or null when it names none. */
    public List<EZVideoQualityInfo> getVideoQualityInfos() {
        JSONArray qualities = data.optJSONArray("videoQualityInfos");
        if (qualities == null) {
            return null;
        }
        List<EZVideoQualityInfo> infos = new ArrayList<EZVideoQualityInfo>();
        for (int i = 0; i < qualities.length(); i++) {
            JSONObject quality = qualities.optJSONObject(i);
            infos.add(new EZVideoQualityInfo(quality.optString("name"), quality.optInt("level")));
        }
        return infos;
    }

    /**
     * A fish-eye camera's corrections at a mount (data "fecSupport": one number a mount, in EZFecPlaceType's
     * order; bit n for EZFecCorrectType n), 0 when it offers none there or is no fish-eye camera.
     */
    public int getFecSupport(com.videogo.openapi.EZConstants.EZFecPlaceType place) {
        JSONArray support = data.optJSONArray("fecSupport");
        return support == null ? 0 : support.optInt(place.ordinal());
    }

    /** The records on the device's own storage (data "deviceRecords": startTime, endTime, channelNo 1 if not given). */
    public JSONArray getDeviceRecords() {
        JSONArray records = data.optJSONArray("deviceRecords");
        return records == null ? new JSONArray() : records;
    }
}
