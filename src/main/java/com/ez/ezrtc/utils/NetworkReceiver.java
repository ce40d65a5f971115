/*
 * Listens for connectivity-change broadcasts and turns each one into a single network state passed
 * to an optional listener. The receiver is registered on the application context, and a flag keeps
 * registration and unregistration from repeating. Each broadcast asks the system for the active
 * network and reports -1, ConnectivityManager.TYPE_MOBILE or ConnectivityManager.TYPE_WIFI.
 */
package com.ez.ezrtc.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ez.baselib.utils.LogUtil;

public class NetworkReceiver {

    private static final String TAG = "EZRTC";
    private Context context;
    private boolean isRegistered;
    private final IntentFilter mFilter;
    private final BroadcastReceiver mReceiver;
    private NetworkListener networkListener;


    /**
     * The listener is read on every broadcast, so it can be set or replaced before or after
     * registration; if it is null, changes are only logged.
     */
    public void setNetworkListener(NetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public NetworkReceiver(Context context) {
        this.context = context;
        mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                networkReceiver(context, intent);
            }
        };

    }


    private void networkReceiver(Context context, Intent intent) {
        //可以监听网络的断开与连接
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            LogUtil.i(TAG, "CONNECTIVITY_ACTION");
            NetworkInfo info = manager.getActiveNetworkInfo();
            // netWorkStatue: -1 未连接  0:移动网络  1:WIFI
            int netWorkStatue = -1;
            if (info != null) {
                if (info.isConnected()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        netWorkStatue = ConnectivityManager.TYPE_WIFI;
                        LogUtil.i(TAG, "当前WiFi连接可用 ");
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        netWorkStatue = ConnectivityManager.TYPE_MOBILE;
                        LogUtil.i(TAG, "当前移动网络连接可用 ");
                    }
                } else {
                    LogUtil.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                }

                LogUtil.d(TAG, "info.getTypeName()" + info.getTypeName());
                LogUtil.d(TAG, "getState()" + info.getState());
                LogUtil.d(TAG, "getDetailedState()" + info.getDetailedState().name());
                LogUtil.d(TAG, "getDetailedState()" + info.getExtraInfo());
            } else {
                LogUtil.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
            }
            if (null != networkListener) {
                networkListener.onNetworkType(netWorkStatue);
            }
        }
    }

    /**
     * Registration uses the application context so it does not depend on the lifetime of the
     * context passed in, and unregistering must use the same context. Any exception is printed and
     * leaves the flag unchanged.
     */
    public void registerReceiver() {
        try {
            if (!isRegistered) {
                context.getApplicationContext().registerReceiver(mReceiver, mFilter);
                isRegistered = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless registered. If unregistering throws, the flag stays true.
     */
    public void unregisterReceiver() {
        try {
            if (isRegistered) {
                context.getApplicationContext().unregisterReceiver(mReceiver);
                isRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface NetworkListener {
        void onNetworkType(int netWorkStatue);
    }
}
