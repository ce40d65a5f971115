// Stand-in for the native RTC client's sent-audio statistics.
package com.oblatix.videotalk.jna;

public class BavClientSBavLocalAudioStats {
    public int sentBitrate, packetLossRate, packetCount;
}
