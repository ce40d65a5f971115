/*
 * Keeps the current network line id and line group id in static fields; the group id is persisted
 * through SPUtils and loaded lazily on first read, while the line id stays in memory only.
 */
package com.ez.baselib.utils;

import android.content.Context;

public class NetLineConfigUtils {

    public static final int LINE_GROUP_ID_OUTSIDE = 1;
    public static final int LINE_GROUP_ID_INSIDE = 2;

    private static int curLineId = -1;
    private static int curLineGroupId = -1;
    private static String KEY_NET_LINE_GROUP_DEFAULT = "KEY_NET_LINE_GROUP_DEFAULT";


    public static int getNetLineId(Context context) {
        synchronized (NetLineConfigUtils.class) {
            if (curLineId >= 0) {
                return curLineId;
            }
        }
        return 1;
    }

    public static void saveNetLineId(Context context, int lineId) {
        curLineId = lineId;
    }

    public static int getNetGroupLineId(Context context) {
        // -1 means not yet loaded; the first read initializes SPUtils if needed and caches the
        // stored group, defaulting to LINE_GROUP_ID_OUTSIDE.
        if (curLineGroupId < 0) {
            if (SPUtils.getInstance() == null) {
                SPUtils.init(context);
            }
            curLineGroupId = SPUtils.getInstance().getIntValue(KEY_NET_LINE_GROUP_DEFAULT, LINE_GROUP_ID_OUTSIDE);
        }
        return curLineGroupId;
    }

    public static void setNetGroupLineId(Context context, int lineGroupId) {
        curLineGroupId = lineGroupId;
        if (SPUtils.getInstance() == null) {
            SPUtils.init(context);
        }
        SPUtils.getInstance().setIntValue(KEY_NET_LINE_GROUP_DEFAULT, lineGroupId);
    }
}
