/*
 * Formats a second count as zero-padded minutes and seconds, so 125 gives "02:05" and 3700 gives
 * "61:40".
 */
package com.videogo.util;

public class EZDateTimeUtil {

    public static String convToMinSec(int sec) {
        int minitue = sec / 60;
        int second = sec % 60;
        String formatTime = String.format("%02d:%02d", minitue, second);
        return formatTime;
    }

}
