/*
 * Stand-in for the Qiniu Android SDK's UpCompletionHandler: the callback of the UploadManager
 * stand-in, called on the main thread.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

    /**
     * @param key      the stored file's key from the reply, or the key asked for if the upload failed
     * @param info     whether it went through, and the reply
     * @param response the reply's JSON object, or null
     */
    void complete(String key, ResponseInfo info, JSONObject response);
}
