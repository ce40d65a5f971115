/*
 * Stand-in for the config-Wi-Fi SDK (its library can't be had here): it hands the router's SSID and
 * password to the new camera (stub.device.NewCamera) by the way given, AP or APHTTP (the phone on
 * the device hotspot), SMART_CONFIG or SOUND_WAVE, and reports as the camera answers; a refused
 * hotspot is the error USER_REFUSED_CONNECTION_REQUEST.
 */
package com.oblatix.sdk.configwifi;

import android.content.Context;

import stub.device.NewCamera;

public final class ConfigWifiTask {

    public interface Listener {
        void onConnectedToWifi();

        void onConnectedToPlatform();

        void onError(int code, String description);

        void onTimeout();
    }

    private final NewCamera mCamera;

    private ConfigWifiTask(NewCamera camera) {
        mCamera = camera;
    }

    public static ConfigWifiTask start(Context context, String way, String serial, String verifyCode, String ssid,
                                       String password, String hotspotSsid, String hotspotPassword, Listener listener) {
        return new ConfigWifiTask(NewCamera.setUp(way, serial, ssid, password, hotspotSsid, hotspotPassword,
                new NewCamera.Listener() {
                    @Override
                    public void onJoinedRouter() {
                        listener.onConnectedToWifi();
                    }

                    @Override
                    public void onRegistered() {
                        listener.onConnectedToPlatform();
                    }

                    @Override
                    public void onRefused() {
                        EZConfigWifiErrorEnum error = EZConfigWifiErrorEnum.USER_REFUSED_CONNECTION_REQUEST;
                        listener.onError(error.code, error.name());
                    }

                    @Override
                    public void onTimeout() {
                        listener.onTimeout();
                    }
                }));
    }

    public void stop() {
        mCamera.stop();
    }
}
