// Stand-in for the RTC SDK's audio device states.
package com.ez.basertc.utils.audiorouter;

public enum EZAudioDevicesState { UN_KNOW, NONE, BLUETOOTH, BOTH_BLUETOOTH_HEADSET_PLUG, HEADSET_PLUG, AUDIO_BECOMING_NOISY }
