// Stand-in for the native RTC client's received-audio statistics.
package com.oblatix.videotalk.jna;

public class BavClientSBavRemoteAudioStats {
    public int receivedBitrate, packetLossRate, totalFrozenTime, frozenRate, packetCount, plcPacketCount, uncompensateLoss, totalTime;
}
