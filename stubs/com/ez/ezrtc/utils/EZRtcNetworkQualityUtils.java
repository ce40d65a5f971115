// Stand-in for the RTC SDK's network quality mapping: the listener gets the quality's number.
package com.ez.ezrtc.utils;

import com.oblatix.videotalk.videomeeting.ConstVideoMeeting;

public class EZRtcNetworkQualityUtils {
    public static int getQuality(ConstVideoMeeting.NetQuality quality) {
        return quality.getValue();
    }
}
