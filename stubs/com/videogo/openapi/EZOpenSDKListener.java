/*
 * Stand-in for the camera SDK's listener types: what a player calls back with.
 */
package com.videogo.openapi;

import com.videogo.errorlayer.ErrorInfo;

public class EZOpenSDKListener {

    /** The end of a record file. */
    public interface EZStreamDownloadCallback {
        void onSuccess(String filepath);

        void onError(EZStreamDownloadError code);
    }

    public enum EZStreamDownloadError {
        ERROR_WRITE_FILE
    }

    /** The phone's microphone loudness during a talk, 0 to 1. */
    public interface EZVoiceTalkLoudnessCallback {
        void onLoudness(float loudness);
    }

    public interface EZVoiceChangeCallback {
        void onResult(boolean isSuccess, ErrorInfo errorInfo);
    }
}
