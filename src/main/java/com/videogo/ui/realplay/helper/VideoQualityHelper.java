/*
 * Manages the live-view picture quality: it shows a bottom menu of quality levels, applies the
 * chosen level through the Open SDK on a worker thread, and lets the stream climb or drop one
 * level at a time while auto mode is on. The menu click handler either turns on the player's
 * device auto level or calls setQualityMode. SDK calls run off the UI thread, and their results
 * are posted back through the activity's handler to the success or failure handlers. Those
 * handlers redraw the button through setVideoLevelUI and dismiss the wait dialog.
 * tryAutoAdjustLevel is the entry for automatic changes and does nothing unless auto mode is on
 * and no recording is running.
 */
package com.videogo.ui.realplay.helper;

import android.os.SystemClock;
import android.widget.Button;

import com.videogo.OblatixApplication;
import com.videogo.exception.BaseException;
import com.videogo.global.ValueKeys;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceDetailPublicInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.ui.common.EZBusinessTool;
import com.videogo.ui.realplay.EZRealPlayActivity;
import com.videogo.util.ConnectionDetector;
import com.ez.baselib.utils.LogUtil;
import com.videogo.util.SpTool;
import com.videogo.util.Utils;
import com.videogo.widget.WaitDialog;
import com.videogo.widget.bottommenu.BottomMenuFragment;

import oblatix.ezopensdk.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 画质管理：设置画质模式、自动调整画质级别（带录像时行为）
 */
public class VideoQualityHelper {
    private static final String TAG = "VideoQualityHelper";

    private final EZRealPlayActivity mActivity;

    /**
     * Quality button; it is looked up and wired in initView, so the constructor must run after the
     * activity's layout is set.
     */
    private Button mRealPlayQualityBtn;

    /**
     * These two fields are written on the UI thread, including from results that the worker
     * threads in setQualityMode and setQualityModeAuto post back through mHandler.
     */
    private volatile boolean isQulityModeAuto = false;
    /**
     * Level shown on the button and written into the camera info; it starts at HD until a caller
     * or an SDK result changes it.
     */
    private volatile EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;

    private WaitDialog mWaitDialog;

    /**
     * Optional per-device quality list; when it is null, or its list is null, the menu falls back
     * to the three built-in levels.
     */
    private EZDeviceDetailPublicInfo mDeviceDetailPublicInfo;

    public VideoQualityHelper(EZRealPlayActivity activity) {
        this.mActivity = activity;
        mWaitDialog = new WaitDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        initView();
    }

    private void initView() {
        mRealPlayQualityBtn = mActivity.findViewById(R.id.realplay_quality_btn);
        mRealPlayQualityBtn.setOnClickListener(v -> openQualityWindow());
    }

    public void setQualityModeAuto(boolean isAutoMode) {
        isQulityModeAuto = isAutoMode;
    }

    public boolean isQulityModeAuto() {
        return isQulityModeAuto;
    }

    public EZConstants.EZVideoLevel getCurrentQulityMode() {
        return mCurrentQulityMode;
    }

    public void setCurrentQulityMode(EZConstants.EZVideoLevel mode) {
        mCurrentQulityMode = mode;
    }

    public void setDeviceDetailPublicInfo(EZDeviceDetailPublicInfo info) {
        mDeviceDetailPublicInfo = info;
    }

    public EZDeviceDetailPublicInfo getDeviceDetailPublicInfo() {
        return mDeviceDetailPublicInfo;
    }

    /**
     * 弹出清晰度选择菜单
     */
    public void openQualityWindow() {
        // Without a player there is nothing to apply a level to, so no menu is shown.
        if(mActivity.mEZPlayer == null) {
            return;
        }
        boolean isSupportDeviceAutoVideolevel = EZBusinessTool.isSupportDeviceAutoVideolevel(mActivity.mDeviceInfo, mActivity.mCameraInfo);
        String currentVideoQuality = EZBusinessTool.getDeviceQualityTitle(mActivity, mCurrentQulityMode.getVideoLevel());

        // Default menu levels from lowest to highest; the menu position of each item is used as an
        // index into this list (or the device's list that replaces it).
        List<EZVideoQualityInfo> videoQualityInfos= Arrays.asList(
                new EZVideoQualityInfo(mActivity.getResources().getString(R.string.quality_flunet), EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()),
                new EZVideoQualityInfo(mActivity.getResources().getString(R.string.quality_balanced), EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()),
                new EZVideoQualityInfo(mActivity.getResources().getString(R.string.quality_hd), EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()));
        if(mDeviceDetailPublicInfo != null && mDeviceDetailPublicInfo.videoQualityInfos != null) {
            videoQualityInfos = mDeviceDetailPublicInfo.videoQualityInfos;
        }

        List<String> videoQualitys = new ArrayList<>();
        // A null name becomes an empty entry rather than being dropped, so menu positions stay
        // aligned with the list indices.
        for(int i=0;i<videoQualityInfos.size();i++) {
            String qualityName = videoQualityInfos.get(i).getVideoQualityName();
            videoQualitys.add(qualityName != null ? qualityName : "");
        }
        // The auto item is appended after the level entries. With the three defaults the menu has
        // four rows: positions 0 to 2 are levels and position 3 is auto.
        if(isSupportDeviceAutoVideolevel) {
            if(isQulityModeAuto) {
                videoQualitys.add(mActivity.getResources().getString(R.string.quality_auto_select, currentVideoQuality));
            } else {
                videoQualitys.add(mActivity.getResources().getString(R.string.quality_auto));
            }
        }
        // Picks which row the menu highlights; in auto mode the highlighted text also names the
        // level currently in use.
        String selectVideoQuality = isQulityModeAuto ? mActivity.getResources().getString(R.string.quality_auto_select, currentVideoQuality) : currentVideoQuality;

        List<EZVideoQualityInfo> finalVideoQualityInfos = videoQualityInfos;
        new BottomMenuFragment(mActivity)
                .setHeadTitle(mActivity.getResources().getString(R.string.quality_select_tip))
                .addMenuItems(videoQualitys).setSelectContent(selectVideoQuality)
                .setOnItemClickListener(position -> {
                    // Auto mode is decided by the item's text, not by its position, so it works
                    // whatever the list length is.
                    isQulityModeAuto = videoQualitys.get(position).contains(mActivity.getResources().getString(R.string.quality_auto));
                    if(isSupportDeviceAutoVideolevel) {
                        // The auto choice is saved per device serial only when the device supports
                        // auto level, so it can be read back on a later visit.
                        SpTool.storeBooleanValue(ValueKeys.QUALITY_AUTO + "_"+ mActivity.mCameraInfo.getDeviceSerial(), isQulityModeAuto);
                    }
                    if(isQulityModeAuto) {
                        mActivity.playerStopRealPlay();
                        // Pauses the calling thread for 500 ms between stopping and enabling auto
                        // level, before the stream is started again.
                        SystemClock.sleep(500);
                        mActivity.mEZPlayer.enableDeviceAutoVideoLevel();
                        // 无缝切换后重新拉流
                        mActivity.playerStartRealPlay();
                    } else {
                        // Non-auto positions index straight into the level list, since the auto
                        // row is always last.
                        EZCameraInfo tempCameraInfo = new EZCameraInfo();
                        tempCameraInfo.setVideoLevel(finalVideoQualityInfos.get(position).getVideoLevel());
                        setQualityMode(tempCameraInfo.getVideoLevel());
                    }
            }).show();
    }

    public void setQualityMode(EZConstants.EZVideoLevel mode) {
        // With no network the change is refused at once with a toast; no dialog is shown and no
        // state changes.
        if(! ConnectionDetector.isNetworkAvailable(mActivity)) {
            Utils.showToast(mActivity, R.string.realplay_set_fail_network);
            return;
        }
        if(mActivity.mEZPlayer != null) {
            boolean isSupportAutoVideoLevel = EZBusinessTool.isSupportDeviceAutoVideolevel(mActivity.mDeviceInfo, mActivity.mCameraInfo);
            mWaitDialog.setWaitText(mActivity.getString(R.string.setting_video_level));
            mWaitDialog.show();

            // Devices with auto-level support use the seamless SDK call; the others use the plain
            // call and need a stream restart.
            if(isSupportAutoVideoLevel) {
                Thread thr = new Thread(() -> {
                    try {
                        OblatixApplication.getOpenSDK().setVideoLevelAuto(mActivity.mCameraInfo.getDeviceSerial(),
                                mActivity.mCameraInfo.getCameraNo(), mode.getVideoLevel());
                        // State is only changed after the SDK call returns without throwing. On
                        // failure mCurrentQulityMode keeps the old level, so setVideoLevelUI in
                        // the fail handler puts the old title back.
                        // The seamless path does not restart the stream; handleSetVideoModeSuccess
                        // on the other path stops and restarts it.
                        mActivity.mHandler.post(() -> {
                            // Choosing a level by hand leaves auto mode, turns off the player's
                            // device auto level and saves false for this serial.
                            mCurrentQulityMode = mode;
                            isQulityModeAuto = false;
                            mActivity.mEZPlayer.disableDeviceAutoVideoLevel();
                            SpTool.storeBooleanValue(ValueKeys.QUALITY_AUTO + "_"+ mActivity.mCameraInfo.getDeviceSerial(), false);
                            handleSetVideoModeSeamlessSuccess();
                        });

                        LogUtil.i(TAG, "setQualityMode seamless success");
                    }catch (BaseException e) {
                        e.printStackTrace();
                        mActivity.mHandler.post(() -> handleSetVideoModeFail(0));

                        LogUtil.i(TAG, "setQualityMode seamless fail");
                    }
                });
                thr.start();
            } else {
                Thread thr = new Thread(() -> {
                    try {
                        OblatixApplication.getOpenSDK().setVideoLevel(mActivity.mCameraInfo.getDeviceSerial(),
                                mActivity.mCameraInfo.getCameraNo(), mode.getVideoLevel());
                        mActivity.mHandler.post(() -> {
                            // The new level is recorded before the success handler runs, so the
                            // restart and the button text use it.
                            mCurrentQulityMode = mode;
                            handleSetVideoModeSuccess();
                        });

                        LogUtil.i(TAG, "setQualityMode success");
                    }catch (BaseException e) {
                        e.printStackTrace();
                        mActivity.mHandler.post(() -> handleSetVideoModeFail(0));

                        LogUtil.i(TAG, "setQualityMode fail");
                    }
                });
                thr.start();
            }
        }
    }

    public void handleSetVideoModeSuccess() {
        // The button is redrawn first, so its text matches mCurrentQulityMode before the stream
        // restarts.
        setVideoLevelUI();
        // Dismissal failures are caught and printed, so they cannot stop the restart below.
        try {
            mWaitDialog.setWaitText(null);
            mWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The talk popup is closed with talk stopped before the stream is stopped and started
        // again with a 500 ms gap.
        mActivity.mVoiceTalkHelper.closeTalkPopupWindow(true);
        mActivity.playerStopRealPlay();
        SystemClock.sleep(500);
        mActivity.playerStartRealPlay();
    }

    public void handleSetVideoModeFail(int errorCode) {
        // mCurrentQulityMode was not changed on failure, so this puts the previous title back on
        // the button.
        setVideoLevelUI();
        try {
            mWaitDialog.setWaitText(null);
            mWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The caller supplies the error code; both failure paths in setQualityMode pass 0.
        Utils.showToast(mActivity, R.string.realplay_set_vediomode_fail, errorCode);
    }

    public void handleSetVideoModeSeamlessSuccess() {
        setVideoLevelUI();
        try {
            mWaitDialog.setWaitText(null);
            mWaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVideoLevelUI() {
        // Returns early until the camera, player and device info all exist, so it is safe to call
        // during start-up.
        if (mActivity.mCameraInfo == null || mActivity.mEZPlayer == null || mActivity.mDeviceInfo == null) {
            return;
        }
        // The button is enabled only when the device status is 1.
        mRealPlayQualityBtn.setEnabled((mActivity.mDeviceInfo.getStatus() == 1));
        mActivity.mCameraInfo.setVideoLevel(mCurrentQulityMode.getVideoLevel());
        mRealPlayQualityBtn.setText(EZBusinessTool.getDeviceQualityTitle(mActivity, mCurrentQulityMode.getVideoLevel()));
    }

    /**
     * 设置清晰度按钮使能状态
     * @param enabled 是否启用
     */
    public void setQualityBtnEnabled(boolean enabled) {
        mRealPlayQualityBtn.setEnabled(enabled);
    }

    /**
     * 自动调整清晰度级别
     */
    public void tryAutoAdjustLevel(boolean isImprove, boolean isRecording) {
        // While recording, or outside auto mode, the level is left alone.
        if(!isQulityModeAuto || isRecording) {
            return;
        }
        if (isImprove) {
            EZConstants.EZVideoLevel higherVideoLevel = EZBusinessTool.getHigherVideoLevel(mCurrentQulityMode, mDeviceDetailPublicInfo);
            // A change is made only when the new level is strictly higher (or lower below). If the
            // device is already at its top level and the same level comes back, nothing happens.
            if(higherVideoLevel.getVideoLevel() > mCurrentQulityMode.getVideoLevel()) {
                setQualityModeAuto(higherVideoLevel);
            }
        } else {
            EZConstants.EZVideoLevel lowerVideoLevel = EZBusinessTool.getLowerVideoLevel(mCurrentQulityMode, mDeviceDetailPublicInfo);
            if(lowerVideoLevel.getVideoLevel() < mCurrentQulityMode.getVideoLevel()) {
                setQualityModeAuto(lowerVideoLevel);
            }
        }
    }

    public void setQualityModeAuto(final EZConstants.EZVideoLevel mode) {
        if(mActivity.mEZPlayer != null) {
            Thread thr = new Thread(() -> {
                try {
                    OblatixApplication.getOpenSDK().setVideoLevelAuto(mActivity.mCameraInfo.getDeviceSerial(),
                            mActivity.mCameraInfo.getCameraNo(), mode.getVideoLevel());
                    mActivity.mHandler.post(() -> {
                        // If the user chose a manual level while the SDK call was running, the
                        // stored level is not overwritten. The device info is refreshed either
                        // way.
                        if(isQulityModeAuto) {
                            mCurrentQulityMode = mode;
                        }
                        mActivity.getDeviceDetailInfoAndRefreshUI();
                    });

                    LogUtil.i(TAG, "setQualityModeAuto success");
                }catch (BaseException e) {
                    e.printStackTrace();

                    LogUtil.i(TAG, "setQualityModeAuto fail");
                }
            });
            thr.start();
        }
    }
}
