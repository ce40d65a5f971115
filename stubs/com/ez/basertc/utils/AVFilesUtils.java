// Stand-in for the RTC SDK's debug dump paths (the native client writes raw audio/video there).
package com.ez.basertc.utils;

import android.content.Context;

import java.io.File;

public class AVFilesUtils {

    public static String getAVVideoFilePath(Context context) {
        return new File(context.getExternalFilesDir(null), "ertc_video").getPath();
    }

    public static String getAVAudioFilePath(Context context) {
        return new File(context.getExternalFilesDir(null), "ertc_audio").getPath();
    }
}
