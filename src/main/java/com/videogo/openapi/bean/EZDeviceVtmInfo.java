/*
 * Carries a device's vtm ip and port plus a save time used to age the entry out after 12 hours.
 * isVtmBackupExist looks for the same ip and port in a list, and copy takes the address and time
 * from another instance but leaves deviceSerial unchanged. As a Parcelable it writes and reads
 * deviceSerial, ip, port and timestamp in that order.
 */
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.annotation.Serializable;

import java.util.List;

/**
 * 设备vtm 信息
 */
public class EZDeviceVtmInfo implements Parcelable {

    /**
     * 设备 deviceSerial
     */
    private String deviceSerial;

    /**
     * vtm IP
     */
    @Serializable(name = "ip")
    private String vtmIp;

    /**
     * vtm 端口
     */
    @Serializable(name = "port")
    private int vtmPort;

    /**
     * Milliseconds compared against System.currentTimeMillis(); it defaults to 0, so an instance
     * whose time was never set counts as expired.
     */
    private long mTimeStamp;

    public EZDeviceVtmInfo() {
    }

    public EZDeviceVtmInfo(String ip, int port) {
        this.vtmIp = ip;
        this.vtmPort = port;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getVtmIp() {
        return vtmIp;
    }

    public void setVtmIp(String vtmIp) {
        this.vtmIp = vtmIp;
    }

    public int getVtmPort() {
        return vtmPort;
    }

    public void setVtmPort(int vtmPort) {
        this.vtmPort = vtmPort;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public boolean isExpiredWithSaveTime() {
        // 12 * 60 * 60 * 1000 is 43,200,000 ms and fits in an int. The test is strictly greater,
        // so an entry exactly 12 hours old is not yet expired.
        return System.currentTimeMillis() - mTimeStamp > 12 * 60 * 60 * 1000;
    }

    /**
     * Only ip and port are compared; deviceSerial and the timestamp are ignored. A null vtmIp
     * never matches, and a null element in the list throws.
     */
    public boolean isVtmBackupExist(List<EZDeviceVtmInfo> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (EZDeviceVtmInfo ezDeviceVtmInfo : list) {
            if (vtmIp != null && vtmIp.equals(ezDeviceVtmInfo.getVtmIp()) && vtmPort == ezDeviceVtmInfo.getVtmPort()) {
                return true;
            }
        }
        return false;
    }

    /**
     * deviceSerial is not copied, and a null argument throws.
     */
    public void copy(EZDeviceVtmInfo deviceVtmInfo) {
        this.vtmIp = deviceVtmInfo.vtmIp;
        this.vtmPort = deviceVtmInfo.vtmPort;
        this.mTimeStamp = deviceVtmInfo.mTimeStamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.deviceSerial);
        parcel.writeString(this.vtmIp);
        parcel.writeInt(this.vtmPort);
        parcel.writeLong(this.mTimeStamp);
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected EZDeviceVtmInfo(Parcel in) {
        this.deviceSerial = in.readString();
        this.vtmIp = in.readString();
        this.vtmPort = in.readInt();
        this.mTimeStamp = in.readLong();
    }

    public static final Creator<EZDeviceVtmInfo> CREATOR = new Creator<EZDeviceVtmInfo>() {
        @Override
        public EZDeviceVtmInfo createFromParcel(Parcel in) {
            return new EZDeviceVtmInfo(in);
        }

        @Override
        public EZDeviceVtmInfo[] newArray(int size) {
            return new EZDeviceVtmInfo[size];
        }
    };

    @Override
    public String toString() {
        // Includes all four fields, the timestamp among them.
        return "EZDeviceVtmInfo{" +
                "deviceSerial='" + deviceSerial + '\'' +
                ", vtmIp='" + vtmIp + '\'' +
                ", vtmPort=" + vtmPort +
                ", mTimeStamp=" + mTimeStamp +
                '}';
    }
}
