/*
 * Stand-in for the camera SDK's player. A camera is a device that can't be had here: the player
 * plays the part of one camera of the SDK stand-in's data and answers through its handler as that
 * camera would; no picture flows.
 */
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.SurfaceView;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.stream.EZPlayWaterMarkConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

public class EZPlayer {

    /** What the player tells its handler (Message.what); a failure's obj is its ErrorInfo. */
    public static final int MSG_PLAY_SUCCESS = 1, MSG_PLAY_FAIL = 2, MSG_PLAY_STOP = 3,
            MSG_TALK_SUCCESS = 4, MSG_TALK_FAIL = 5, MSG_TALK_STOP = 6;
    /** A talk the device doesn't offer (the code the app looks for). */
    static final int ERROR_NO_TALK = 510000;

    private final String mSerial;
    private final int mCameraNo;
    private Handler mHandler;
    private SurfaceView mSurfaceView;
    private boolean mPlaying, mSoundOn, mAutoVideoLevel, mRemoteMuted;
    private volatile int mVideoLevel;
    private EZPlayWaterMarkConfig mWaterMark;
    private EZOpenSDKListener.EZStreamDownloadCallback mRecordCallback;
    private String mRecordFile;
    private OutputStream mRecord;
    private volatile boolean mTalking, mMicOpen;
    private EZConstants.EZVoiceChangeType mVoiceChange;
    private EZOpenSDKListener.EZVoiceTalkLoudnessCallback mLoudnessCallback;
    private float mLoudnessInterval;

    EZPlayer(String deviceSerial, int cameraNo) {
        mSerial = deviceSerial;
        mCameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /** The window the picture shows in. */
    public void setSurfaceView(SurfaceView view) {
        mSurfaceView = view;
    }

    public boolean startRealPlay() {
        try {
            EZOpenSDK.getInstance().onlineDevice(mSerial);
        } catch (BaseException e) {
            send(MSG_PLAY_FAIL, e.getErrorInfo());
            return false;
        }
        mPlaying = true;
        mVideoLevel = EZOpenSDK.getInstance().getVideoLevel(mSerial, mCameraNo);
        send(MSG_PLAY_SUCCESS, null);
        return true;
    }

    /** Ends the stream, and with it a record, a talk and a fish-eye correction. */
    public boolean stopRealPlay() {
        stopLocalRecord();
        if (mTalking) {
            stopVoiceTalk();
        }
        mPlaying = false;
        mFecCorrectType = null;
        mFecPlaceType = null;
        send(MSG_PLAY_STOP, null);
        return true;
    }

    public void release() {
        stopRealPlay();
        mHandler = null;
    }

    /** The level of the stream playing (set on the device when the stream started, or while it streams). */
    public int getVideoLevel() {
        return mVideoLevel;
    }

    /** A device changed a camera's level while it streams (EZOpenSDK.setVideoLevelAuto): this stream's, if it plays that camera. */
    void followVideoLevel(String deviceSerial, int cameraNo, int videoLevel) {
        if (mPlaying && mSerial.equals(deviceSerial) && mCameraNo == cameraNo) {
            mVideoLevel = videoLevel;
        }
    }

    public void enableDeviceAutoVideoLevel() {
        mAutoVideoLevel = true;
    }

    public void disableDeviceAutoVideoLevel() {
        mAutoVideoLevel = false;
    }

    public boolean openSound() {
        mSoundOn = true;
        return true;
    }

    public boolean closeSound() {
        mSoundOn = false;
        return true;
    }

    public Bitmap capturePicture() {
        return mSurfaceView == null ? null : captureRenderPicture(mSurfaceView.getWidth(), mSurfaceView.getHeight());
    }

    /** A channel's picture; this camera has one picture. */
    public Bitmap capturePicture(int channel) {
        return capturePicture();
    }

    /** A frame of the given size, or null when nothing plays. */
    public Bitmap captureRenderPicture(int width, int height) {
        if (!mPlaying || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        return frame;
    }

    public void setStreamDownloadCallback(EZOpenSDKListener.EZStreamDownloadCallback callback) {
        mRecordCallback = callback;
    }

    /** Starts writing the stream to the file; false when nothing plays or the file can't be written. */
    public boolean startLocalRecordWithFile(String path) {
        if (!mPlaying || mRecord != null) {
            return false;
        }
        try {
            new File(path).getParentFile().mkdirs();
            mRecord = new FileOutputStream(path);
            mRecord.write(new byte[] {0, 0, 0, 24});
            mRecord.write("ftypisom\0\0\2\0isommp42".getBytes(StandardCharsets.ISO_8859_1));
            mRecordFile = path;
            return true;
        } catch (IOException e) {
            mRecord = null;
            return false;
        }
    }

    /** The same record, with the watermark in its pictures. */
    public boolean startRenderRecordWithFile(String path) {
        return startLocalRecordWithFile(path);
    }

    /** Closes the record's file and tells the callback. */
    public void stopLocalRecord() {
        if (mRecord == null) {
            return;
        }
        OutputStream record = mRecord;
        mRecord = null;
        try {
            record.close();
            if (mRecordCallback != null) {
                mRecordCallback.onSuccess(mRecordFile);
            }
        } catch (IOException e) {
            if (mRecordCallback != null) {
                mRecordCallback.onError(EZOpenSDKListener.EZStreamDownloadError.ERROR_WRITE_FILE);
            }
        }
    }

    public void stopRenderRecord() {
        stopLocalRecord();
    }

    public void setWaterMarkFont(EZPlayWaterMarkConfig config) {
        mWaterMark = config.clone();
    }

    public void clearWaterMarkFont() {
        mWaterMark = null;
    }

    /** The watermark as last given, or null. */
    public EZPlayWaterMarkConfig getWaterMarkConfig() {
        return mWaterMark;
    }

    /** The loudness is told every interval (seconds) while talking. */
    public void setVoiceTalkLoudnessCallback(EZOpenSDKListener.EZVoiceTalkLoudnessCallback callback, float interval) {
        mLoudnessCallback = callback;
        mLoudnessInterval = interval;
    }

    /** Talks with the device itself, or (false) with the channel's camera behind it: the same here. */
    public void startVoiceTalk(boolean isDeviceTalkBack) {
        int talk;
        try {
            talk = EZOpenSDK.getInstance().onlineDevice(mSerial).getSupportTalk();
            if (talk == 0) {
                throw new BaseException("the device offers no talk", ERROR_NO_TALK);
            }
        } catch (BaseException e) {
            send(MSG_TALK_FAIL, e.getErrorInfo());
            return;
        }
        mTalking = true;
        // Full duplex keeps the microphone open; half duplex opens it while the talk button is held.
        mMicOpen = talk == 1;
        if (mLoudnessCallback != null) {
            new Thread(this::sampleMicrophone).start();
        }
        send(MSG_TALK_SUCCESS, null);
    }

    public void stopVoiceTalk() {
        mTalking = false;
        send(MSG_TALK_STOP, null);
    }

    /** Half duplex: the talk button is held (the phone talks) or let go (the device talks). */
    public void setVoiceTalkStatus(boolean pressed) {
        mMicOpen = pressed;
    }

    public void setTalkRemoteMuted(boolean muted) {
        mRemoteMuted = muted;
    }

    public void startVoiceChange(EZConstants.EZVoiceChangeType type, EZOpenSDKListener.EZVoiceChangeCallback callback) {
        mVoiceChange = type;
        callback.onResult(true, null);
    }

    public boolean isTalking() {
        return mTalking;
    }

    public boolean isMicOpen() {
        return mMicOpen;
    }

    public boolean isTalkRemoteMuted() {
        return mRemoteMuted;
    }

    /** The peak of what the microphone heard in each interval, 0 while it is closed. */
    private void sampleMicrophone() {
        int rate = 8000;
        int samples = Math.max(1, Math.round(rate * mLoudnessInterval));
        AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 4 * samples);
        if (mic.getState() != AudioRecord.STATE_INITIALIZED) {
            mic.release();
            return;
        }
        short[] pcm = new short[samples];
        mic.startRecording();
        try {
            while (mTalking) {
                Thread.sleep(Math.round(mLoudnessInterval * 1000));
                int peak = 0;
                for (int i = mic.read(pcm, 0, samples, AudioRecord.READ_NON_BLOCKING) - 1; i >= 0; i--) {
                    peak = Math.max(peak, Math.abs(pcm[i]));
                }
                if (mTalking) {
                    mLoudnessCallback.onLoudness(mMicOpen ? peak / 32768f : 0);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            mic.release();
        }
    }

    private void send(int what, Object obj) {
        if (mHandler != null) {
            mHandler.obtainMessage(what, obj).sendToTarget();
        }
    }

    /** Playback: the device's verify code for an encrypted record, and the record playing (cloud file id, start). */
    private String mVerifyCode, mPlaybackFileId;
    private Calendar mPlaybackStartTime;
    /** Fish-eye: the correction of the picture and the mount it is for; none while nothing plays. */
    private EZConstants.EZFecCorrectType mFecCorrectType;
    private EZConstants.EZFecPlaceType mFecPlaceType;

    public void setPlayVerifyCode(String verifyCode) {
        mVerifyCode = verifyCode;
    }

    /** Plays a record the cloud keeps of this camera (the camera need not be online). */
    public boolean startPlayback(EZCloudRecordFile file) {
        try {
            EZOpenSDK.getInstance().checkCloudRecord(mSerial, mCameraNo, file.getFileId(), mVerifyCode);
        } catch (BaseException e) {
            send(MSG_PLAY_FAIL, e.getErrorInfo());
            return false;
        }
        return playback(file.getFileId(), file.getStartTime());
    }

    /** Plays the device's own records between the times; the device must be online and hold some. */
    public boolean startPlayback(Calendar startTime, Calendar stopTime) {
        try {
            if (EZOpenSDK.getInstance().searchRecordFileFromDevice(mSerial, mCameraNo, startTime, stopTime).isEmpty()) {
                throw new BaseException("no record at that time", EZOpenSDK.ERROR_NO_RECORD);
            }
        } catch (BaseException e) {
            send(MSG_PLAY_FAIL, e.getErrorInfo());
            return false;
        }
        return playback(null, startTime);
    }

    private boolean playback(String fileId, Calendar startTime) {
        mPlaying = true;
        mPlaybackFileId = fileId;
        mPlaybackStartTime = startTime;
        send(MSG_PLAY_SUCCESS, null);
        return true;
    }

    public boolean stopPlayback() {
        mPlaybackFileId = null;
        mPlaybackStartTime = null;
        return stopRealPlay();
    }

    /** The cloud record playing, or null. */
    public String getPlaybackFileId() {
        return mPlaybackFileId;
    }

    /** Where the playback started, or null. */
    public Calendar getPlaybackStartTime() {
        return mPlaybackStartTime;
    }

    /** Corrects the fish-eye picture for the mount; false when nothing plays or the device doesn't offer it there. */
    public boolean openFecCorrect(EZConstants.EZFecCorrectType type, EZConstants.EZFecPlaceType place) {
        try {
            if (!mPlaying || (EZOpenSDK.getInstance().findDevice(mSerial).getFecSupport(place) >> type.ordinal() & 1) == 0) {
                return false;
            }
        } catch (BaseException e) {
            return false;
        }
        mFecCorrectType = type;
        mFecPlaceType = place;
        return true;
    }

    public EZConstants.EZFecCorrectType getFecCorrectType() {
        return mFecCorrectType;
    }

    public EZConstants.EZFecPlaceType getFecPlaceType() {
        return mFecPlaceType;
    }
}
