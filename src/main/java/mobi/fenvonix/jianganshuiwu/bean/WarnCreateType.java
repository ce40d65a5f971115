/*
 * Maps int codes 1, 2 and 3 to labels for 1-hour, 3-hour and 24-hour rainfall, with 0 as the NO_
 * fallback.
 */
package mobi.fenvonix.jianganshuiwu.bean;

public enum WarnCreateType {
    BIG_BIG_RAIN(1, "1小时内雨量"),
    BIG_RAIN(2, "3小时内雨量"),
    RAIN(3, "24小时内雨量"),
    NO_(0, "无");


    private int value;
    private String name;

    WarnCreateType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Linear scan in declaration order; any code without a match, for example 7, returns NO_, so
     * the result is never null.
     */
    public static WarnCreateType getValueByInt(int name) {
        WarnCreateType[] values;
        for (WarnCreateType answerType : values = values()) {
            if (answerType.value == name) {
                return answerType;
            }
        }
        return NO_;
    }

    public static String getValueNameByInt(int value) {
        WarnCreateType[] values;
        for (WarnCreateType answerType : values = values()) {
            if (answerType.value == value) {
                return answerType.name;
            }
        }
        return NO_.name;
    }
}
