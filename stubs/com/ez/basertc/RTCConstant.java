// Stand-in for the RTC SDK's constants and parameter types.
package com.ez.basertc;

import android.content.Context;

import java.io.Serializable;

public class RTCConstant {

    public enum ErtcAudioCodeType { AAC, OPUS }

    public enum BavLogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

    public enum Scene { VIDEO_CALL }

    /** Encoder resolutions with the bitrate (kbps) each is sent at by default. */
    public enum ERTCVideoResolution {
        RESOLUTION_640_360(640, 360, 800), RESOLUTION_1280_720(1280, 720, 1500);

        private final int width, height, recommendBitrate;

        ERTCVideoResolution(int width, int height, int recommendBitrate) {
            this.width = width;
            this.height = height;
            this.recommendBitrate = recommendBitrate;
        }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public int getRecommendBitrate() { return recommendBitrate; }
    }

    public static class RTCEngineConfig {
        public Context context;
        public String appId, logPath;
        public int logLevel;
        public ErtcAudioCodeType audioCodeType;
    }

    public static class ERTCVideoEncParam {
        public int videoBitrate, videoFps;
        public ERTCVideoResolution videoResolution;
    }

    /** Who enters which room, with what token; it goes with the intent that opens the room. */
    public static class EnterParam implements Serializable {
        public String roomId, userId, token, appId;
    }

    public static class EnterMeetingParam {
        public String customerId;
        public long roomId;
    }

    public static class AudioVolumeInfo {
    }
}
