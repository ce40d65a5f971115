/*
 * launch packs the call's settings as extras, and onCreate reads them back. onCreate takes the
 * engine from ErtcHelper.ertcEngine, so that field must be set before launch. It registers this
 * screen as the engine's listener and enters the room. onEnterRoomSuccess starts the clock and
 * rings or answers the device off the main thread. onDestroy stops the clock, leaves the room,
 * destroys the engine and clears the shared field, so each engine serves one call.
 */
package com.videogo.ui.videotalk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ez.basertc.RTCConstant;
import com.ez.basertc.RTCListener;
import com.ez.ertcengine.ERTCEngine;
import com.videogo.OblatixApplication;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZCameraInfo;

import java.util.Locale;

import oblatix.ezopensdk.databinding.ActivityErtcRoomBinding;
import oblatix.ezopensdkcommon.common.RootActivity;

/**
 * The video call with a camera, on the engine that EZJoinMeetingActivity started: enters the room,
 * brings the camera in (rings it, or takes its call), shows its video and the call time. The
 * buttons turn the camera, microphone and sound on and off, switch the camera and hang up; leaving
 * the room ends the call and the engine.
 */
public class ErtcRoomActivity extends RootActivity implements RTCListener {

    private static final String EXTRA_ENTER_PARAM = "enter_param", EXTRA_CAMERA_INFO = "com.videogo.EXTRA_CAMERA_INFO",
            EXTRA_DEVICE_TOKEN = "device_token", EXTRA_CALL_DEVICE = "call_device",
            EXTRA_CAMERA_ON = "camera_on", EXTRA_MICRO_ON = "micro_on";

    private ActivityErtcRoomBinding binding;
    private ERTCEngine engine;
    private RTCConstant.EnterParam param;
    private EZCameraInfo camera;
    /**
     * soundOn starts true and is not passed in; the engine hears of it only when the sound button
     * is pressed.
     */
    private boolean cameraOn, microOn, soundOn = true;
    private long startTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every second on the main thread until onDestroy removes it; 125 seconds shows
     * as 02:05.
     */
    private final Runnable clock = new Runnable() {
        @Override
        public void run() {
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            binding.tvVideoTalkTime.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    public static void launch(Activity activity, RTCConstant.EnterParam param, EZCameraInfo cameraInfo,
            String deviceToken, boolean isClientCallDevice, boolean cameraOn, boolean microOn) {
        activity.startActivity(new Intent(activity, ErtcRoomActivity.class)
                .putExtra(EXTRA_ENTER_PARAM, param)
                .putExtra(EXTRA_CAMERA_INFO, cameraInfo)
                .putExtra(EXTRA_DEVICE_TOKEN, deviceToken)
                .putExtra(EXTRA_CALL_DEVICE, isClientCallDevice)
                .putExtra(EXTRA_CAMERA_ON, cameraOn)
                .putExtra(EXTRA_MICRO_ON, microOn));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityErtcRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        param = (RTCConstant.EnterParam) getIntent().getSerializableExtra(EXTRA_ENTER_PARAM);
        camera = getIntent().getParcelableExtra(EXTRA_CAMERA_INFO);
        // Without these extras, camera and microphone start on.
        cameraOn = getIntent().getBooleanExtra(EXTRA_CAMERA_ON, true);
        microOn = getIntent().getBooleanExtra(EXTRA_MICRO_ON, true);
        binding.tvDevSerial.setText(camera.getDeviceSerial());
        showStates();

        engine = ErtcHelper.ertcEngine;
        engine.setRTCListener(this);
        // The view and the camera and microphone states are given before entering, so the call
        // starts with the chosen settings.
        engine.setLocalView(binding.vcsLocalTextureView);
        engine.enableLocalVideo(cameraOn);
        engine.enableLocalAudio(microOn);
        engine.enterRoom(param, RTCConstant.Scene.VIDEO_CALL);

        // Each toggle flips its flag, tells the engine, then redraws the three state icons.
        binding.llCamera.setOnClickListener(v -> {
            cameraOn = !cameraOn;
            engine.enableLocalVideo(cameraOn);
            showStates();
        });
        binding.llMicro.setOnClickListener(v -> {
            microOn = !microOn;
            engine.enableLocalAudio(microOn);
            showStates();
        });
        binding.llSound.setOnClickListener(v -> {
            soundOn = !soundOn;
            engine.enableRoomSound(soundOn);
            showStates();
        });
        binding.llSwitchCamera.setOnClickListener(v -> engine.switchCamera());
        // Hanging up only finishes; leaving the room and ending the engine happen in onDestroy.
        binding.llHangUp.setOnClickListener(v -> finish());
    }

    private void showStates() {
        binding.ivCameraState.setSelected(cameraOn);
        binding.ivMicroState.setSelected(microOn);
        binding.ivSoundState.setSelected(soundOn);
    }

    /** In the room: the call time runs, and the camera is rung or its call taken with the device's token. */
    @Override
    public void onEnterRoomSuccess() {
        startTime = System.currentTimeMillis();
        handler.post(clock);
        // Without the extra, the device is rung rather than answered.
        final boolean callDevice = getIntent().getBooleanExtra(EXTRA_CALL_DEVICE, true);
        final String deviceToken = getIntent().getStringExtra(EXTRA_DEVICE_TOKEN);
        // The SDK call runs on its own thread, away from the main thread.
        new Thread(() -> {
            EZOpenSDK sdk = OblatixApplication.getOpenSDK();
            try {
                if (callDevice) {
                    sdk.sendVideoCallReqToDevice(param.appId, deviceToken, param.roomId,
                            camera.getDeviceSerial(), camera.getCameraNo(), param.userId);
                } else {
                    sdk.answerVideoCallReqFromDevice(param.appId, deviceToken, param.roomId,
                            camera.getDeviceSerial(), camera.getCameraNo(), param.userId);
                }
            } catch (BaseException e) {
                showToast(e.getMessage() + " (" + e.getErrorCode() + ")");
            }
        }).start();
    }

    /** The camera's video goes on the remote canvas while it is sent. */
    @Override
    public void onUserVideoAvailable(String userId, boolean available, int streamType) {
        // Null takes the canvas away when the camera stops sending.
        engine.setRemoteView(userId, streamType, available ? binding.vcsRemoteTextureView : null);
    }

    @Override
    public void onError(int errorCode) {
        // The engine's error code is shown as a toast.
        showToast("通话出错 (" + errorCode + ")");
    }

    @Override
    protected void onDestroy() {
        // The clock stops first so it writes no more to the screen. The room is left before the
        // engine is destroyed, and the shared field is cleared so no one reuses the destroyed
        // engine.
        handler.removeCallbacks(clock);
        engine.exitRoom();
        ERTCEngine.destroyEngine();
        ErtcHelper.ertcEngine = null;
        super.onDestroy();
    }
}
