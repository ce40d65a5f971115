/*
 * Stand-in for the camera SDK's video level bean: a level a device offers, with its name.
 */
package com.videogo.openapi.bean;

public class EZVideoQualityInfo {

    private final String videoQualityName;
    private final int videoLevel;

    public EZVideoQualityInfo(String videoQualityName, int videoLevel) {
        this.videoQualityName = videoQualityName;
        this.videoLevel = videoLevel;
    }

    public String getVideoQualityName() {
        return videoQualityName;
    }

    public int getVideoLevel() {
        return videoLevel;
    }
}
