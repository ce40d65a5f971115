/*
 * Stand-in for the camera SDK's device detail bean: the video levels the device offers (null when
 * it names none).
 */
package com.videogo.openapi.bean;

import java.util.List;

public class EZDeviceDetailPublicInfo {

    public List<EZVideoQualityInfo> videoQualityInfos;
}
