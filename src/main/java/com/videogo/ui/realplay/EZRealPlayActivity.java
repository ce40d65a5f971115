package com.videogo.ui.realplay;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ez.baselib.utils.LogUtil;
import com.videogo.OblatixApplication;
import com.videogo.RootActivity;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.global.ValueKeys;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceDetailPublicInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.ui.realplay.fec.FecHelper;
import com.videogo.ui.realplay.helper.CaptureRecordHelper;
import com.videogo.ui.realplay.helper.VideoQualityHelper;
import com.videogo.ui.realplay.helper.VoiceTalkHelper;
import com.videogo.ui.realplay.helper.WatermarkHelper;
import com.videogo.util.LocalInfo;
import com.videogo.util.SpTool;
import com.videogo.widget.TitleBar;

import oblatix.ezopensdk.R;
import oblatix.ezopensdkcommon.common.EZPermissionUtil;

/**
 * Live view of one camera (extras com.videogo.EXTRA_CAMERA_INFO and com.videogo.EXTRA_DEVICE_INFO).
 * Its helpers wire their own buttons (capture and record, video level, talk, watermark, a fish-eye
 * camera's view modes) and read its public members; it plays while it is shown, and hands the
 * player's messages and a one-second tick (a record's time) to them.
 */
public class EZRealPlayActivity extends RootActivity {

    private static final String TAG = "EZRealPlayActivity";
    /** mStatus: connecting, playing (what the helpers look for), stopped. */
    private static final int STATUS_START = 2, STATUS_PLAY = 3, STATUS_STOP = 4;

    public EZPlayer mEZPlayer;
    public EZCameraInfo mCameraInfo;
    public EZDeviceInfo mDeviceInfo;
    public final LocalInfo mLocalInfo = LocalInfo.getInstance();
    public TitleBar mPortraitTitleBar;
    /** The picture's area; the talk and watermark windows open under it. */
    public RelativeLayout mRealPlayPlayRl;
    /** Where the picture sits on the screen, when known; else the windows leave room for the navigation bar. */
    public Rect mRealPlayRect;
    public final SurfaceHelper mSurfaceHelper = new SurfaceHelper();
    public final OrientationHelper mOrientationHelper = new OrientationHelper();
    public WatermarkHelper mWatermarkHelper;
    public VoiceTalkHelper mVoiceTalkHelper;
    public VideoQualityHelper mVideoQualityHelper;
    public final Handler mHandler = new Handler(Looper.getMainLooper(), this::handlePlayerMessage);
    public int mStatus = STATUS_STOP;
    /** Configuration.ORIENTATION_* */
    public int mOrientation;
    public boolean mIsOnStop;
    /** Seconds the controls have shown (reset when one is used). */
    public int mControlDisplaySec;
    /** A device whose player shows two pictures; this screen shows one. */
    public boolean isMultiChannelDevice;
    /** The picture's height to width, when a helper fixes it. */
    public float mRealRatio;

    private CaptureRecordHelper mCaptureRecordHelper;
    /** A fish-eye camera's view modes, for the player of the time. */
    private FecHelper mFecHelper;
    private View mLoading;
    private TextView mTip;

    /** Counts a record's seconds. */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCaptureRecordHelper.isRecording()) {
                mCaptureRecordHelper.incrementRecordSecond();
                mCaptureRecordHelper.updateRecordTime();
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /** The picture's window. */
    public static class SurfaceHelper {
        public SurfaceView mRealPlaySv;
    }

    public class OrientationHelper {

        /** A talk holds portrait, where its window sits under the picture; else the sensor decides. */
        public void updateOrientation() {
            setRequestedOrientation(mVoiceTalkHelper.isOnTalk()
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        /** Callers only lift a forced orientation (0). */
        public void setForceOrientation(int orientation) {
            updateOrientation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ez_realplay_page);
        mCameraInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        mDeviceInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
        mLocalInfo.setScreen(getResources());
        mOrientation = getResources().getConfiguration().orientation;
        mPortraitTitleBar = findViewById(R.id.title_bar_portrait);
        mPortraitTitleBar.setTitle(mDeviceInfo.getDeviceName());
        mPortraitTitleBar.addBackButton(v -> finish());
        mRealPlayPlayRl = findViewById(R.id.realplay_play_rl);
        mSurfaceHelper.mRealPlaySv = findViewById(R.id.realplay_sv);
        mLoading = findViewById(R.id.realplay_loading);
        mTip = findViewById(R.id.realplay_tip_tv);
        mCaptureRecordHelper = new CaptureRecordHelper(this);
        mVideoQualityHelper = new VideoQualityHelper(this);
        mVoiceTalkHelper = new VoiceTalkHelper(this);
        mWatermarkHelper = new WatermarkHelper(this);
        mVideoQualityHelper.setQualityModeAuto(SpTool.obtainBooleanValue(ValueKeys.QUALITY_AUTO + "_" + mCameraInfo.getDeviceSerial()));
        if (mCameraInfo.getVideoLevel() != null) {
            mVideoQualityHelper.setCurrentQulityMode(mCameraInfo.getVideoLevel());
        }
        getDeviceDetailInfoAndRefreshUI();
    }

    /** A new player each time the screen shows, with the watermark and automatic level it had. */
    @Override
    protected void onStart() {
        super.onStart();
        mIsOnStop = false;
        mEZPlayer = OblatixApplication.getOpenSDK().createPlayer(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceView(mSurfaceHelper.mRealPlaySv);
        if (mVideoQualityHelper.isQulityModeAuto()) {
            mEZPlayer.enableDeviceAutoVideoLevel();
        }
        mWatermarkHelper.restoreWatermarkIfNeeded(mEZPlayer);
        mFecHelper = FecHelper.createFromRealPlayActivity(this);
        playerStartRealPlay();
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EZPermissionUtil.onResume(this);
    }

    /** Ends a talk and a record (which is saved), and the player. */
    @Override
    protected void onStop() {
        super.onStop();
        mIsOnStop = true;
        mHandler.removeCallbacks(mTick);
        mVoiceTalkHelper.closeTalkPopupWindow(true);
        playerStopRealPlay();
        mEZPlayer.release();
        mEZPlayer = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EZPermissionUtil.handleResult(requestCode, permissions, grantResults);
    }

    public void playerStartRealPlay() {
        mStatus = STATUS_START;
        mTip.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        setButtonsEnabled(false);
        mEZPlayer.startRealPlay();
    }

    public void playerStopRealPlay() {
        mCaptureRecordHelper.stopRealPlayRecord();
        mEZPlayer.stopRealPlay();
        mFecHelper.onPlayStopped();
        mStatus = STATUS_STOP;
        setButtonsEnabled(false);
    }

    private boolean handlePlayerMessage(Message msg) {
        switch (msg.what) {
            case EZPlayer.MSG_PLAY_SUCCESS:
                mStatus = STATUS_PLAY;
                mLoading.setVisibility(View.GONE);
                setButtonsEnabled(true);
                mVideoQualityHelper.setVideoLevelUI();
                mFecHelper.onPlaySucceed();
                break;
            case EZPlayer.MSG_PLAY_FAIL:
                mStatus = STATUS_STOP;
                mLoading.setVisibility(View.GONE);
                mTip.setText(getString(R.string.realplay_play_fail) + " (" + ((ErrorInfo) msg.obj).errorCode + ")");
                mTip.setVisibility(View.VISIBLE);
                break;
            case EZPlayer.MSG_TALK_SUCCESS:
                mVoiceTalkHelper.resetStartingTalk();
                mVoiceTalkHelper.handleVoiceTalkSucceed();
                break;
            case EZPlayer.MSG_TALK_FAIL:
                mVoiceTalkHelper.resetStartingTalk();
                mVoiceTalkHelper.handleVoiceTalkFailed((ErrorInfo) msg.obj);
                mVoiceTalkHelper.handleVoiceTalkStoped();
                mVoiceTalkHelper.setTalkBtnEnabled(mStatus == STATUS_PLAY);
                break;
            case EZPlayer.MSG_TALK_STOP:
                mVoiceTalkHelper.handleVoiceTalkStoped();
                break;
            default:
                break;
        }
        return true;
    }

    private void setButtonsEnabled(boolean enabled) {
        mCaptureRecordHelper.setButtonsEnabled(enabled, enabled, enabled);
        mVideoQualityHelper.setQualityBtnEnabled(enabled);
        mVoiceTalkHelper.setTalkBtnEnabled(enabled);
        mWatermarkHelper.setWatermarkBtnEnabled(enabled);
    }

    /** Reads the levels the device offers (on a worker thread), then shows the level. */
    public void getDeviceDetailInfoAndRefreshUI() {
        new Thread(() -> {
            try {
                EZDeviceDetailPublicInfo info = OblatixApplication.getOpenSDK()
                        .getDeviceDetailPublicInfo(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo());
                mHandler.post(() -> {
                    mVideoQualityHelper.setDeviceDetailPublicInfo(info);
                    mVideoQualityHelper.setVideoLevelUI();
                });
            } catch (BaseException e) {
                LogUtil.e(TAG, "no device detail", e);
            }
        }).start();
    }

    /** A dialog with the text and a button that copies it; callers may be on any thread. */
    public void showCopyDialog(final String title, final String text) {
        runOnUiThread(() -> new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.copy, (dialog, which) -> ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText(title, text)))
                .setNegativeButton(R.string.cancel, null)
                .show());
    }

    public void dismissPopWindowPublic(PopupWindow popupWindow) {
        if (popupWindow != null && !isFinishing()) {
            popupWindow.dismiss();
        }
    }
}
