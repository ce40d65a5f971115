package com.videogo.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.ez.baselib.utils.LogUtil;
import com.videogo.exception.InnerException;
import com.videogo.openapi.bean.EZAlarmInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saving the live view's pictures and records: to a file, and a copy into the phone's album; and
 * showing a record's cover from the cloud.
 */
public class EZUtils {

    private static final String TAG = "EZUtils";

    /** Writes the picture as a JPEG file, making its folder. */
    public static void saveCapturePictrue(String path, Bitmap picture) throws InnerException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new InnerException("can't save " + path + ": " + e);
        }
    }

    public static void savePicture2Album(Context context, Bitmap picture) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        try (OutputStream out = openAlbumItem(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtil.e(TAG, "picture not saved to the album", e);
        }
    }

    /** A copy of the record, with its length. */
    public static void saveVideo2Album(Context context, File video, int seconds) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, video.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.VideoColumns.DURATION, seconds * 1000L);
        try (InputStream in = new FileInputStream(video);
             OutputStream out = openAlbumItem(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "record not saved to the album", e);
        }
    }

    private static OutputStream openAlbumItem(Context context, Uri album, ContentValues values) throws IOException {
        Uri item = context.getContentResolver().insert(album, values);
        OutputStream out = item == null ? null : context.getContentResolver().openOutputStream(item);
        if (out == null) {
            throw new IOException("the album took nothing");
        }
        return out;
    }

    /**
     * Shows the picture of the alarm (or record) in the view, fetched on a worker thread, unless the
     * view was given another picture meanwhile. One the cloud refuses (an encrypted picture without
     * the device's verify code) leaves the view as it is and is told to the listener, if any.
     */
    public static void loadImage(Context context, ImageView view, EZAlarmInfo alarmInfo, VerifyCodeInput.VerifyCodeErrorListener listener) {
        final String url = alarmInfo.getAlarmPicUrl();
        view.setTag(url);
        new Thread(() -> {
            Bitmap picture = null;
            int code = 0;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        picture = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "no picture at " + url, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            final Bitmap shown = picture;
            final boolean refused = code == HttpURLConnection.HTTP_FORBIDDEN;
            new Handler(context.getMainLooper()).post(() -> {
                if (shown != null && url.equals(view.getTag())) {
                    view.setImageBitmap(shown);
                } else if (refused && listener != null) {
                    listener.verifyCodeError();
                }
            });
        }).start();
    }
}
