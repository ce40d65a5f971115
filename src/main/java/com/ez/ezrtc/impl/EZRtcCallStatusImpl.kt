/*
 * Mutes room sound and the microphone while an incoming call rings and puts them back when the
 * phone returns to idle. The constructor posts listener setup to the main looper. On ringing, the
 * listener saves the current flags and tells the callback to disable both. On idle after ringing,
 * it restores the saved flags through the callback. The two room-change methods keep the current
 * flags and, during a call, also update the saved ones. release stops listening.
 */
package com.ez.ezrtc.impl

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.ez.baselib.utils.LogUtil

class EZRtcCallStatusImpl(context: Context) {
    companion object {
        private const val TAG = "EZRtcCallStatusImpl"
    }

    private var mPhoneStateListener: PhoneStateListener? = null
    private var mTelephonyManager: TelephonyManager? = null
    /**
     * Set by release and checked in the posted block, so releasing before that block runs skips
     * registration entirely.
     */
    private var mReleased = false

    var isOnCalling = false
    var curRoomSound = false
    var curMicroState = false

    interface RtcCallSoundListener {
        fun onCallSoundEnable(enable: Boolean)
        fun onCallSoundMicroState(enable: Boolean)
    }
    private var callSound: RtcCallSoundListener? = null

    private var beforeCallRoomRound = false
    private var beforeCallMicroState = false

    init {
        isOnCalling = false
        beforeCallRoomRound = true
        // The listener is created inside this main-looper post, so its state callbacks are
        // delivered on the main thread.
        Handler(Looper.getMainLooper()).post {
            if (mReleased) return@post
            this.mTelephonyManager =
                context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (mTelephonyManager == null) return@post
            mPhoneStateListener = object : PhoneStateListener() {
                override fun onCallStateChanged(state: Int, incomingNumber: String) {
                    when (state) { //通话状态
                        TelephonyManager.CALL_STATE_RINGING -> {
                            LogUtil.i(TAG, "call ringing")
                            // Snapshot taken before muting, so the values from before the call can
                            // be restored at idle.
                            beforeCallRoomRound = curRoomSound
                            beforeCallMicroState = curMicroState
                            callSound?.onCallSoundEnable(false)
                            callSound?.onCallSoundMicroState(false)
                            isOnCalling = true
                        }
                        TelephonyManager.CALL_STATE_IDLE -> {
                            LogUtil.i(TAG, "call idle")
                            // Idle also arrives when no call preceded it, such as the first report
                            // after registering; then isOnCalling is false and nothing is
                            // restored.
                            val ringidle = isOnCalling
                            isOnCalling = false
                            //手机挂断电话
                            if (ringidle) {
                                LogUtil.i(TAG, "call idle 不是从通话来的")
                                callSound?.onCallSoundEnable(beforeCallRoomRound)
                                callSound?.onCallSoundMicroState(beforeCallMicroState)
                                curRoomSound = beforeCallRoomRound
                                curMicroState = beforeCallMicroState
                            }
                        }
                    }
                }
            }
            // 监听电话状态
            try {
                if (mTelephonyManager != null) mTelephonyManager!!.listen(
                    mPhoneStateListener,
                    PhoneStateListener.LISTEN_CALL_STATE
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e(TAG, e.message)
            }
        }
    }

    fun getCallSound(): RtcCallSoundListener? {
        return callSound
    }

    fun setCallSound(callSound: RtcCallSoundListener?) {
        this.callSound = callSound
    }

    fun onRoomSoundChanged(enable: Boolean) {
        curRoomSound = enable
        LogUtil.i(TAG, "onRoomSoundChanged enable=$enable isOnCalling=$isOnCalling")
        // During a call, a change replaces the snapshot so idle restores the latest choice.
        // Example: the mic is on at ringing and turned off mid-call, so idle restores off.
        if (isOnCalling) {
            beforeCallRoomRound = curRoomSound
        }
    }

    fun onRoomMicroStateChanged(enable: Boolean) {
        curMicroState = enable
        LogUtil.i(TAG, "onRoomMicroStateChanged enable=$enable isOnCalling=$isOnCalling")
        if (isOnCalling) {
            beforeCallMicroState = curMicroState
        }
    }

    fun release() {
        mReleased = true
        // If the posted block never created the listener, there is nothing to unregister.
        if (mPhoneStateListener != null) {
            if (mTelephonyManager != null) mTelephonyManager!!.listen(
                mPhoneStateListener,
                PhoneStateListener.LISTEN_NONE
            )
            mTelephonyManager = null
        }
    }
}
