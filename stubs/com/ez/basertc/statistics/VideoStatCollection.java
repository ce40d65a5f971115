// Stand-in for the RTC SDK's sent-video report (JSON of the detail statistics).
package com.ez.basertc.statistics;

import java.util.ArrayList;
import java.util.List;

public class VideoStatCollection {
    public List<VideoStat> videoList = new ArrayList<>();
    public int packetLossRate;

    public static class VideoStat {
        public int width, height, bitRate, frameRate, streamType;
    }
}
