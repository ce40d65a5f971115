// Stand-in for the RTC SDK's session values: app id, version, access token and this device's hardware code.
package com.ez.network;

import android.content.Context;

import com.ez.baselib.utils.SPUtils;

import java.util.UUID;

public class BaseRTC {

    private static final String KEY_HARDWARE_CODE = "hardware_code";
    private static final BaseRTC INSTANCE = new BaseRTC();
    private String appId, version, accessToken, hardwareCode;

    public static BaseRTC getInstance() {
        return INSTANCE;
    }

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    /** Reads this device's code from the encrypted settings, or makes one and keeps it there. */
    public synchronized void initHardwareCode() {
        hardwareCode = SPUtils.getInstance().getDataWithAes(KEY_HARDWARE_CODE);
        if (hardwareCode == null) {
            hardwareCode = UUID.randomUUID().toString().replace("-", "");
            SPUtils.getInstance().saveDate(KEY_HARDWARE_CODE, hardwareCode);
        }
    }

    public synchronized String getHardwareCode(Context context) {
        if (hardwareCode == null) {
            SPUtils.init(context.getApplicationContext());
            initHardwareCode();
        }
        return hardwareCode;
    }
}
