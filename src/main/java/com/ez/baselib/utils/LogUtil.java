/*
 * Static logging gate for the library: each level method forwards a message to the registered
 * ErtcLogCallback only when its level is at or above the configured threshold and a callback is
 * set. The two-argument v, d, i, w and e also append the line to a file through LogFileService
 * with a one-letter level tag. Level and callback are static fields shared by all callers, so
 * setLogLevel and setErtcLogCallback should run before logging. Without a callback only
 * printErrStackTrace produces output, through Android's Log.
 */
package com.ez.baselib.utils;

import android.util.Log;

public class LogUtil {

    /**
     * A call passes when the threshold is less than or equal to its own level; since the highest
     * level used by a method is ERROR (4), any threshold above 4, such as NULL, silences every
     * method.
     */
    public static final int ERTC_LOG_LEVEL_VERBOSE = 0;
    public static final int ERTC_LOG_LEVEL_DEBUG = 1;
    public static final int ERTC_LOG_LEVEL_INFO = 2;
    public static final int ERTC_LOG_LEVEL_WARN = 3;
    public static final int ERTC_LOG_LEVEL_ERROR = 4;
    public static final int ERTC_LOG_LEVEL_FATAL = 5;
    public static final int ERTC_LOG_LEVEL_NULL = 6;
    /**
     * Defaults to INFO, so with threshold 2, i (2), w (3) and e (4) pass while v (0) and d (1) are
     * dropped.
     */
    private static int logLevel = ERTC_LOG_LEVEL_INFO;
    private static ErtcLogCallback mLogCallback;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * 设置日志回调
     */
    public static void setErtcLogCallback(ErtcLogCallback callback) {
        mLogCallback = callback;
    }

    public static void v(String tag, String msg) {
        // The file write sits inside the same check, so without a callback nothing reaches the
        // file either.
        if (logLevel <= ERTC_LOG_LEVEL_VERBOSE && mLogCallback != null) {
            mLogCallback.onLog(ERTC_LOG_LEVEL_VERBOSE, tag, msg);
            LogFileService.writeLogToFile("V", tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (logLevel <= ERTC_LOG_LEVEL_DEBUG && mLogCallback != null) {
            mLogCallback.onLog(ERTC_LOG_LEVEL_DEBUG, tag, msg);
            LogFileService.writeLogToFile("D", tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (logLevel <= ERTC_LOG_LEVEL_INFO && mLogCallback != null) {
            mLogCallback.onLog(ERTC_LOG_LEVEL_INFO, tag, msg);
            LogFileService.writeLogToFile("I", tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (logLevel <= ERTC_LOG_LEVEL_WARN && mLogCallback != null) {
            mLogCallback.onLog(ERTC_LOG_LEVEL_WARN, tag, msg);
            LogFileService.writeLogToFile("W", tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logLevel <= ERTC_LOG_LEVEL_ERROR && mLogCallback != null) {
            mLogCallback.onLog(ERTC_LOG_LEVEL_ERROR, tag, msg);
            LogFileService.writeLogToFile("E", tag, msg);
        }
    }

    public static void printErrStackTrace(String tag, Throwable th) {
        // Needs no callback; it skips throwables with a null message and logs only the message, at
        // debug priority.
        if (logLevel <= ERTC_LOG_LEVEL_ERROR && th != null && th.getMessage() != null) {
            Log.d(tag, th.getMessage());
        }
    }

    public static void e(String tag, String msg, Throwable e) {
        // Sends only tag and msg to the callback and writes no file line.
        if (logLevel <= ERTC_LOG_LEVEL_ERROR && mLogCallback != null) {
            mLogCallback.onLog(ERTC_LOG_LEVEL_ERROR, tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable e) {
        if (logLevel <= ERTC_LOG_LEVEL_WARN && mLogCallback != null) {
            mLogCallback.onLog(ERTC_LOG_LEVEL_WARN, tag, msg);
        }
    }


    public static void w(String tag, Exception e) {
        if (logLevel <= ERTC_LOG_LEVEL_WARN && mLogCallback != null) {
            // The message passed on is the full stack trace text of e.
            mLogCallback.onLog(ERTC_LOG_LEVEL_WARN, tag, Log.getStackTraceString(e));
        }
    }

    public interface ErtcLogCallback {
        void onLog(int level, String tag, String log);
    }

}
