// Stand-in for the RTC SDK's stream type mapping: the native client already numbers streams as the statistics do.
package com.ez.ezrtc.utils;

public class ERTCStreamTypeUtils {
    public static int getStreamType(int nativeStreamType) {
        return nativeStreamType;
    }
}
