package com.videogo.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZAccessToken;

/**
 * What the module keeps about this device and session: the screen height and navigation bar height
 * that screens measure, the sound setting, the server address the SDK was started with and the
 * SDK's tokens.
 */
public class LocalInfo {

    private static LocalInfo sInstance;

    private int mScreenHeight;
    private int mNavigationBarHeight;
    /** Live view plays sound unless the user turned it off. */
    private boolean mSoundOpen = true;
    private String mServAddr = "";

    public static synchronized LocalInfo getInstance() {
        if (sInstance == null) {
            sInstance = new LocalInfo();
        }
        return sInstance;
    }

    public void setScreenWidthHeight(int width, int height) {
        mScreenHeight = height;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public void setNavigationBarHeight(int height) {
        mNavigationBarHeight = height;
    }

    public int getNavigationBarHeight() {
        return mNavigationBarHeight;
    }

    public boolean isSoundOpen() {
        return mSoundOpen;
    }

    /** Set when the SDK starts, from the domain it is given. */
    public void setServAddr(String servAddr) {
        mServAddr = servAddr;
    }

    public String getOriginalServAddr() {
        return mServAddr;
    }

    public EZAccessToken getEZAccesstoken() {
        return EZOpenSDK.getInstance().getEZAccessToken();
    }

    /** Measures the screen and the navigation bar (the play screens' windows leave room for it). */
    public void setScreen(Resources resources) {
        DisplayMetrics screen = resources.getDisplayMetrics();
        setScreenWidthHeight(screen.widthPixels, screen.heightPixels);
        int navigationBar = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        setNavigationBarHeight(navigationBar == 0 ? 0 : resources.getDimensionPixelSize(navigationBar));
    }
}
