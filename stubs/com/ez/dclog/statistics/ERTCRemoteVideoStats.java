// Stand-in for the RTC SDK's received-video quality sample.
package com.ez.dclog.statistics;

public class ERTCRemoteVideoStats {
    public String userId;
    public int receivedBitrate, receivedFrameRate, packetLossRate, totalFrozenTime, frozenRate, streamType, width, height, packetCount, uncompensateLoss;
}
