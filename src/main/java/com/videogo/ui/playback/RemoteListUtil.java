package com.videogo.ui.playback;

import android.text.TextUtils;

import com.videogo.openapi.bean.resp.CloudPartInfoFile;

import java.util.Locale;

/** What the record lists show of a record: its length and its cover's URL. */
public class RemoteListUtil {

    /** The record's length: m:ss under an hour ("01:30"), else h:mm:ss. */
    public static String convToUIDuration(CloudPartInfoFile file) {
        long seconds = (file.getEndMillis() - file.getStartMillis()) / 1000;
        return seconds < 3600 ? String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
                : String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** An encrypted record's cover (it has a key checksum) is decoded by the cloud with the device's verify code, when known. */
    public static String getCloudListItemPicUrl(String picUrl, String keyCheckSum, String verifyCode) {
        return TextUtils.isEmpty(keyCheckSum) || TextUtils.isEmpty(verifyCode) ? picUrl : picUrl + "&decodekey=" + verifyCode;
    }
}
