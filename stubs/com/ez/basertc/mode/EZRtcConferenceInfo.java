// Stand-in for the RTC SDK's conference details.
package com.ez.basertc.mode;

public class EZRtcConferenceInfo {
    public String roomId;
}
