// Stand-in for the RTC SDK's received-media detail record.
package com.ez.dclog.statistics;

import com.ez.dclog.params.ERTCDetailStatistics;

public class RTCRecvDetailStat extends ERTCDetailStatistics {
    public int mediaType;
    public String remoteUserId, rtcStats;
}
