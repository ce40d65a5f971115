// Stand-in for the RTC SDK's received-video report (JSON of the detail statistics).
package com.ez.basertc.statistics;

public class ReceiveVideoStatCollection {
    public VideoStat video;

    public static class VideoStat {
        public int width, height, bitRate, frameRate, streamType, packetLossRate, frozenRate, frozenTime;
    }
}
