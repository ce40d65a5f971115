// Stand-in for the RTC SDK's result callback.
package com.ez.basertc;

public interface RTCCallBack<T> {
    void onResult(T result);
}
