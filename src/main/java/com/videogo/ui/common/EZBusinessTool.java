package com.videogo.ui.common;

import android.content.Context;

import com.videogo.openapi.EZConstants.EZTalkbackCapability;
import com.videogo.openapi.EZConstants.EZVideoLevel;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceDetailPublicInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;

import oblatix.ezopensdk.R;

/**
 * What the live view reads from a device: its talk and video level abilities, and a level's name.
 */
public class EZBusinessTool {

    public static String getDeviceQualityTitle(Context context, int videoLevel) {
        if (videoLevel == EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
            return context.getString(R.string.quality_flunet);
        }
        if (videoLevel == EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
            return context.getString(R.string.quality_balanced);
        }
        return context.getString(R.string.quality_hd);
    }

    public static boolean isSupportDeviceAutoVideolevel(EZDeviceInfo deviceInfo, EZCameraInfo cameraInfo) {
        return deviceInfo != null && deviceInfo.isSupportAutoVideoLevel();
    }

    public static EZTalkbackCapability isSupportTalk(EZDeviceInfo deviceInfo, EZCameraInfo cameraInfo) {
        switch (deviceInfo.getSupportTalk()) {
            case 1:
                return EZTalkbackCapability.EZTalkbackFullDuplex;
            case 2:
                return EZTalkbackCapability.EZTalkbackHalfDuplex;
            default:
                return EZTalkbackCapability.EZTalkbackNoSupport;
        }
    }

    /** The next level up that the device offers, or the level itself at the top. */
    public static EZVideoLevel getHigherVideoLevel(EZVideoLevel level, EZDeviceDetailPublicInfo info) {
        return nextLevel(level, info, 1);
    }

    /** The next level down that the device offers, or the level itself at the bottom. */
    public static EZVideoLevel getLowerVideoLevel(EZVideoLevel level, EZDeviceDetailPublicInfo info) {
        return nextLevel(level, info, -1);
    }

    /** Steps through the levels in their order from the given one to the first the device offers. */
    private static EZVideoLevel nextLevel(EZVideoLevel level, EZDeviceDetailPublicInfo info, int direction) {
        EZVideoLevel[] levels = EZVideoLevel.values();
        for (int i = level.ordinal() + direction; i >= 0 && i < levels.length; i += direction) {
            if (offers(info, levels[i])) {
                return levels[i];
            }
        }
        return level;
    }

    /** A device that names no levels offers them all. */
    private static boolean offers(EZDeviceDetailPublicInfo info, EZVideoLevel level) {
        if (info == null || info.videoQualityInfos == null) {
            return true;
        }
        for (EZVideoQualityInfo quality : info.videoQualityInfos) {
            if (quality.getVideoLevel() == level.getVideoLevel()) {
                return true;
            }
        }
        return false;
    }
}
