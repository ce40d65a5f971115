/*
 * Stand-in for the RTC SDK's native client (transport, codecs, rendering), which can't be had. It
 * keeps the client's state and, standing in for the RTC service too, the rooms: the clients in
 * each and the devices the open platform brought in (deviceInRoom). Room events reach the client's
 * callback on the main thread, as the native client delivers them; no media flows.
 */
package com.ez.ezrtc.impl;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.ez.basertc.OnApplyResultListener;
import com.ez.basertc.RTCCallBack;
import com.ez.basertc.RTCConstant;
import com.ez.basertc.RTCPreviewTextureCallBack;
import com.ez.basertc.RTCSpeedTestListener;
import com.ez.basertc.mode.EZRtcAdapterStrategy;
import com.ez.basertc.mode.EZRtcConferenceInfo;
import com.ez.ezrtc.callback.EZRtcCallback;
import com.ez.ezrtc.callback.EZRtcLogCallback;
import com.ez.ezrtc.model.EZRtcParam;
import com.ez.network.BaseException;
import com.oblatix.videotalk.videomeeting.ConstVideoMeeting;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EZRtc {

    public static final int ERROR_INVALID_PARAM = 10001, ERROR_NO_SERVICE = 10002;

    /** The service's rooms: the devices in each (by serial), and the clients that are in a room. */
    private static final Map<String, Set<String>> DEVICES = new ConcurrentHashMap<>();
    public static final List<EZRtc> clients = new CopyOnWriteArrayList<>();

    public long enterRoomStartTime, startSpeedTestStartTime;
    public String roomId, localUserId;
    public EZRtcAdapterStrategy adapterStrategy = new EZRtcAdapterStrategy();
    public boolean screenShareSubscribed;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public RTCSpeedTestListener speedTestListener;

    /** What the client sends and plays: camera and microphone, the room's sound, the camera in use. */
    public boolean localVideo, localAudio, roomSound = true, speakerOn, frontCamera = true;
    /** The remote users whose video is drawn in a window. */
    public final Set<String> rendered = ConcurrentHashMap.newKeySet();

    private final Context context;
    private EZRtcCallback callback;
    private EZRtcParam.EncodeParam encodeParam = EZRtcParam.EncodeParam.createDefault();
    private boolean hardDecode = true;
    private float zoom = 1f;

    public EZRtc(Context context) {
        this.context = context;
    }

    public static void setLogPrintEnable(boolean enable) {
    }

    /** A device enters or leaves a room (the open platform brings it in); the clients in the room hear of it. */
    public static synchronized void deviceInRoom(String roomId, String serial, boolean in) {
        Set<String> devices = DEVICES.computeIfAbsent(roomId, r -> ConcurrentHashMap.newKeySet());
        if (in ? devices.add(serial) : devices.remove(serial)) {
            for (EZRtc client : clients) {
                if (roomId.equals(client.roomId)) {
                    client.post(() -> client.remote(serial, in));
                }
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public void setMsgCallback(EZRtcCallback callback) {
        this.callback = callback;
    }

    public void setLogCallback(EZRtcLogCallback logCallback) {
    }

    public void enterRoom(String roomId, String token, String userId) throws BaseException {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            throw new BaseException(ERROR_INVALID_PARAM, "room, token and user are needed");
        }
        join(roomId, userId);
    }

    public void enterRoom(RTCConstant.EnterMeetingParam param) {
        join(String.valueOf(param.roomId), param.customerId);
    }

    private synchronized void join(String roomId, String userId) {
        this.roomId = roomId;
        localUserId = userId;
        enterRoomStartTime = System.currentTimeMillis();
        clients.add(this);
        post(() -> {
            callback.onJoinSucceed();
            for (String serial : DEVICES.getOrDefault(roomId, Set.of())) {
                remote(serial, true);
            }
        });
    }

    /** A device in the room: it joins and publishes its camera and sound, or it leaves. */
    private void remote(String serial, boolean in) {
        if (in) {
            callback.onUserJoinRoom(serial);
            callback.onClientVideoAvailable(serial, 1);
            callback.onClientAudioAvailable(serial, true, 0);
        } else {
            rendered.remove(serial);
            callback.onUserQuitRoom(serial);
        }
    }

    /** Leaves the room; a room that no client is left in closes, and its devices leave it. */
    public synchronized void exitRoom() {
        clients.remove(this);
        rendered.clear();
        if (roomId != null && clients.stream().noneMatch(c -> roomId.equals(c.roomId))) {
            DEVICES.remove(roomId);
        }
        roomId = null;
    }

    /** Ends the room for everyone in it. */
    public void dissolveRoom() {
        for (EZRtc client : clients) {
            if (client != this && roomId != null && roomId.equals(client.roomId)) {
                client.post(() -> client.callback.onMoveOut(ConstVideoMeeting.MoveRoomReason.BAV_MOVE_OUT_ROOM_DISSOLVED));
                client.exitRoom();
            }
        }
        exitRoom();
    }

    private void post(Runnable event) {
        mHandler.post(() -> {
            if (callback != null) {
                event.run();
            }
        });
    }

    private boolean hasDevice(String userId) {
        return roomId != null && DEVICES.getOrDefault(roomId, Set.of()).contains(userId);
    }

    /** Draws a device's stream in the window: its first frame shows, at the stream's size. */
    public void setRemoteWindow(Surface surface, String userId, EZRtcParam.StreamType streamType) {
        if (surface == null || streamType == EZRtcParam.StreamType.NONE || !hasDevice(userId)) {
            rendered.remove(userId);
        } else if (rendered.add(userId)) {
            RTCConstant.ERTCVideoResolution size = streamType == EZRtcParam.StreamType.MAIN
                    ? RTCConstant.ERTCVideoResolution.RESOLUTION_1280_720 : RTCConstant.ERTCVideoResolution.RESOLUTION_640_360;
            post(() -> callback.onFirstFrameDisplayed(size.getWidth(), size.getHeight(), userId));
        }
    }

    public void setRemoteWindowChange(Surface surface, String userId) {
        setRemoteWindow(surface, userId, EZRtcParam.StreamType.MAIN);
    }

    /** The camera's picture in the local window: its first frame shows while the camera is sent. */
    public void setLocalView(Surface surface, int region, Activity activity) {
        if (surface != null && localVideo && roomId != null) {
            post(() -> callback.onFirstFrameDisplayed(encodeParam.width, encodeParam.height, ""));
        }
    }

    public void enableLocalVideo(boolean enable) { localVideo = enable; }
    public void enableLocalAudio(boolean enable) { localAudio = enable; }
    public void enableRoomSound(boolean enable) { roomSound = enable; }
    public void setSpeakerPhoneOn(boolean enable) { speakerOn = enable; }
    public void switchCamera() { frontCamera = !frontCamera; }
    public void setVideoEncodeParam(EZRtcParam.EncodeParam param) { encodeParam = param; }
    public void setHardDecodePriority(boolean hardDecode) { this.hardDecode = hardDecode; }
    public void setSpeedTestListener(RTCSpeedTestListener listener) { speedTestListener = listener; }

    /** 0 hardware, 1 software, -1 no such stream being decoded. */
    public int getDecodeEngine(String userId) {
        return rendered.contains(userId) ? (hardDecode ? 0 : 1) : -1;
    }

    /** The message reaches the other clients in the room; -1 outside a room. */
    public int sendCustomMsg(String msg) {
        if (roomId == null) {
            return -1;
        }
        byte[] data = msg.getBytes(StandardCharsets.UTF_8);
        for (EZRtc client : clients) {
            if (client != this && roomId.equals(client.roomId)) {
                client.post(() -> client.callback.onRecvCustomMsg(localUserId, data, data.length));
            }
        }
        return 0;
    }

    public void queryConferenceInfo(String appId, String roomId, String userId, String bizType,
            RTCCallBack<EZRtcConferenceInfo> callBack) throws BaseException {
        if (TextUtils.isEmpty(roomId)) {
            throw new BaseException(ERROR_INVALID_PARAM, "no room");
        }
        EZRtcConferenceInfo info = new EZRtcConferenceInfo();
        info.roomId = roomId;
        mHandler.post(() -> callBack.onResult(info));
    }

    /** Measuring the network needs the RTC service's test servers. */
    public void startSpeedTest(int up, int down, int seconds) throws BaseException {
        startSpeedTestStartTime = System.currentTimeMillis();
        throw new BaseException(ERROR_NO_SERVICE, "no speed test server");
    }

    public void stopSpeedTest() {
    }

    // Zoom of the shared screen.
    public int resetZoomScale(int region, int index) { zoom = 1f; return 0; }
    public float getLastScale(int region, int index) { return zoom; }
    public int zoomScale(int region, int index, float scale, float focusX, float focusY, int width, int height) { zoom = scale; return 0; }
    public int zoomMove(int region, int index, float dx, float dy, int width, int height) { return zoom > 1f ? 0 : -1; }
    public void refreshWindow(int region) {}

    // Screen sharing needs the system's screen capture, which this client does not run.
    public void initShareScreen(String name, OnApplyResultListener listener) { listener.onResult(false); }
    public void requestShareScreenPermission(Activity activity, int requestCode) {}
    public void onScreenShareActivityResult(int requestCode, int resultCode, Intent data, Service service) {}
    public void stopScreenShare() { screenShareSubscribed = false; }
    public void forceCloseOtherScreenShare() {}
    public void setScreenShareWindow(Surface surface) {}
    public void setShareScaleType(int scaleType) {}
    public void setScreenShareEncodeParam(EZRtcParam.ScreenEncodeParam param) {}

    // Settings of the native media pipeline, which has nothing to apply them to here.
    public void setAudioCodeType(RTCConstant.ErtcAudioCodeType type) {}
    public void setDebugVideoFilePath(String path) {}
    public void setDebugAudioFilePath(String path) {}
    public void setCameraParameters(EZRtcParam.CameraParam param) {}
    public void setSmallVideoEncodeParam(EZRtcParam.EncodeParam param) {}
    public void enableDualVideoStreamMode(boolean enable) {}
    public void reSubscribeStream(String userId, EZRtcParam.StreamType streamType) {}
    public void setRemoteRenderMode(String userId, int mode) {}
    public void subScribe(String userId, EZRtcParam.StreamType streamType, boolean subscribe) {}
    public void subScribeAudio(String userId, boolean subscribe) {}
    public void autoSubscribeAudio(boolean auto) {}
    public void enableAudioVolumeEvaluation(int interval) {}
    public void enableAudioDataCallback(boolean enable) {}
    public void enableHardAec(boolean enable) {}
    public void setQualityInterval(int interval) {}
    public void setSensorMode(int mode) {}
    public void setDisplayRegion(int left, int top, int right, int bottom) {}
    public void setBeautyParam(float whiteness, float smoothness, float ruddy) {}
    public void setBeautyEnable(boolean enable) {}
    public void setBeautyFilter(int filter, float intensity) {}
    public void setCameraTextureCallback(RTCPreviewTextureCallBack callBack) {}
    public void setLogLevelDebug(RTCConstant.BavLogLevel level) {}
    public void setNetworkChange(int change) {}

    public void release() {
        exitRoom();
        callback = null;
    }
}
