package com.videogo.util;

import android.content.Context;

import mobi.fenvonix.jianganshuiwu.util.NetUtils;

/**
 * The camera module's network check: the app's own.
 */
public class ConnectionDetector {

    public static boolean isNetworkAvailable(Context context) {
        return NetUtils.isConnected(context);
    }
}
