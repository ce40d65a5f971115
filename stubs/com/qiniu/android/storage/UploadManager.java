/*
 * Stand-in for the Qiniu Android SDK's UploadManager, which uploads to Qiniu's cloud. This one
 * sends the file to the project's own server instead: POST <base_h5_url>upload with the file's
 * bytes as the body and the token in the X-Upload-Token header. A 200 reply {"key":"..."} is a
 * success. Only the members the app calls are here.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mobi.fenvonix.jianganshuiwu.util.BaseConnData;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 60000;

    public UploadManager() {
    }

    /**
     * Uploads the file on a background thread and calls the handler on the main thread.
     *
     * @param filePath the file to send
     * @param key      the key asked for; null lets the server name it (it is not sent)
     * @param token    the upload token from the app's server
     * @param complete called once with the result
     * @param options  not used; the SDK's upload options, passed as null by the app
     */
    public void put(final String filePath, final String key, final String token,
                    final UpCompletionHandler complete, Object options) {
        // Read at each put, so uploads follow the app's server setting.
        final String host = BaseConnData.base_h5_url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ResponseInfo info = upload(host, filePath, token);
                final String resultKey = info.isOK() ? info.response.optString("key", key) : key;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (complete != null) {
                            complete.complete(resultKey, info, info.response);
                        }
                    }
                });
            }
        }, "UploadManager").start();
    }

    private static ResponseInfo upload(String host, String filePath, String token) {
        if (host == null || filePath == null) {
            return new ResponseInfo(-1, null);
        }
        File file = new File(filePath);
        if (!file.isFile()) {
            return new ResponseInfo(-1, null);
        }
        String base = host;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(base + "/upload").openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("X-Upload-Token", token == null ? "" : token);
            conn.setFixedLengthStreamingMode(file.length());
            InputStream in = new FileInputStream(file);
            try {
                OutputStream out = conn.getOutputStream();
                try {
                    copy(in, out);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            int status = conn.getResponseCode();
            if (status != 200) {
                return new ResponseInfo(status, null);
            }
            InputStream body = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                copy(body, bytes);
            } finally {
                body.close();
            }
            JSONObject json = new JSONObject(bytes.toString("UTF-8"));
            if (!json.has("key")) {
                return new ResponseInfo(status, null);
            }
            return new ResponseInfo(status, json);
        } catch (IOException e) {
            e.printStackTrace();
            return new ResponseInfo(-1, null);
        } catch (JSONException e) {
            // A 200 reply that is not a JSON object is a failure.
            e.printStackTrace();
            return new ResponseInfo(-1, null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
