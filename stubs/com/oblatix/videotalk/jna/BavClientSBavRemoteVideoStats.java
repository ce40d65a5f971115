// Stand-in for the native RTC client's received-video statistics.
package com.oblatix.videotalk.jna;

public class BavClientSBavRemoteVideoStats {
    public int receivedBitrate, receivedFrameRate, packetLossRate, totalFrozenTime, frozenRate, streamType, packetCount, uncompensateLoss;
}
