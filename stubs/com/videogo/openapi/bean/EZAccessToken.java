/*
 * Stand-in for the camera SDK's access-token bean: the device tokens set on the SDK, by serial and
 * by serial and channel.
 */
package com.videogo.openapi.bean;

import java.util.HashMap;
import java.util.Map;

public class EZAccessToken {

    /** Tokens by serial (device level) and by serial + "/" + channel (channel level). */
    public final Map<String, String> deviceVideoTokens = new HashMap<String, String>();

    /** The channel's video token, else the device's, else "". */
    public String getDeviceVideoToken(String deviceSerial, int cameraNo) {
        String token = deviceVideoTokens.get(deviceSerial + "/" + cameraNo);
        if (token == null) {
            token = deviceVideoTokens.get(deviceSerial);
        }
        return token == null ? "" : token;
    }
}
