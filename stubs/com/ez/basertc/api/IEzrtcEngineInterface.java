// Stand-in for the RTC SDK's engine base: listener, statistics and worker threads, and what every engine does on init and on entering a room.
package com.ez.basertc.api;

import com.ez.basertc.RTCConstant;
import com.ez.basertc.RTCListener;
import com.ez.dclog.EZDcLogManager;
import com.ez.dclog.EZDcLogPresenter;

import java.util.concurrent.ExecutorService;

public abstract class IEzrtcEngineInterface extends BaseEngineInterface {

    /** Where the call statistics go, on the host the settings keep (AppSpUtils). */
    public static final String STATISTICS_PATH = "/api/ertc/statistics";

    protected RTCListener rtcListener;
    protected EZDcLogManager dcLogManager;
    protected String userId;
    private ExecutorService executorService;

    /** With a statistics manager, the call's statistics are collected and uploaded. */
    @Override
    public void init(RTCConstant.RTCEngineConfig config, String appId) {
        if (dcLogManager != null) {
            dcLogManager.enable = true;
            EZDcLogPresenter.getInstance().init(config.context, true, STATISTICS_PATH);
        }
    }

    @Override
    public void enterRoom(RTCConstant.EnterParam enterParam, RTCConstant.Scene scene) {
        entered(enterParam.roomId, enterParam.userId);
    }

    @Override
    public void enterRoom(RTCConstant.EnterMeetingParam enterParam) {
        entered(String.valueOf(enterParam.roomId), enterParam.customerId);
    }

    private void entered(String roomId, String userId) {
        this.userId = userId;
        EZDcLogManager.roomUuid = roomId;
    }

    @Override
    public void setRtcListener(RTCListener rtcListener) {
        this.rtcListener = rtcListener;
    }

    @Override
    public void setDcLogManager(EZDcLogManager dcLogManager) {
        this.dcLogManager = dcLogManager;
    }

    @Override
    public void setCupExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public ExecutorService getCupExecutorService() {
        return executorService;
    }

    public abstract void muteLocalVideo(boolean mute);

    public abstract void muteLocalAudio(boolean mute);

    public abstract void setRemoteRenderMode(String userId, int fillMode);
}
