/*
 * Runs two-way voice talk during live view. The talk button asks for audio permissions and then
 * offers a menu to talk with this device or with the NVR channel device. startVoiceTalk mutes
 * playback, hooks a loudness callback and starts talk on the player. The succeed, failed and
 * stopped handlers then show the talk popup, report errors or put the sound back. The popup's
 * listener sends button presses, remote mute, voice change and stop requests back to the player.
 * updateTalkUI shows the popup in portrait and hides it in landscape while talk is on.
 */
package com.videogo.ui.realplay.helper;

import android.Manifest;
import android.content.res.Configuration;
import android.widget.ImageButton;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants;
import com.videogo.ui.common.EZBusinessTool;
import com.videogo.ui.common.EZStreamConfigLoader;
import com.videogo.ui.realplay.EZRealPlayActivity;
import com.videogo.ui.realplay.popWindow.TalkPopWindow;
import com.ez.baselib.utils.LogUtil;
import com.videogo.util.Utils;
import com.videogo.widget.bottommenu.BottomMenuFragment;

import oblatix.ezopensdk.R;
import oblatix.ezopensdkcommon.common.EZPermissionUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 对讲功能：语音对讲启停、对讲 UI（PopupWindow）、对讲成功/失败处理。
 */
public class VoiceTalkHelper {
    private static final String TAG = "VoiceTalkHelper";

    private final EZRealPlayActivity mActivity;

    private ImageButton mRealPlayTalkBtn;
    private TalkPopWindow mTalkPopupWindow;

    /**
     * mIsOnTalk is true from the start request until talk stops, including while talk is still
     * starting. mIsStartingTalk is set on start and cleared only by resetStartingTalk.
     */
    private boolean mIsOnTalk = false;
    private boolean mIsStartingTalk = false;

    public VoiceTalkHelper(EZRealPlayActivity activity) {
        this.mActivity = activity;
        initView();
    }

    private void initView() {
        mRealPlayTalkBtn = mActivity.findViewById(R.id.realplay_talk_btn);
        // Disabled until a caller enables it through setTalkBtnEnabled.
        mRealPlayTalkBtn.setEnabled(false);
        // The menu opens only after the permission request with code 1000 calls back; without
        // those audio permissions no talk can start.
        mRealPlayTalkBtn.setOnClickListener(v ->
                EZPermissionUtil.requestPermissions(mActivity, new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO}
                        , 1000, this::selectTalkbackItems));
    }

    public void selectTalkbackItems() {
        List<String> talkbackTypes = Arrays.asList(
                mActivity.getResources().getString(R.string.talkback_current_device),
                mActivity.getResources().getString(R.string.talkback_nvr_channel_device));

        new BottomMenuFragment(mActivity)
                .setHeadTitle(mActivity.getResources().getString(R.string.talkback_select_tip))
                .addMenuItems(talkbackTypes)
                .setOnItemClickListener(position -> {
                    // Position 0 starts talk with the current device (true); any other position
                    // starts talk with the NVR channel device (false).
                    if (position == 0){ // 点击当前设备对讲
                        startVoiceTalk(true);
                    }else{
                        startVoiceTalk(false); // 点击NVR通道设备对讲
                    }
                }).show();
    }

    public void startVoiceTalk(boolean isDeviceTalkBack) {
        LogUtil.d(TAG, "startVoiceTalk");
        if (mActivity.mCameraInfo == null) {
            LogUtil.d(TAG, "mCameraInfo is null");
            return;
        }
        if (mActivity.mEZPlayer == null) {
            LogUtil.d(TAG, "mEZPlayer is null");
            return;
        }
        // Both flags are set before talk starts, so the orientation update that follows already
        // sees talk in progress.
        mIsOnTalk = true;
        mIsStartingTalk = true;
        mActivity.mOrientationHelper.updateOrientation();
        Utils.showToast(mActivity, R.string.start_voice_talk);
        mRealPlayTalkBtn.setEnabled(false);
        if (mActivity.mEZPlayer != null) {
            // Live sound is muted so the device's audio does not play during talk;
            // handleVoiceTalkStoped turns it back on.
            mActivity.mEZPlayer.closeSound();
        }
        mActivity.mEZPlayer.setVoiceTalkLoudnessCallback(v -> {
            LogUtil.d(TAG, "VoiceTalkLoudness--->" + v);
            // The loudness callback can arrive off the UI thread, so the popup update is posted to
            // the handler. Values that arrive before the popup exists are dropped.
            mActivity.mHandler.post(() -> {
                if (mTalkPopupWindow != null) {
                    mTalkPopupWindow.setTalkLocalLoudness(v);
                }
            });
        }, 0.15f);
        EZStreamConfigLoader.loadVoicetalkSpecialConfigToPlayer(mActivity.mEZPlayer);
        mActivity.mEZPlayer.startVoiceTalk(isDeviceTalkBack);
    }

    public void stopVoiceTalk() {
        if (mActivity.mCameraInfo == null || mActivity.mEZPlayer == null) {
            return;
        }
        LogUtil.d(TAG, "stopVoiceTalk");
        // The stopped handler runs right after stopVoiceTalk is called, without waiting for a
        // callback.
        mActivity.mEZPlayer.stopVoiceTalk();
        handleVoiceTalkStoped();	}

    public void handleVoiceTalkSucceed() {
        // The popup opens with animation, and the talk button is enabled again from here, the step
        // after startVoiceTalk disabled it.
        openTalkPopupWindow(true);
        mRealPlayTalkBtn.setEnabled(true);
    }

    public void handleVoiceTalkStoped() {
        if (mIsOnTalk) {
            mIsOnTalk = false;
            // Resets forced orientation to 0 only if talk was marked on, so a second stop call
            // does not reset it again.
            mActivity.mOrientationHelper.setForceOrientation(0);	}
        // Sound is restored only when the activity status is 3, and then follows the user's saved
        // sound setting.
        if (mActivity.mStatus == 3 && mActivity.mEZPlayer != null) {
            boolean isSoundOpen = mActivity.mLocalInfo.isSoundOpen();
            if (isSoundOpen)
            {
                mActivity.mEZPlayer.openSound();
            }
            else
            {
                mActivity.mEZPlayer.closeSound();
            }
        }
    }

    public void handleVoiceTalkFailed(ErrorInfo errorInfo) {
        LogUtil.d(TAG, "Talkback failed. " + errorInfo.toString());
        closeTalkPopupWindow(true);
        // Error code 510000 gives the "device does not support talk" message; any other code gives
        // the general talk failure message.
        if (errorInfo.errorCode == 510000){
            // 提示用户，当前设备不支持对讲能力
            Utils.showToast(mActivity, R.string.device_no_support_talkback, errorInfo.errorCode);
        }else{
            Utils.showToast(mActivity, R.string.realplay_play_talkback_fail, errorInfo.errorCode);
        }
    }

    public void openTalkPopupWindow(boolean showAnimation) {
        // Popup height is the space below the play area. For example, a 1920 screen, a 150 title
        // bar, a 600 play area and a rect top of 60 give 1920 − 150 − 600 − 60 = 1110. Without a
        // rect, the navigation bar height is taken off instead.
        int height = mActivity.mLocalInfo.getScreenHeight() - mActivity.mPortraitTitleBar.getHeight() - mActivity.mRealPlayPlayRl.getHeight()
                - (mActivity.mRealPlayRect != null ? mActivity.mRealPlayRect.top : mActivity.mLocalInfo.getNavigationBarHeight());
        // A new popup is built on every call and replaces the stored one. The last argument turns
        // on full-duplex mode only when the device reports full-duplex talk.
        mTalkPopupWindow = new TalkPopWindow(mActivity, mActivity.mRealPlayPlayRl, height,
                EZBusinessTool.isSupportTalk(mActivity.mDeviceInfo, mActivity.mCameraInfo) == EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex);
        mTalkPopupWindow.setTalkPopupWindowListener(new TalkPopWindow.OnTalkPopupWindowListener() {
            @Override
            public void onVoiceTalkStatusChanged(boolean pressed) {
                mActivity.mEZPlayer.setVoiceTalkStatus(pressed);

            }

            @Override
            public void onVoiceTalkRemoteMuted(boolean muted) {
                mActivity.mEZPlayer.setTalkRemoteMuted(muted);
            }

            /**
             * 对讲时的音效点击功能。
             */
            @Override
            public void onVoiceTalkVoiceChangeClick(EZConstants.EZVoiceChangeType voiceChangeType) {
                mActivity.mEZPlayer.startVoiceChange(voiceChangeType, (isSuccess, errorInfo) -> {
                    // The voice change result is posted to the UI thread before toasting. A
                    // failure with no error info shows no code.
                    mActivity.mHandler.post(() -> {
                        if (isSuccess) {
                            Utils.showToast(mActivity, "voice change success");
                        } else {
                            String info = "";
                            if (errorInfo != null) {
                                info = errorInfo.errorCode + "";
                            }
                            Utils.showToast(mActivity, "voice change failed. " + info);
                        }
                    });
                });
            }

            @Override
            public void onStopVoiceTalk() {
                stopVoiceTalk();
            }

        });
        mTalkPopupWindow.openTalkPopupWindow(showAnimation);
    }

    public void closeTalkPopupWindow(boolean stopTalk) {
        // Safe to call before any popup was opened.
        if (mTalkPopupWindow == null) {
            return;
        }
        mTalkPopupWindow.closeTalkPopupWindow(stopTalk);
    }

    public void updateTalkUI() {
        if (!mIsOnTalk) {
            return;
        }
        // The popup is rebuilt in portrait without animation and is hidden in landscape with talk
        // still running (stopTalk false).
        if (mActivity.mOrientation == Configuration.ORIENTATION_PORTRAIT){
            mActivity.mHandler.post(() -> {
                // 竖屏
                openTalkPopupWindow(false);	});
        } else {
            // 横屏
            closeTalkPopupWindow(false);
        }
    }

    public boolean isOnTalk() {
        return mIsOnTalk;
    }

    public boolean isStartingTalk() {
        return mIsStartingTalk;
    }

    /**
     * 清除“开启中”标志。
     */
    public void resetStartingTalk() {
        mIsStartingTalk = false;
    }

    public void setTalkBtnEnabled(boolean enabled) {
        mRealPlayTalkBtn.setEnabled(enabled);
    }
}
