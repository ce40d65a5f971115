// Stand-in for the native media SDK's global switches; no native audio routing runs here to switch.
package com.oblatix.videotalk;

public class EZGlobalSDK {

    public static void enableAudioRoute(boolean enable) {
    }
}
