// Stand-in for the RTC SDK's start_quality_check event payload.
package com.ez.dclog.params.event;

public class ERTCEventStartQualityCheck {

    private int checkUpBitrate, checkDownBitrate, checkTime;
    private String errorCode;

    public static ERTCEventStartQualityCheck getInstance() {
        return new ERTCEventStartQualityCheck();
    }

    public ERTCEventStartQualityCheck setCheckUpBitrate(int v) { checkUpBitrate = v; return this; }
    public ERTCEventStartQualityCheck setCheckDownBitrate(int v) { checkDownBitrate = v; return this; }
    public ERTCEventStartQualityCheck setCheckTime(int v) { checkTime = v; return this; }
    public ERTCEventStartQualityCheck setErrorCode(String v) { errorCode = v; return this; }
}
