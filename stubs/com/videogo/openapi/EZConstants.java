/*
 * Stand-in for the camera SDK's constants: the enums the module's code names, with the members it
 * uses.
 */
package com.videogo.openapi;

public class EZConstants {

    /** Stream priority of the player; the module only names "none". */
    public enum EZVideoQuality {
        VIDEO_PRIORITY_NONE
    }

    /** A camera's video level, with the number the SDK calls and devices take. */
    public enum EZVideoLevel {
        VIDEO_LEVEL_FLUNET(0),
        VIDEO_LEVEL_BALANCED(1),
        VIDEO_LEVEL_HD(2);

        private final int videoLevel;

        EZVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }

        public int getVideoLevel() {
            return videoLevel;
        }
    }

    /** What talk a device offers. */
    public enum EZTalkbackCapability {
        EZTalkbackNoSupport,
        EZTalkbackFullDuplex,
        EZTalkbackHalfDuplex
    }

    /** A voice effect for talk. */
    public enum EZVoiceChangeType {
        EZ_VOICE_CHANGE_NORMAL,
        EZ_VOICE_CHANGE_MAN,
        EZ_VOICE_CHANGE_CLOWN
    }

    /** Fish-eye correction modes (a mode button's tag holds the ordinal): the round picture, 4, 5 or the whole and 5 PTZ
     * windows, latitude, horizontal and vertical arc, wide angle, 180°, 360° and cylinder views. */
    public enum EZFecCorrectType {
        EZ_FEC_CORRECT_FISH,
        EZ_FEC_CORRECT_4PTZ,
        EZ_FEC_CORRECT_5PTZ,
        EZ_FEC_CORRECT_FULL_5PTZ,
        EZ_FEC_CORRECT_LAT,
        EZ_FEC_CORRECT_ARC_HOR,
        EZ_FEC_CORRECT_ARC_VER,
        EZ_FEC_CORRECT_WIDEANGLE,
        EZ_FEC_CORRECT_180,
        EZ_FEC_CORRECT_360,
        EZ_FEC_CORRECT_CYC
    }

    /** Fish-eye mounts; a button's tag holds the ordinal. */
    public enum EZFecPlaceType {
        EZ_FEC_PLACE_WALL,
        EZ_FEC_PLACE_FLOOR,
        EZ_FEC_PLACE_CEILING
    }
}
