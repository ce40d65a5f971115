// Stand-in for the RTC SDK's room listener; a listener overrides the events it needs.
package com.ez.basertc;

import com.ez.basertc.mode.EZRtcSubscribePermission;

import java.util.ArrayList;
import java.util.List;

public interface RTCListener {
    default void onEnterRoomSuccess() {}
    default void onExitRoom(int reason) {}
    default void onRemoteUserEnterRoom(String userId) {}
    default void onRemoteUserLeaveRoom(String userId, int reason) {}
    default void onFirstRemoteVideoFrame(String userId, int width, int height) {}
    default void onFirstLocalVideoFrame(int width, int height) {}
    default void onVolumeEvaluation(ArrayList<RTCConstant.AudioVolumeInfo> volumes, int totalVolume) {}
    default void onUserVideoAvailable(String userId, boolean available, int streamType) {}
    default void onUserAudioAvailable(String userId, boolean available) {}
    default void onShareStateChanged(String userId, boolean start) {}
    default void onNetworkQuality(String userId, int up, int down) {}
    default void onError(int errorCode) {}
    default void onRecvCustomMsg(String userId, byte[] data, int size) {}
    default void onDisplayLoadingState(String userId, long time) {}
    default void onForceStopShareScreen() {}
    default void onUserSubscribePermission(List<EZRtcSubscribePermission> permissions) {}
    default void onSubscribeResult(String userId, int enable, int result) {}
    default void onPCMData(byte[] data, int size, int sampleRate, int channels) {}
}
