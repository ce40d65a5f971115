// Stand-in for the RTC SDK's received-audio report (JSON of the detail statistics).
package com.ez.basertc.statistics;

public class ReceiveAudioStatCollection {
    public ReceiveAudioStat audio;

    public static class ReceiveAudioStat {
        public int bitRate, packetLossRate, frozenRate, frozenTime;
    }
}
