/*
 * Maps rainstorm grade codes 1 to 3 to their labels, from most to least severe, with 0 as the NO_
 * fallback.
 */
package mobi.fenvonix.jianganshuiwu.bean;

public enum WarnType {
    BIG_BIG_RAIN(1, "特大暴雨"),
    BIG_RAIN(2, "大暴雨"),
    RAIN(3, "暴雨"),
    NO_(0, "无");

    private int value;
    private String name;

    WarnType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return this.value;
    }

    public static WarnType getValueByInt(int name) {
        WarnType[] values;
        for (WarnType answerType : values = values()) {
            if (answerType.value == name) {
                return answerType;
            }
        }
        return NO_;
    }

    /**
     * Returns NO_'s label for 0 and for any unmatched code such as -1, so callers always get a
     * non-null string.
     */
    public static String getValueNameByInt(int value) {
        WarnType[] values;
        for (WarnType answerType : values = values()) {
            if (answerType.value == value) {
                return answerType.name;
            }
        }
        return NO_.name;
    }
}
