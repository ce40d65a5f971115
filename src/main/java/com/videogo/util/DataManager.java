package com.videogo.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The verify codes of encrypted devices that the user typed in this session, by device serial.
 */
public class DataManager {

    private static DataManager sInstance;

    private final Map<String, String> mVerifyCodes = new HashMap<String, String>();

    public static synchronized DataManager getInstance() {
        if (sInstance == null) {
            sInstance = new DataManager();
        }
        return sInstance;
    }

    /** The code kept for the serial, or null. */
    public synchronized String getDeviceSerialVerifyCode(String deviceSerial) {
        return mVerifyCodes.get(deviceSerial);
    }

    public synchronized void clearAllDeviceSerialVerifyCode() {
        mVerifyCodes.clear();
    }

    public synchronized void setDeviceSerialVerifyCode(String deviceSerial, String verifyCode) {
        mVerifyCodes.put(deviceSerial, verifyCode);
    }
}
