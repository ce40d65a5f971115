// Stand-in for the RTC SDK's audio device events.
package com.ez.basertc.utils.audiorouter;

public interface EZRouterEvent {
    void onBluetoothDevice();
    void onBluetoothChangeError();
    void onHeadSetPlug();
    void onBothHeadSetAndBluetooth();
    void onDevicesNone();
    void onAudioBecomingNoisy();
}
