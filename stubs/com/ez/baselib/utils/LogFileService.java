/*
 * Stand-in for the RTC SDK's log file writer: while started, LogUtil's lines are appended to the
 * given file.
 */
package com.ez.baselib.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogFileService {

    private static Writer sWriter;

    /** Opens the file for appending; LogUtil already filters by level. */
    public static synchronized void start(String path, int level) {
        stop();
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();
            sWriter = new FileWriter(file, true);
        } catch (IOException e) {
            sWriter = null;
        }
    }

    public static synchronized void stop() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException ignored) {
            }
            sWriter = null;
        }
    }

    /** One line "time level/tag: msg"; nothing while stopped. */
    public static synchronized void writeLogToFile(String level, String tag, String msg) {
        if (sWriter == null) {
            return;
        }
        try {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            sWriter.write(time + " " + level + "/" + tag + ": " + msg + "\n");
            sWriter.flush();
        } catch (IOException ignored) {
        }
    }
}
