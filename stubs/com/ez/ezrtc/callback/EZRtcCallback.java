// Stand-in for the native RTC client's event callback.
package com.ez.ezrtc.callback;

import com.ez.basertc.RTCConstant;
import com.ez.basertc.mode.EZRtcSubscribePermission;
import com.oblatix.videotalk.jna.BavClientSBavLocalAudioStats;
import com.oblatix.videotalk.jna.BavClientSBavLocalVideoStats;
import com.oblatix.videotalk.jna.BavClientSBavRemoteAudioStats;
import com.oblatix.videotalk.jna.BavClientSBavRemoteVideoStats;
import com.oblatix.videotalk.videomeeting.ConstVideoMeeting;

import java.util.ArrayList;
import java.util.List;

public interface EZRtcCallback {
    void onJoinSucceed();
    void onMoveOut(ConstVideoMeeting.MoveRoomReason reason);
    void onUserJoinRoom(String userId);
    void onUserQuitRoom(String userId);
    void onFirstFrameDisplayed(int width, int height, String userId);
    void onShareFirstFrameDisplayed(int width, int height);
    void onUserVolume(String userId, int audioLevel);
    void onUserVolumeList(ArrayList<RTCConstant.AudioVolumeInfo> volumes, int totalVolume);
    void onClientVideoAvailable(String userId, int enable);
    void onClientAudioAvailable(String userId, boolean available, int streamType);
    void onShareStateChanged(String userId, boolean start);
    void onClientNetQuality(String userId, ConstVideoMeeting.NetQuality up, ConstVideoMeeting.NetQuality down);
    void onError(int eventCode);
    void onRecvCustomMsg(String userId, byte[] data, int size);
    void onLocalVideoStats(BavClientSBavLocalVideoStats stats, int width, int height);
    void onLocalAudioStats(BavClientSBavLocalAudioStats stats);
    void onRemoteVideoStats(String userId, BavClientSBavRemoteVideoStats stats, int width, int height);
    void onRemoteAudioStats(String userId, BavClientSBavRemoteAudioStats stats);
    void onDisplayLoadingState(String userId, long time);
    void onForceStopShareScreen();
    void onBavClientReconnect(Object stats);
    void onBavRemoteReconnect(Object stats);
    void onUserSubscribePermission(List<EZRtcSubscribePermission> permissions);
    void onSubscribeResult(String userId, int enable, int result);
    void onPCMData(byte[] pcmData, int size, int sampleRate, int channels);
}
