/*
 * Reads and writes the module's settings in one private preferences file, looked up again on each
 * call through the application's static instance.
 */
package com.videogo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.videogo.OblatixApplication;

/**
 * The module's settings, kept in the application's shared preferences "ez_settings".
 */
public class SpTool {

    private static SharedPreferences preferences() {
        return OblatixApplication.mInstance.getSharedPreferences("ez_settings", Context.MODE_PRIVATE);
    }

    public static void storeBooleanValue(String key, boolean value) {
        // apply() updates the in-memory values at once and writes the file in the background, so
        // callers do not block on disk.
        preferences().edit().putBoolean(key, value).apply();
    }

    /** False when never stored. */
    public static boolean obtainBooleanValue(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void storeValue(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
