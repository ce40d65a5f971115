/*
 * Collects an app ID, a client token, a device token, a room ID and a user ID from five text
 * fields for the camera passed in the launching intent, and offers three actions on them, each of
 * which first requires all five fields to be non-empty. Placing a call or answering a device call
 * records the direction in isClientCallDevice, then requests camera and microphone permissions
 * with afterHasPermission as the follow-up, which initialises the engine through ErtcHelper,
 * stores it in ErtcHelper.ertcEngine and launches ErtcRoomActivity with the entered values.
 * Rejecting a device call skips the engine and sends the rejection straight through the open SDK
 * on a worker thread. onResume and onRequestPermissionsResult forward to EZPermissionUtil so its
 * permission requests can complete.
 */
package com.videogo.ui.videotalk;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import com.ez.baselib.utils.LogUtil;
import com.ez.basertc.RTCConstant;
import com.ez.ertcengine.ERTCEngine;
import com.videogo.OblatixApplication;
import com.videogo.exception.BaseException;
import com.videogo.global.GlobalKit;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.util.LocalInfo;
import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;
import oblatix.ezopensdkcommon.common.EZPermissionUtil;
import oblatix.ezopensdkcommon.common.RootActivity;

public class EZJoinMeetingActivity extends RootActivity {

    protected static final String TAG = EZJoinMeetingActivity.class.getSimpleName();

    /**
     * Read from the launching intent in initData and stays null if the intent lacks the extra; the
     * reject path and the room launch both use it.
     */
    private EZCameraInfo mCameraInfo = null;

    private EditText appIdEt;
    private EditText ertcClientTokenEt;
    private EditText ertcDeviceTokenEt;
    private EditText roomIdEt;
    private EditText userIdEt;
    /**
     * True for onClickVideoTalk and false for onClickAnswerDeviceCall; it is read only later
     * inside the engine-init callback, so the last of these buttons pressed before init completes
     * decides the call direction.
     */
    private boolean isClientCallDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_meeting);
        // initData must not touch the text fields, because they are bound only in initView, which
        // runs after it.
        initData();
        initView();
        if (GlobalKit.isJCTest) {
            appIdEt.setText("");
            ertcClientTokenEt.setText("");
            ertcDeviceTokenEt.setText("");
            roomIdEt.setText("");
            userIdEt.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EZPermissionUtil.onResume(this);
    }

    public void onClickVideoTalk(View view) {
        if (!checkVideoTalkParams()) {
            return;
        }
        // The flag is set before checkPermissions because the permission follow-up can start
        // engine init, whose callback reads it.
        isClientCallDevice = true;
        checkPermissions();
    }

    public void onClickAnswerDeviceCall(View view) {
        if (!checkVideoTalkParams()) {
            return;
        }
        isClientCallDevice = false;
        checkPermissions();
    }

    public void onClickRejectDeviceCall(View view) {
        if (!checkVideoTalkParams()) {
            return;
        }
        // The SDK call runs on its own thread rather than the UI thread. A false result is silent,
        // and an exception prints its stack trace and shows a toast.
        new Thread(() -> {
            try {
                final boolean ret = OblatixApplication.getOpenSDK().rejectVideoCallReqFromDevice(
                        appIdEt.getText().toString(),
                        ertcDeviceTokenEt.getText().toString(),
                        roomIdEt.getText().toString(),
                        mCameraInfo.getDeviceSerial(),
                        mCameraInfo.getCameraNo(),
                        userIdEt.getText().toString());
                if (ret) {
                    showToast("拒接成功");
                }
            } catch (BaseException e) {
                e.printStackTrace();
                showToast("拒接失败");
            }
        }).start();

    }

    /**
     * One handler shared by the five clear buttons; it dispatches on the clicked view's ID, and an
     * unrecognised ID does nothing.
     */
    public void onClickClearEditText(View view) {
        int id = view.getId();
        if (id == R.id.btn_appId_clear) {
            appIdEt.setText("");
        } else if (id == R.id.btn_ertc_client_token_clear) {
            ertcClientTokenEt.setText("");
        } else if (id == R.id.btn_ertc_device_token_clear) {
            ertcDeviceTokenEt.setText("");
        } else if (id == R.id.btn_roomId_clear) {
            roomIdEt.setText("");
        } else if (id == R.id.btn_userId_clear) {
            userIdEt.setText("");
        }
    }

    /**
     * Only emptiness is tested, so a field holding just spaces passes; all five fields are
     * required on every path, including rejection, which never sends the client token.
     */
    private boolean checkVideoTalkParams() {
        final String appId = appIdEt.getText().toString();
        final String ertcClientToken = ertcClientTokenEt.getText().toString();
        final String ertcDeviceToken = ertcDeviceTokenEt.getText().toString();
        final String roomId = roomIdEt.getText().toString();
        final String userId = userIdEt.getText().toString();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(ertcClientToken)
                || TextUtils.isEmpty(ertcDeviceToken) || TextUtils.isEmpty(roomId)
                || TextUtils.isEmpty(userId)) {
            showToast("信息不能为空");
            return false;
        }
        return true;
    }

    /**
     * The field values are captured before init starts, so edits made while the engine initialises
     * don't reach the room.
     */
    private void initErtcEngine() {
        final String appId = appIdEt.getText().toString();
        final String ertcClientToken = ertcClientTokenEt.getText().toString();
        final String ertcDeviceToken = ertcDeviceTokenEt.getText().toString();
        final String roomId = roomIdEt.getText().toString();
        final String userId = userIdEt.getText().toString();
        ErtcHelper.initERTCEngine(this, appId, new ERTCEngine.OnInitListener() {
            @Override
            public void onInitialization(final ERTCEngine ertcEngine) {
                LogUtil.d(TAG, "Init OK");
                // The engine is published in the static field before the room is launched, so
                // later code can reach it through ErtcHelper.ertcEngine.
                ErtcHelper.ertcEngine = ertcEngine;
                final RTCConstant.EnterParam localUserInfo = new RTCConstant.EnterParam();
                localUserInfo.roomId = roomId;
                localUserInfo.userId = userId;
                localUserInfo.token = ertcClientToken;
                localUserInfo.appId = appId;
                ErtcRoomActivity.launch(EZJoinMeetingActivity.this, localUserInfo, mCameraInfo,
                        ertcDeviceToken, isClientCallDevice, true, true);
            }

            @Override
            public void onError(final int errorCode) {
                // A failed init is only logged; the user gets no message and no room opens.
                LogUtil.d(TAG, "Init failed error:" + errorCode);
            }
        });
    }

    private void initData() {
        LocalInfo mLocalInfo = LocalInfo.getInstance();
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        if (mLocalInfo != null) {
            mLocalInfo.setScreenWidthHeight(metric.widthPixels, metric.heightPixels);
            // Stores 25 dp as pixels, rounded up: at density 2.75, 25 × 2.75 = 68.75, stored as
            // 69.
            mLocalInfo.setNavigationBarHeight((int)
                    Math.ceil(25 * getResources().getDisplayMetrics().density));
        }

        // 从过来的地方获取CameraInfo
        Intent intent = getIntent();
        mCameraInfo = intent.getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
    }

    private void initView() {
        initTitleBar();
        appIdEt = findViewById(R.id.et_appId);
        ertcClientTokenEt = findViewById(R.id.et_ertc_client_token);
        ertcDeviceTokenEt = findViewById(R.id.et_ertc_device_token);
        roomIdEt = findViewById(R.id.et_roomId);
        userIdEt = findViewById(R.id.et_userId);
    }

    private void initTitleBar() {
        TitleBar mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.addBackButton(view -> finish());
        mTitleBar.setTitle("视频通话");
    }

    /**
     * 检查权限
     */
    public void checkPermissions() {
        // Request code 1000 is what EZPermissionUtil.handleResult later receives in
        // onRequestPermissionsResult; afterHasPermission is the action for when both permissions
        // are held.
        EZPermissionUtil.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO},
                1000,
                () -> afterHasPermission());
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the helper never learns the result, so the follow-up passed in
        // checkPermissions would not run.
        EZPermissionUtil.handleResult(requestCode, permissions, grantResults);
    }

    /**
     * 有权限
     */
    private void afterHasPermission() {
        initErtcEngine();
    }
}
