// Stand-in for the RTC SDK's audio routes.
package com.ez.basertc.utils.audiorouter;

public enum EZAudioRouterMenu { UN_KNOW, HEADSET, BLUETOOTH, SPEAKER }
