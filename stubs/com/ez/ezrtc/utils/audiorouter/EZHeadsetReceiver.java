// Stand-in for the RTC SDK's audio device receiver: headset, noisy-audio, Bluetooth, A2DP and SCO broadcasts.
package com.ez.ezrtc.utils.audiorouter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothA2dp;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public abstract class EZHeadsetReceiver extends BroadcastReceiver {

    private Context context;

    protected abstract void onPackageChanged(Intent intent);

    @Override
    public void onReceive(Context context, Intent intent) {
        onPackageChanged(intent);
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        this.context = context;
        context.registerReceiver(this, filter);
    }

    public void unregister() {
        if (context != null) {
            context.unregisterReceiver(this);
            context = null;
        }
    }
}
