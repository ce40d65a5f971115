package com.ez.ertcengine;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;

import com.ez.basertc.OnApplyResultListener;
import com.ez.basertc.RTCCallBack;
import com.ez.basertc.RTCConstant;
import com.ez.basertc.RTCListener;
import com.ez.basertc.RTCPreviewTextureCallBack;
import com.ez.basertc.RTCSpeedTestListener;
import com.ez.basertc.mode.EZRtcAdapterStrategy;
import com.ez.basertc.mode.EZRtcConferenceInfo;
import com.ez.basertc.utils.audiorouter.EZAudioRouterMenu;
import com.ez.basertc.utils.audiorouter.EZRouterEvent;
import com.ez.basertc.view.VideoCanvasView;
import com.ez.dclog.RTCStatsListener;
import com.ez.ertcengine.impl.ERTCEngineImpl;
import com.ez.network.BaseRTC;

/**
 * Facade over a single process-wide engine. init creates it, destroyEngine releases it, and the
 * instance methods act on the created engine.
 */
public abstract class ERTCEngine {

    /**
     * Both init and destroyEngine read and write this under the ERTCEngine.class lock, because a
     * static synchronized method locks the class object.
     */
    private static ERTCEngine engineImpl;

    /**
     * 初始化监听
     */
    public interface OnInitListener {
        /**
         * 初始化完成
         *
         * @param engine 引擎类
         */
        void onInitialization(ERTCEngine engine);

        /**
         * 初始化错误
         *
         * @param errorCode 错误码
         */
        void onError(int errorCode);
    }

    /**
     * 初始化引擎
     *
     * @param rtcEngineConfig 引擎配置
     * @param initListener    初始化接口
     * @return ERTCEngine
     */
    public static ERTCEngine init(final RTCConstant.RTCEngineConfig rtcEngineConfig, OnInitListener initListener) {
        // Same lock as destroyEngine, so creation and teardown never interleave.
        synchronized (ERTCEngine.class) {
            // A second init returns null rather than the existing engine. Call destroyEngine first
            // to create a new one.
            if (engineImpl != null) {
                return null;
            }
            // The field is set before initInner runs, so a destroyEngine call waiting on the lock
            // sees this instance. Initialization results are delivered through initListener.
            engineImpl = new ERTCEngineImpl();
            ((ERTCEngineImpl) engineImpl).initInner(rtcEngineConfig, initListener);
            return engineImpl;
        }
    }

    public static synchronized void destroyEngine() {
        // Calling this with no engine does nothing, so repeated calls are harmless.
        if (engineImpl != null) {
            ((ERTCEngineImpl) engineImpl).destroy();
            // Clearing the field is what allows a later init to succeed.
            engineImpl = null;
        }
    }


    /**
     * 设置 RTC 调试日志级别
     *
     * @param rtcLogLevel log 级别
     */
    public abstract void setLogLevelDebug(RTCConstant.BavLogLevel rtcLogLevel);

    /**
     * 设置是否打开ERTC 音频调试日志
     *
     * @param isOpen 是否开启
     */
    public abstract void setERTCDebugAudioLog(boolean isOpen);

    /**
     * 设置是否打开ERTC 视频调试日志
     *
     * @param isOpen 是否开启
     */
    public abstract void setERTCDebugVideoLog(boolean isOpen);

    /**
     * 获取 RTC sdk 版本信息
     *
     * @return sdk 版本信息
     */
    public static String getSDKVersion() {
        // Fixed string returned without needing an engine instance.
        return "1.7.0.1-release.20250429";
    }

    /**
     * 设置结构化数据的接收监听
     *
     * @param rtcListener RTC监听
     */
    public abstract void setRTCListener(RTCListener rtcListener);

    /**
     * 上报统计
     *
     * @param rtcStatsListener 数据上报
     */
    public abstract void setRtcStatsListener(RTCStatsListener rtcStatsListener);

    /**
     * 设置 local 视图
     *
     * @param view 视图信息
     */
    public abstract void setLocalView(VideoCanvasView view);

    /**
     * 设置屏幕分享视图
     *
     * @param view 视图信息
     */
    public abstract void setScreenShareWindow(VideoCanvasView view);

    /**
     * 设置视频编码参数
     *
     * @param encParam 编码参数
     */
    public abstract void setVideoEncoderParam(RTCConstant.ERTCVideoEncParam encParam);

    public abstract void setVideoEncoderParam(RTCConstant.ERTCVideoEncParam encParam, boolean strictPicQuality);

    /**
     * 设置小流编码参数
     *
     * @param encParam 编码参数
     */
    public abstract void setSmallVideoEncodeParam(RTCConstant.ERTCVideoEncParam encParam);

    public abstract void setSmallVideoEncodeParam(RTCConstant.ERTCVideoEncParam encParam, boolean strictPicQuality);

    public abstract void setScreenShareEncoderParam(RTCConstant.ERTCVideoEncParam encParam);

    /**
     * 切换 前后摄像头
     */
    public abstract void switchCamera();

    /**
     * 订阅关闭 graphicsVideo 建议使用多房间模式
     *
     * @param sendUserId 发送 userId
     * @param streamType 0- 高清 1-标清
     * @param subscribe  是否订阅
     */
    public abstract void subScribe(String sendUserId, int streamType, boolean subscribe);

    /**
     * 订阅 audio 音频流
     *
     * @param userId   目标用户
     * @param isSuscri 是否订阅
     */
    public abstract void subScribeAudio(String userId, boolean isSuscri);

    /**
     * 进入房间
     *
     * @param scene   场景
     * @param enParam 进房参数
     */
    public abstract void enterRoom(RTCConstant.EnterParam enParam, RTCConstant.Scene scene);

    /**
     * 设置房间信息
     */
    public abstract void enterRoom(RTCConstant.EnterMeetingParam param);

    /**
     * 当调用退出接口之后 刷新 roomId userId {@link ERTCEngine#refreshAccessToken(String)}
     */
    public abstract void exitRoom();

    /**
     * 修改 accessToken
     *
     * @param accessToken token
     */
    public static void refreshAccessToken(String accessToken) {
        // Static and writes to the BaseRTC singleton rather than to an engine, so it can be called
        // before init or after destroyEngine.
        BaseRTC.getInstance().setAccessToken(accessToken);
    }


    /**
     * 解散房间
     */
    public abstract void dissolveRoom();

    /**
     * 关闭本地视频默认false
     *
     * @param isOpen 是否开启视频数据通道
     */
    public abstract void enableLocalVideo(boolean isOpen);

    /**
     * 关闭本地音频默认false
     *
     * @param enabled ture 开启/false 关闭
     */
    public abstract void enableLocalAudio(boolean enabled);

    /**
     * 设置渲染视频显示区域（该接口可以对画面进行拉伸填充处理）
     * 具体优化内容参见VideoCanvasView # enableHardwareDecode 此参数 true 的优化描述
     *
     * @param x      X坐标
     * @param y      Y坐标
     * @param width  宽度
     * @param height 高度
     */
    public abstract void setDisplayRegion(int x, int y, int width, int height);

    /**
     * 初始化分享屏幕
     *
     * @param screenShareUserId 分享的 userId
     * @param resultListener    结果回调
     */
    public abstract void initShareScreen(String screenShareUserId, OnApplyResultListener resultListener);

    /**
     * 获取设备服务索权
     *
     * @param activity
     * @param requestCode
     */
    public abstract void requestShareScreenPermission(Activity activity, int requestCode);

    /**
     * 强制关闭其它端的分享
     */
    public abstract void forceCloseOtherScreenShare();

    /**
     * 屏幕分享 onActivity 回传数据
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        Intent 数据
     * @param service     Service 前台服务
     */
    public abstract void onScreenShareActivityResult(int requestCode, int resultCode, Intent data, Service service);


    /**
     * 停止分享屏幕
     */
    public abstract void stopScreenShare();

    /**
     * 是否自动订阅
     *
     * @param autoSubscribeAudio
     */
    public abstract void autoSubscribeAudio(boolean autoSubscribeAudio);

    /**
     * 设置屏幕分享的缩小比例
     *
     * @param isOpen
     */

    public abstract void setShareViewScaleEnable(boolean isOpen);

    /**
     * 设置渲染模式
     *
     * @param remoteView
     * @param uid
     * @param streamType
     */
    public abstract void setRemoteView(String uid, int streamType, VideoCanvasView remoteView);

    public abstract void setLocalViewChanged(VideoCanvasView view);

    public abstract void setRemoteViewChanged(VideoCanvasView view, String userId);

    /**
     * 自定义音频通道
     *
     * @param isUse true- 使用自定义通道  false- 不使用
     */
    public abstract void useCustomAudioRoute(boolean isUse);

    /**
     * 自定义音频路由自己处理
     *
     * @param menu
     */
    public abstract void switchRouter(EZAudioRouterMenu menu);

    public abstract void setSpeakerPhoneOn(boolean enable);

    /**
     * web端 如果是接听 必须调用一次设置一次 另外一个是 拨打的时候
     * native 端 必须调用多次
     *
     * @return true 插线
     */
    public abstract boolean isHeadphonesPlugged();

    /**
     * 是否有蓝牙
     */
    public abstract boolean isBluetoothConnect();


    /**
     * 重置音频通道
     */
    public abstract void releaseAudioRouter();

    /**
     * 更新音频通道设备
     */
    public abstract void updateRouterDevice();

    /**
     * 设置 AudioRouterCheckParams
     *
     * @param type  0 ，监听，1 检查频率 默认 2000ms
     * @param value 设置频率（单位：毫秒）最小值为 200ms
     */
    public abstract void setAudioRouterCheckParams(int type, int value);

    /**
     * 注册音频通知（插线通知）
     *
     * @param event
     */
    public abstract void registerAudioDevicesStateEvent(EZRouterEvent event);

    /**
     * 卸载音频通知（插线通知）
     *
     * @param event
     */
    public abstract void unregisterAudioDevicesStateEvent(EZRouterEvent event);

    /**
     * 发送自定义消息
     *
     * @param customInfo 消息
     */
    public abstract int sendCustomMsg(String customInfo);


    /**
     * 获得编解码器
     *
     * @param targetUid userId
     * @return 1 软件， 0 硬件，-1 找不到通道
     */
    public abstract int getDecodeEngine(String targetUid);

    /**
     * 获取 亿联 相关信息
     *
     * @param roomId
     * @param userId
     * @param callback
     */
    @Deprecated
    public abstract void getERtcInfo(String roomId, String userId, RTCCallBack<EZRtcConferenceInfo> callback);

    /**
     * Non-deprecated form. It takes appId explicitly instead of relying on the three-argument
     * overload.
     */
    public abstract void getERtcInfo(String roomId, String userId, String appId, RTCCallBack<EZRtcConferenceInfo> callback);

    /**
     * 是否开启双流模式
     *
     * @param isOpen 是否开启
     */
    public abstract void enableDualStreamMode(boolean isOpen);

    /**
     * 切换硬路解码
     *
     * @param isOpen
     */
    public abstract void setHardDecodePriority(boolean isOpen);


    /**
     * 设置质量统计间隔
     *
     * @param interval 间隔
     */
    public abstract void setQualityInterval(int interval);

    /**
     * 透传文档拉流渲染辅助日志,显示当前解码引擎的分辨率等相关信息。
     *
     * @param enable
     */
    public abstract void setDocLogEnable(boolean enable);

    /**
     * 设置本地美颜
     *
     * @param mCameraTextureCallBack 美颜摄像头回调
     */
    public abstract void setCameraTextureCallback(RTCPreviewTextureCallBack mCameraTextureCallBack);

    /**
     * 获取 AdapterStrategy 请不要随意修改里面的参数，可以定制化策略来解决SDK某些无法解决的异常问题。
     *
     * @return 策略配置
     */
    public abstract EZRtcAdapterStrategy getAdapterStrategy();

    /**
     * 获取 AudioManager
     */
    public abstract AudioManager getAudioManager();

    /**
     * 开启/关闭听筒模式
     *
     * @param enable 是否开启
     */
    public abstract void enableRoomSound(boolean enable);

    /**
     * 监听音频音量
     *
     * @param intervalTime 间隔
     */
    public abstract void enableAudioVolumeEvaluation(int intervalTime);

    /**
     * 开关音频回调
     *
     * @param enable 是否开启
     */
    public abstract void enableAudioDataCallback(boolean enable);

    /**
     * 使用硬件回声消除算法
     *
     * @param enable 是否开启
     */
    public abstract void enableHardAec(boolean enable);

    /**
     * 设置 美颜数据
     *
     * @param mingpi  磨皮
     * @param shouSha 美白
     * @param ruddy   ruddy（红润）
     */
    public abstract void setBeautyConfig(float mingpi, float shouSha, float ruddy);

    /**
     * 设置美颜滤镜
     *
     * @param filter    滤镜ID
     * @param intensity 强度
     */
    public abstract void setBeautyFilter(int filter, float intensity);

    /**
     * 设置本地美颜
     *
     * @param surfaceView 画布
     */
    public abstract void setBeautyLocalView(VideoCanvasView surfaceView);

    /**
     * 是否开启美颜
     *
     * @param enable 是否开启
     */
    public abstract void setBeautyEnable(boolean enable);

    /**
     * 设置传感器模式
     *
     * @param type 模式
     */
    public abstract void setSensorMode(int type);

    /**
     * 设置测速监听
     *
     * @param speedTestListener
     */
    public abstract void setSpeedTestListener(RTCSpeedTestListener speedTestListener);

    /**
     * 测速 -- 单端测速
     *
     * @param targetProtocol 测速解码协议 0：undefined, 1：亿联 ,2：ERTC
     * @param testUserNum    用于测速的用户数除主流外，通常可填 1 或 2
     * @param testTime       测速时间 可选值 5/10/15 单位（秒）
     */
    public abstract void startSpeedTest(int targetProtocol, int testUserNum, int testTime);

    /**
     * 停止测速
     */
    public abstract void stopSpeedTest();


    /**
     * 多路视频时，指定用户，订阅 拉流小流或主流
     * 如果在视频播放期间，则使用String userId, int streamType, VideoCanvasView remoteView进行切换流
     *
     * @param userId     流的用户id
     * @param streamType 流的类型 0-主流 1-小流
     */
    public abstract void setRemoteVideoStreamType(String userId, int streamType);
}
