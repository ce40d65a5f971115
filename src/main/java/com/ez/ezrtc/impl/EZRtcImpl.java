/*
 * Bridges the abstract RTC engine interface to an EZRtc instance. Outgoing calls become EZRtc
 * parameter objects and method calls, and EZRtc callbacks come back as rtcListener events and as
 * statistics fed to dcLogManager. init must run first: it creates mEZRtc, installs the callback
 * set and the network receiver, and only then may build the custom audio router. Video is drawn
 * through a TextureView kept as the first child of a VideoCanvasView; the engine gets a Surface
 * when the texture becomes available and null when it is destroyed or the view is cleared. Several
 * view-binding methods move themselves onto the main thread, while meeting entry and speed tests
 * run on the inherited executor.
 */
package com.ez.ezrtc.impl;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.ez.baselib.utils.GsonUtils;
import com.ez.baselib.utils.LogUtil;
import com.ez.basertc.OnApplyResultListener;
import com.ez.basertc.RTCCallBack;
import com.ez.basertc.RTCConstant;
import com.ez.basertc.RTCPreviewTextureCallBack;
import com.ez.basertc.RTCSpeedTestListener;
import com.ez.basertc.api.IEzrtcEngineInterface;
import com.ez.basertc.mode.EZRtcAdapterStrategy;
import com.ez.basertc.mode.EZRtcConferenceInfo;
import com.ez.basertc.mode.EZRtcSubscribePermission;
import com.ez.basertc.statistics.ReceiveAudioStatCollection;
import com.ez.basertc.statistics.ReceiveVideoStatCollection;
import com.ez.basertc.statistics.SendAudioStatCollection;
import com.ez.basertc.statistics.VideoStatCollection;
import com.ez.basertc.utils.AVFilesUtils;
import com.ez.basertc.utils.audiorouter.EZAudioRouterMenu;
import com.ez.basertc.utils.audiorouter.EZRouterEvent;
import com.ez.basertc.view.VideoCanvasView;
import com.ez.dclog.EZDcLogEventPresenter;
import com.ez.dclog.params.event.ERTCEventJoinRoom;
import com.ez.dclog.params.event.ERTCEventStartQualityCheck;
import com.ez.dclog.statistics.ERTCLocalAudioStats;
import com.ez.dclog.statistics.ERTCLocalVideoStats;
import com.ez.dclog.statistics.ERTCRemoteAudioStats;
import com.ez.dclog.statistics.ERTCRemoteVideoStats;
import com.ez.dclog.statistics.RTCRecvDetailStat;
import com.ez.dclog.statistics.RTCSendDetailStat;
import com.ez.dclog.utils.SystemUtils;
import com.ez.ezrtc.callback.EZRtcCallback;
import com.ez.ezrtc.callback.EZRtcLogCallback;
import com.ez.ezrtc.model.EZRtcParam;
import com.ez.ezrtc.utils.ERTCStreamTypeUtils;
import com.ez.ezrtc.utils.EZRtcErrorUtils;
import com.ez.ezrtc.utils.EZRtcNetworkQualityUtils;
import com.ez.ezrtc.utils.NetworkReceiver;
import com.ez.ezrtc.utils.audiorouter.EZAudioRouterUtil;
import com.ez.network.BaseException;
import com.ez.network.BaseRTC;
import com.oblatix.videotalk.EZGlobalSDK;
import com.oblatix.videotalk.jna.BavClientSBavLocalAudioStats;
import com.oblatix.videotalk.jna.BavClientSBavLocalVideoStats;
import com.oblatix.videotalk.jna.BavClientSBavRemoteAudioStats;
import com.oblatix.videotalk.jna.BavClientSBavRemoteVideoStats;
import com.oblatix.videotalk.videomeeting.ConstVideoMeeting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps per-user render state in maps plus one "changed" display slot, which shows either a single
 * remote user or the local user. Which of the two owns the slot is tracked by
 * currentChangedRemoteUserId and currentChangedLocalUserId, and the code keeps at most one of them
 * non-null. Log lines arriving through EZRtcLogCallback reach onRecvLog, which does nothing with
 * them.
 */
public class EZRtcImpl extends IEzrtcEngineInterface implements EZRtcLogCallback {

    private static final String TAG = "EZRTC";

    private EZRtc mEZRtc;
    /**
     * Written into the ifi field of the main, small and screen-share encoder parameters alike, so
     * changing it changes all three encoders.
     */
    private final int DEFAULT_IFI = 2;

    /**
     * 画面参数
     */
    private final HashMap<String, Integer> renderTypeMap = new HashMap<>();
    /**
     * Stream type per remote user id as passed in by the caller: -1, 0 or 1, which getStreamType
     * turns into NONE, MAIN or SUB. When a user has no entry, setRemoteWindow falls back to SUB.
     */
    private final HashMap<String, Integer> streamTypeMap = new HashMap<>();
    /**
     * TextureView for each remote user's main display. refreshCanvasViewStatus finds the canvas
     * through it, and setRemoteView(null) uses it to detach the surface listener before removing
     * the entry.
     */
    private final HashMap<String, TextureView> textureViewMap = new HashMap<>();
    /**
     * TextureViews used for the single "changed" slot, keyed by remote user id.
     * setRemoteWindowChange reads it to update the matching canvas status.
     */
    private final HashMap<String, TextureView> changedTextureViewMap = new HashMap<>();
    /**
     * 分享画面是否允许缩放、拖动
     */
    private boolean isShareViewScaleEnable = false;

    /**
     * TextureView that receives the screen-share stream. It is refreshed by the private
     * setScreenShareWindow and cleared on exitRoom.
     */
    private TextureView shareTextureView = null;
    /**
     * TextureView of the regular local preview (regions 0 and 2). setLocalWindow updates its
     * canvas, and enableLocalVideo(true) rebuilds it through resetLocalVideoViewIfInNeed.
     */
    private TextureView localTextureView = null;

    /**
     * Remote user currently drawn in the "changed" slot, or null. It is cleared when that user
     * leaves, when a permission update for that user reports video stream 1, or when the local
     * user takes over the slot.
     */
    private String currentChangedRemoteUserId;
    /**
     * Set to mEZRtc.localUserId while the local video owns the "changed" slot, otherwise null. A
     * non-null value makes setLocalViewChanged return early for an already available view.
     */
    private String currentChangedLocalUserId;
    /**
     * TextureView drawing the local user in the "changed" slot, using region 1 of
     * mEZRtc.setLocalView.
     */
    private TextureView localTextureViewChanged = null;

    /**
     * 网络状态相关
     */
    private NetworkReceiver networkReceiver;
    /**
     * local网络状态
     */
    private int currentNetworkType = -1;

    /**
     * audio router相关
     */
    private EZAudioRouterUtil audioRouterUtil = null;
    /**
     * volatile so that the double-checked creation in getMainHandler publishes a fully built
     * Handler to other threads.
     */
    private volatile Handler mainHandler = null;

    /**
     * Read only inside init, so it must be set through useCustomAudioRoute before init; setting it
     * later creates no router until the next init.
     */
    private boolean useCustomAudioRouter = false;


    /**
     * 初始化基础组件
     */
    @Override
    public void init(RTCConstant.RTCEngineConfig config, String appId) {
        super.init(config, appId);
        // A new EZRtc is created on every init. The log callback, audio codec type and message
        // callback are attached here, before any room can be entered.
        mEZRtc = new EZRtc(config.context);
        mEZRtc.setLogCallback(this);
        mEZRtc.setAudioCodeType(config.audioCodeType);
        mEZRtc.setMsgCallback(new EZRtcCallback() {

            @Override
            public void onJoinSucceed() {
                LogUtil.d(TAG, "onEnterRoom result ");
                // Periodic main and quality statistics start only once joining has succeeded, and
                // onMoveOut and exitRoom stop them again.
                if (dcLogManager != null) {
                    dcLogManager.startMainStat();
                    dcLogManager.startQualityStats();
                }
                if (rtcListener != null) {
                    rtcListener.onEnterRoomSuccess();
                }
                // Elapsed time is measured from mEZRtc.enterRoomStartTime, and result "0" marks
                // success. The failure branch in enterRoom reports the same event with its own
                // start time and the mapped error code.
                EZDcLogEventPresenter.getInstance().submitEvent(
                        mEZRtc.getContext(),
                        "join_room",
                        System.currentTimeMillis() - mEZRtc.enterRoomStartTime,
                        "0",
                        ERTCEventJoinRoom.getInstance()
                                .setRoomName(mEZRtc.roomId)
                                .setRoomID(mEZRtc.roomId)
                                .setUserType("26")
                                .setMachineModel(SystemUtils.getDevModel())
                                .setPlatform("3")
                                .setOsName(SystemUtils.getOSName())
                                .setOsVersion(SystemUtils.getOSversion())
                                .setClientVersion(BaseRTC.getInstance().getVersion())
                                .setSerialNumbers(BaseRTC.getInstance().getHardwareCode(mEZRtc.getContext()))
                );
            }

            @Override
            public void onMoveOut(ConstVideoMeeting.MoveRoomReason reason) {
                LogUtil.i(TAG, "onExitRoom reason " + reason);
                // Stops statistics and uploading before the listener is told, so nothing is
                // reported for a room that has already been left.
                if (dcLogManager != null) {
                    dcLogManager.stopMainStat();
                    dcLogManager.stopQualityStats();
                    dcLogManager.stopUpLoad();
                }
                if (rtcListener != null) {
                    // Only reason values 1 and 2 are passed on, unchanged, as the exit code. Any
                    // other reason stops the statistics but raises no onExitRoom.
                    if (reason.getValue() == 1) {
                        rtcListener.onExitRoom(1);
                    } else if (reason.getValue() == 2) {
                        rtcListener.onExitRoom(2);
                    }
                }
            }

            @Override
            public void onUserJoinRoom(String userId) {
                LogUtil.i(TAG, "onUserJoinRoom " + userId);
                if (rtcListener != null) {
                    rtcListener.onRemoteUserEnterRoom(userId);
                }
            }

            @Override
            public void onUserQuitRoom(String userId) {
                LogUtil.i(TAG, "onRemoteUserLeaveRoom " + userId);
                // If the departing user was shown in the "changed" slot, the slot is marked free,
                // so a later setRemoteViewChanged for another user will not try to unbind a user
                // who is gone.
                if (TextUtils.equals(currentChangedRemoteUserId, userId)) {
                    currentChangedRemoteUserId = null;
                }
                if (rtcListener != null) {
                    rtcListener.onRemoteUserLeaveRoom(userId, 0);
                }
            }

            @Override
            public void onFirstFrameDisplayed(int width, int height, String userId) {
                LogUtil.i(TAG, "onFirstFrameDisplayed " + userId);
                if (rtcListener != null) {
                    // An empty or null userId means the frame came from the local camera; any
                    // other id is reported as a remote first frame.
                    if (!TextUtils.isEmpty(userId)) {
                        rtcListener.onFirstRemoteVideoFrame(userId, width, height);
                    } else {
                        rtcListener.onFirstLocalVideoFrame(width, height);
                    }
                }
            }

            @Override
            public void onShareFirstFrameDisplayed(int width, int height) {
                // Resets the share zoom so each new shared stream starts unscaled, matching the
                // baseScale of 1 used by the touch handler.
                mEZRtc.resetZoomScale(0, 0);
            }

            // Left empty: volume reaches the app only through onUserVolumeList.
            @Override
            public void onUserVolume(String userId, int audioLevel) {
            }

            @Override
            public void onUserVolumeList(ArrayList<RTCConstant.AudioVolumeInfo> audioVolumeInfoList, int totalVolume) {
                if (rtcListener != null) {
                    rtcListener.onVolumeEvaluation(audioVolumeInfoList, totalVolume);
                }
            }

            @Override
            public void onClientVideoAvailable(String userId, int enable) {
                LogUtil.i(TAG, "onUserVideoAvailable " + userId + " state " + enable);
                // Maps the availability code to a stream type: 0 gives -1, 1 gives 0 and 5 gives
                // 1; any other code keeps 0. Availability is enable != 0, so enable 5 reports
                // (available true, streamType 1) and enable 0 reports (false, -1).
                int streamType = 0; // 0 大流 1 小流
                switch (enable) {
                    case 0:
                        streamType = -1;
                        break;
                    case 1:
                        streamType = 0;
                        break;
                    case 5:
                        streamType = 1;
                        break;
                }
                if (rtcListener != null) {
                    rtcListener.onUserVideoAvailable(userId, enable != 0, streamType);
                }
            }

            @Override
            public void onClientAudioAvailable(String userId, boolean available, int streamType) {
                LogUtil.i(TAG, "onUserAudioAvailable " + userId + " available " + available);
                if (rtcListener != null) {
                    rtcListener.onUserAudioAvailable(userId, available);
                }
            }

            @Override
            public void onShareStateChanged(String userId, boolean start) {
                if (rtcListener != null) {
                    rtcListener.onShareStateChanged(userId, start);
                }
            }

            @Override
            public void onClientNetQuality(String userId, ConstVideoMeeting.NetQuality quality_up, ConstVideoMeeting.NetQuality quality_down) {
                // Reports for an empty userId are dropped. Both directions go through
                // EZRtcNetworkQualityUtils.getQuality before reaching the listener.
                if (rtcListener != null && !userId.isEmpty()) {
                    rtcListener.onNetworkQuality(userId, EZRtcNetworkQualityUtils.getQuality(quality_up), EZRtcNetworkQualityUtils.getQuality(quality_down));
                }
            }

            @Override
            public void onError(int eventCode) {
                LogUtil.e(TAG, "onError " + eventCode);
                // Engine event codes are translated by EZRtcErrorUtils.getError; a translated
                // value of 0 is swallowed after being logged, so only non-zero errors reach the
                // listener.
                int error = EZRtcErrorUtils.getError(eventCode);
                if (rtcListener != null && error != 0) {
                    rtcListener.onError(error);
                }
            }

            @Override
            public void onRecvCustomMsg(String userId, byte[] data, int size) {
                if (rtcListener != null) {
                    rtcListener.onRecvCustomMsg(userId, data, size);
                }
            }

            /**
             * 本地视频发送状态
             * */
            @Override
            public void onLocalVideoStats(BavClientSBavLocalVideoStats stats, int width, int height) {
                if (dcLogManager != null) {
                    // Each local video sample feeds three places: a JSON detail record, the
                    // accumulated main-stat video bitrate, and a per-stream-type
                    // ERTCLocalVideoStats snapshot. App and system CPU are always written as 0.
                    RTCSendDetailStat rtcSendDetailStat = new RTCSendDetailStat();
                    rtcSendDetailStat.mediaType = 1;
                    rtcSendDetailStat.appCpu = 0;
                    rtcSendDetailStat.systemCpu = 0;

                    VideoStatCollection collection = new VideoStatCollection();
                    VideoStatCollection.VideoStat videoStat = new VideoStatCollection.VideoStat();
                    videoStat.width = width;
                    videoStat.height = height;
                    videoStat.bitRate = stats.sentBitrate;
                    videoStat.frameRate = stats.sentFrameRate;
                    videoStat.streamType = ERTCStreamTypeUtils.getStreamType(stats.streamType);
                    collection.videoList.add(videoStat);

                    collection.packetLossRate = stats.packetLossRate;

                    rtcSendDetailStat.rtcStats = GsonUtils.toJson(collection);

                    // Across the four stats callbacks the first flag is true for sent and false
                    // for received data, and the second flag is true only for audio.
                    dcLogManager.onDetailStatistics(rtcSendDetailStat, true, false, userId);
                    dcLogManager.setMainStatAccuVideoByte(videoStat.bitRate);

                    ERTCLocalVideoStats localVideoStats = new ERTCLocalVideoStats();
                    localVideoStats.packetLossRate = stats.packetLossRate;
                    ERTCLocalVideoStats.VideoStat videoStat1 = new ERTCLocalVideoStats.VideoStat();
                    videoStat1.sentBitrate = stats.sentBitrate;
                    videoStat1.sentFrameRate = stats.sentFrameRate;
                    videoStat1.streamType = ERTCStreamTypeUtils.getStreamType(stats.streamType);
                    videoStat1.width = width;
                    videoStat1.height = height;
                    videoStat1.packetCount = stats.packetCount;
                    videoStat1.compensateLossRate = stats.compensateLossRate;
                    localVideoStats.videoList.add(videoStat1);
                    // The snapshot goes into the big, small or share slot according to its mapped
                    // stream type and overwrites the previous sample there; a type matching none
                    // of the three is dropped.
                    if (videoStat1.streamType == EZRtcParam.LogStreamType.BIG.value) {
                        dcLogManager.ertcLocalVideoStatsBig = localVideoStats;
                    } else if (videoStat1.streamType == EZRtcParam.LogStreamType.MIN.value) {
                        dcLogManager.ertcLocalVideoStatsSmall = localVideoStats;
                    } else if (videoStat1.streamType == EZRtcParam.LogStreamType.SHARE.value) {
                        dcLogManager.ertcLocalVideoStatsShare = localVideoStats;
                    }

                }
            }

            @Override
            public void onLocalAudioStats(BavClientSBavLocalAudioStats stats) {
                // Samples with a sent bitrate of 0 or less are ignored entirely, so silent or
                // paused audio leaves the previous ertcLocalAudioStats in place.
                if (dcLogManager != null && stats.sentBitrate > 0) {
                    RTCSendDetailStat rtcSendDetailStat = new RTCSendDetailStat();
                    rtcSendDetailStat.mediaType = 2;
                    rtcSendDetailStat.appCpu = 0;
                    rtcSendDetailStat.systemCpu = 0;

                    SendAudioStatCollection collection = new SendAudioStatCollection();
                    collection.packetLossRate = stats.packetLossRate;
                    collection.audio = new SendAudioStatCollection.SendAudioStat();
                    collection.audio.bitRate = stats.sentBitrate;
                    rtcSendDetailStat.rtcStats = GsonUtils.toJson(collection);

                    dcLogManager.onDetailStatistics(rtcSendDetailStat, true, true, userId);
                    dcLogManager.setMainStatAccuAudioByte(collection.audio.bitRate);

                    ERTCLocalAudioStats localAudioStats = new ERTCLocalAudioStats();
                    localAudioStats.sentBitrate = stats.sentBitrate;
                    localAudioStats.packetLossRate = stats.packetLossRate;
                    localAudioStats.packetCount = stats.packetCount;
                    dcLogManager.ertcLocalAudioStats = localAudioStats;
                }
            }

            /**
             * 远端视频接收状态
             * */
            @Override
            public void onRemoteVideoStats(String userId, BavClientSBavRemoteVideoStats stats, int width, int height) {
                if (dcLogManager != null) {
                    RTCRecvDetailStat rtcRecvDetailStat = new RTCRecvDetailStat();
                    rtcRecvDetailStat.mediaType = 1;
                    rtcRecvDetailStat.remoteUserId = userId;

                    ReceiveVideoStatCollection collection = new ReceiveVideoStatCollection();
                    ReceiveVideoStatCollection.VideoStat videoStat = new ReceiveVideoStatCollection.VideoStat();
                    videoStat.width = width;
                    videoStat.height = height;
                    videoStat.bitRate = stats.receivedBitrate;
                    videoStat.frameRate = stats.receivedFrameRate;
                    videoStat.streamType = ERTCStreamTypeUtils.getStreamType(stats.streamType);
                    videoStat.packetLossRate = stats.packetLossRate;
                    videoStat.frozenRate = stats.frozenRate;
                    videoStat.frozenTime = stats.totalFrozenTime;
                    collection.video = videoStat;

                    rtcRecvDetailStat.rtcStats = GsonUtils.toJson(collection);

                    dcLogManager.onDetailStatistics(rtcRecvDetailStat, false, false, userId);

                    // Each remote video sample adds remote viewing time at the sample's
                    // resolution, with a count of 1, and then advances the accumulated remote
                    // video time.
                    dcLogManager.setMainStatAccuRemoteVideoTime(videoStat.width, videoStat.height, 1);
                    dcLogManager.accuRemoteVideoTime();

                    ERTCRemoteVideoStats remoteVideoStats = new ERTCRemoteVideoStats();
                    remoteVideoStats.userId = userId;
                    remoteVideoStats.receivedBitrate = stats.receivedBitrate;
                    remoteVideoStats.receivedFrameRate = stats.receivedFrameRate;
                    remoteVideoStats.packetLossRate = stats.packetLossRate;
                    remoteVideoStats.totalFrozenTime = stats.totalFrozenTime;
                    remoteVideoStats.frozenRate = stats.frozenRate;
                    remoteVideoStats.streamType = ERTCStreamTypeUtils.getStreamType(stats.streamType);
                    remoteVideoStats.width = width;
                    remoteVideoStats.height = height;
                    remoteVideoStats.packetCount = stats.packetCount;
                    remoteVideoStats.uncompensateLoss = stats.uncompensateLoss;
                    // Keyed by remote user id, so each new sample replaces the previous one for
                    // that user and the map holds one entry per user seen.
                    dcLogManager.ertcRemoteVideoStats.put(userId, remoteVideoStats);
                }
            }

            @Override
            public void onRemoteAudioStats(String userId, BavClientSBavRemoteAudioStats stats) {

                if (dcLogManager != null) {
                    RTCRecvDetailStat rtcRecvDetailStat = new RTCRecvDetailStat();
                    rtcRecvDetailStat.mediaType = 2;
                    rtcRecvDetailStat.remoteUserId = userId;

                    ReceiveAudioStatCollection collection = new ReceiveAudioStatCollection();
                    collection.audio = new ReceiveAudioStatCollection.ReceiveAudioStat();
                    collection.audio.bitRate = stats.receivedBitrate;
                    collection.audio.packetLossRate = stats.packetLossRate;
                    collection.audio.frozenRate = stats.frozenRate;
                    collection.audio.frozenTime = stats.totalFrozenTime;

                    rtcRecvDetailStat.rtcStats = GsonUtils.toJson(collection);

                    dcLogManager.onDetailStatistics(rtcRecvDetailStat, false, true, userId);

                    ERTCRemoteAudioStats remoteAudioStats = new ERTCRemoteAudioStats();
                    remoteAudioStats.userId = userId;
                    remoteAudioStats.receivedBitrate = stats.receivedBitrate;
                    remoteAudioStats.packetLossRate = stats.packetLossRate;
                    remoteAudioStats.totalFrozenTime = stats.totalFrozenTime;
                    remoteAudioStats.frozenRate = stats.frozenRate;
                    remoteAudioStats.packetCount = stats.packetCount;
                    remoteAudioStats.plcPacketCount = stats.plcPacketCount;
                    remoteAudioStats.uncompensateLoss = stats.uncompensateLoss;
                    remoteAudioStats.totalTime = stats.totalTime;
                    // Same replace-per-user rule as the video map, keyed by the remote user id.
                    dcLogManager.ertcRemoteAudioStats.put(userId, remoteAudioStats);
                }

            }

            @Override
            public void onDisplayLoadingState(String userId, long time) {
                if (rtcListener != null) {
                    rtcListener.onDisplayLoadingState(userId, time);
                }
            }

            @Override
            public void onForceStopShareScreen() {
                if (rtcListener != null) {
                    rtcListener.onForceStopShareScreen();
                }
            }

            /**
             * BavClient重连
             * */
            @Override
            public void onBavClientReconnect(Object stats) {
                // The reconnect payload is handed to the event presenter as is, with duration 0
                // and a null result code.
                EZDcLogEventPresenter.getInstance().submitEvent(
                        mEZRtc.getContext(),
                        "reconnect_sts",
                        0L,
                        null,
                        stats
                );
            }

            /**
             * BavRemote重连
             * */
            @Override
            public void onBavRemoteReconnect(Object stats) {
            }

            @Override
            public void onUserSubscribePermission(List<EZRtcSubscribePermission> permissions) {
                // A permission entry with video stream 1 for the user in the "changed" slot frees
                // that slot before the permissions are passed on. A null list skips the scan but
                // is still forwarded.
                if (permissions != null) {
                    for (EZRtcSubscribePermission permission : permissions) {
                        if (TextUtils.equals(currentChangedRemoteUserId, permission.getUserId())
                                && permission.getVideoStream() == 1) {
                            currentChangedRemoteUserId = null;
                        }
                    }
                }
                if (rtcListener != null) {
                    rtcListener.onUserSubscribePermission(permissions);
                }
            }

            @Override
            public void onSubscribeResult(String userId, int enable, int result) {
                if (rtcListener != null) {
                    rtcListener.onSubscribeResult(userId, enable, result);
                }
            }

            /**
             * PCM音频数据回调
             * */
            @Override
            public void onPCMData(byte[] pcmData, int size, int nSampleRate, int nChannel) {
                if (rtcListener != null) {
                    rtcListener.onPCMData(pcmData, size, nSampleRate, nChannel);
                }
            }
        });
        // The receiver is registered at the end of init and unregistered in destroy, so it lives
        // as long as this engine.
        networkReceiver = new NetworkReceiver(config.context);
        networkReceiver.setNetworkListener(
                new NetworkReceiver.NetworkListener() {
                    @Override
                    public void onNetworkType(int netWorkType) {
                        // -1 reports change 1. A known previous type that differs reports 3, and
                        // everything else reports 2. Example: from the initial -1, type 1 gives 2;
                        // then 0 gives 3; then -1 gives 1; then 1 gives 2 again, because -1 was
                        // stored as current.
                        if (netWorkType == -1) {
                            mEZRtc.setNetworkChange(1);
                        } else if (currentNetworkType > -1 && currentNetworkType != netWorkType) {
                            mEZRtc.setNetworkChange(3);
                        } else {
                            mEZRtc.setNetworkChange(2);
                        }
                        currentNetworkType = netWorkType;
                    }
                }
        );
        networkReceiver.registerReceiver();
        EZRtc.setLogPrintEnable(true);

        // The custom router is built only if useCustomAudioRoute(true) was called before init.
        // Every other router method checks audioRouterUtil for null and does nothing without it.
        if (useCustomAudioRouter) {
            initAudioRecorder(config.context);
        }
    }

    /**
     * 初始化音频外放
     */
    private void initAudioRecorder(Context context) {
        // 关闭EZRtc内部音频外放切换策略
        EZGlobalSDK.enableAudioRoute(false);
        audioRouterUtil = new EZAudioRouterUtil();
        audioRouterUtil.init(context);
        // Device events become delayed route switches: Bluetooth goes to Bluetooth, a plugged
        // headset goes to headset, and headset plus Bluetooth prefers the headset. No device falls
        // back to speaker, and Bluetooth errors and noisy-audio events are ignored.
        audioRouterUtil.registerRouterEvent(new EZRouterEvent() {
            @Override
            public void onBluetoothDevice() {
                switchAudioRouterDelay(EZAudioRouterMenu.BLUETOOTH, 300L);
            }

            @Override
            public void onBluetoothChangeError() {
            }

            @Override
            public void onHeadSetPlug() {
                switchAudioRouterDelay(EZAudioRouterMenu.HEADSET, 300L);
            }

            @Override
            public void onBothHeadSetAndBluetooth() {
                switchAudioRouterDelay(EZAudioRouterMenu.HEADSET, 300L);
            }

            @Override
            public void onDevicesNone() {
                switchAudioRouterDelay(EZAudioRouterMenu.SPEAKER, 300L);
            }

            @Override
            public void onAudioBecomingNoisy() {
            }
        });
    }

    private void switchAudioRouterDelay(EZAudioRouterMenu routerMenu, long delayMillis) {
        // Each switch is posted 300 ms later by callers on a fresh Handler. audioRouterUtil is
        // checked when the task runs rather than when it is posted.
        getAudioRouterHandler().postDelayed(() -> {
            if (audioRouterUtil != null) {
                switch (routerMenu) {
                    case HEADSET:
                        audioRouterUtil.changeToHeadset();
                        break;
                    case BLUETOOTH:
                        audioRouterUtil.changeToBluetooth();
                        break;
                    case SPEAKER:
                        audioRouterUtil.changeToSpeaker();
                        break;
                    default:
                        break;
                }
            }
        }, delayMillis);
    }

    private Handler getAudioRouterHandler() {
        // Uses the calling thread's Looper if it has one, otherwise the main Looper. A new Handler
        // is built on every call, so posted switches cannot be cancelled as a group.
        Looper mainLooper = Looper.myLooper();
        if (mainLooper == null) {
            mainLooper = Looper.getMainLooper();
        }
        return new Handler(mainLooper);
    }

    @Override
    public void setERTCDebugVideoLog(boolean AVDataEnable) {
        // Passing false sends a null path, which is how recording is turned off; true writes into
        // the AVFilesUtils video path for the engine's context.
        mEZRtc.setDebugVideoFilePath(AVDataEnable ? AVFilesUtils.getAVVideoFilePath(mEZRtc.getContext()) : null);
    }

    @Override
    public void setERTCDebugAudioLog(boolean AVDataEnable) {
        mEZRtc.setDebugAudioFilePath(AVDataEnable ? AVFilesUtils.getAVAudioFilePath(mEZRtc.getContext()) : null);
    }

    @Override
    public EZRtcAdapterStrategy getAdapterStrategy() {
        return mEZRtc.adapterStrategy;
    }

    /**
     * 查询会议信息
     */
    @Override
    public void getERtcInfo(String appId, String roomId, String userId, RTCCallBack<EZRtcConferenceInfo> callBack) {
        // Forwards with a null bizType, so both overloads share one query path.
        getERtcInfo(appId, roomId, userId, null, callBack);
    }

    @Override
    public void getERtcInfo(String appId, String roomId, String userId, String bizType, RTCCallBack<EZRtcConferenceInfo> callBack) {
        // A BaseException is only printed; on that path this method never calls callBack.
        try {
            mEZRtc.queryConferenceInfo(appId, roomId, userId, bizType, callBack);
        } catch (BaseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        if (mEZRtc != null) {
            // The log callback is detached before release so that log lines produced during
            // teardown are not delivered to this object.
            mEZRtc.setLogCallback(null);
            mEZRtc.release();
        }

        if (networkReceiver != null) {
            networkReceiver.unregisterReceiver();
        }
    }

    /**
     * 设置编码参数
     */
    @Override
    public void setVideoEncoderParam(RTCConstant.ERTCVideoEncParam param, boolean isExChangeWidthOrHeight) {
        LogUtil.i(
                TAG,
                "setVideoEncoderParam" +
                        " width: " + param.videoResolution.getWidth() +
                        " height:" + param.videoResolution.getHeight()
        );
        // Only fps is taken from param for the camera; the other camera fields keep the defaults
        // from createDefault.
        EZRtcParam.CameraParam cameraParam = EZRtcParam.CameraParam.createDefault();
        cameraParam.fps = param.videoFps;
        mEZRtc.setCameraParameters(cameraParam);
        EZRtcParam.EncodeParam encodeParam = EZRtcParam.EncodeParam.createDefault();
        // When swapping, a 1280x720 resolution is encoded as width 720 and height 1280, so the
        // encoder receives portrait dimensions.
        if (isExChangeWidthOrHeight) {
            // 宽高互换
            encodeParam.width = param.videoResolution.getHeight();
            encodeParam.height = param.videoResolution.getWidth();
        } else {
            encodeParam.width = param.videoResolution.getWidth();
            encodeParam.height = param.videoResolution.getHeight();
        }

        // A bitrate of 0 or below means "not set" and is replaced by the resolution's recommended
        // bitrate.
        if (param.videoBitrate <= 0) {
            encodeParam.bitrate = param.videoResolution.getRecommendBitrate();
        } else {
            encodeParam.bitrate = param.videoBitrate;
        }

        encodeParam.fps = param.videoFps;
        encodeParam.ifi = DEFAULT_IFI;
        mEZRtc.setVideoEncodeParam(encodeParam);
    }

    /**
     * 设置屏幕分享 窗口
     */
    @Override
    public void setScreenShareWindow(VideoCanvasView shareView) {
        if (shareView != null) {
            LogUtil.i(
                    TAG,
                    "isShareViewScaleEnable:" + isShareViewScaleEnable +
                            " shareView width: " + shareView.getWidth() +
                            " localView height:" + shareView.getHeight() +
                            " RenderType:" + shareView.getRenderType()
            );
            TextureView textureView = null;
            // An existing TextureView is reused only when it is the first child; otherwise the
            // container is cleared and a new one is added, and the Surface is bound later in
            // onSurfaceTextureAvailable.
            if (shareView.getChildCount() > 0 && shareView.getChildAt(0) instanceof TextureView) {
                textureView = (TextureView) shareView.getChildAt(0);
            }
            shareTextureView = textureView;
            if (shareTextureView == null) {
                shareTextureView = new TextureView(shareView.getContext());
                shareView.removeAllViews();
                shareView.addView(
                        shareTextureView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                LogUtil.i(TAG, "setScreenShareWindow new");
            } else if (shareTextureView.isAvailable()) {
                setScreenShareWindow(
                        new Surface(shareTextureView.getSurfaceTexture()),
                        shareView.getRenderType()
                );
                LogUtil.i(TAG, "setScreenShareWindow isAvailable code:" + shareTextureView.hashCode());
                if (isShareViewScaleEnable) {
                    if (mEZRtc.resetZoomScale(0, 0) == 0) {
                        mEZRtc.refreshWindow(0);
                    }
                }
            } else {
                LogUtil.i(TAG, "setScreenShareWindow !!! isAvailable :" + shareTextureView.hashCode());
            }
            // The listener is installed for both new and reused views, so later surface creation,
            // resize and destruction keep the engine's share window in step with the view.
            shareTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    LogUtil.i(TAG, "sharePlayTouchScale setScreenShareWindow onSurfaceTextureAvailable" +
                            " width: " + width + " height:" + height);
                    if (isShareViewScaleEnable) {
                        if (mEZRtc.resetZoomScale(0, 0) == 0) {
                            mEZRtc.refreshWindow(0);
                        }
                    }
                    setScreenShareWindow(new Surface(surface), shareView.getRenderType());
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    LogUtil.i(TAG, "setScreenShareWindow onSurfaceTextureSizeChanged" +
                            " width: " + width + " height:" + height);
                    // While the share is subscribed, a resize only resets scale type to FIT and
                    // refreshes twice, without rebinding. Otherwise the new Surface is bound and,
                    // if zoom is on, the zoom is reset.
                    if (mEZRtc.screenShareSubscribed) {
                        // 尺寸变化时重新设置缩放类型并刷新窗口
                        mEZRtc.setShareScaleType(ConstVideoMeeting.ScaleType.PLAYM4_ENUM_SCALE_FIT.getValue());
                        mEZRtc.refreshWindow(0);
                        mEZRtc.refreshWindow(0);
                    } else {
                        setScreenShareWindow(new Surface(surface), shareView.getRenderType());
                        if (isShareViewScaleEnable) {
                            if (mEZRtc.resetZoomScale(0, 0) == 0) {
                                mEZRtc.refreshWindow(0);
                            }
                        }
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    LogUtil.i(TAG, "setScreenShareWindow onSurfaceTextureDestroyed");
                    // Clears the engine's share window before the Surface goes away. Returning
                    // false tells TextureView not to release the SurfaceTexture itself.
                    setScreenShareWindow(null, shareView.getRenderType());
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
            // Pinch and drag are hooked only when isShareViewScaleEnable was already true when
            // this method ran; turning it on later needs another call here.
            if (isShareViewScaleEnable) {
                shareView.setClickable(true);
                shareView.setOnTouchListener(new PlayTouchListener(shareTextureView.getContext()) {
                    // Scale at the start of the current pinch gesture; onScale multiplies the
                    // gesture's relative scale onto it.
                    private float baseScale = 1.0f;

                    @Override
                    void onStartDrag(float x, float y) {
                    }

                    @Override
                    boolean onDrag(float deltaX, float deltaY, float x, float y) {
                        //分享必须限制在放大的情况下才可以移动
                        if (isShareViewScaleEnable && mEZRtc.getLastScale(0, 0) != 1.0f) {
                            if (mEZRtc.zoomMove(0, 0, deltaX, deltaY,
                                    shareTextureView.getWidth(),
                                    shareTextureView.getHeight()) == 0) {
                                mEZRtc.refreshWindow(0);
                            }
                            return true;
                        }
                        return false;
                    }

                    @Override
                    void onDown(float x, float y) {
                    }

                    @Override
                    void onStartScale() {
                        // Captures the engine's current zoom so that consecutive pinches build on
                        // each other instead of starting from 1 each time.
                        baseScale = mEZRtc.getLastScale(0, 0);
                        LogUtil.d(TAG, "sharePlayTouchScale onStartScale baseScale" + baseScale);
                    }

                    @Override
                    boolean onScale(float scale, float focusX, float focusY) {
                        if (isShareViewScaleEnable) {
                            // Scale is clamped to at least 1.0, so the picture can never shrink
                            // below fit. Example: baseScale 2.0 times gesture scale 0.4 gives 0.8,
                            // which is raised to 1.0.
                            float newScale = baseScale * scale;
                            newScale = Math.max(1.0f, newScale);
                            if (
                                    mEZRtc.zoomScale(
                                            0, 0,
                                            newScale,
                                            focusX, focusY,
                                            shareTextureView.getWidth(),
                                            shareTextureView.getHeight()
                                    ) == 0
                            ) {
                                // 缩放成功后刷新窗口
                                mEZRtc.refreshWindow(0);
                            }
                            return true;
                        }
                        return false;
                    }

                    @Override
                    void onUp(float x, float y) {

                    }
                });
            }
            LogUtil.i(TAG, "setScreenShareWindow RenderType：" + shareView.getRenderType());
        } else {
            // A null view unbinds the share window with render type 0 and detaches the listener
            // from the last share TextureView, which stays referenced until exitRoom clears it.
            setScreenShareWindow(null, 0);
            if (shareTextureView != null) {
                shareTextureView.setSurfaceTextureListener(null);
            }
        }
    }

    private void setScreenShareWindow(Surface surface, int renderType) {
        // Canvas status for the share view is tagged with the id "0". The scale type is applied
        // only when a real Surface is bound, since null only clears the window.
        mEZRtc.setScreenShareWindow(surface);
        refreshCanvasViewStatus(shareTextureView, surface, "0");
        if (surface != null) {
            mEZRtc.setShareScaleType(renderType);
        }
    }

    /**
     * 设置共享画面的编码参数
     */
    @Override
    public void setScreenShareEncoderParam(RTCConstant.ERTCVideoEncParam param) {
        // Unlike the camera encoders, the share encoder takes the bitrate unchanged, with no
        // recommended fallback for 0, and never swaps width and height.
        EZRtcParam.ScreenEncodeParam screenEncodeParam = new EZRtcParam.ScreenEncodeParam();
        screenEncodeParam.bitrate = param.videoBitrate;
        screenEncodeParam.fps = param.videoFps;
        screenEncodeParam.ifi = DEFAULT_IFI;
        screenEncodeParam.width = param.videoResolution.getWidth();
        screenEncodeParam.height = param.videoResolution.getHeight();
        mEZRtc.setScreenShareEncodeParam(screenEncodeParam);
    }

    /**
     * 初始化屏幕共享服务
     */
    @Override
    public void initShareScreen(String shareScreenName, OnApplyResultListener listener) {
        // listener is called without a null check, so a non-null listener must be passed.
        mEZRtc.initShareScreen(
                shareScreenName,
                isSuccess -> listener.onResult(isSuccess)
        );
    }

    /**
     * 申请屏幕共享权限
     */
    @Override
    public void requestShareScreenPermission(Activity activity, int requestCode) {
        mEZRtc.requestShareScreenPermission(activity, requestCode);
    }

    /**
     * 分享屏幕参数回调
     */
    @Override
    public void onScreenShareActivityResult(
            int requestCode,
            int resultCode,
            Intent data,
            Service service
    ) {
        mEZRtc.onScreenShareActivityResult(requestCode, resultCode, data, service);
    }

    /**
     * 停止分享屏幕
     */
    @Override
    public void stopScreenShare() {
        mEZRtc.stopScreenShare();
    }

    /**
     * 进入房间
     */
    @Override
    public void enterRoom(RTCConstant.EnterParam enterParam, RTCConstant.Scene scene) {
        // The start time is taken locally because the failure event below must measure from this
        // call, while success is timed in onJoinSucceed from mEZRtc.enterRoomStartTime.
        super.enterRoom(enterParam, scene);
        long enterRoomStartTime = System.currentTimeMillis();
        try {
            // The global appId is replaced only when a non-empty one is supplied; otherwise the
            // previous value stays.
            if (enterParam.appId != null && !enterParam.appId.isEmpty()) {
                BaseRTC.getInstance().setAppId(enterParam.appId);
            }
            // A new main statistics record and audio-router setup happen only if enterRoom returns
            // without throwing.
            mEZRtc.enterRoom(enterParam.roomId, enterParam.token, enterParam.userId);
            if (dcLogManager != null) {
                dcLogManager.newMainStat(3);
            }
            afterEnterRoom();
        } catch (BaseException e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.msg)) {
                LogUtil.e(TAG, "加入房间失败" + e.msg);
            } else {
                LogUtil.e(TAG, "加入房间失败" + e.getErrorCode());
            }

            // The raw error code is mapped once and used for both the listener callback and the
            // failure event, so the two report the same value.
            int errorCode = EZRtcErrorUtils.getError(e.getErrorCode());
            if (rtcListener != null) {
                rtcListener.onError(errorCode);
            }

            EZDcLogEventPresenter.getInstance().submitEvent(
                    mEZRtc.getContext(),
                    "join_room",
                    System.currentTimeMillis() - enterRoomStartTime,
                    String.valueOf(errorCode),
                    ERTCEventJoinRoom.getInstance()
                            .setRoomName(mEZRtc.roomId)
                            .setRoomID(mEZRtc.roomId)
                            .setUserType("26")
                            .setMachineModel(SystemUtils.getDevModel())
                            .setPlatform("3")
                            .setOsName(SystemUtils.getOSName())
                            .setOsVersion(SystemUtils.getOSversion())
                            .setClientVersion(BaseRTC.getInstance().getVersion())
                            .setSerialNumbers(BaseRTC.getInstance().getHardwareCode(mEZRtc.getContext()))
                            .setErrorCode(String.valueOf(errorCode))
            );
        }
    }


    @Override
    public void enterRoom(RTCConstant.EnterMeetingParam enterParam) {
        super.enterRoom(enterParam);
        // This overload joins on the inherited executor, so it returns before the room is entered
        // and afterEnterRoom runs on that worker thread.
        getCupExecutorService().submit(() -> {
            mEZRtc.enterRoom(enterParam);
            if (dcLogManager != null) {
                dcLogManager.newMainStat(3);
            }
            afterEnterRoom();
        });
    }

    /**
     * 加入房间后
     */
    private void afterEnterRoom() {
        configAudioRouter();
    }

    /**
     * 配置外放
     */
    private void configAudioRouter() {
        // Order matters for the router: audio focus is requested first, then communication mode is
        // set, then the output device is chosen for that mode.
        if (audioRouterUtil != null) {
            audioRouterUtil.requestAudioFocus();
            audioRouterUtil.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioRouterUtil.updateRouterDevice();
        }
    }

    @Override
    public void updateRouterDevice() {
        if (audioRouterUtil != null) {
            audioRouterUtil.updateRouterDevice();
        }
    }

    /**
     * 是否耳机
     */
    @Override
    public boolean isHeadphonesPlugged() {
        // Without a custom router both checks report false, whatever is actually connected.
        if (audioRouterUtil != null) {
            return audioRouterUtil.isHeadphonesPlugged();
        }
        return false;
    }

    /**
     * 是否蓝牙
     */
    @Override
    public boolean isBluetoothConnect() {
        if (audioRouterUtil != null) {
            return audioRouterUtil.isBluetoothConnect();
        }
        return false;
    }

    /**
     * 退出房间
     */
    @Override
    public void exitRoom() {
        // Views must be detached on the main thread: directly when already there, otherwise
        // through a task posted to mEZRtc.mHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setLocalPreview(null);
            setLocalViewChanged(null);
            setScreenShareWindow(null);
        } else {
            mEZRtc.mHandler.post(() -> {
                setLocalPreview(null);
                setLocalViewChanged(null);
                setScreenShareWindow(null);
            });
        }

        // Share, audio, video and dual-stream capture are stopped before the engine leaves the
        // room.
        mEZRtc.stopScreenShare();
        mEZRtc.enableLocalAudio(false);
        mEZRtc.enableLocalVideo(false);
        mEZRtc.enableDualVideoStreamMode(false);
        // Statistics and upload are stopped and both statistic listeners are dropped, so no
        // further samples are collected for this room.
        if (dcLogManager != null) {
            dcLogManager.stopMainStat();
            dcLogManager.stopQualityStats();
            dcLogManager.stopUpLoad();
            dcLogManager.setRtcStatsListener(null);
            dcLogManager.setStatisticListener(null);
        }

        // Forgets all bound views and maps. currentChangedRemoteUserId and
        // renderTypeMap/streamTypeMap are not cleared here.
        localTextureView = null;
        shareTextureView = null;
        textureViewMap.clear();
        changedTextureViewMap.clear();
        setRtcListener(null);
        mEZRtc.exitRoom();
        afterExitRoom();
    }

    /**
     * 解散房间
     */
    @Override
    public void dissolveRoom() {
        // Stops capture like exitRoom but leaves views, maps, statistics and the listener
        // untouched before dissolving.
        mEZRtc.stopScreenShare();
        mEZRtc.enableLocalAudio(false);
        mEZRtc.enableLocalVideo(false);
        mEZRtc.enableDualVideoStreamMode(false);
        mEZRtc.dissolveRoom();
        afterExitRoom();
    }

    /**
     * 在exitRoom、dissolveRoom后
     */
    public void afterExitRoom() {
        // Shared tail of exitRoom and dissolveRoom: gives up audio focus and releases the custom
        // router, if one exists.
        this.releaseAudioRouter();
    }


    /**
     * audio router 相关
     */
    @Override
    public void releaseAudioRouter() {
        if (audioRouterUtil != null) {
            audioRouterUtil.releaseAudioFocus();
            // release(true) is called on the same router object that was built in init;
            // audioRouterUtil keeps pointing at it afterwards.
            audioRouterUtil.release(true);
        }
    }

    @Override
    public void registerAudioDevicesStateEvent(EZRouterEvent event) {
        // Without a custom router the event is neither registered nor reported as rejected.
        if (audioRouterUtil != null) {
            audioRouterUtil.registerRouterEvent(event);
        }
    }

    @Override
    public void unregisterAudioDevicesStateEvent(EZRouterEvent event) {
        if (audioRouterUtil != null) {
            audioRouterUtil.unregisterRouterEvent(event);
        }
    }

    @Override
    public void setAudioRouterCheckParams(int checkTimes, int checkTimeGap) {
        if (audioRouterUtil != null) {
            audioRouterUtil.setCheckTimesAndGap(checkTimes, checkTimeGap);
        }
    }

    @Override
    public AudioManager getAudioManager() {
        // Returns null when no custom router was built, so callers must handle null.
        if (audioRouterUtil != null) {
            return audioRouterUtil.getAudioManager();
        }
        return null;
    }

    @Override
    public void switchRouter(EZAudioRouterMenu menu) {
        // Switches immediately, unlike the 300 ms delayed switches triggered by device events.
        if (audioRouterUtil != null) {
            switch (menu) {
                case HEADSET:
                    audioRouterUtil.changeToHeadset();
                    break;
                case BLUETOOTH:
                    audioRouterUtil.changeToBluetooth();
                    break;
                case SPEAKER:
                    audioRouterUtil.changeToSpeaker();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void useCustomAudioRoute(boolean open) {
        // Only stores the flag; it takes effect at the next init.
        useCustomAudioRouter = open;
    }

    /**
     * 发布摄像头数据流
     */
    @Override
    public void enableLocalVideo(boolean enable) {
        // Always posted, even from the main thread, so the preview rebuild and the engine call run
        // later and in that order.
        this.getMainHandler().post(() -> {
            if (enable) {
                resetLocalVideoViewIfInNeed();
            }
            mEZRtc.enableLocalVideo(enable);
        });
    }

    private void resetLocalVideoViewIfInNeed() {
        // When re-enabling video, the preview is rebuilt from scratch: the parent canvas is
        // emptied, and setLocalPreview adds a fresh TextureView whose Surface arrives through the
        // listener.
        if (localTextureView != null) {
            ViewGroup parent = (ViewGroup) localTextureView.getParent();
            if (parent instanceof VideoCanvasView) {
                parent.removeAllViews();
                setLocalPreview((VideoCanvasView) parent);
            }
        }
    }

    /**
     * 设置小流的编码分辨率
     */
    @Override
    public void setSmallVideoEncodeParam(RTCConstant.ERTCVideoEncParam param, boolean isExChangeWidthOrHeight) {
        LogUtil.i(
                TAG,
                "setSmallVideoEncodeParam" +
                        " width:" + param.videoResolution.getWidth() +
                        " height:" + param.videoResolution.getHeight()
        );
        // Same width swap and bitrate fallback as setVideoEncoderParam, but sent as the
        // small-stream encoder and without touching camera parameters.
        EZRtcParam.EncodeParam encodeParam = EZRtcParam.EncodeParam.createDefault();
        if (isExChangeWidthOrHeight) {
            // 宽高互换
            encodeParam.width = param.videoResolution.getHeight();
            encodeParam.height = param.videoResolution.getWidth();
        } else {
            encodeParam.width = param.videoResolution.getWidth();
            encodeParam.height = param.videoResolution.getHeight();
        }
        if (param.videoBitrate <= 0) {
            encodeParam.bitrate = param.videoResolution.getRecommendBitrate();
        } else {
            encodeParam.bitrate = param.videoBitrate;
        }
        encodeParam.fps = param.videoFps;
        encodeParam.ifi = DEFAULT_IFI;
        mEZRtc.setSmallVideoEncodeParam(encodeParam);
    }

    /**
     * 开启大小流模式
     */
    @Override
    public void enableDualStreamMode(boolean enable) {
        LogUtil.i(TAG, "enableDualStreamMode enable:" + enable);
        mEZRtc.enableDualVideoStreamMode(enable);
    }

    /**
     * 设置本地视频渲染窗口
     */
    @Override
    public void setLocalPreview(VideoCanvasView localView) {
        // Region 0 is the plain preview and region 2 the beauty preview; region 1 is used only by
        // the "changed" local view.
        setLocalPreviewByRegion(localView, 0);
    }

    @Override
    public void setBeautyLocalView(VideoCanvasView localView) {
        setLocalPreviewByRegion(localView, 2);
    }

    private void setLocalPreviewByRegion(VideoCanvasView localView, int region) {
        LogUtil.i(TAG, "setLocalPreview localView: " + (localView != null));
        // Calls from other threads re-post themselves to the main handler and return at once, so
        // any view work happens on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) { // 保证在主线程处理
            this.getMainHandler().post(() -> setLocalPreviewByRegion(localView, region));
            return;
        }
        if (localView != null) {
            LogUtil.i(
                    TAG,
                    " localView width: " + localView.getWidth() +
                            " localView height:" + localView.getHeight()
            );
            // localTextureView is replaced on every call with the container's first TextureView,
            // or null, so it always refers to the latest preview container.
            if (localView.getChildCount() > 0 && localView.getChildAt(0) instanceof TextureView) {
                localTextureView = (TextureView) localView.getChildAt(0);
            } else {
                localTextureView = null;
            }
            if (localTextureView != null && localTextureView.isAvailable()) {
                if (localTextureView.isAvailable()) {
                    // The Surface is bound only when the view's context is an Activity, because
                    // setLocalView takes that Activity; otherwise nothing is bound.
                    if (localTextureView.getContext() instanceof Activity) {
                        setLocalWindow(new Surface(localTextureView.getSurfaceTexture()), region, (Activity) localTextureView.getContext());
                        LogUtil.i(TAG, "setLocalView isAvailable code:" + localTextureView.hashCode());
                    }
                } else {
                    LogUtil.i(TAG, "setLocalView  !!! isAvailable :" + localTextureView.hashCode());
                }
            } else {
                // Runs when there is no TextureView or when the existing one is not yet available.
                // Either way the container is cleared and a new TextureView added, and binding
                // waits for onSurfaceTextureAvailable.
                localTextureView = new TextureView(localView.getContext());
                localView.removeAllViews();
                localView.addView(
                        localTextureView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                LogUtil.i(TAG, "setLocalView new");
            }
            localTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // Exceptions from binding inside the callback are printed and swallowed, so a
                    // failure leaves the preview unbound without crashing the UI thread.
                    try {
                        Context context = localTextureView.getContext();
                        if (context instanceof Activity) {
                            LogUtil.i(
                                    TAG,
                                    "setLocalPreview onSurfaceTextureAvailable" +
                                            " width: " + width +
                                            " height:" + height
                            );
                            setLocalWindow(new Surface(surface), region, (Activity) localTextureView.getContext());
                        } else {
                            LogUtil.i(TAG, "setLocalPreview onSurfaceTextureAvailable isNot Activity:" + context.getClass().getSimpleName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    Context context = localTextureView.getContext();
                    if (context instanceof Activity) {
                        LogUtil.i(TAG, "setLocalPreview onSurfaceTextureSizeChanged" +
                                " width: " + width +
                                " height:" + height);
                        // Each resize binds a new Surface built from the same SurfaceTexture, so
                        // the engine picks up the new size.
                        setLocalWindow(new Surface(surface), region, (Activity) localTextureView.getContext());
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    LogUtil.i(TAG, "setLocalPreview onSurfaceTextureDestroyed");
                    // Unbinds the region with a null Activity before the texture goes away.
                    // Returning false leaves release of the SurfaceTexture to the app.
                    setLocalWindow(null, region, null);
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        } else {
            // A null view unbinds the region and detaches the listener from the last preview
            // TextureView.
            setLocalWindow(null, region, null);
            if (localTextureView != null) {
                localTextureView.setSurfaceTextureListener(null);
            }
        }
    }

    /**
     * 仅打印日志
     */
    @Override
    public void muteLocalVideo(boolean mute) {
        // Only logs; the engine's video stays published, and enableLocalVideo(false) is the call
        // that stops it.
        LogUtil.i(TAG, "muteLocalVideo mute:" + mute);
    }

    /**
     * 切换前/后置摄像头
     */
    @Override
    public void switchCamera() {
        LogUtil.i(TAG, "switchCamera");
        mEZRtc.switchCamera();
    }

    /**
     * 设置重新订阅的 视频流大小
     */
    @Override
    public void setRemoteVideoStreamType(String userId, int streamType) {
        LogUtil.i(TAG, "setRemoteVideoStreamType userId:" + userId + " streamType:" + streamType);
        // The type is stored first so that later setRemoteWindow calls for this user bind with the
        // same stream; -1 or any unknown value resubscribes as NONE.
        streamTypeMap.put(userId, streamType);
        mEZRtc.reSubscribeStream(String.valueOf(userId), getStreamType(streamType));
    }

    /**
     * 设置资源显示模式
     */
    @Override
    public void setRemoteRenderMode(String userId, int fillMode) {
        LogUtil.i(TAG, "setRemoteRenderMode userId:" + userId + " mode:" + fillMode);
        mEZRtc.setRemoteRenderMode(userId, fillMode);
    }

    /**
     * 设置订阅的远程视频流
     */
    @Override
    public void setRemoteView(String remoteUserId, int streamType, VideoCanvasView remoteView) {
        LogUtil.i(TAG, "setRemoteView userId:" + remoteUserId + " streamType:" + streamType + ",threadName:" + Thread.currentThread().getName());
        // Re-posts to the main thread like setLocalPreviewByRegion, so the maps below are written
        // only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) { // 保证在主线程处理
            this.getMainHandler().post(() -> setRemoteView(remoteUserId, streamType, remoteView));
            return;
        }
        if (remoteView != null) {
            // Render type and stream type are recorded before binding because setRemoteWindow
            // reads both maps when a Surface arrives.
            renderTypeMap.put(remoteUserId, remoteView.getRenderType());
            streamTypeMap.put(remoteUserId, streamType);
            LogUtil.i(
                    TAG,
                    "remoteView width: " + remoteView.getWidth() +
                            " remoteView height:" + remoteView.getHeight() +
                            " RenderType:" + remoteView.getRenderType()
            );
            TextureView textureView = null;
            if (remoteView.getChildCount() > 0 && remoteView.getChildAt(0) instanceof TextureView) {
                textureView = (TextureView) remoteView.getChildAt(0);
            }

            if (textureView == null) {
                textureView = new TextureView(remoteView.getContext());
                remoteView.removeAllViews();
                remoteView.addView(
                        textureView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                LogUtil.i(TAG, "setRemoteView new");
            } else if (textureView.isAvailable()) {
                textureViewMap.put(remoteUserId, textureView);
                setRemoteWindow(new Surface(textureView.getSurfaceTexture()), remoteUserId);
                LogUtil.i(TAG, "setRemoteView userId:" + remoteUserId + " isAvailable code:" + textureView.hashCode());
            } else {
                LogUtil.i(TAG, "setRemoteView remoteView !!! isAvailable :" + textureView.hashCode());
            }
            // Stored for new, available and pending views alike, so refreshCanvasViewStatus can
            // find the canvas when the Surface arrives.
            textureViewMap.put(remoteUserId, textureView);
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    LogUtil.i(TAG, "setRemoteView onSurfaceTextureAvailable width: " + width + " height:" + height);
                    setRemoteWindow(new Surface(surface), remoteUserId);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    // Remote resizes are only logged; the Surface stays bound as is.
                    LogUtil.i(TAG, "setRemoteView onSurfaceTextureSizeChanged width: " + width + " height:" + height);
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    LogUtil.i(TAG, "setRemoteView onSurfaceTextureDestroyed");
                    setRemoteWindow(null, remoteUserId);
                    return false;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        } else {
            // A null view unbinds the user's window, drops both type maps and detaches the
            // listener, so later surface events for the old view do nothing for this user.
            LogUtil.i(TAG, "setRemoteView remoteView = null");
            setRemoteWindow(null, remoteUserId);
            renderTypeMap.remove(remoteUserId);
            streamTypeMap.remove(remoteUserId);
            TextureView textureView = textureViewMap.get(remoteUserId);
            if (textureView != null) {
                textureView.setSurfaceTextureListener(null);
            }
            textureViewMap.remove(remoteUserId);
        }
    }


    private void setRemoteWindow(Surface surface, String userId) {
        EZRtcParam.StreamType streamType;
        // Users with no recorded stream type bind on SUB. Example: streamTypeMap {"u1": 0} binds
        // u1 on MAIN and any other user on SUB.
        if (streamTypeMap.containsKey(userId)) {
            streamType = getStreamType(streamTypeMap.get(userId));
        } else {
            streamType = EZRtcParam.StreamType.SUB;
        }

        mEZRtc.setRemoteWindow(surface, userId, streamType);
        refreshCanvasViewStatus(textureViewMap.get(userId), surface, userId);
        if (surface != null) {
            // Render type defaults to 0 when the view never recorded one. It is applied only after
            // a real Surface is bound.
            int renderType = 0;
            if (renderTypeMap.containsKey(userId)) {
                renderType = renderTypeMap.get(userId);
            }
            setRemoteRenderMode(userId, renderType);
        }
    }

    private EZRtcParam.StreamType getStreamType(int streamType) {
        // -1 and any unlisted value map to NONE, 0 to MAIN and 1 to SUB; for example 2 becomes
        // NONE.
        switch (streamType) {
            case -1:
                return EZRtcParam.StreamType.NONE;
            case 0:
                return EZRtcParam.StreamType.MAIN;
            case 1:
                return EZRtcParam.StreamType.SUB;
            default:
                return EZRtcParam.StreamType.NONE;
        }
    }

    /**
     * 启用音频模块
     */
    @Override
    public void enableLocalAudio(boolean enable) {
        LogUtil.i(TAG, "enableLocalAudio enable:" + enable);
        mEZRtc.enableLocalAudio(enable);
    }

    /**
     * 仅打印日志
     */
    @Override
    public void muteLocalAudio(boolean mute) {
        // Only logs; audio capture is controlled by enableLocalAudio.
        LogUtil.i(TAG, "muteLocalAudio mute:" + mute);
    }


    /**
     * 设置扬声器
     */
    @Override
    public void setSpeakerPhoneOn(boolean enable) {
        LogUtil.i(TAG, "setSpeakerPhoneOn enable:" + enable);
        mEZRtc.setSpeakerPhoneOn(enable);
    }

    /**
     * 启用音量评估回调
     */
    @Override
    public void enableAudioVolumeEvaluation(int interval) {
        LogUtil.i(TAG, "enableAudioVolumeEvaluation interval:" + interval);
        mEZRtc.enableAudioVolumeEvaluation(interval);
    }

    @Override
    public int sendCustomMsg(String msg) {
        return mEZRtc.sendCustomMsg(msg);
    }

    @Override
    public void startSpeedTest(int upBandwidth, int downBandwidth, int testTime) {
        // Runs on the inherited executor, so the method returns at once and failures are reported
        // only through the speed-test listener and the event below.
        this.getCupExecutorService().submit(new Runnable() {
            @Override
            public void run() {

                try {
                    mEZRtc.startSpeedTest(upBandwidth, downBandwidth, testTime);
                } catch (BaseException e) {
                    e.printStackTrace();
                    LogUtil.e(TAG, "网络检测失败" + e.getErrorCode());
                    // The listener may be unset; the failure event is submitted in every failure
                    // case, with its duration measured from mEZRtc.startSpeedTestStartTime.
                    if (mEZRtc.speedTestListener != null) {
                        mEZRtc.speedTestListener.onError(e.getErrorCode());
                    }
                    EZDcLogEventPresenter.getInstance().submitEvent(
                            mEZRtc.getContext(),
                            "start_quality_check",
                            System.currentTimeMillis() - mEZRtc.startSpeedTestStartTime,
                            "" + e.getErrorCode(),
                            ERTCEventStartQualityCheck.getInstance()
                                    .setCheckUpBitrate(upBandwidth)
                                    .setCheckDownBitrate(downBandwidth)
                                    .setCheckTime(testTime)
                                    .setErrorCode(e.getErrorCode() + "")
                    );
                }
            }
        });
    }

    @Override
    public void stopSpeedTest() {
        mEZRtc.stopSpeedTest();
    }

    @Override
    public void setSpeedTestListener(RTCSpeedTestListener listener) {
        mEZRtc.setSpeedTestListener(listener);
    }

    /**
     * 设置本地画面质量数据上报频率
     */
    @Override
    public void setQualityInterval(int intervalMs) {
        if (dcLogManager != null) {
            // The local quality timer is stopped and restarted so that the new interval applies at
            // once instead of after the old period.
            this.dcLogManager.setQualityInterval(intervalMs);
            dcLogManager.stopQualityStats();
            dcLogManager.startQualityStats();
        }
        mEZRtc.setQualityInterval(intervalMs);
    }

    /**
     * 设置是否优先使用硬件解码
     */
    @Override
    public void setHardDecodePriority(boolean isHardDecodePriority) {
        mEZRtc.setHardDecodePriority(isHardDecodePriority);
    }

    /**
     * 是否开启硬件aec
     */
    @Override
    public void enableHardAec(boolean enable) {
        mEZRtc.enableHardAec(enable);
    }

    /**
     * 获取解码引擎
     */
    @Override
    public int getDecodeEngine(String userId) {
        return mEZRtc.getDecodeEngine(userId);
    }

    /**
     * 设置横竖屏模式。
     */
    @Override
    public void setSensorMode(int sensorMode) {
        mEZRtc.setSensorMode(sensorMode);
    }


    @Override
    public void setDisplayRegion(int left, int top, int right, int bottom) {
        mEZRtc.setDisplayRegion(left, top, right, bottom);
    }

    /**
     * 订阅视频流
     */
    @Override
    public void subScribe(String userId, int streamType, boolean subscribe) {
        // Subscription uses the same -1/0/1 mapping as setRemoteView, so an unknown type
        // subscribes as NONE.
        EZRtcParam.StreamType s = getStreamType(streamType);
        mEZRtc.subScribe(userId, s, subscribe);
    }

    /**
     * 订阅音频流
     */
    @Override
    public void subScribeAudio(String userId, boolean subscribe) {
        mEZRtc.subScribeAudio(userId, subscribe);
    }

    /**
     * 提供给用户设置位置
     */
    @Override
    public void setRemoteViewChanged(VideoCanvasView textureView, String remoteUserId) {
        // Puts one remote user into the shared "changed" slot. The previous occupant, remote or
        // local, is unbound before the new user is bound, so the engine draws only one user there
        // at a time.
        if (textureView != null) {
            TextureView textureViewChanged = null;
            if (textureView.getChildCount() > 0 && textureView.getChildAt(0) instanceof TextureView) {
                textureViewChanged = (TextureView) textureView.getChildAt(0);
            }
            if (textureViewChanged == null) {
                textureViewChanged = new TextureView(textureView.getContext());
                textureView.removeAllViews();
                textureView.addView(
                        textureViewChanged,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                LogUtil.i(TAG, "setRemoteViewChanged new userId:" + remoteUserId);
            } else if (textureViewChanged.isAvailable()) {
                changedTextureViewMap.put(remoteUserId, textureViewChanged);
                // If the same remote user already holds the slot and no local user does, nothing
                // changes, and the existing listener is kept.
                if (currentChangedRemoteUserId != null && currentChangedRemoteUserId.equals(remoteUserId) && currentChangedLocalUserId == null) {
                    return;
                }
                // The old remote user is unbound with this view's render type, and the slot is
                // cleared before the new binding.
                if (currentChangedRemoteUserId != null) {
                    LogUtil.i(TAG, "setRemoteViewChanged remoteView = null userId:" + currentChangedRemoteUserId);
                    setRemoteWindowChange(null, currentChangedRemoteUserId, textureView.getRenderType());
                    currentChangedRemoteUserId = null;
                }

                // A local user in the slot is unbound through region 1, since the remote user is
                // taking the slot.
                if (currentChangedLocalUserId != null) {
                    LogUtil.i(TAG, "setLocalViewChanged null");
                    setLocalWindowChanged(null, 1, null);
                    currentChangedLocalUserId = null;
                }

                LogUtil.i(
                        TAG,
                        "setRemoteViewChanged currentChangedRemoteUserId:" + currentChangedRemoteUserId +
                                " userId:" + remoteUserId
                );
                setRemoteWindowChange(
                        new Surface(textureViewChanged.getSurfaceTexture()),
                        remoteUserId,
                        textureView.getRenderType()
                );
            } else {
                LogUtil.i(TAG, "setRemoteViewChanged remoteView !!! isAvailable :" + textureViewChanged.hashCode());
            }
            // For new, available and pending views alike, the view is recorded and the listener
            // installed, and the slot is marked as owned by this remote user.
            changedTextureViewMap.put(remoteUserId, textureViewChanged);
            initTextureChangedListener(textureViewChanged, remoteUserId, textureView.getRenderType());
            currentChangedRemoteUserId = remoteUserId;
            currentChangedLocalUserId = null;
            LogUtil.i(TAG, "setRemoteViewChanged RenderType：" + textureView.getRenderType());
        } else {
            // A null view clears only the user currently in the slot. The listener is detached
            // from the view stored under the remoteUserId argument, and the map entry for that key
            // is removed.
            if (currentChangedRemoteUserId != null) {
                LogUtil.i(
                        TAG,
                        "setRemoteViewChanged remoteView = null" +
                                " currentChangedRemoteUserId:" + currentChangedRemoteUserId +
                                " userId:" + remoteUserId
                );
                setRemoteWindowChange(null, currentChangedRemoteUserId, 0);
                currentChangedRemoteUserId = null;
                TextureView textureView1 = changedTextureViewMap.get(remoteUserId);
                if (textureView1 != null) {
                    textureView1.setSurfaceTextureListener(null);
                }

                changedTextureViewMap.remove(remoteUserId);
            }
        }
    }

    private void setRemoteWindowChange(Surface surface, String userId, int mode) {
        mEZRtc.setRemoteWindowChange(surface, userId);
        // Status is refreshed on the view stored for this user in changedTextureViewMap, and
        // render mode is set only when a Surface is bound.
        refreshCanvasViewStatus(changedTextureViewMap.get(userId), surface, userId);
        if (surface != null) {
            setRemoteRenderMode(userId, mode);
        }
    }

    /**
     * 设置本地视频渲染窗口
     */
    @Override
    public void setLocalViewChanged(VideoCanvasView textureView) {
        // Does nothing until the engine knows its local user id, because the slot owner is
        // recorded by that id.
        if (mEZRtc.localUserId == null) {
            return;
        }
        if (textureView != null) {
            if (textureView.getChildCount() > 0 && textureView.getChildAt(0) instanceof TextureView) {
                localTextureViewChanged = (TextureView) textureView.getChildAt(0);
            } else {
                localTextureViewChanged = null;
            }

            if (localTextureViewChanged == null) {
                localTextureViewChanged = new TextureView(textureView.getContext());
                textureView.removeAllViews();
                textureView.addView(
                        localTextureViewChanged,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                LogUtil.i(TAG, "setLocalViewChanged new");
            } else if (localTextureViewChanged.isAvailable()) {
                // If the local video already owns the slot, the call returns before the listener
                // is reinstalled.
                if (currentChangedLocalUserId != null) {
                    return;
                }
                if (localTextureViewChanged.getContext() instanceof Activity) {
                    // The remote occupant is unbound first, then the local Surface is bound on
                    // region 1, which needs the view's Activity context.
                    setRemoteWindowChange(null, currentChangedRemoteUserId, 1);
                    LogUtil.i(TAG, "setLocalViewChanged currentChangedRemoteUserId:" + currentChangedRemoteUserId);
                    setLocalWindowChanged(
                            new Surface(localTextureViewChanged.getSurfaceTexture()),
                            1,
                            (Activity) localTextureViewChanged.getContext()
                    );
                }
            }
            // The slot is marked local even while the Surface is still pending; the listener then
            // binds region 1 when the texture becomes available.
            currentChangedLocalUserId = mEZRtc.localUserId;
            currentChangedRemoteUserId = null;
            initTextureChangedListener(localTextureViewChanged, mEZRtc.localUserId, 1);
        } else {
            // Clearing acts only if the local video owns the slot: region 1 is unbound and the
            // listener detached.
            if (currentChangedLocalUserId != null) {
                LogUtil.i(TAG, "setLocalViewChanged null");
                setLocalWindowChanged(null, 1, null);
                currentChangedLocalUserId = null;
                if (localTextureViewChanged != null) {
                    localTextureViewChanged.setSurfaceTextureListener(null);
                }
            }
        }
    }

    private void setLocalWindow(Surface surface, int regionIndex, Activity activity) {
        // Both local binders call the same engine method; they differ only in which TextureView
        // gets its canvas status updated, so the region passed must match the view.
        mEZRtc.setLocalView(surface, regionIndex, activity);
        refreshCanvasViewStatus(localTextureView, surface, userId);
    }

    private void setLocalWindowChanged(Surface surface, int regionIndex, Activity activity) {
        mEZRtc.setLocalView(surface, regionIndex, activity);
        refreshCanvasViewStatus(localTextureViewChanged, surface, userId);
    }

    @Override
    public void setBeautyConfig(float whitenessIntensity, float smoothnessIntensity, float ruddyIntensity) {
        mEZRtc.setBeautyParam(whitenessIntensity, smoothnessIntensity, ruddyIntensity);
    }

    @Override
    public void setBeautyEnable(boolean enable) {
        mEZRtc.setBeautyEnable(enable);
    }

    @Override
    public void setBeautyFilter(int filterType, float intensity) {
        mEZRtc.setBeautyFilter(filterType, intensity);
    }

    /**
     * Shared listener for the "changed" slot. Each callback compares userId with
     * mEZRtc.localUserId at the time it fires to decide between the local (region 1) and remote
     * paths, evicting the other kind of occupant first.
     */
    private void initTextureChangedListener(final TextureView textureView, final String userId, int renderType) {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                LogUtil.i(TAG, "initTextureChangedListener onSurfaceTextureAvailable userId:" + userId + " localUserId:" + mEZRtc.localUserId);
                if (userId.equals(mEZRtc.localUserId)) {
                    if (currentChangedRemoteUserId != null) {
                        LogUtil.i(TAG, "setRemoteViewChanged remoteView = null userId:" + currentChangedRemoteUserId);
                        setRemoteWindowChange(null, currentChangedRemoteUserId, renderType);
                        currentChangedRemoteUserId = null;
                    }
                    if (textureView.getContext() instanceof Activity) {
                        setLocalWindowChanged(new Surface(surface), 1, (Activity) textureView.getContext());
                    }
                } else {
                    if (currentChangedLocalUserId != null) {
                        LogUtil.i(TAG, "setLocalViewChanged null");
                        setLocalWindowChanged(null, 1, null);
                        currentChangedLocalUserId = null;
                    }
                    LogUtil.i(TAG, "Test1234 setRemoteView  region 1 : " + textureView.getSurfaceTexture());
                    setRemoteWindowChange(new Surface(surface), userId, renderType);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                LogUtil.i(TAG, "initTextureChangedListener setRemoteViewChanged onSurfaceTextureSizeChanged width: " + width + " height:" + height);
                // On resize the Surface is rebuilt from the view's own SurfaceTexture. For a
                // remote user, the current occupant is unbound first and this user is rebound,
                // without clearing currentChangedRemoteUserId.
                if (userId.equals(mEZRtc.localUserId)) {
                    if (textureView.getContext() instanceof Activity) {
                        setLocalWindowChanged(new Surface(textureView.getSurfaceTexture()), 1, (Activity) textureView.getContext());
                    }
                } else {
                    if (currentChangedRemoteUserId != null) {
                        LogUtil.i(TAG, "setRemoteViewChanged remoteView = null userId:" + currentChangedRemoteUserId);
                        setRemoteWindowChange(null, currentChangedRemoteUserId, renderType);
                    }
                    setRemoteWindowChange(new Surface(textureView.getSurfaceTexture()), userId, renderType);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                LogUtil.i(TAG, "initTextureChangedListener onSurfaceTextureDestroyed userId:" + userId + " localUserId:" + mEZRtc.localUserId + " code:" + textureView.hashCode());
                // Destruction clears the slot only if the matching kind of user still owns it. For
                // remote users the userId bound to this listener is unbound.
                if (userId.equals(mEZRtc.localUserId)) {
                    if (currentChangedLocalUserId != null) {
                        LogUtil.i(TAG, "setLocalViewChanged null");
                        setLocalWindowChanged(null, 1, null);
                        currentChangedLocalUserId = null;
                    }
                } else {
                    if (currentChangedRemoteUserId != null) {
                        LogUtil.i(TAG, "setRemoteViewChanged remoteView = null userId:" + userId);
                        setRemoteWindowChange(null, userId, renderType);
                        currentChangedRemoteUserId = null;
                    }
                }
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void refreshCanvasViewStatus(TextureView textureView, Surface surface, String userId) {
        // Only views whose parent is a VideoCanvasView are tagged. A bound Surface marks the
        // canvas with userId and videoOpen true; null resets it to "" and false.
        if (textureView != null && textureView.getParent() instanceof VideoCanvasView) {
            VideoCanvasView canvasView = ((VideoCanvasView) textureView.getParent());
            if (surface != null) {
                canvasView.userId = userId;
                canvasView.videoOpen = true;
            } else {
                canvasView.userId = "";
                canvasView.videoOpen = false;
            }
        }
    }

    @Override
    public void setLogLevelDebug(RTCConstant.BavLogLevel logLevel) {
        mEZRtc.setLogLevelDebug(logLevel);
    }

    @Override
    public void setShareViewScaleEnable(boolean shareViewScaleEnable) {
        isShareViewScaleEnable = shareViewScaleEnable;
    }


    @Override
    public void enableRoomSound(boolean open) {
        LogUtil.i(TAG, "enableRoomSound " + open);
        mEZRtc.enableRoomSound(open);
    }

    @Override
    public void forceCloseOtherScreenShare() {
        mEZRtc.forceCloseOtherScreenShare();
    }

    @Override
    public void setCameraTextureCallback(RTCPreviewTextureCallBack callback) {
        mEZRtc.setCameraTextureCallback(callback);
    }

    @Override
    public void autoSubscribeAudio(boolean auto) {
        mEZRtc.autoSubscribeAudio(auto);
    }

    @Override
    public void enableAudioDataCallback(boolean enable) {
        mEZRtc.enableAudioDataCallback(enable);
    }

    @Override
    public void onRecvLog(String s) {

    }

    private Handler getMainHandler() {
        // Double-checked creation: the unsynchronized check avoids locking after the first call,
        // and the second check inside the lock stops two threads from each creating a Handler.
        if (mainHandler == null) {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
