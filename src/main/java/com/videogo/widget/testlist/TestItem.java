package com.videogo.widget.testlist;

/**
 * One row of a test list: its title, and the key its click goes by (an activity's simple class
 * name, a SPECIAL_ key, or the name of the screen's method to call).
 */
public class TestItem {

    private static final String SPECIAL_PREFIX = "SPECIAL_";

    private final String title;
    private final String className;

    public TestItem(String title, String className) {
        this.title = title;
        this.className = className;
    }

    public String getTitle() {
        return title;
    }

    public String getClassName() {
        return className;
    }

    public boolean isActivityItem() {
        return className.endsWith("Activity");
    }

    public boolean isSpecialItem() {
        return className.startsWith(SPECIAL_PREFIX);
    }
}
