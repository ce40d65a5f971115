// Stand-in for the RTC SDK's subscription right: which of a user's video streams may be pulled.
package com.ez.basertc.mode;

public class EZRtcSubscribePermission {

    private final String userId;
    private final int videoStream;

    public EZRtcSubscribePermission(String userId, int videoStream) {
        this.userId = userId;
        this.videoStream = videoStream;
    }

    public String getUserId() { return userId; }
    public int getVideoStream() { return videoStream; }
}
