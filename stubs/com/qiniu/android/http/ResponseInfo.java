/*
 * Stand-in for the Qiniu Android SDK's ResponseInfo, which this app's UploadManager stand-in fills
 * from the project's own upload server. Only the members the app uses are here.
 */
package com.qiniu.android.http;

import org.json.JSONObject;

public class ResponseInfo {

    /** The reply's JSON object, for example {"key":"..."}; null when the upload failed. */
    public final JSONObject response;

    private final int statusCode;

    /**
     * @param statusCode the HTTP status, or -1 when no reply came
     * @param response   the reply's JSON object, or null
     */
    public ResponseInfo(int statusCode, JSONObject response) {
        this.statusCode = statusCode;
        this.response = response;
    }

    /** True for a 200 reply that carried a JSON object. */
    public boolean isOK() {
        return statusCode == 200 && response != null;
    }
}
