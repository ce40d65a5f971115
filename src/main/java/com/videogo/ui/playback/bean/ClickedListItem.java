package com.videogo.ui.playback.bean;

/**
 * The record a tap in a record list chose: where it stands in the list it came from, its type
 * (cloud or device, as the list's adapter was given), its times and its place in the grid.
 */
public class ClickedListItem {

    private final int position;
    private final int type;
    private final long beginTime;
    private final long endTime;
    private final int uiPosition;
    private long fileSize;

    public ClickedListItem(int position, int type, long beginTime, long endTime, int uiPosition) {
        this.position = position;
        this.type = type;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.uiPosition = uiPosition;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
