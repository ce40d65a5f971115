// Stand-in for the RTC SDK's sent-media detail record.
package com.ez.dclog.statistics;

import com.ez.dclog.params.ERTCDetailStatistics;

public class RTCSendDetailStat extends ERTCDetailStatistics {
    public int mediaType, appCpu, systemCpu;
    public String rtcStats;
}
