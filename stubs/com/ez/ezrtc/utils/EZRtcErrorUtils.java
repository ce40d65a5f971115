// Stand-in for the RTC SDK's error mapping: the native client's codes are the listener's (0 means no error).
package com.ez.ezrtc.utils;

public class EZRtcErrorUtils {
    public static int getError(int eventCode) {
        return eventCode;
    }
}
