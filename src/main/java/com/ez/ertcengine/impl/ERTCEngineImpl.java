/*
 * Wraps a lazily created RTC engine behind the ERTCEngine API. initInner sets up logging, REST
 * utilities and a three-thread pool, then obtains the engine on that pool, connects the statistics
 * manager to it and initializes it, reporting the outcome through OnInitListener. Most methods
 * forward to baseEngine only when it is non-null, so they do nothing, or return a default, before
 * that task finishes or after destroy. enterRoom with a scene, local audio/video toggles and
 * getERtcInfo run on the pool instead of the caller's thread. Statistics reports pass through
 * statisticSubmitListener, which stamps them with the room, user and session ids that enterRoom
 * records.
 */
package com.ez.ertcengine.impl;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;

import com.ez.baselib.utils.LogFileService;
import com.ez.baselib.utils.LogUtil;
import com.ez.baselib.utils.SPUtils;
import com.ez.basertc.OnApplyResultListener;
import com.ez.basertc.RTCCallBack;
import com.ez.basertc.RTCConstant;
import com.ez.basertc.RTCListener;
import com.ez.basertc.RTCPreviewTextureCallBack;
import com.ez.basertc.RTCSpeedTestListener;
import com.ez.basertc.api.BaseEngineInterface;
import com.ez.basertc.mode.EZRtcAdapterStrategy;
import com.ez.basertc.mode.EZRtcConferenceInfo;
import com.ez.basertc.utils.ConnectionDetector;
import com.ez.basertc.utils.audiorouter.EZAudioRouterMenu;
import com.ez.basertc.utils.audiorouter.EZRouterEvent;
import com.ez.basertc.view.VideoCanvasView;
import com.ez.dclog.EZDcLogManager;
import com.ez.dclog.EZDcLogPresenter;
import com.ez.dclog.RTCStatsListener;
import com.ez.dclog.RtcStatisticSubmitListener;
import com.ez.dclog.params.ERTCDetailStatistics;
import com.ez.dclog.params.ERTCMainStat;
import com.ez.dclog.utils.SystemUtils;
import com.ez.ertcengine.ERTCEngine;
import com.ez.network.BaseRTC;
import com.ez.network.RestfulUtils;
import com.ez.rtcplugin.ErtcEngineManger;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ERTCEngineImpl extends ERTCEngine {

    /**
     * Created by initInner and handed to baseEngine through setCupExecutorService, so the wrapper
     * and the engine share one pool; destroy shuts it down and clears it.
     */
    private ExecutorService cpuThreadPool;
    /**
     * Volatile because the init task assigns it on a pool thread while callers read it from their
     * own threads.
     */
    private volatile BaseEngineInterface baseEngine;
    private Context context;
    private RTCConstant.RTCEngineConfig engineConfig;
    private EZDcLogManager dcLogManager;
    /**
     * Read inside the init task, so it only affects statistics wiring when set before that task
     * reaches the check.
     */
    private boolean docLogEnable = true;
    /**
     * Filled in by both enterRoom overloads and read by statisticSubmitListener whenever a report
     * is submitted.
     */
    private String roomId, userId;

    /**
     * Adds the current room, user and session ids to every statistics report before submitting it.
     * It relies on context, which initInner sets before the engine can produce any report.
     */
    private final RtcStatisticSubmitListener statisticSubmitListener = new RtcStatisticSubmitListener() {
        @Override
        public void onDetailStatistics(ERTCDetailStatistics detailStatistics) {
            detailStatistics.roomId = roomId;
            // String.valueOf turns a null userId into the text "null" instead of leaving the field
            // null.
            detailStatistics.userId = String.valueOf(userId);
            detailStatistics.sid = EZDcLogManager.sessionId;
            EZDcLogPresenter.getInstance().submit(context.getApplicationContext(), detailStatistics);
        }

        @Override
        public void onMainStatistics(ERTCMainStat mainStat) {
            mainStat.roomId = roomId;
            mainStat.userId = String.valueOf(userId);
            mainStat.sid = EZDcLogManager.sessionId;
            mainStat.osVersion = "Android " + Build.VERSION.RELEASE;
            mainStat.devModel = SystemUtils.getDevBrand() + " " + SystemUtils.getDevModel();
            mainStat.netType = ConnectionDetector.getConnectionType(context);
            EZDcLogPresenter.getInstance().submit(context.getApplicationContext(), mainStat);
        }
    };

    /**
     * Detaches the pool from the engine before destroying the engine, and only then shuts the pool
     * down. shutdown does not interrupt work already running, and tasks already queued still run.
     */
    public synchronized void destroy() {
        if (baseEngine != null) {
            baseEngine.setCupExecutorService(null);
            baseEngine.destroy();
            baseEngine = null;
        }
        if (cpuThreadPool != null) {
            cpuThreadPool.shutdown();
        }
        // Clearing the field makes the pool null checks in later calls skip submission, and lets a
        // later initInner build a fresh pool.
        cpuThreadPool = null;
        LogFileService.stop();
    }


    /**
     * Everything up to the submit runs synchronously on the caller's thread. The engine itself is
     * created and initialized on the pool, so this method returns before baseEngine is set.
     */
    public void initInner(final RTCConstant.RTCEngineConfig options, OnInitListener onInitListener) {
        engineConfig = options;
        LogUtil.setLogLevel(options.logLevel);
        RestfulUtils.init(options.context);
        if (cpuThreadPool == null) {
            // Three core threads. The field is typed as a plain ExecutorService, so only
            // submit-style use is visible here.
            cpuThreadPool = Executors.newScheduledThreadPool(3);
        }
        if (!TextUtils.isEmpty(options.logPath)) {
            Calendar now = Calendar.getInstance();
            // Builds a name like "/log_YYYYMMDD_HH" from the current time. Calendar months are
            // zero-based, hence the +1, and a fixed locale keeps the number formatting the same on
            // every device. One file name is produced per start hour.
            String timeStr = "/log_" + String.format(Locale.CHINA, "%04d%02d%02d_%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY));
            LogFileService.start(options.logPath + timeStr + ".txt", options.logLevel);
        }
        // Only the application context is kept. Both the statistics listener and the
        // connection-type lookup use it.
        context = options.context.getApplicationContext();
        // Any API call made before this task assigns baseEngine is silently dropped by the null
        // checks, so callers should wait for onInitialization.
        cpuThreadPool.submit(() -> {
            BaseRTC.getInstance().setAppId(options.appId);
            BaseRTC.getInstance().setVersion(getSDKVersion());
            SPUtils.init(options.context);
            BaseRTC.getInstance().initHardwareCode();
            baseEngine = ErtcEngineManger.getEzrtcEngineInstance();
            if (baseEngine != null) {
                // The engine gets the shared pool before init so it can schedule its own work on
                // it.
                baseEngine.setCupExecutorService(cpuThreadPool);
                // When statistics are disabled, dcLogManager stays null. setRtcStatsListener,
                // exitRoom and dissolveRoom then skip their statistics steps.
                if (docLogEnable) {
                    dcLogManager = EZDcLogManager.getInstance();
                    dcLogManager.setStatisticListener(statisticSubmitListener);
                    baseEngine.setDcLogManager(dcLogManager);
                }
                // Init runs after the statistics manager is attached, so the engine has it from
                // the start.
                baseEngine.init(options, options.appId);
                if (onInitListener != null) {
                    // The callback fires on a pool thread, not the thread that called initInner.
                    onInitListener.onInitialization(this);
                }
            } else {
                if (onInitListener != null) {
                    // Reported when no engine instance is available; baseEngine stays null and
                    // every forwarding method becomes a no-op.
                    onInitListener.onError(100002);
                }
            }
        });
    }

    @Override
    public void setLogLevelDebug(RTCConstant.BavLogLevel logLevel) {
        if (baseEngine != null) {
            baseEngine.setLogLevelDebug(logLevel);
        }
    }

    @Override
    public void setDocLogEnable(boolean docLogEnable) {
        this.docLogEnable = docLogEnable;
    }

    @Override
    public void setERTCDebugVideoLog(boolean isAVDataEnable) {
        if (baseEngine != null) {
            baseEngine.setERTCDebugVideoLog(isAVDataEnable);
        }
    }

    @Override
    public void setERTCDebugAudioLog(boolean AVDataEnable) {
        if (baseEngine != null) {
            baseEngine.setERTCDebugAudioLog(AVDataEnable);
        }
    }

    @Override
    public void setRTCListener(RTCListener rtcListener) {
        if (baseEngine != null) {
            // Ignored if called before initialization completes, so the listener has to be set
            // again after onInitialization.
            baseEngine.setRtcListener(rtcListener);
        }
    }

    @Override
    public void setRtcStatsListener(RTCStatsListener rtcStatsListener) {
        // Only has an effect when statistics were enabled during init.
        if (dcLogManager != null) {
            dcLogManager.setRtcStatsListener(rtcStatsListener);
        }
    }

    @Override
    public synchronized void enterRoom(RTCConstant.EnterParam options, RTCConstant.Scene scene) {
        // Each entry starts a new session id in EZDcLogManager's static fields. The ids are
        // recorded even if the method then returns early for lack of an engine.
        EZDcLogManager.sessionId = UUID.randomUUID().toString();
        EZDcLogManager.userId = options.userId;
        userId = options.userId;
        roomId = options.roomId;
        // Unlike the meeting overload, this path also needs the pool, because the entry itself
        // runs asynchronously.
        if (baseEngine == null || engineConfig == null || cpuThreadPool == null) return;
        cpuThreadPool.submit(() -> {
            // The token is set in the same task, just before entering, so the enter request runs
            // with it.
            BaseRTC.getInstance().setAccessToken(options.token);
            baseEngine.enterRoom(options, scene);
        });
    }

    /**
     * Runs synchronously on the caller's thread, without the object lock, and does not check the
     * pool. The numeric roomId is turned into text for statistics.
     */
    @Override
    public void enterRoom(RTCConstant.EnterMeetingParam options) {
        EZDcLogManager.sessionId = UUID.randomUUID().toString();
        EZDcLogManager.userId = options.customerId;
        userId = options.customerId;
        roomId = String.valueOf(options.roomId);
        if (baseEngine == null || engineConfig == null) return;
        baseEngine.enterRoom(options);
    }

    @Override
    public synchronized void exitRoom() {
        // The main statistics record is closed before the engine leaves the room.
        if (dcLogManager != null) {
            dcLogManager.mainStatExit();
        }
        if (baseEngine != null) {
            baseEngine.exitRoom();
        }
    }

    @Override
    public void dissolveRoom() {
        // Closes the main statistics record the same way exitRoom does, then dissolves rather than
        // exits.
        if (dcLogManager != null) {
            dcLogManager.mainStatExit();
        }
        if (baseEngine != null) {
            baseEngine.dissolveRoom();
        }
    }

    /**
     * Queued on the pool, so the effect comes after the call returns. The inner null check covers
     * the engine being cleared between submit and run.
     */
    @Override
    public synchronized void enableLocalVideo(boolean enable) {
        if (cpuThreadPool != null) {
            cpuThreadPool.submit(() -> {
                if (baseEngine != null) {
                    baseEngine.enableLocalVideo(enable);
                }
            });
        }
    }

    @Override
    public synchronized void setLocalView(VideoCanvasView localView) {
        if (baseEngine != null) {
            baseEngine.setLocalPreview(localView);
        }
    }

    @Override
    public void setBeautyLocalView(VideoCanvasView localView) {
        if (baseEngine != null) {
            baseEngine.setBeautyLocalView(localView);
        }
    }

    @Override
    public synchronized void enableDualStreamMode(boolean enable) {
        if (baseEngine != null) {
            baseEngine.enableDualStreamMode(enable);
        }
    }

    /**
     * Same asynchronous pattern as enableLocalVideo; it does nothing when the pool has not been
     * created or has been cleared.
     */
    @Override
    public synchronized void enableLocalAudio(boolean enable) {
        if (cpuThreadPool != null) {
            cpuThreadPool.submit(() -> {
                if (baseEngine != null) {
                    baseEngine.enableLocalAudio(enable);
                }
            });

        }
    }

    @Override
    public synchronized void switchCamera() {
        if (baseEngine != null) {
            baseEngine.switchCamera();
        }
    }

    @Override
    public synchronized void setRemoteVideoStreamType(final String uid, int streamType) {
        if (baseEngine != null) {
            baseEngine.setRemoteVideoStreamType(uid, streamType);
        }
    }

    @Override
    public synchronized void setRemoteView(String uid, final int streamType, final VideoCanvasView remoteView) {
        if (baseEngine != null) {
            baseEngine.setRemoteView(uid, streamType, remoteView);
        }
    }


    @Override
    public synchronized void setSpeakerPhoneOn(boolean enabled) {
        if (baseEngine != null) {
            baseEngine.setSpeakerPhoneOn(enabled);
        }
    }

    @Override
    public synchronized void enableAudioVolumeEvaluation(int interval) {
        if (baseEngine != null) {
            baseEngine.enableAudioVolumeEvaluation(interval);
        }
    }

    /**
     * Returns -1 without an engine; otherwise the engine's own result is returned.
     */
    @Override
    public int sendCustomMsg(String msg) {
        if (baseEngine != null) {
            return baseEngine.sendCustomMsg(msg);
        }
        return -1;
    }

    @Override
    public void startSpeedTest(int expectUpBandwidth, int expectDownBandwidth, int timeout) {
        if (baseEngine != null) {
            baseEngine.startSpeedTest(expectUpBandwidth, expectDownBandwidth, timeout);
        }
    }

    @Override
    public void stopSpeedTest() {
        if (baseEngine != null) {
            baseEngine.stopSpeedTest();
        }
    }

    @Override
    public void setSpeedTestListener(RTCSpeedTestListener speedTestListener) {
        if (baseEngine != null) {
            baseEngine.setSpeedTestListener(speedTestListener);
        }
    }

    @Override
    public void setQualityInterval(int interval) {
        if (baseEngine != null) {
            baseEngine.setQualityInterval(interval);
        }
    }

    @Override
    public void setHardDecodePriority(boolean enable) {
        if (baseEngine != null) {
            baseEngine.setHardDecodePriority(enable);
        }
    }

    @Override
    public void enableHardAec(boolean enable) {
        if (baseEngine != null) {
            baseEngine.enableHardAec(enable);
        }
    }

    @Override
    public int getDecodeEngine(String uid) {
        // Defaults to 0 when no engine exists, which callers cannot tell apart from an engine
        // reporting 0.
        int decodeEngine = 0;
        if (baseEngine != null) {
            decodeEngine = baseEngine.getDecodeEngine(uid);
        }
        return decodeEngine;
    }


    @Override
    public void setSensorMode(int mode) {
        if (baseEngine != null) {
            baseEngine.setSensorMode(mode);
        }
    }

    @Override
    public void setDisplayRegion(int targetWidth, int targetHeight, int left, int top) {
        if (baseEngine != null) {
            baseEngine.setDisplayRegion(targetWidth, targetHeight, left, top);
        }
    }

    @Override
    public void subScribe(String admin, int type, boolean autoSubscribe) {
        if (baseEngine != null) {
            baseEngine.subScribe(admin, type, autoSubscribe);
        }
    }

    @Override
    public void subScribeAudio(String admin, boolean subscribe) {
        if (baseEngine != null) {
            baseEngine.subScribeAudio(admin, subscribe);
        }
    }

    @Override
    public void setRemoteViewChanged(VideoCanvasView remoteView, String uid) {
        if (baseEngine != null) {
            baseEngine.setRemoteViewChanged(remoteView, uid);
        }
    }

    @Override
    public void setLocalViewChanged(VideoCanvasView localView) {
        if (baseEngine != null) {
            baseEngine.setLocalViewChanged(localView);
        }
    }

    @Override
    public void setShareViewScaleEnable(boolean isEnable) {
        if (baseEngine != null) {
            baseEngine.setShareViewScaleEnable(isEnable);
        }
    }

    @Override
    public void enableRoomSound(boolean soundControl) {
        if (baseEngine != null) {
            baseEngine.enableRoomSound(soundControl);
        }
    }

    @Override
    public void setBeautyConfig(float rosyIntensity, float smoothIntensity, float whiteIntensity) {
        if (baseEngine != null) {
            baseEngine.setBeautyConfig(rosyIntensity, smoothIntensity, whiteIntensity);
        }
    }


    @Override
    public void setBeautyEnable(boolean enable) {
        if (baseEngine != null) {
            baseEngine.setBeautyEnable(enable);
        }
    }

    @Override
    public void setBeautyFilter(int filterType, float alpha) {
        if (baseEngine != null) {
            baseEngine.setBeautyFilter(filterType, alpha);
        }
    }

    @Override
    public void forceCloseOtherScreenShare() {
        if (baseEngine != null) {
            baseEngine.forceCloseOtherScreenShare();
        }
    }

    @Override
    public void setCameraTextureCallback(RTCPreviewTextureCallBack callBack) {
        if (baseEngine != null) {
            baseEngine.setCameraTextureCallback(callBack);
        }
    }

    /**
     * Returns null before initialization or after destroy.
     */
    @Override
    public EZRtcAdapterStrategy getAdapterStrategy() {
        if (baseEngine != null) {
            return baseEngine.getAdapterStrategy();
        }
        return null;
    }

    /**
     * Runs on the pool and uses the appId from the config saved by initInner. The callback
     * therefore comes from the engine, reached through a pool thread.
     */
    @Override
    public void getERtcInfo(final String roomId, final String userId, final RTCCallBack<EZRtcConferenceInfo> callBack) {
        if (cpuThreadPool == null) return;
        cpuThreadPool.submit(() -> {
            if (baseEngine != null) {
                baseEngine.getERtcInfo(engineConfig.appId, roomId, userId, callBack);
            }
        });
    }

    @Override
    public void autoSubscribeAudio(boolean autoSubscribe) {
        if (baseEngine != null) {
            baseEngine.autoSubscribeAudio(autoSubscribe);
        }
    }

    @Override
    public void enableAudioDataCallback(boolean enable) {
        if (baseEngine != null) {
            baseEngine.enableAudioDataCallback(enable);
        }
    }


    @Override
    public void useCustomAudioRoute(boolean enable) {
        if (baseEngine != null) {
            baseEngine.useCustomAudioRoute(enable);
        }
    }

    /**
     * Same as the other overload, with a bizType passed through to the engine.
     */
    @Override
    public void getERtcInfo(final String roomId, final String userId, final String bizType, final RTCCallBack<EZRtcConferenceInfo> callBack) {
        if (cpuThreadPool == null) return;
        cpuThreadPool.submit(() -> {
            if (baseEngine != null) {
                baseEngine.getERtcInfo(engineConfig.appId, roomId, userId, bizType, callBack);
            }
        });
    }

    @Override
    public void updateRouterDevice() {
        if (baseEngine != null) {
            baseEngine.updateRouterDevice();
        }
    }

    /**
     * Returns false when there is no engine, the same as when no headphones are found.
     */
    @Override
    public boolean isHeadphonesPlugged() {
        if (baseEngine != null) {
            return baseEngine.isHeadphonesPlugged();
        }
        return false;
    }

    /**
     * Returns false without an engine.
     */
    @Override
    public boolean isBluetoothConnect() {
        if (baseEngine != null) {
            return baseEngine.isBluetoothConnect();
        }
        return false;
    }

    @Override
    public void releaseAudioRouter() {
        if (baseEngine != null) {
            baseEngine.releaseAudioRouter();
        }
    }

    @Override
    public void registerAudioDevicesStateEvent(EZRouterEvent audioDevicesStateEvent) {
        if (baseEngine != null) {
            baseEngine.registerAudioDevicesStateEvent(audioDevicesStateEvent);
        }
    }

    @Override
    public void unregisterAudioDevicesStateEvent(EZRouterEvent audioDevicesStateEvent) {
        if (baseEngine != null) {
            baseEngine.unregisterAudioDevicesStateEvent(audioDevicesStateEvent);
        }
    }

    @Override
    public void setAudioRouterCheckParams(int checkTimes, int checkGap) {
        if (baseEngine != null) {
            baseEngine.setAudioRouterCheckParams(checkTimes, checkGap);
        }
    }

    /**
     * May return null; callers must check before using the AudioManager.
     */
    @Override
    public AudioManager getAudioManager() {
        if (baseEngine != null) {
            return baseEngine.getAudioManager();
        }
        return null;
    }

    @Override
    public void switchRouter(EZAudioRouterMenu audioRouterMenu) {
        if (baseEngine != null) {
            baseEngine.switchRouter(audioRouterMenu);
        }
    }

    /**
     * A null parameter is ignored. This overload always passes false for preferPortrait.
     */
    @Override
    public synchronized void setVideoEncoderParam(RTCConstant.ERTCVideoEncParam ERTCVideoEncParam) {
        if (baseEngine == null) return;
        if (ERTCVideoEncParam == null) return;
        baseEngine.setVideoEncoderParam(ERTCVideoEncParam, false);
    }

    /**
     * Small-stream counterpart of setVideoEncoderParam, also passing false for preferPortrait.
     */
    @Override
    public void setSmallVideoEncodeParam(RTCConstant.ERTCVideoEncParam ERTCVideoEncParam) {
        if (baseEngine == null) return;
        if (ERTCVideoEncParam == null) return;
        baseEngine.setSmallVideoEncodeParam(ERTCVideoEncParam, false);
    }

    /**
     * Forwards the caller's orientation preference instead of the default false.
     */
    @Override
    public void setSmallVideoEncodeParam(RTCConstant.ERTCVideoEncParam ERTCVideoEncParam, boolean preferPortrait) {
        if (baseEngine == null) return;
        if (ERTCVideoEncParam == null) return;
        baseEngine.setSmallVideoEncodeParam(ERTCVideoEncParam, preferPortrait);
    }

    /**
     * Same checks as the single-argument version; the orientation preference is passed through.
     */
    @Override
    public synchronized void setVideoEncoderParam(RTCConstant.ERTCVideoEncParam ERTCVideoEncParam, boolean preferPortrait) {
        if (baseEngine == null) return;
        if (ERTCVideoEncParam == null) return;
        baseEngine.setVideoEncoderParam(ERTCVideoEncParam, preferPortrait);
    }

    @Override
    public void setScreenShareWindow(VideoCanvasView shareView) {
        if (baseEngine != null) {
            baseEngine.setScreenShareWindow(shareView);
        }
    }

    /**
     * Null parameters are dropped before reaching the engine.
     */
    @Override
    public void setScreenShareEncoderParam(RTCConstant.ERTCVideoEncParam localVideoEncParam) {
        if (baseEngine == null) return;
        if (localVideoEncParam == null) return;
        baseEngine.setScreenShareEncoderParam(localVideoEncParam);
    }

    /**
     * The listener is only handed to the engine when one exists; without an engine it is never
     * called.
     */
    @Override
    public void initShareScreen(String shareUserId, OnApplyResultListener listener) {
        if (baseEngine != null) {
            baseEngine.initShareScreen(shareUserId, listener);
        }
    }


    @Override
    public void requestShareScreenPermission(Activity activity, int shareId) {
        if (baseEngine != null) {
            baseEngine.requestShareScreenPermission(activity, shareId);
        }
    }

    /**
     * Forwards the result of the screen-capture permission request together with the service the
     * engine should use.
     */
    @Override
    public void onScreenShareActivityResult(int requestCode, int resultCode, Intent data, Service context) {
        if (baseEngine != null) {
            baseEngine.onScreenShareActivityResult(requestCode, resultCode, data, context);
        }
    }

    @Override
    public void stopScreenShare() {
        if (baseEngine != null) {
            baseEngine.stopScreenShare();
        }
    }

}
