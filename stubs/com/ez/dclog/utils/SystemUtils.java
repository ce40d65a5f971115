// Stand-in for the RTC SDK's device description.
package com.ez.dclog.utils;

import android.os.Build;

public class SystemUtils {
    public static String getDevBrand() { return Build.BRAND; }
    public static String getDevModel() { return Build.MODEL; }
    public static String getOSName() { return "Android"; }
    public static String getOSversion() { return Build.VERSION.RELEASE; }
}
