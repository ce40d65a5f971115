/*
 * Stand-in for the camera SDK's bean of one record in a record list, of the cloud or of the device:
 * its place in the list it came from, its times, and a cloud record's cover URL and key checksum.
 */
package com.videogo.openapi.bean.resp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CloudPartInfoFile {

    private final int position;
    private final boolean cloud;
    private final long startMillis;
    private final long endMillis;
    private final String picUrl;
    private final String keyCheckSum;

    public CloudPartInfoFile(int position, boolean cloud, long startMillis, long endMillis, String picUrl, String keyCheckSum) {
        this.position = position;
        this.cloud = cloud;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.picUrl = picUrl;
        this.keyCheckSum = keyCheckSum;
    }

    public int getPosition() {
        return position;
    }

    public boolean isCloud() {
        return cloud;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }

    /** The start as 14 digits, yyyyMMddHHmmss (local time). */
    public String getStartTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(startMillis));
    }

    public String getPicUrl() {
        return picUrl;
    }

    /** The key checksum of an encrypted cloud record, else null. */
    public String getKeyCheckSum() {
        return keyCheckSum;
    }

    /** A cover already at hand: none here (covers come from picUrl). */
    public android.graphics.Bitmap getBitmap() {
        return null;
    }

    /** Bytes of the record: the data names none. */
    public long getFileSize() {
        return 0;
    }
}
