// Stand-in for the RTC SDK's sent-audio quality sample.
package com.ez.dclog.statistics;

public class ERTCLocalAudioStats {
    public int sentBitrate, packetLossRate, packetCount;
}
