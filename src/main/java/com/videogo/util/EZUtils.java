package com.videogo.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.ez.baselib.utils.LogUtil;
import com.videogo.exception.InnerException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saving the live view's pictures and records: to a file, and a copy into the phone's album.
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
}
