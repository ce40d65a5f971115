/*
 * Configures and starts the RTC engine asynchronously: it saves the server address from LocalInfo
 * as the host, builds a config with AAC audio, log level 1 and a log directory under the app's
 * external Documents folder, routes engine log lines to logcat, then calls ERTCEngine.init with
 * the caller's listener. The static ertcEngine field is never set here; the caller's
 * onInitialization assigns it.
 */
package com.videogo.ui.videotalk;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.ez.baselib.utils.AppSpUtils;
import com.ez.basertc.RTCConstant;
import com.ez.ertcengine.ERTCEngine;
import com.videogo.util.LocalInfo;

public class ErtcHelper {

    protected static final String TAG = ErtcHelper.class.getSimpleName();

    /**
     * Shared across activities; null until a caller stores the engine from its init callback.
     */
    public static ERTCEngine ertcEngine = null;

    public static void initERTCEngine(final Context context, final String appId,
            final ERTCEngine.OnInitListener onInitListener) {
        AppSpUtils.saveHost(context, LocalInfo.getInstance().getOriginalServAddr());
        final RTCConstant.RTCEngineConfig engineConfig = new RTCConstant.RTCEngineConfig();
        engineConfig.appId = appId;
        // Using the application context keeps the calling activity out of the engine config.
        engineConfig.context = context.getApplicationContext();
        engineConfig.audioCodeType = RTCConstant.ErtcAudioCodeType.AAC;

        engineConfig.logLevel = 1;
        // 指定日志存储路径
        engineConfig.logPath = context.getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS).getPath();
        // All engine log lines go to logcat at debug level, whatever level the engine reports.
        com.ez.baselib.utils.LogUtil.setErtcLogCallback(
                (logLevel, tag, content) ->
                        Log.d(tag, content));
        // 初始化引擎，注册事件回调
        ERTCEngine.init(engineConfig, onInitListener);
    }

}
