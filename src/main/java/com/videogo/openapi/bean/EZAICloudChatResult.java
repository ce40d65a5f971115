/*
 * Holds one chat reply: the message text and role, plus optional matched cloud recordings with one
 * keyword and one duration per recording, kept in three lists aligned by index. It is Parcelable,
 * and the Parcel constructor must read in exactly the order writeToParcel writes: content, role,
 * the video list, keywords, durations.
 */
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.videogo.openapi.annotation.Serializable;

import java.util.ArrayList;
import java.util.List;

/**
 * AI 云存储 - 对话补全结果
 */
public class EZAICloudChatResult implements Parcelable {

    /**
     * content and role are filled by reflection through these annotations; the three lists are set
     * by the caller through their setters.
     */
    @Serializable(name = "content")
    private String content;

    @Serializable(name = "role")
    private String role;

    /** 搜索到的云存储录像文件列表 */
    private List<EZCloudRecordFile> searchVideoList;

    /** 视频关键词列表，与 searchVideoList 一一对应，为空时表示无关键词 */
    private List<String> videoKeywords;

    /** 视频时长列表，与 searchVideoList 一一对应 */
    private List<Long> videoLongs;

    public EZAICloudChatResult() {
    }

    /**
     * After unparceling, videoLongs is never null, because a null array becomes an empty list;
     * searchVideoList and videoKeywords come back null when they were written as null.
     */
    protected EZAICloudChatResult(Parcel in) {
        content = in.readString();
        role = in.readString();
        searchVideoList = in.createTypedArrayList(EZCloudRecordFile.CREATOR);
        videoKeywords = in.createStringArrayList();
        videoLongs = new ArrayList<>();
        // The durations travel as a primitive long array and are boxed back into the list one by
        // one.
        long[] longsArray = in.createLongArray();
        if (longsArray != null) {
            for (long value : longsArray) {
                videoLongs.add(value);
            }
        }
    }

    /**
     * Rebuilds instances through the Parcel constructor, which reads the fields back in write
     * order.
     */
    public static final Creator<EZAICloudChatResult> CREATOR = new Creator<EZAICloudChatResult>() {
        @Override
        public EZAICloudChatResult createFromParcel(Parcel in) {
            return new EZAICloudChatResult(in);
        }

        @Override
        public EZAICloudChatResult[] newArray(int size) {
            return new EZAICloudChatResult[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public List<EZCloudRecordFile> getSearchVideoList() {
        return searchVideoList;
    }

    public void setSearchVideoList(List<EZCloudRecordFile> searchVideoList) {
        this.searchVideoList = searchVideoList;
    }

    /**
     * 获取视频关键词列表，与 getSearchVideoList() 一一对应
     * @return 视频关键词列表，为空字符串时表示无关键词
     */
    public List<String> getVideoKeywords() {
        return videoKeywords;
    }

    /**
     * 设置视频关键词列表，与 searchVideoList 一一对应
     * @param videoKeywords 视频关键词列表，为空字符串时表示无关键词
     */
    public void setVideoKeywords(List<String> videoKeywords) {
        this.videoKeywords = videoKeywords;
    }

    /**
     * 获取视频时长列表，与 getSearchVideoList() 一一对应
     * @return 视频时长列表
     */
    public List<Long> getVideoLongs() {
        return videoLongs;
    }

    /**
     * 设置视频时长列表，与 searchVideoList 一一对应
     * @param videoLongs 视频时长列表
     */
    public void setVideoLongs(List<Long> videoLongs) {
        this.videoLongs = videoLongs;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(role);
        dest.writeTypedList(searchVideoList);
        dest.writeStringList(videoKeywords);
        // Each Long is unboxed here, so a null element in videoLongs throws a
        // NullPointerException.
        if (videoLongs != null) {
            long[] longsArray = new long[videoLongs.size()];
            for (int i = 0; i < videoLongs.size(); i++) {
                longsArray[i] = videoLongs.get(i);
            }
            dest.writeLongArray(longsArray);
        } else {
            // Writing a null array keeps the field slot in the stream, so the reader's
            // createLongArray gets null and the read order holds.
            dest.writeLongArray(null);
        }
    }
}
