/*
 * Tracks which audio outputs are present and steers the Android audio route between speaker,
 * Bluetooth SCO and wired headset or earpiece. Device changes arrive through a headset broadcast
 * receiver and, from Android M, an AudioDeviceCallback; both reduce the hardware to one
 * EZAudioDevicesState and hand it to routerEvent, which notifies every registered EZRouterEvent
 * only when that state changes. The changeTo methods record the wanted route in the static
 * currentAudioRouter and start a retry cycle on a main-thread handler that reapplies it a few
 * times, while SCO broadcasts correct or restart the route. init must run first, because every
 * AudioManager call is skipped while the manager is null, and release undoes it.
 */
package com.ez.ezrtc.utils.audiorouter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.ez.baselib.utils.LogUtil;
import com.ez.basertc.utils.audiorouter.EZAudioDevicesState;
import com.ez.basertc.utils.audiorouter.EZAudioRouterMenu;
import com.ez.basertc.utils.audiorouter.EZRouterEvent;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class EZAudioRouterUtil {
    private static final String TAG = "EZAudioRouterUtil";
    /**
     * Static, so the wanted route is shared by every instance; the retry cycle, the SCO broadcast
     * handling and the timeout fallback all read it to decide what to reapply.
     */
    private static volatile EZAudioRouterMenu currentAudioRouter = EZAudioRouterMenu.UN_KNOW;

    private AudioManager mAudioManager;
    Context context;

    AudioFocusRequest audioFocusRequest;

    final int MAX_TRY_TIMES = 3;
    final int CHECK_INTERVAL = 2000;

    private final List<EZRouterEvent> routerEventList = new CopyOnWriteArrayList<>();
    /**
     * Last state dispatched to listeners; routerEvent compares against it so repeated identical
     * device reports produce no callbacks.
     */
    EZAudioDevicesState currentAudioDevicesState = EZAudioDevicesState.UN_KNOW;

    /**
     * Bound to the main looper, so every retry and timeout step of the check cycle runs on the
     * main thread.
     */
    Handler mHandle = new Handler(Looper.getMainLooper());

    /**
     * Number of retry passes per cycle and the delay in milliseconds between them, both read
     * afresh on each check call.
     */
    private volatile int checkTimes = MAX_TRY_TIMES;
    private volatile int checkGap = CHECK_INTERVAL;
    /**
     * Counts passes of the current check cycle; once it passes checkTimes the cycle is over, which
     * is what lets the SCO disconnect handler restart Bluetooth.
     */
    private final AtomicInteger currentCheckTimes = new AtomicInteger(0);
    /**
     * Mirrors the last SCO audio state seen in a broadcast, and is also forced to DISCONNECTED
     * whenever this class stops SCO itself.
     */
    private volatile int currentAudioScoState = 0;

    AudioDeviceCallback audioDeviceCallback;

    /**
     * Setting UN_KNOW forces the next routerEvent call to dispatch even if the devices are the
     * same as before.
     */
    public void resetCurrentAudioDevicesState() {
        currentAudioDevicesState = EZAudioDevicesState.UN_KNOW;
    }

    /**
     * New values apply from the next check call; a checkTimes of zero or less makes a cycle skip
     * straight to its timeout step.
     */
    public void setCheckTimesAndGap(int checkTimes, int checkGap) {
        this.checkTimes = checkTimes;
        this.checkGap = checkGap;
    }

    /**
     * The list is copy-on-write, so adding or removing listeners during a dispatch leaves the loop
     * already running unchanged.
     */
    public void registerRouterEvent(EZRouterEvent routerEvent) {
        routerEventList.add(routerEvent);
    }

    public void unregisterRouterEvent(EZRouterEvent routerEvent) {
        routerEventList.remove(routerEvent);
    }

    /**
     * Bluetooth and wired together map to BOTH_BLUETOOTH_HEADSET_PLUG; e.g. (true, false) gives
     * BLUETOOTH and (false, false) gives NONE.
     */
    private void routeEvent(boolean hasBluetooth, boolean hasHeadsetPlug) {
        logger(TAG, "hasBluetooth = " + hasBluetooth + ",hasHeadsetPlug = " + hasHeadsetPlug);
        if (hasBluetooth && hasHeadsetPlug) {
            routerEvent(EZAudioDevicesState.BOTH_BLUETOOTH_HEADSET_PLUG);
        } else if (hasBluetooth) {
            routerEvent(EZAudioDevicesState.BLUETOOTH);
        } else if (hasHeadsetPlug) {
            routerEvent(EZAudioDevicesState.HEADSET_PLUG);
        } else {
            routerEvent(EZAudioDevicesState.NONE);
        }

    }

    /**
     * Synchronized so concurrent reports from the receiver and the device callback set and
     * dispatch one state at a time.
     */
    public synchronized void routerEvent(EZAudioDevicesState audioDevicesState) {
        // Repeats of the current state return here without notifying anyone; UN_KNOW has no case
        // below, so it is stored but never dispatched.
        if (currentAudioDevicesState == audioDevicesState) return;
        currentAudioDevicesState = audioDevicesState;
        switch (audioDevicesState) {
            case NONE:
                for (EZRouterEvent ezRouterEvent : routerEventList) {
                    ezRouterEvent.onDevicesNone();
                }
                break;
            case BLUETOOTH:
                for (EZRouterEvent ezRouterEvent : routerEventList) {
                    ezRouterEvent.onBluetoothDevice();
                }
                break;
            case BOTH_BLUETOOTH_HEADSET_PLUG:
                for (EZRouterEvent ezRouterEvent : routerEventList) {
                    ezRouterEvent.onBothHeadSetAndBluetooth();
                }
                break;
            case HEADSET_PLUG:
                for (EZRouterEvent ezRouterEvent : routerEventList) {
                    ezRouterEvent.onHeadSetPlug();
                }
                break;
            case AUDIO_BECOMING_NOISY:
                for (EZRouterEvent ezRouterEvent : routerEventList) {
                    ezRouterEvent.onAudioBecomingNoisy();
                }
                break;
        }
    }

    /**
     * 用于设备变化后需要主动更新设备状态到回调业务层
     */
    public void updateRouterDevice() {
        // 重置当前音频设备状态
        resetCurrentAudioDevicesState();
        // Both checks are evaluated twice, here for logging and again in the branches, so they
        // query the hardware each time.
        logger(TAG, "updateRouterDevice:isHeadphonesPlugged = " + isHeadphonesPlugged() + ",isBluetoothConnect = " + isBluetoothConnect());
        // The combined case uses isBluetoothConnect, which also needs SCO to be available, while
        // the Bluetooth-only case uses the looser profile check isBlueToothHeadsetConnected.
        if (isHeadphonesPlugged() && isBluetoothConnect()) {
            routerEvent(EZAudioDevicesState.BOTH_BLUETOOTH_HEADSET_PLUG);
        } else if (isHeadphonesPlugged()) {
            routerEvent(EZAudioDevicesState.HEADSET_PLUG);
        } else if (isBlueToothHeadsetConnected(context)) {
            routerEvent(EZAudioDevicesState.BLUETOOTH);
        } else {
            routerEvent(EZAudioDevicesState.NONE);
        }

    }


    /**
     * Receives the broadcasts that EZHeadsetReceiver is registered for in init and turns each into
     * a device-state report or a route correction.
     */
    EZHeadsetReceiver headsetReceiver = new EZHeadsetReceiver() {

        @Override
        protected void onPackageChanged(Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            if (action == null || action.isEmpty()) return;

            // Logs every extra this handler might read, with -1 where an intent does not carry it.
            logger(TAG, "action:" + intent.getAction() +
                            ",state:" + intent.getIntExtra("state", 0) +
                            ",EXTRA_SCO_AUDIO_STATE:" + intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) +
                            ",EXTRA_CONNECTION_STATE:" + intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1) +
                            ",extraState:" + intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) +
                            ",BluetoothProfile_extraState:" + intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1) +
                            ",EXTRA_PREVIOUS_STATE:" + intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, -1)
                    );

            switch (action) {
                case Intent.ACTION_HEADSET_PLUG:
                    // The headset plug state extra is 0 for unplugged and 1 for plugged; any other
                    // value is ignored.
                    if(intent.getIntExtra("state", 0) == 0) {
                        //耳机拔出
                        routeEvent(isBluetoothConnect(), false);
                    }else if (intent.getIntExtra("state", 0) == 1) {
                        //耳机插入
                        routeEvent(isBluetoothConnect(), true);
                    }
                    break;
                // Noisy-audio broadcasts go straight to listeners, bypassing routerEvent, so they
                // neither update currentAudioDevicesState nor get deduplicated.
                case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    for (EZRouterEvent ezRouterEvent : routerEventList) {
                        ezRouterEvent.onAudioBecomingNoisy();
                    }
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Only Bluetooth turning fully off is acted on; other adapter states leave the
                    // device state as it is.
                    switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                        case BluetoothAdapter.STATE_OFF:
                            routeEvent(false, isHeadphonesPlugged());
                            break;
                    }
                    break;
                case AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED:
                    int scoAudioState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
                    currentAudioScoState = scoAudioState;
                    logger(TAG, "ACTION_SCO_AUDIO_STATE_UPDATED:scoAudioState = " + scoAudioState);
                    switch (scoAudioState) {
                        case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                        case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                            // An SCO link coming up while the wanted route is speaker or headset
                            // is torn down so audio does not follow it to Bluetooth.
                            if (currentAudioRouter != EZAudioRouterMenu.BLUETOOTH) {
                                //当前路由不是蓝牙时关闭 SCO 链路
                                stopBluetoothScoWithScoOff();
                                if (currentAudioRouter == EZAudioRouterMenu.SPEAKER) {
                                    // Passing false reapplies the speaker without starting a new
                                    // check cycle.
                                    changeToSpeaker(false);
                                }
                            }
                            break;
                        case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                            // Runs only once the retry cycle has finished (the counter is past
                            // checkTimes) while Bluetooth is still the chosen route and a
                            // Bluetooth headset still reports connected. During an active cycle,
                            // check() handles retries itself.
                            if (currentCheckTimes.get() > checkTimes && currentAudioRouter == EZAudioRouterMenu.BLUETOOTH && isBlueToothHeadsetConnected(context)) {

                                logger(TAG, "使用过程中 sco 模式中突然中断,蓝牙耳机还在连接,重新尝试切换");
                                changeToBluetooth();
                                // changeToBluetooth has just reset the counter to 0 and posted a
                                // first retry; moving it to checkTimes-1 shortens this cycle, e.g.
                                // with checkTimes 3 the counter goes 2, 3, 4, giving two retry
                                // passes and then the timeout step.
                                currentCheckTimes.set(checkTimes - 1);
                            }
                            break;
                    }
                    break;
                // Adapter connection-state changes are received but deliberately produce no event.
                case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                    break;
                // A2DP connect re-evaluates Bluetooth from the profile check rather than assuming
                // true, while disconnect reports Bluetooth absent outright.
                case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
                    int a2dpAudioState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                    switch (a2dpAudioState) {
                        case BluetoothProfile.STATE_CONNECTED:
                            routeEvent(isBlueToothHeadsetConnected(context), isHeadphonesPlugged());
                            break;
                        case BluetoothProfile.STATE_DISCONNECTED:
                            routeEvent(false, isHeadphonesPlugged());
                            break;
                    }
                    break;
            }
        }

    };


    /**
     * 根据实际设备插拔消息更新
     * @param applicationContext
     */
    public void init(Context applicationContext) {
        logger(TAG, "init");
        this.context = applicationContext;
        mAudioManager = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);
        // Registering the receiver here ties broadcast handling to this context; release
        // unregisters it.
        headsetReceiver.register(applicationContext);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The device callback is only available from Android M, so older devices rely on the
            // broadcasts alone.
            audioDeviceCallback = new AudioDeviceCallback() {
                @Override
                public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                    super.onAudioDevicesAdded(addedDevices);
                    boolean change = false;
                    for (AudioDeviceInfo audioDeviceInfo : addedDevices) {
                        logger(TAG, "onAudioDevicesAdded:" + audioDeviceInfo.getProductName() + "   " + audioDeviceInfo.getType());
                        // Only Bluetooth A2DP or SCO devices count as a change here; wired devices
                        // are left to the headset plug broadcast.
                        if (audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                            change = true;
                            break;
                        }
                    }
                    if (change) {
                        // Resetting first makes the re-evaluated state reach listeners even if it
                        // matches the last one dispatched.
                        resetCurrentAudioDevicesState();
                        routeEvent(isBlueToothHeadsetConnected(context), isHeadphonesPlugged());
                    }
                }

                @Override
                public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                    super.onAudioDevicesRemoved(removedDevices);
                    boolean change = false;
                    for (AudioDeviceInfo audioDeviceInfo : removedDevices) {
                        logger(TAG, "onAudioDevicesRemoved:" + audioDeviceInfo.getProductName() + "   " + audioDeviceInfo.getType());
                        if (audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                            change = true;
                            break;
                        }
                    }
                    if (change) {
                        resetCurrentAudioDevicesState();
                        routeEvent(isBlueToothHeadsetConnected(context), isHeadphonesPlugged());
                    }
                }
            };
            if (mAudioManager != null) {
                mAudioManager.registerAudioDeviceCallback(audioDeviceCallback, null);
            }
        }
    }

    /**
     * Returns false before init; from Android M it scans current outputs for wired headphones or
     * headset, and falls back to isWiredHeadsetOn when none is found or on older versions.
     */
    public boolean isHeadphonesPlugged() {
        if (mAudioManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return mAudioManager.isWiredHeadsetOn();
        } else {
            final AudioDeviceInfo[] audioDevices = mAudioManager.getDevices(
                    AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo deviceInfo : audioDevices) {
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    return true;
                }
            }
        }
        return mAudioManager.isWiredHeadsetOn();
    }
    public AudioManager getAudioManager() {
        return mAudioManager;
    }

    /**
     * Only calls setMode when the mode differs, avoiding a redundant mode switch.
     */
    public void setMode(int value) {
        if (mAudioManager != null) {
            if (mAudioManager.getMode() != value)
                mAudioManager.setMode(value);
        }
    }

    /**
     * 蓝牙耳机是否连接
     *
     * @param context 上下文
     * @return true 已连接，false 未连接
     */
    public boolean isBlueToothHeadsetConnected(Context context) {
        boolean headSet = false;
        boolean a2dpHeadSet = false;
        try {
            // On API levels above 30 the profile query needs the BLUETOOTH_CONNECT permission;
            // without it the headset is reported as not connected.
            if (Build.VERSION.SDK_INT > 30) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            // Any state other than DISCONNECTED counts, so a profile that is still connecting
            // already reports true.
            a2dpHeadSet = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothHeadset.A2DP) != BluetoothHeadset.STATE_DISCONNECTED;
            headSet = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothHeadset.HEADSET) != BluetoothHeadset.STATE_DISCONNECTED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return a2dpHeadSet || headSet;
    }

    /**
     * 蓝牙连接状态
     */
    public boolean isBluetoothConnect() {
        boolean isConnect = false;
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                return false;
            }

            // Reads the adapter's connection state through a non-public method; if the lookup or
            // call throws, the catch below makes the result false.
            @SuppressLint("DiscouragedPrivateApi") Method method = bluetoothAdapter.getClass().getDeclaredMethod("getConnectionState");
            method.setAccessible(true);
            int state = (int) method.invoke(bluetoothAdapter);
            //2代表有蓝牙连接,0代表无蓝牙连接
            isConnect = state == BluetoothAdapter.STATE_CONNECTED;
            if (isConnect) {
                // A connected adapter is only reported as connected when SCO is also available, so
                // a device without SCO support yields false.
                return isSupportBluetoothSCO();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 蓝牙链路是否支持 sco 连接
     *
     * @return true:支持
     */
    public boolean isSupportBluetoothSCO() {
        // Uses the platform report of whether SCO can be used outside a phone call; false before
        // init.
        return mAudioManager != null && mAudioManager.isBluetoothScoAvailableOffCall();
    }

    public void setSpeakerOn(boolean on) {
        if (mAudioManager != null) {
            mAudioManager.setSpeakerphoneOn(on);
            logger(TAG, "setSpeakerphoneOn:" + on);
        }
    }

    public void startBluetoothScoWithScoOn() {
        if (mAudioManager != null) {
            // Skipped when SCO is unavailable or already connected, so repeated retry passes do
            // not restart a working link.
            if (isSupportBluetoothSCO() && currentAudioScoState != AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                logger(TAG, "startBluetoothScoWithScoOn done   currentAudioRouter:" + currentAudioRouter + "   thread:" + Thread.currentThread().getName());
                // An existing or stale link is stopped first unless one is already connecting, so
                // a connection in progress is not interrupted.
                if (currentAudioScoState != AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                    mAudioManager.stopBluetoothSco();
                }
                // SCO audio is set up in communication mode, so the mode is switched before SCO is
                // turned on and started.
                mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                mAudioManager.setBluetoothScoOn(true);
                mAudioManager.startBluetoothSco();
            }
        }
    }

    /**
     * 关闭蓝牙 SCO 链路
     */
    public void stopBluetoothScoWithScoOff() {
        if (mAudioManager != null) {
            if (isSupportBluetoothSCO()) {
                logger(TAG, "stopBluetoothScoWithScoOff done   currentAudioRouter:" + currentAudioRouter);
                mAudioManager.stopBluetoothSco();
                mAudioManager.setBluetoothScoOn(false);
                // Updating the tracked state here, rather than waiting for the broadcast, lets a
                // following startBluetoothScoWithScoOn go ahead without being skipped as already
                // connected.
                currentAudioScoState = AudioManager.SCO_AUDIO_STATE_DISCONNECTED;
            }
        }
    }


    /**
     * Does nothing but clear the context when init never ran or release already ran, because
     * everything else depends on the audio manager.
     */
    public void release(boolean changeMode) {
        context = null;
        if (mAudioManager != null) {
            currentCheckTimes.set(0);
            currentAudioDevicesState = EZAudioDevicesState.NONE;
            currentAudioRouter = EZAudioRouterMenu.UN_KNOW;
            // Listeners are cleared before the speaker switch below, so releasing sends them no
            // callbacks.
            routerEventList.clear();
            if (changeMode) {
                //切换到speaker外放模式
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
                // This also sets the route back to SPEAKER and posts a check cycle; the
                // removeCallbacksAndMessages call further down cancels that cycle.
                changeToSpeaker();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAudioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
            }
            stopBluetoothScoWithScoOff();
            // Nulling the manager turns every later route, SCO and focus call into a no-op until
            // init runs again.
            mAudioManager = null;
            headsetReceiver.unregister();
            mHandle.removeCallbacksAndMessages(null);
            logger(TAG, "release");
        }
    }

    /**
     * Each pass increments the counter; while it was below checkTimes a retry is posted after
     * checkGap, and the next call posts the timeout step instead. With checkTimes 3 and checkGap
     * 2000, retries run at 2, 4 and 6 seconds and the timeout step at 8 seconds.
     */
    private void check() {
        if (currentCheckTimes.getAndIncrement() < checkTimes) {
            mHandle.postDelayed(() -> {
                // The retries pass false so they reapply the route without restarting the cycle;
                // an UN_KNOW route matches no case but still advances the counter.
                switch (currentAudioRouter) {
                    case BLUETOOTH:
                        changeToBluetooth(false);
                        break;
                    case SPEAKER:
                        changeToSpeaker(false);
                        break;
                    case HEADSET:
                        // The headset retry picks normal mode when wired headphones are present
                        // and communication mode for the earpiece otherwise.
                        changeToHeadset(false, isHeadphonesPlugged() ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION, false);
                        break;
                }
                logger(TAG, "try to change audio router = " + currentAudioRouter + ",times = " + currentCheckTimes.get() + ",currentAudioScoState = " + currentAudioScoState);
                check();
            }, checkGap);
        } else {
            mHandle.postDelayed(() -> {
                logger(TAG, "check times out, currentAudioRouter = " + currentAudioRouter + ",currentAudioScoState = " + currentAudioScoState);
                // If SCO never connected for a Bluetooth route, the Bluetooth headset is used as
                // an ordinary headset rather than retrying further.
                if (currentAudioRouter == EZAudioRouterMenu.BLUETOOTH && currentAudioScoState != AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    logger(TAG, "切换 sco 模式失败，如果是蓝牙耳机，放弃切换 SCO 模式，当成普通耳机使用");
                    if (isBlueToothHeadsetConnected(context)) {
                        logger(TAG, "切换蓝牙耳机为普通耳机模式");
                        // Passing true for connectBtHs keeps the route recorded as BLUETOOTH and
                        // leaves SCO alone, only switching to normal mode with the speaker off.
                        changeToHeadset(false, AudioManager.MODE_NORMAL, true);
                    }
                }
            }, checkGap);
        }
    }


    OnAudioFocusChangeListener focusChangeListener;

    /**
     * Clearing pending callbacks before restarting means a new route request cancels the retries
     * and timeout step of any earlier cycle.
     */
    private void startCheck() {
        if(mAudioManager == null || mHandle == null) return;
        currentCheckTimes.set(0);
        mHandle.removeCallbacksAndMessages(null);
        check();
    }

    public void changeToSpeaker() {
        changeToSpeaker(true);
    }

    /**
     * Normal mode with SCO stopped and speakerphone on sends audio to the loudspeaker; false skips
     * the retry cycle.
     */
    public void changeToSpeaker(boolean checkMode) {
        if (mAudioManager != null) {
            logger(TAG, "切到扬声器  checkMode:" +checkMode);
            currentAudioRouter = EZAudioRouterMenu.SPEAKER;
            //切换到speaker外放模式
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            stopBluetoothScoWithScoOff();
            setSpeakerOn(true);
            if (checkMode) startCheck();
        }
    }

    public void changeToBluetooth() {
        changeToBluetooth(true);
    }

    public void changeToBluetooth(boolean checkMode) {
        if (mAudioManager != null) {
            logger(TAG, "切到蓝牙  checkMode:" +checkMode);
            currentAudioRouter = EZAudioRouterMenu.BLUETOOTH;
            // SCO is only started when not already connected, so retry passes do not restart a
            // live link.
            if (currentAudioScoState != AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                startBluetoothScoWithScoOn();
            }
            setSpeakerOn(false);
            if (checkMode) startCheck();
        }
    }

    public void changeToHeadset() {
        // Wired headphones present picks MODE_NORMAL, otherwise MODE_IN_COMMUNICATION so audio
        // plays through the earpiece.
        changeToHeadset(true, isHeadphonesPlugged() ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION, false);
    }

    public void changeToHeadset(boolean checkMode, int mode, boolean connectBtHs) {
        if (mAudioManager != null) {
            logger(TAG, "切到有线耳机或听筒  checkMode:" +checkMode);
            mAudioManager.setMode(mode);

            // When connectBtHs is true the recorded route and any SCO state stay as they are,
            // which the check timeout relies on.
            if (!connectBtHs) {
                currentAudioRouter = EZAudioRouterMenu.HEADSET;
                stopBluetoothScoWithScoOff();
            }

            setSpeakerOn(false);
            if (checkMode) startCheck();
        }
    }


    /**
     * 申请音频焦点
     */
    public int requestAudioFocus() {
        if (mAudioManager != null) {
            focusChangeListener = new OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    logger(TAG, "focusChange:" + focusChange);
                }
            };
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Before Android O focus is requested permanently on the voice-call stream; from O
                // it is transient, for voice communication, and may be granted later.
                return mAudioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
            } else {
                audioFocusRequest =
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                                .setAudioAttributes(new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                                .setAcceptsDelayedFocusGain(true)
                                .setOnAudioFocusChangeListener(focusChangeListener)
                                .build();
                try {
                    return mAudioManager.requestAudioFocus(audioFocusRequest);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return -1;
    }

    /**
     * Returns the abandon result, or -1 when there is no manager or nothing was requested on this
     * Android version.
     */
    public int releaseAudioFocus() {
        if (mAudioManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (focusChangeListener != null) {
                    return mAudioManager.abandonAudioFocus(focusChangeListener);
                }
            } else {
                if (audioFocusRequest != null) {
                    return mAudioManager.abandonAudioFocusRequest(audioFocusRequest);
                }
            }
            focusChangeListener = null;
            audioFocusRequest = null;
        }
        return -1;
    }

    /**
     * Every message goes through LogUtil at debug level.
     */
    private void logger(String tag, String msg) {
        LogUtil.d(tag, msg);
    }
}
