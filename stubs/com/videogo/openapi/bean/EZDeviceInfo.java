/*
 * Stand-in for the camera SDK's device bean: a camera of the account, with its serial, name and
 * status (1 = online, 2 = offline).
 */
package com.videogo.openapi.bean;

public class EZDeviceInfo {

    private final String deviceSerial;
    private final String deviceName;
    private final int status;

    public EZDeviceInfo(String deviceSerial, String deviceName, int status) {
        this.deviceSerial = deviceSerial;
        this.deviceName = deviceName;
        this.status = status;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getStatus() {
        return status;
    }
}
