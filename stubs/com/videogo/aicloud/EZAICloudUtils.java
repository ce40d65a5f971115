/*
 * Stand-in for the camera SDK's helper of its AI cloud-storage panel: sizes and durations as shown.
 */
package com.videogo.aicloud;

import android.content.Context;

import com.videogo.util.Utils;

import java.util.Locale;

public class EZAICloudUtils {

    public static int dp2px(Context context, float dp) {
        return Utils.dip2px(context, dp);
    }

    /** A video's length in milliseconds as "mm:ss" (minutes not wrapped into hours). */
    public static String formatDuration(long durationMs) {
        long seconds = Math.max(durationMs, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
