package com.videogo.util;

import android.app.Application;
import android.media.SoundPool;

import oblatix.ezopensdk.R;

/**
 * The live view's short sounds: the shutter of a capture, the tone of a record's start and end.
 */
public class AudioPlayUtil {

    public static final int CAPTURE_SOUND = 0;
    public static final int RECORD_SOUND = 1;

    private static AudioPlayUtil sInstance;

    private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(2).build();
    /** The loaded sounds, by CAPTURE_SOUND and RECORD_SOUND. */
    private final int[] mSounds;

    private AudioPlayUtil(Application application) {
        mSounds = new int[] {mSoundPool.load(application, R.raw.paizhao, 1), mSoundPool.load(application, R.raw.record, 1)};
    }

    public static synchronized AudioPlayUtil getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new AudioPlayUtil(application);
        }
        return sInstance;
    }

    public void playAudioFile(int sound) {
        mSoundPool.play(mSounds[sound], 1, 1, 0, 0, 1);
    }
}
