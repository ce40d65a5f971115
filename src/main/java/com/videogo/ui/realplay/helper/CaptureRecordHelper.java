/*
 * Captures snapshots, records the live stream to a file and uploads snapshots for the player
 * screen owned by EZRealPlayActivity, reading that activity's player, watermark, orientation and
 * stop state directly. The capture and record buttons go through a storage permission request
 * below Android Q; on Q and above they act at once. Snapshot and upload work runs on new
 * background threads, while recording toggles on the isRecording flag. startRecord picks render or
 * local recording from the same watermark and multi-channel test that stopRealPlayRecord uses to
 * pick the matching stop call. The activity drives the elapsed-time overlay through
 * incrementRecordSecond and updateRecordTime.
 */
package com.videogo.ui.realplay.helper;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.videogo.OblatixApplication;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.global.DemoConfig;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.ui.realplay.EZRealPlayActivity;
import com.videogo.util.AudioPlayUtil;
import com.videogo.util.EZDateTimeUtil;
import com.videogo.util.EZUtils;
import com.ez.baselib.utils.LogUtil;
import com.videogo.util.RotateViewUtil;
import com.videogo.util.Utils;

import oblatix.ezopensdk.R;
import oblatix.ezopensdkcommon.common.EZPermissionUtil;

import java.io.File;

/**
 * 抓拍和录像控制助手。
 *
 * 负责 EZRealPlayActivity 的抓拍（截图）、录像、以及上传截图相关逻辑。
 */
public class CaptureRecordHelper {

    /**
     * Log tag for snapshot and recording file paths and stream download callbacks.
     */
    private static final String TAG = "CaptureRecordHelper";

    private final EZRealPlayActivity mActivity;
    private AudioPlayUtil mAudioPlayUtil;
    /**
     * Runs the flip animation that swaps the record button and the record start button inside
     * their shared container.
     */
    private RotateViewUtil mRecordRotateViewUtil;

    // 抓拍/录像/上传按钮
    private ImageButton mRealPlayCaptureBtn;
    private ImageButton mRealPlayRecordBtn;
    private ImageButton mRealPlaySnapshotUplaodBtn;
    private View mRealPlayRecordContainer;
    private ImageButton mRealPlayRecordStartBtn;

    // 录像时间覆盖层
    private LinearLayout mRealPlayRecordLy;
    private View mRealPlayRecordIv;
    private TextView mRealPlayRecordTv;

    // 录像状态
    private boolean isRecording = false;
    /**
     * Elapsed recording seconds: reset to 0 by handleRecordSuccess, advanced only by
     * incrementRecordSecond, shown by updateRecordTime and passed as the duration when the
     * finished video is saved to the album.
     */
    private int mRecordSecond = 0;
    private String mCurrentRecordPath = null;

    /**
     * Looks up views and wires click listeners at once, so it must be built after the activity has
     * set its content view, or findViewById returns null and setOnClickListener throws.
     */
    public CaptureRecordHelper(EZRealPlayActivity activity) {
        this.mActivity = activity;
        this.mAudioPlayUtil = AudioPlayUtil.getInstance(activity.getApplication());
        this.mRecordRotateViewUtil = new RotateViewUtil();
        initView();
    }

    private void initView() {
        mRealPlayCaptureBtn = (ImageButton) mActivity.findViewById(R.id.realplay_previously_btn);
        mRealPlaySnapshotUplaodBtn = (ImageButton) mActivity.findViewById(R.id.realplay_snapshot_upload_btn);
        mRealPlayRecordContainer = mActivity.findViewById(R.id.realplay_video_container);
        mRealPlayRecordBtn = (ImageButton) mActivity.findViewById(R.id.realplay_video_btn);
        mRealPlayRecordStartBtn = (ImageButton) mActivity.findViewById(R.id.realplay_video_start_btn);
        mRealPlayRecordLy = (LinearLayout) mActivity.findViewById(R.id.realplay_record_ly);
        mRealPlayRecordIv = mActivity.findViewById(R.id.realplay_record_iv);
        mRealPlayRecordTv = (TextView) mActivity.findViewById(R.id.realplay_record_tv);

        mRealPlayCaptureBtn.setOnClickListener(v -> {
            // Storage permission is only requested below Android Q; code 1001 tags this request
            // and the snapshot runs in the grant callback.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                onCapturePicBtnClick();
            } else {
                EZPermissionUtil.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001, () -> {
                    onCapturePicBtnClick();
                });
            }
        });

        mRealPlayRecordBtn.setOnClickListener(v -> onRecordBtnClick());
        // The plain record button and the record start button share one handler, so whichever is
        // visible toggles recording.
        mRealPlayRecordStartBtn.setOnClickListener(v -> onRecordBtnClick());
        mRealPlaySnapshotUplaodBtn.setOnClickListener(v -> onCapturePicUploadBtnClick());
    }

    // ==================== 抓拍 ====================

    private void onCapturePicBtnClick() {
        if (mActivity.mEZPlayer == null) {
            return;
        }

        // Capturing and writing files happen off the calling thread; the shutter sound plays
        // before the frame is grabbed.
        final Thread thr = new Thread() {
            @Override
            public void run() {
                mAudioPlayUtil.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                Bitmap bmp;
                // With the watermark shown on a single-channel device, the rendered picture is
                // captured at the surface view's current width and height; otherwise the decoded
                // frame is captured.
                if (mActivity.mWatermarkHelper.isWaterMarkShow() && !mActivity.isMultiChannelDevice)
                    bmp = mActivity.mEZPlayer.captureRenderPicture(mActivity.mSurfaceHelper.mRealPlaySv.getWidth(), mActivity.mSurfaceHelper.mRealPlaySv.getHeight());
                else
                    bmp = mActivity.mEZPlayer.capturePicture();
                saveCapturePictrue(bmp);
                // Multi-channel devices also capture channel 1 and save it as a second file, so
                // one click yields two pictures.
                if (mActivity.isMultiChannelDevice) {
                    bmp = mActivity.mEZPlayer.capturePicture(1);
                    saveCapturePictrue(bmp);
                }
                super.run();
            }
        };
        thr.start();
    }

    /**
     * Writes the bitmap as a millisecond-timestamped JPEG in the captures folder, then adds it to
     * the album; a null bitmap only shows the failure toast.
     */
    private void saveCapturePictrue(Bitmap bmp) {
        if (bmp != null) {
            try {
                final String strCaptureFile = DemoConfig.getCapturesFolder() + "/" + System.currentTimeMillis() + ".jpg";
                LogUtil.e(TAG, "captured picture file path is " + strCaptureFile);
                if (TextUtils.isEmpty(strCaptureFile)) {
                    bmp.recycle();
                    bmp = null;
                    return;
                }
                EZUtils.saveCapturePictrue(strCaptureFile, bmp);
                EZUtils.savePicture2Album(mActivity, bmp);
                Utils.showToast(mActivity, R.string.already_saved_to_volume);
            } catch (InnerException e) {
                e.printStackTrace();
                Utils.showToast(mActivity, "保存图片失败, 请重试");
            } finally {
                // The bitmap is recycled on every non-null path, including after a save error, so
                // callers must not use it after this call.
                if (bmp != null) {
                    bmp.recycle();
                    bmp = null;
                }
            }
        } else {
            Utils.showToast(mActivity, "抓图失败, 请重试或检查是否开启了硬件解码");
        }
    }

    // ==================== 上传截图 ====================

    private void onCapturePicUploadBtnClick() {
        if (mActivity.mEZPlayer == null) {
            return;
        }

        // Captures the current frame and uploads it through the open SDK; a non-empty returned
        // string is shown as the storageId in a copy dialog, and an empty one shows nothing.
        final Thread t = new Thread() {
            @Override
            public void run() {
                Bitmap bmp = mActivity.mEZPlayer.capturePicture();
                String uploadInfo;
                if (bmp != null) {
                    try {
                        uploadInfo = OblatixApplication.getOpenSDK().uploadSDKCloudRecordImage(bmp);
                        if (!TextUtils.isEmpty(uploadInfo)) {
                            mActivity.showCopyDialog("上传成功，storageId:", uploadInfo);
                        }
                    } catch (BaseException e) {
                        // The toast carries the SDK error code from the failed upload.
                        Utils.showToast(mActivity, "上传失败" + e.getErrorCode());
                        e.printStackTrace();
                    }
                } else {
                    Utils.showToast(mActivity, "抓图失败, 请重试或检查是否开启了硬件解码");
                }
                super.run();
            }
        };
        t.start();
    }

    // ==================== 录像 ====================

    private void onRecordBtnClick() {
        // mControlDisplaySec is reset to 0 on every record click, whether recording starts or
        // stops.
        mActivity.mControlDisplaySec = 0;

        if (isRecording) {
            stopRealPlayRecord();
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                startRecord();
            } else {
                // Code 1002 tags the record permission request so it differs from the snapshot's
                // 1001.
                EZPermissionUtil.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002, () -> {
                    startRecord();
                });
            }
        }
    }

    private void startRecord() {
        if (mActivity.mEZPlayer != null) {
            String strRecordFile = DemoConfig.getRecordsFolder()
                    + "/" + System.currentTimeMillis() + ".mp4";
            LogUtil.i(TAG, "recorded video file path is " + strRecordFile);

            // 设置录像回调
            mActivity.mEZPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                @Override
                public void onSuccess(String filepath) {
                    LogUtil.i(TAG, "EZStreamDownloadCallback onSuccess " + filepath);
                    EZUtils.saveVideo2Album(mActivity, new File(filepath), mRecordSecond);
                    Utils.showToast(mActivity, R.string.already_saved_to_volume);
                }

                @Override
                public void onError(EZOpenSDKListener.EZStreamDownloadError code) {
                    LogUtil.e(TAG, "EZStreamDownloadCallback onError " + code.name());
                }
            });

            boolean result;
            // This condition must stay the same as the one in stopRealPlayRecord so the stop call
            // matches the kind of recording started.
            if (mActivity.mWatermarkHelper.isWaterMarkShow() && !mActivity.isMultiChannelDevice)
                result = mActivity.mEZPlayer.startRenderRecordWithFile(strRecordFile);
            else
                result = mActivity.mEZPlayer.startLocalRecordWithFile(strRecordFile);
            // The flag and path are set only when the player accepts the file; on failure nothing
            // changes except the toast.
            if (result) {
                isRecording = true;
                mCurrentRecordPath = strRecordFile;

                mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
                handleRecordSuccess();
            } else {
                handleRecordFail();
            }
        }
    }

    /**
     * Does nothing unless a player exists and recording is on, so repeated calls have no effect.
     * In portrait while the activity is not stopped, the buttons flip back with animation;
     * otherwise visibility is swapped directly.
     */
    public void stopRealPlayRecord() {
        if (mActivity.mEZPlayer != null && isRecording) {
            if (mActivity.mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                if (!mActivity.mIsOnStop) {
                    mRecordRotateViewUtil.applyRotation(mRealPlayRecordContainer, mRealPlayRecordStartBtn, mRealPlayRecordBtn, 0, 90);
                } else {
                    mRealPlayRecordStartBtn.setVisibility(View.GONE);
                    mRealPlayRecordBtn.setVisibility(View.VISIBLE);
                }
            } else {
                mRealPlayRecordStartBtn.setVisibility(View.GONE);
                mRealPlayRecordBtn.setVisibility(View.VISIBLE);
            }

            mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);

            if (mActivity.mWatermarkHelper.isWaterMarkShow() && !mActivity.isMultiChannelDevice)
                mActivity.mEZPlayer.stopRenderRecord();
            else
                mActivity.mEZPlayer.stopLocalRecord();

            // The overlay is hidden and the flag cleared last, after the player has been told to
            // stop.
            mRealPlayRecordLy.setVisibility(View.GONE);
            isRecording = false;
        }
    }

    /**
     * If mCameraInfo is null it returns before touching the UI, leaving isRecording as startRecord
     * set it and mRecordSecond unchanged.
     */
    private void handleRecordSuccess() {
        if (mActivity.mCameraInfo == null) {
            return;
        }
        if (!mActivity.mIsOnStop) {
            // The argument order is the reverse of the stop path: this flip goes from the record
            // button to the start button.
            mRecordRotateViewUtil.applyRotation(mRealPlayRecordContainer, mRealPlayRecordBtn, mRealPlayRecordStartBtn, 0, 90);
        } else {
            mRealPlayRecordBtn.setVisibility(View.GONE);
            mRealPlayRecordStartBtn.setVisibility(View.VISIBLE);
        }
        isRecording = true;
        mRealPlayRecordLy.setVisibility(View.VISIBLE);
        mRealPlayRecordTv.setText("00:00");
        // Resetting here makes the overlay and the saved video's duration count from this
        // recording only.
        mRecordSecond = 0;
    }

    private void handleRecordFail() {
        Utils.showToast(mActivity, R.string.remoteplayback_record_fail);
        // The stop branch only runs if a recording was already flagged, so a failed start with no
        // active recording just shows the toast.
        if (isRecording) {
            stopRealPlayRecord();
        }
    }

    // ==================== 状态与界面更新 ====================

    public boolean isRecording() {
        return isRecording;
    }

    public void incrementRecordSecond() {
        mRecordSecond++;
    }

    /**
     * Each call flips the red indicator, so ticking once per second makes it blink on one tick and
     * off the next while the text shows mRecordSecond.
     */
    public void updateRecordTime() {
        if (mRealPlayRecordIv.getVisibility() == View.VISIBLE) {
            mRealPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mRealPlayRecordIv.setVisibility(View.VISIBLE);
        }
        String time = EZDateTimeUtil.convToMinSec(mRecordSecond);
        mRealPlayRecordTv.setText(time);
    }

    /**
     * Sets the two record buttons straight from isRecording without animation, e.g. to restore the
     * right one after a layout change.
     */
    public void updateRecordBtnVisibility() {
        if (isRecording) {
            mRealPlayRecordBtn.setVisibility(View.GONE);
            mRealPlayRecordStartBtn.setVisibility(View.VISIBLE);
        } else {
            mRealPlayRecordBtn.setVisibility(View.VISIBLE);
            mRealPlayRecordStartBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Enables each of the three action buttons on its own; the record start button is not changed
     * here.
     */
    public void setButtonsEnabled(boolean captureEnabled, boolean recordEnabled, boolean uploadEnabled) {
        mRealPlayCaptureBtn.setEnabled(captureEnabled);
        mRealPlayRecordBtn.setEnabled(recordEnabled);
        mRealPlaySnapshotUplaodBtn.setEnabled(uploadEnabled);
    }
}
