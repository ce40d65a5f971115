/*
 * Stand-in for the camera SDK's alarm bean: the members the module sets to load a picture (the
 * device, the picture's URL, and whether it is encrypted).
 */
package com.videogo.openapi.bean;

public class EZAlarmInfo {

    private String deviceSerial;
    private String alarmPicUrl;
    /** 1: the picture is encrypted with the device's verify code. */
    private int crypt;

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getAlarmPicUrl() {
        return alarmPicUrl;
    }

    public void setAlarmPicUrl(String alarmPicUrl) {
        this.alarmPicUrl = alarmPicUrl;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }
}
