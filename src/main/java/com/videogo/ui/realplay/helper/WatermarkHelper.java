/*
 * Applies a text watermark over the live video. The config is created once with default text and
 * layout on first use and kept for the life of the helper. The watermark popup reports set or
 * clear, which the listener passes to the player and records in mIsWaterMarkShow.
 * restoreWatermarkIfNeeded uses that flag and config to apply the watermark again to a given
 * player.
 */
package com.videogo.ui.realplay.helper;

import android.widget.ImageButton;

import com.videogo.openapi.EZPlayer;
import com.videogo.stream.EZPlayWaterMarkConfig;
import com.videogo.ui.realplay.EZRealPlayActivity;
import com.videogo.ui.realplay.popWindow.WatermarkPopWindow;

import oblatix.ezopensdk.R;

/**
 * 水印管理：打开水印设置窗口、保存水印配置、开关水印及恢复
 */
public class WatermarkHelper {
    private static final String TAG = "WatermarkHelper";

    private final EZRealPlayActivity mActivity;

    private ImageButton mRealPlayWatermarkBtn;

    /**
     * True after the last popup action set a watermark and false after it cleared one; this
     * decides whether restore reapplies it.
     */
    private boolean mIsWaterMarkShow = false;
    private EZPlayWaterMarkConfig mWaterMarkConfig;

    public WatermarkHelper(EZRealPlayActivity activity) {
        this.mActivity = activity;
        initView();
    }

    private void initView() {
        mRealPlayWatermarkBtn = mActivity.findViewById(R.id.realplay_watermark_btn);
        mRealPlayWatermarkBtn.setOnClickListener(v -> openWatermarkPopupWindow());
    }

    public void openWatermarkPopupWindow() {
        // Built only when missing, so the popup reuses the same config object on every later
        // opening.
        if(mWaterMarkConfig == null) {
            mWaterMarkConfig = new EZPlayWaterMarkConfig();
            mWaterMarkConfig.fontArray = new String[]{"水印信息：", "示例企业名称", "股票代码：000000"};
            mWaterMarkConfig.fontAlignment = EZPlayWaterMarkConfig.EZWaterMarkTextAlignment.EZWaterMarkTextAlignmentCenter;
            mWaterMarkConfig.fontRotateAngle = 45;
            mWaterMarkConfig.fontColorAdapt = true;
            mWaterMarkConfig.windowAdaptMode = EZPlayWaterMarkConfig.EZWaterMarkWindowAdaptMode.EZWaterMarkWindowAdaptModeFontRowColumn;
        }
        // Same popup height as the talk popup: screen height minus title bar, play area and either
        // the rect top or the navigation bar height.
        int height = mActivity.mLocalInfo.getScreenHeight() - mActivity.mPortraitTitleBar.getHeight() - mActivity.mRealPlayPlayRl.getHeight()
                - (mActivity.mRealPlayRect != null ? mActivity.mRealPlayRect.top : mActivity.mLocalInfo.getNavigationBarHeight());
        WatermarkPopWindow watermarkPopWindow = new WatermarkPopWindow(mActivity, mActivity.mRealPlayPlayRl, height, mActivity.mSurfaceHelper.mRealPlaySv, mWaterMarkConfig);
        watermarkPopWindow.setWatermarkPopupWindowListener(new WatermarkPopWindow.OnWatermarkPopupWindowListener() {
            @Override
            public void onWaterMarkInfoChanged() {
                mIsWaterMarkShow = true;
                mActivity.mEZPlayer.setWaterMarkFont(mWaterMarkConfig);
            }

            @Override
            public void onClearWaterMarkInfo() {
                mIsWaterMarkShow = false;
                mActivity.mEZPlayer.clearWaterMarkFont();
            }
        });
        watermarkPopWindow.openWatermarkPopupWindow();
    }

    public void restoreWatermarkIfNeeded(EZPlayer player) {
        // Does nothing unless a watermark was set and not cleared, so a player that never had one
        // is left alone.
        if (mIsWaterMarkShow && mWaterMarkConfig != null) {
            player.setWaterMarkFont(mWaterMarkConfig);
        }
    }

    public void setWatermarkBtnEnabled(boolean enabled) {
        mRealPlayWatermarkBtn.setEnabled(enabled);
    }

    public boolean isWaterMarkShow() {
        return mIsWaterMarkShow;
    }

    public EZPlayWaterMarkConfig getWaterMarkConfig() {
        return mWaterMarkConfig;
    }
}
