// Stand-in for the RTC SDK's call-quality listener.
package com.ez.dclog;

import com.ez.dclog.statistics.ERTCLocalAudioStats;
import com.ez.dclog.statistics.ERTCLocalVideoStats;
import com.ez.dclog.statistics.ERTCRemoteAudioStats;
import com.ez.dclog.statistics.ERTCRemoteVideoStats;

public interface RTCStatsListener {
    void onLocalVideoStats(ERTCLocalVideoStats stats);
    void onLocalAudioStats(ERTCLocalAudioStats stats);
    void onRemoteVideoStats(ERTCRemoteVideoStats stats);
    void onRemoteAudioStats(ERTCRemoteAudioStats stats);
}
