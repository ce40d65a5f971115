// Stand-in for the native RTC client's sent-video statistics.
package com.oblatix.videotalk.jna;

public class BavClientSBavLocalVideoStats {
    public int sentBitrate, sentFrameRate, streamType, packetLossRate, packetCount, compensateLossRate;
}
