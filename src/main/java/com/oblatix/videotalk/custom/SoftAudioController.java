/*
 * Wraps a software AudioEngine for two-way talk: it records audio and passes it, tagged with the
 * current codec type, to an OnAudioEncodeListener along with level data, and plays audio fed in
 * through inputAudioData. Most setters only cache values, which take effect when initAudioEngine
 * lazily creates and opens the engine on the first start() or startPlay(). initAudioEngine
 * configures AEC, record codec, ANR, AGC, the 3A algorithm and pitch in a fixed order. Capture and
 * playback share this one engine, so any failure in either path closes it for both and reports an
 * error code to EZMediaRecorder.
 */
package com.oblatix.videotalk.custom;

import android.content.Context;
import android.text.TextUtils;

import com.oblatix.mediarecoder.audio.OnAudioEncodeListener;
import com.oblatix.mediarecoder.configuration.AECParam;
import com.oblatix.mediarecoder.configuration.AGCParam;
import com.oblatix.mediarecoder.configuration.AudioConfiguration;
import com.oblatix.mediarecoder.configuration.AudioConfiguration.EZAudioType;
import com.oblatix.mediarecoder.controller.EZMediaRecorder;
import com.oblatix.mediarecoder.controller.audio.IAudioController;
import com.oblatix.mediarecoder.utils.LogUtil;
import com.mediaplayer.audio.AudioCodecParam;
import com.mediaplayer.audio.AudioEngine;
import com.mediaplayer.audio.AudioEngineCallBack;
import com.mediaplayer.audio.AudioEngineParam;

import java.io.File;

public class SoftAudioController implements IAudioController {
    private static final String TAG = "SoftAudioController";
    /**
     * Record-side codec settings; null until initRecordParam builds them, which resetEncodeType
     * uses as its signal to defer a switch.
     */
    private AudioCodecParam mAudioCodecParamRecoder = null;
    private AudioCodecParam mAudioCodecParamPlayer = null;
    private String debugPath;
    private int agcType;
    private AudioEngine mAudioEngine = null;
    /**
     * Codec type passed with every recorded buffer in sendAudioData; kept in step with
     * mAudioCodecParamRecoder by initRecordParam and resetEncodeType.
     */
    private EZAudioType tempCaptureAudioType = EZAudioType.AUDIO_TYPE_AAC;
    private boolean mIsPlaying;
    private OnAudioEncodeListener onAudioEncodeListener;
    /**
     * Codec switch requested before the record parameters existed; start() replays it once the
     * engine is up.
     */
    private EZAudioType targetResetType = null;
    /**
     * Only suppresses recorded data in sendAudioData; level callbacks from getAudioLevel keep
     * firing while muted.
     */
    private boolean mute = false;

    /**
     * -1 means "not set", so the engine's own default is left untouched.
     */
    private int audioPlayStreamType = -1;
    private int audioCaptureSource = -1;
    private boolean playANREnable = true;
    private boolean captureANREnable = true;
    private AudioConfiguration mAudioConfiguration = AudioConfiguration.createDefault(); // 音频配置
    private boolean mEnableEZ3AAlgorithm = false;
    private String mModelForEZ3AAlgorithm = null;
    private AECParam mAECParam;
    private AGCParam mAGCParam;

    // Pitch changer settings, cached so that calls made before the audio
    // engine exists are applied once it is opened.
    private boolean mPitchChangeEnable = false;
    private int mPitchChangeLevel = 0;
    private boolean mPitchChangeConfigured = false;

    public SoftAudioController(Context context) {
        // Passes a null debug path and agcType 2, which initRecordParam maps to engine AGC type 1.
        this(context, null, 2);
    }

    public SoftAudioController(Context context, String debugPath, int agcType) {
        this.debugPath = debugPath;
        this.agcType = agcType;
    }

    @Override
    public synchronized void start() {
		LogUtil.i(TAG, "start ");
        // Does nothing if an engine already exists; if opening failed it leaves mAudioEngine null,
        // so start gives up below.
        initAudioEngine();
        if (mAudioEngine == null) {
            return;
        }
		// Level data arrives through the callback registered with selector 3, recorded data
		// through selector 2; if either registration fails the engine is torn down and 10151
		// reported.
		int nRet = mAudioEngine.setAudioCallBack(new AudioEngineCallBack.CaptureDataCallBack() {
            @Override
            public void onCaptureDataCallBack(byte[] pData, int len) {
                getAudioLevel(pData, len);
            }
        }, 3);
		if (nRet != 0) {
            closeAudioEngine();
            EZMediaRecorder.collectCaptureAndEncodeError(10151);
			return;
		}
		nRet = mAudioEngine.setAudioCallBack(new AudioEngineCallBack.RecordDataCallBack() {
			@Override
			public void onRecordDataCallBack(byte[] pData, int len) {
				sendAudioData(pData, len);
			}
		}, 2);
		
		if(nRet != 0){
            closeAudioEngine();
            EZMediaRecorder.collectCaptureAndEncodeError(10151);
			return;
		}
        // The engine records by itself only when captureInner is set; otherwise data can be pushed
        // in with inputCaptureData.
        if (mAudioConfiguration.captureInner) {
            try {
                nRet = mAudioEngine.startRecord();
				LogUtil.i(TAG, "startRecord ret " + nRet);
			} catch (IllegalStateException e) {
                closeAudioEngine();
                EZMediaRecorder.collectCaptureAndEncodeError(10150);
				return;
			}
			if (nRet != 0) {
                closeAudioEngine();
                EZMediaRecorder.collectCaptureAndEncodeError(10150);
			}
		}
        // Replays a codec switch that resetEncodeType stored before record parameters existed.
        if (targetResetType != null) {
            resetEncodeType(targetResetType);
        }
    }

    @Override
    public void startPlay(int nSampleRate) {
        // Prevents a second start; mIsPlaying is cleared by stopPlay and by closeAudioEngine.
        if (mIsPlaying) {
            return;
        }
        // May create the engine, which also sets up recording parameters, before playback
        // parameters are applied.
        initPlayParam(nSampleRate);
        if (mAudioEngine == null) {
            return;
        }
        int nRet = mAudioEngine.startPlay();
        if (nRet != 0) {
            closeAudioEngine();
            EZMediaRecorder.collectCaptureAndEncodeError(10152);
            return;
        }
        mIsPlaying = true;
    }

    @Override
    public void stopPlay() {
        if (mAudioEngine != null) {
            mAudioEngine.stopPlay();
        }
        mIsPlaying = false;
    }

    @Override
    public void setAECParam(AECParam params) {
        // Read only inside initAudioEngine when software AEC is chosen, so it must be set before
        // the engine is created.
        this.mAECParam = params;
    }

    @Override
    public void setAGCParam(AGCParam params) {
        // Read only in initRecordParam, and only when agcType maps to a non-zero engine AGC type.
        this.mAGCParam = params;
    }

    @Override
    public void setRecordSource(int source) {
        this.audioCaptureSource = source;
    }

    @Override
    public void setPlayStreamType(int streamType) {
        this.audioPlayStreamType = streamType;
    }

    @Override
    public void setPlayANREnable(boolean anrEnable) {
        // Both ANR flags are applied in initRecordParam, so changes after the engine opens have no
        // effect until it is reopened.
        this.playANREnable = anrEnable;
    }

    @Override
    public void setCaptureANREnable(boolean anrEnable) {
        this.captureANREnable = anrEnable;
    }

    @Override
    public void enableEZ3AAlgorithm(boolean enableEZ3A, String model) {
        // Takes effect only if enabled with a non-empty model when the engine is next created.
        mEnableEZ3AAlgorithm = enableEZ3A;
        mModelForEZ3AAlgorithm = model;
    }

    @Override
    public synchronized void resetEncodeType(EZAudioType audioType) {
        // Before initRecordParam has run there is nothing to copy from, so the request is stored
        // for start() to replay.
        if (mAudioCodecParamRecoder == null) {
            targetResetType = audioType;
            return;
        }

        // Same type as now: returns without resetting the engine's encoder.
        if (tempCaptureAudioType == audioType) {
            return;
        }
        // Keeps volume, bit width and channel count from the current settings; switching AAC to
        // OPUS, for example, yields codec 9 at 48000 Hz and 64000 bps.
        AudioCodecParam audioCodecParamRecoder = new AudioCodecParam();
        audioCodecParamRecoder.nVolume = mAudioCodecParamRecoder.nVolume;
        audioCodecParamRecoder.nBitWidth = mAudioCodecParamRecoder.nBitWidth;
        audioCodecParamRecoder.nChannel = mAudioCodecParamRecoder.nChannel;
        switch (audioType) {
            case AUDIO_TYPE_AAC:
                audioCodecParamRecoder.nCodecType = 6;
                audioCodecParamRecoder.nSampleRate = 16000;
                audioCodecParamRecoder.nBitRate = 32 * 1000;
                break;
            case AUDIO_TYPE_OPUS:
                audioCodecParamRecoder.nCodecType = 9;
                audioCodecParamRecoder.nSampleRate = 48000;
                audioCodecParamRecoder.nBitRate = 64 * 1000;
                break;
            // For any other type the codec, sample rate and bit rate are not set here.
            default:
                break;
        }
        // The new settings are stored even without an engine, so the next initRecordParam reuses
        // them instead of the configuration's type.
        if (mAudioEngine != null) {
            mAudioEngine.resetEncodeType(audioCodecParamRecoder);
        }
        mAudioCodecParamRecoder = audioCodecParamRecoder;
        tempCaptureAudioType = audioType;
    }

    /**
     * Called only from initAudioEngine after a successful open. Record params are built once from
     * mAudioConfiguration.audioType; later opens reuse the stored object.
     */
    private void initRecordParam() {
        if (mAudioCodecParamRecoder == null) {
            mAudioCodecParamRecoder = new AudioCodecParam();
            switch (mAudioConfiguration.audioType) {
                case AUDIO_TYPE_OPUS:
                    mAudioCodecParamRecoder.nCodecType = 9;
                    mAudioCodecParamRecoder.nSampleRate = 48000;
                    mAudioCodecParamRecoder.nBitRate = 64 * 1000;
                    break;
                // Every type other than OPUS, AAC included, gets codec 6 at 16000 Hz and 32000
                // bps.
                default:
                    mAudioCodecParamRecoder.nCodecType = 6;
                    mAudioCodecParamRecoder.nSampleRate = 16000;
                    mAudioCodecParamRecoder.nBitRate = 32 * 1000;
                    break;
            }
            mAudioCodecParamRecoder.nBitWidth = 2;
            mAudioCodecParamRecoder.nChannel = 1;
            mAudioCodecParamRecoder.nVolume = 100;
            tempCaptureAudioType = mAudioConfiguration.audioType;
        }

        // On failure closeAudioEngine leaves mAudioEngine null, which initAudioEngine checks right
        // after this call.
        int nRet = mAudioEngine.setAudioParam(mAudioCodecParamRecoder, 1);
        if (nRet != 0) {
            closeAudioEngine();
            EZMediaRecorder.collectCaptureAndEncodeError(10151);
            return;
        }

        // Map the configured AGC type to the engine's AGC type
        int agc = 0;
        // Swaps 1 and 2 and keeps 3; any other agcType leaves agc at 0, which skips the AGC setup
        // below.
        switch (agcType) {
            case 1:
                agc = 2;
                break;
            case 2:
                agc = 1;
                break;
            case 3:
                agc = 3;
                break;
        }
        mAudioEngine.openANR(1, playANREnable);
        mAudioEngine.openANR(2, captureANREnable);

        if (agc != 0) {
            mAudioEngine.openAGC(agc, true, 23);
            // Custom AGC values are copied field by field into the engine's AgcParam, and only
            // when AGC was switched on just above.
            if (mAGCParam != null) {
                LogUtil.i(TAG, "set agcParam ... ");
                AudioCodecParam.AgcParam agcParam = new AudioCodecParam.AgcParam();
                agcParam.agc_gain_level = mAGCParam.agc_gain_level;
                agcParam.agc_mode = mAGCParam.agc_mode;
                agcParam.agc_noise_level = mAGCParam.agc_noise_level;
                agcParam.agc_limit_flag = mAGCParam.agc_limit_flag;
                agcParam.agc_max_gain = mAGCParam.agc_max_gain;
                agcParam.agc_begin_first_flag = mAGCParam.agc_begin_first_flag;
                agcParam.agc_silence_level = mAGCParam.agc_silence_level;
                agcParam.agc_speed_level = mAGCParam.agc_speed_level;
                mAudioEngine.setAgcParam(agc, agcParam);
            }
        }
        // Applied only when setRecordSource was called; otherwise the engine's default source
        // stays.
        if (audioCaptureSource != -1) {
            mAudioEngine.setRecordSource(audioCaptureSource);
        }
    }

    /**
     * Playback params are built with the sample rate of the first call and kept, even across
     * engine closes, so later calls with another rate still use the first one.
     */
    private void initPlayParam(int nSampleRate) {
        initAudioEngine();
        if (mAudioEngine == null) {
            return;
        }
        if (mAudioCodecParamPlayer == null) {
            mAudioCodecParamPlayer = new AudioCodecParam();
            mAudioCodecParamPlayer.nCodecType = 0;
            mAudioCodecParamPlayer.nSampleRate = nSampleRate;
            mAudioCodecParamPlayer.nBitWidth = 2;
            mAudioCodecParamPlayer.nChannel = 1;
            mAudioCodecParamPlayer.nVolume = 100;
        }
        // On failure the engine is closed and 10152 reported; startPlay sees the null engine and
        // returns.
        int nRet = mAudioEngine.setAudioParam(mAudioCodecParamPlayer, 2);
        if (nRet != 0) {
            closeAudioEngine();
            EZMediaRecorder.collectCaptureAndEncodeError(10152);
            return;
        }
        if (audioPlayStreamType != -1) {
            mAudioEngine.setPlayStreamType(audioPlayStreamType);
        }
    }

    /**
     * Returns at once if an engine exists. After open: debug dumps, AEC, record params, fixed
     * AGC/ANR defaults, then either the 3A algorithm or configured ANR, and finally pitch.
     */
    private void initAudioEngine() {
        if (mAudioEngine != null) {
            return;
        }
        mAudioEngine = new AudioEngine(3);
        LogUtil.i(TAG, "openAudioEngine");
        int nRet = mAudioEngine.open();
        if (nRet != 0) {
            closeAudioEngine();
            EZMediaRecorder.collectCaptureAndEncodeError(10151);
            return;
        }
        // Each engine open writes dumps to a fresh folder, debugPath/AudioCapture/<current
        // datetime>/.
        if (!TextUtils.isEmpty(debugPath)) {
            File file = new File(debugPath + "/AudioCapture/" +
                    LogUtil.getCurrentDatetime());
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioEngine.setWriteFileEx(true, file.getPath() + "/");
        }
        // Software AEC is used unless the configuration has both captureInner and aec set.
        if (!supportHardAEC()) {
            LogUtil.i(TAG, "use AECTYPE_ALGORITHM");
            nRet = mAudioEngine.setAECType(2);
            LogUtil.i(TAG, "setAECType ret = " + nRet);
            if (mAECParam != null) {
                LogUtil.i(TAG, "set aecParam ... ");
                AudioEngineParam audioEngineParam = new AudioEngineParam();
                audioEngineParam.D_LFREQ = mAECParam.mDLFReq;
                audioEngineParam.D_HFREQ = mAECParam.mDHFReq;
                audioEngineParam.P_LFREQ = mAECParam.mPLFReq;
                audioEngineParam.P_HFREQ = mAECParam.mPHFReq;
                audioEngineParam.S_LFREQ = mAECParam.mSLFReq;
                audioEngineParam.S_HFREQ = mAECParam.mSHFReq;
                mAudioEngine.setAecParam(audioEngineParam);
                mAudioEngine.setAecConfig(1, mAECParam.mAECLevel, 1,
                        mAECParam.mANRLevel, mAECParam.mRefLen);
            }
        }

        initRecordParam();
        // initRecordParam closes the engine if setting record params fails.
        if (mAudioEngine == null) {
            return;
        }
        mAudioEngine.setSystemAGCEnable(false);
        mAudioEngine.setAGCMaxGain(6);
        mAudioEngine.setSystemANREnable(true);
        LogUtil.i(TAG, "mEnableEZ3AAlgorithm = " + mEnableEZ3AAlgorithm + " mModelForEZ3AAlgorithm = " + mModelForEZ3AAlgorithm);
        // The 3A algorithm needs both the flag and a non-empty model; otherwise the
        // configuration's ANR parameters, when present, are applied instead.
        if (mEnableEZ3AAlgorithm && !TextUtils.isEmpty(mModelForEZ3AAlgorithm)) {
            mAudioEngine.enable3AEZAlgorithm(3);
            mAudioEngine.setEZ3AAlgorithmModel(mModelForEZ3AAlgorithm);
        } else {
            if (mAudioConfiguration.anrParam != null) {
                AudioCodecParam.AnrParam anrParam = new AudioCodecParam.AnrParam();
                anrParam.anr_inout = mAudioConfiguration.anrParam.inout;
                anrParam.anr_level = mAudioConfiguration.anrParam.level;
                mAudioEngine.setAnrParam(2, anrParam);
                LogUtil.i(TAG, "setAnrParam anr_inout " + anrParam.anr_inout);
                LogUtil.i(TAG, "setAnrParam anr_level " + anrParam.anr_level);
            }
        }

        // Replays pitch settings cached by openPitchChanger before this engine existed.
        applyPitchChange();
    }

    @Override
    public synchronized void stop() {
		LogUtil.i(TAG, "mAudioEngine  stopRecord ");
		if(mAudioEngine != null){
			mAudioEngine.stopRecord();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void mute(boolean isMute) {
        mute = isMute;
    }

    @Override
    public int getSessionId() {
        // -1 when no engine is open.
        return mAudioEngine == null ? -1 : mAudioEngine.getAECSessionID();
    }

    @Override
    public void setAudioConfiguration(AudioConfiguration audioConfiguration) {
        // Read when the engine is created; start() also reads captureInner on every call.
        mAudioConfiguration = audioConfiguration;
    }

    @Override
    public void setAudioEncodeListener(OnAudioEncodeListener listener) {
        onAudioEncodeListener = listener;
    }

    @Override
    public void setAudioBps(int audioBps) {
        // Ignored, not cached, when no engine is open.
        if (mAudioEngine != null) {
            mAudioEngine.changeOutputBitrate(audioBps);
    }
    }

    @Override
    public void inputCaptureData(byte[] data, int size) {
        if (mAudioEngine != null) {
            mAudioEngine.inputRecordData(data, size);
        }
    }

    @Override
    public void setDebugPath(String path) {
        // Only affects the next engine open.
        debugPath = path;
    }

    /**
     * Teardown shared by every failure path and release(): stops both directions and drops the
     * engine, so the next start or startPlay creates a new one; codec param objects are kept.
     */
    private void closeAudioEngine() {
        if (mAudioEngine != null) {
            LogUtil.i(TAG, "closeAudioEngine");
            mAudioEngine.stopRecord();
            mAudioEngine.stopPlay();
            mAudioEngine.close();
            mAudioEngine = null;
            mIsPlaying = false;
        }
    }

    /**
     * Recorded data is labelled with tempCaptureAudioType, so a resetEncodeType switch shows up on
     * the next buffer.
     */
    private void sendAudioData(byte[] data, int length) {
        if (!mute) {
            if (onAudioEncodeListener != null) {
                onAudioEncodeListener.onAudioPCM(data, length, tempCaptureAudioType);
            }
        }
    }

    private void getAudioLevel(byte[] data, int length) {
        if (onAudioEncodeListener != null) {
            onAudioEncodeListener.onAudioLevel(data, length);
        }
    }

    /**
     * Settings are always cached so applyPitchChange can reapply them on every later engine open;
     * returns 0 without an engine, otherwise the engine's result.
     */
    public int openPitchChanger(boolean bEnable, int nParam) {
        mPitchChangeEnable = bEnable;
        mPitchChangeLevel = nParam;
        mPitchChangeConfigured = true;
        if (mAudioEngine == null) {
            // Audio engine isn't open yet; applied once it is opened.
            LogUtil.i(TAG, "openPitchChanger cached, audioEngine not ready yet");
            return 0;
        }
        return mAudioEngine.openPitchShifer(bEnable, nParam, 3);
    }

    private void applyPitchChange() {
        // Does nothing unless openPitchChanger has been called at least once.
        if (!mPitchChangeConfigured || mAudioEngine == null) {
            return;
        }
        LogUtil.i(TAG, "applyPitchChange enable=" + mPitchChangeEnable + " level=" + mPitchChangeLevel);
        mAudioEngine.openPitchShifer(mPitchChangeEnable, mPitchChangeLevel, 3);
    }

    public void inputAudioData(byte[] data, int size) {
        // Incoming audio is dropped unless startPlay has succeeded.
        if (!mIsPlaying) {
            return;
        }
        if (mAudioEngine != null) {
            mAudioEngine.inputData(data, size);
        }
    }
    private boolean supportHardAEC() {
        // Decides whether initAudioEngine skips software AEC.
        boolean result = mAudioConfiguration.captureInner && mAudioConfiguration.aec;
        LogUtil.i(TAG, "supportHardAEC " + result);
        return result;
    }

    @Override
    public void release() {
        LogUtil.i(TAG, "release ");
        closeAudioEngine();
    }
}
