// Stand-in for the native RTC client's log callback.
package com.ez.ezrtc.callback;

public interface EZRtcLogCallback {
    void onRecvLog(String log);
}
