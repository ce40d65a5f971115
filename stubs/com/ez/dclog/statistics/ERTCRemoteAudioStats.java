// Stand-in for the RTC SDK's received-audio quality sample.
package com.ez.dclog.statistics;

public class ERTCRemoteAudioStats {
    public String userId;
    public int receivedBitrate, packetLossRate, totalFrozenTime, frozenRate, packetCount, plcPacketCount, uncompensateLoss, totalTime;
}
