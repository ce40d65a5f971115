// Stand-in for the RTC SDK's statistics hand-off: detail and main records on their way to upload.
package com.ez.dclog;

import com.ez.dclog.params.ERTCDetailStatistics;
import com.ez.dclog.params.ERTCMainStat;

public interface RtcStatisticSubmitListener {
    void onDetailStatistics(ERTCDetailStatistics statistics);
    void onMainStatistics(ERTCMainStat mainStat);
}
