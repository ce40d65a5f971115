// Stand-in for the RTC SDK's network speed test listener.
package com.ez.basertc;

public interface RTCSpeedTestListener {
    void onError(int errorCode);
}
