/*
 * Stand-in for the camera SDK's cloud record bean: one recorded clip of a camera channel in the
 * cloud (its cover picture, times, and the key checksum of an encrypted one). Screens hand it on
 * as a Parcelable.
 */
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.annotation.Serializable;

import java.util.Calendar;

public class EZCloudRecordFile implements Parcelable {

    private String fileId;
    private String deviceSerial;
    private int cameraNo;
    private long fileSize;
    private int cloudType;
    private int iStorageVersion;
    /** The key checksum of an encrypted clip, else null. */
    private String encryption;
    @Serializable(name = "coverPic")
    private String coverPic;
    private Calendar startTime;
    private Calendar stopTime;

    public EZCloudRecordFile() {
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setCameraNo(int cameraNo) {
        this.cameraNo = cameraNo;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public void setiStorageVersion(int iStorageVersion) {
        this.iStorageVersion = iStorageVersion;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(Calendar stopTime) {
        this.stopTime = stopTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileId);
        dest.writeString(deviceSerial);
        dest.writeInt(cameraNo);
        dest.writeLong(fileSize);
        dest.writeInt(cloudType);
        dest.writeInt(iStorageVersion);
        dest.writeString(encryption);
        dest.writeString(coverPic);
        dest.writeLong(startTime == null ? -1 : startTime.getTimeInMillis());
        dest.writeLong(stopTime == null ? -1 : stopTime.getTimeInMillis());
    }

    private static Calendar time(long millis) {
        if (millis < 0) {
            return null;
        }
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        return time;
    }

    public static final Creator<EZCloudRecordFile> CREATOR = new Creator<EZCloudRecordFile>() {
        @Override
        public EZCloudRecordFile createFromParcel(Parcel in) {
            EZCloudRecordFile file = new EZCloudRecordFile();
            file.fileId = in.readString();
            file.deviceSerial = in.readString();
            file.cameraNo = in.readInt();
            file.fileSize = in.readLong();
            file.cloudType = in.readInt();
            file.iStorageVersion = in.readInt();
            file.encryption = in.readString();
            file.coverPic = in.readString();
            file.startTime = time(in.readLong());
            file.stopTime = time(in.readLong());
            return file;
        }

        @Override
        public EZCloudRecordFile[] newArray(int size) {
            return new EZCloudRecordFile[size];
        }
    };

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public Calendar getStopTime() {
        return stopTime;
    }
}
