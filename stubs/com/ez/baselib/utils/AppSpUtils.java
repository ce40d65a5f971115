// Stand-in for the RTC SDK's app settings: the open platform's host that its HTTP calls go to, kept for this run and in the settings.
package com.ez.baselib.utils;

import android.content.Context;

public class AppSpUtils {

    private static final String PREFERENCES = "EZ_APP_SP", KEY_HOST = "host";
    private static volatile String host;

    public static void saveHost(Context context, String host) {
        AppSpUtils.host = host;
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY_HOST, host).apply();
    }

    public static String getHost(Context context) {
        return host != null ? host : context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_HOST, "");
    }
}
