// Stand-in for the RTC SDK's yes/no result listener.
package com.ez.basertc;

public interface OnApplyResultListener {
    void onResult(boolean success);
}
