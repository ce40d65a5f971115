package com.videogo.global;

/**
 * Keys of the settings the module keeps through SpTool.
 */
public class ValueKeys {

    /** Automatic video level on; stored per device as QUALITY_AUTO + "_" + serial. */
    public static final String QUALITY_AUTO = "QUALITY_AUTO";
    /** The test menu's automatic-test switch. */
    public static final String AUTO_TEST = "AUTO_TEST";
    /** The cloud-record space id set in the test menu. */
    public static final String SDK_CLOUD_SPACEID = "SDK_CLOUD_SPACEID";
}
