// Stand-in for the RTC SDK's detail-statistics filter; every record passes on.
package com.ez.dclog;

import com.ez.dclog.params.ERTCDetailStatistics;

public class EZDcLogQualityFilterHelper {

    public void onDetailStatistics(RtcStatisticSubmitListener listener, ERTCDetailStatistics statistics,
            boolean isLocal, boolean isAudio, String userId) {
        listener.onDetailStatistics(statistics);
    }
}
