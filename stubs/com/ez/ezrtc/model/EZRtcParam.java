// Stand-in for the native RTC client's parameter types.
package com.ez.ezrtc.model;

public class EZRtcParam {

    public enum StreamType { NONE, MAIN, SUB }

    /** Stream types as the statistics name them. */
    public enum LogStreamType {
        BIG(0), MIN(1), SHARE(2);

        public final int value;

        LogStreamType(int value) {
            this.value = value;
        }
    }

    public static class CameraParam {
        public int fps = 15;

        public static CameraParam createDefault() {
            return new CameraParam();
        }
    }

    public static class EncodeParam {
        public int width = 1280, height = 720, bitrate = 1500, fps = 15, ifi = 2;

        public static EncodeParam createDefault() {
            return new EncodeParam();
        }
    }

    public static class ScreenEncodeParam {
        public int width, height, bitrate, fps, ifi;
    }
}
