// Stand-in for the RTC SDK's sent-video quality sample.
package com.ez.dclog.statistics;

import java.util.ArrayList;
import java.util.List;

public class ERTCLocalVideoStats {
    public int packetLossRate;
    public List<VideoStat> videoList = new ArrayList<>();

    public static class VideoStat {
        public int sentBitrate, sentFrameRate, streamType, width, height, packetCount, compensateLossRate;
    }
}
