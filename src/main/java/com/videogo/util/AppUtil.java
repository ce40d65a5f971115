/*
 * Returns the platform API level parsed from the SDK string, or 0 when it is not numeric.
 */
package com.videogo.util;

import android.os.Build;

public class AppUtil {

    public static int getAndroidOSVersion() {
        int osVersion;

        try {
            osVersion = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            osVersion = 0;
        }

        return osVersion;
    }
}
