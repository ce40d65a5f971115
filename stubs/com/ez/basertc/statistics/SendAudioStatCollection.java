// Stand-in for the RTC SDK's sent-audio report (JSON of the detail statistics).
package com.ez.basertc.statistics;

public class SendAudioStatCollection {
    public int packetLossRate;
    public SendAudioStat audio;

    public static class SendAudioStat {
        public int bitRate;
    }
}
