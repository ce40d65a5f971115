/*
 * Accumulates one call session's statistics in public fields, which the HttpParam annotations name
 * for upload. enter() stamps the start time and supplier. The accu* methods are called once per
 * 2-second reporting period to add sent bytes and remote video time. exit() stamps the end time
 * and sets exitReason to 1. Remote audio time is never summed directly: it is derived as elapsed
 * seconds minus the remote video seconds counted so far.
 */
package com.ez.dclog.params;

import com.ez.network.anotation.HttpParam;

/**
 * 音视频会话统计日志(ERTC)主要统计字段
 */
public class ERTCMainStat extends ERTCBaseParams {
    public static final int ERTC_STATIC_PERIOD = 2;    // s
    public static final int ERTC_Kbps_TO_Bps = 128;

    @HttpParam(name = "systemName")
    public String systemName = "app_ertc_videoTalk_statistics";

    @HttpParam(name = "sid")
    public String sid;

    @HttpParam(name = "beginTime")
    public long beginTime;

    @HttpParam(name = "endTime")
    public long endTime;

    @HttpParam(name = "userId")
    public String userId;

    @HttpParam(name = "roomId")
    public String roomId;

    @HttpParam(name = "province")
    public String province;

    @HttpParam(name = "ip")
    public String ip;

    @HttpParam(name = "isp")
    public String isp;

    @HttpParam(name = "devModel")
    public String devModel;

    @HttpParam(name = "osVersion")
    public String osVersion;

    @HttpParam(name = "netType")
    public int netType;

    @HttpParam(name = "supplier")
    public int supplier;

    @HttpParam(name = "sendAudioBytes")
    public long sendAudioBytes;

    @HttpParam(name = "sendVideoBytes")
    public long sendVideoBytes;

    @HttpParam(name = "remoteAudioTime")
    public long remoteAudioTime;

    @HttpParam(name = "remoteHhdVideoTime")
    public long remoteHhdVideoTime; // 高高清1080P

    @HttpParam(name = "remoteHdVideoTime")
    public long remoteHdVideoTime; // 高清720P

    @HttpParam(name = "remoteSdVideoTime")
    public long remoteSdVideoTime;

    @HttpParam(name = "exitReason")
    public int exitReason;

    /**
     * Has no HttpParam annotation and is added to only by the no-argument accuRemoteVideoTime, in
     * seconds. It is kept only to derive remoteAudioTime.
     */
    private long remoteVideoTime;

    public void enter(int supplier) {
        this.supplier = supplier;
        this.beginTime = System.currentTimeMillis();
        // Setting endTime to beginTime makes a calculation before any update see zero elapsed
        // time.
        this.endTime = this.beginTime;
    }

    public void exit() {
        updateEndTime();
        exitReason = 1;
        calcRemoteAudioTime();
    }


    public void accuAudioByte(int audioBitrate) {
        // A zero or negative bitrate adds nothing. 128 is 1024 bits over 8, so 500 Kbps adds 2 *
        // 500 * 128 = 128000 bytes for one period.
        if (audioBitrate > 0) {
            // 计算音频字节数
            sendAudioBytes += ERTC_STATIC_PERIOD * audioBitrate * ERTC_Kbps_TO_Bps;
        }
    }

    public void accuVideoByte(int videoBitrate) {
        if (videoBitrate > 0) {
            // 计算视频字节数
            sendVideoBytes += ERTC_STATIC_PERIOD * videoBitrate * ERTC_Kbps_TO_Bps;
        }
    }

    public void accuRemoteVideoTime() {
        // Each call counts one whole period. It then refreshes endTime and recomputes the audio
        // time, so remoteAudioTime stays current between calls.
        this.remoteVideoTime += ERTC_STATIC_PERIOD;
        updateEndTime();
        calcRemoteAudioTime();
    }

    public void accuRemoteVideoTime(int width, int height, int terminalTime) {
        // 1280x720 gives exactly 921600 pixels, which is not greater than the limit, and it is
        // above 307200. It therefore lands in the HD bucket, and only larger frames count as
        // 1080P.
        if (width * height > 921600) {  // 1280*720
            remoteHhdVideoTime += terminalTime;
        } else if (width * height <= 307200) { //640*480
            remoteSdVideoTime += terminalTime;
        } else {
            remoteHdVideoTime += terminalTime;
        }
    }

    public void updateEndTime() {
        this.endTime = System.currentTimeMillis();
    }

    /**
     * Elapsed milliseconds are truncated to whole seconds before subtracting. For example, 10500
     * ms elapsed with 4 video seconds gives 10 - 4 = 6.
     */
    public void calcRemoteAudioTime() {
        // 计算时长(秒)
        remoteAudioTime = (int) ((endTime - beginTime) / 1000 - remoteVideoTime);
    }
}
