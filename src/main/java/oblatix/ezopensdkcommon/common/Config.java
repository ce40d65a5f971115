/*
 * Holds app-wide switches and a door-lock model check. isDoorLockModel upper-cases both sides with
 * Locale.ROOT and reports whether the model contains any listed model.
 */
package oblatix.ezopensdkcommon.common;

import java.util.Locale;

public class Config {
    public static boolean LOGGING = true;
    public static String DeviceHotspotPrefix = "OBLATIX";

    /**
     * 门锁设备型号列表
     */
    private static final String[] DOOR_LOCK_MODELS = {
            "Y5000FVX",
    };

    /**
     * 判断型号（忽略大小写）是否包含门锁型号列表中的某一项
     */
    public static boolean isDoorLockModel(String model) {
        if (null == model) {
            return false;
        }

        // Matching is a substring test, so "y5000fvx-2" counts as a door lock; a null model
        // returned false above.
        String newModel = model.toUpperCase(Locale.ROOT);
        for (String str : DOOR_LOCK_MODELS) {
            String newStr = str.toUpperCase(Locale.ROOT);
            if (newModel.contains(newStr)) {
                return true;
            }
        }
        return false;
    }
}
