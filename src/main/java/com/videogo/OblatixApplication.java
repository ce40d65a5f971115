/*
 * Sets up process-wide services when the app starts: it keeps itself in a static field, starts
 * JPush push messaging with debug logging on, and initializes ARouter, turning on ARouter logging
 * and debug mode only in debug builds. It then initializes EZOpenSDK on a background thread, so
 * onCreate returns without waiting for it. It also holds the logged-in user's name and a main
 * activity reference for other code to share.
 */
package com.videogo;

import android.app.Application;
import android.os.AsyncTask;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.videogo.openapi.EZOpenSDK;

import mobi.fenvonix.jianganshuiwu.ui.MainActivity;

public class OblatixApplication extends Application {

    //萤石管理中心的appKey
    public static String AppKey = "YOUR_APP_KEY";

    public static OblatixApplication mInstance;

    private String loginUserName = "";
    public MainActivity mainActivity = null;

    //获取EZOpenSDK的实例
    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        //日志开关
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The camera module's Wi-Fi setup leaves by routes; a debug build shows a route not found.
        if (oblatix.ezopensdk.BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // Nothing waits for this task, so code that calls getOpenSDK right after startup may run
        // before initLib has finished.
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                //初始化萤石云sdk
                initSDK();
                return null;
            }
        }.execute();

    }

    /**
     * 初始化SDK
     */
    private void initSDK() {
        EZOpenSDK.showSDKLog(false);
        EZOpenSDK.enableP2P(true);
        EZOpenSDK.initLib(this, AppKey, "");

    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

}
