/*
 * Stand-in for the config-Wi-Fi SDK's error codes (its library can't be had here): the ones it
 * reports.
 */
package com.oblatix.sdk.configwifi;

public enum EZConfigWifiErrorEnum {
    /** The phone's request to join the device hotspot was refused. */
    USER_REFUSED_CONNECTION_REQUEST(100001);

    public final int code;

    EZConfigWifiErrorEnum(int code) {
        this.code = code;
    }
}
