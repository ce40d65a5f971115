/*
 * Runs the local-auth intercepts in list order. Each one gets this chain and calls process() to
 * move on or interruptException() to stop. The chain holds state that steps can read and replace:
 * random, master key, user-id flag, unique id, device-auth flag and s2Decrypt. After the last
 * intercept calls process(), the BleLocalAuthInfo is passed to the callback's onSuccess.
 */
package com.dorrelix.ble.operate.localauth

import com.dorrelix.ble.callback.DorreLixBleLocalAuthCallback
import com.dorrelix.ble.operate.localauth.intercept.BleLocalAuthIntercept
import com.ez.baselib.utils.LogUtil

class BleLocalAuthChain(private val deviceSerial: String, private val secret: String,
                        private val bleLocalAuthRequest: IBleLocalAuthRequest,
                        private val bleLocalAuthIntercepts: MutableList<out BleLocalAuthIntercept>,
                        private val dorreLixBleLocalAuthCallback: DorreLixBleLocalAuthCallback,
                        private var random: ByteArray?,
                        private var masterKey: ByteArray?,
                        private var isNeedUserId: Int,
                        private var uniqueId: String?,
                        private var isDeviceAuth: Boolean?,
                        private var s2Decrypt: String?) : BleLocalAuthIntercept.Chain {
    /**
     * Index of the intercept that is running now. The value -1 means none has started, so the
     * first process() runs index 0.
     */
    private var indexInterceptor: Int = -1
    /**
     * A single object per chain, returned to steps by getBleLocalAuthInfo and later handed to
     * onSuccess.
     */
    private val bleLocalAuthInfo = BleLocalAuthInfo()

    companion object{
        private const val TAG = "DorreLix_BLE_BleLocalAuthChain"
    }
    override fun getRandom(): ByteArray?{
        return random
    }

    override fun setRandom(random: ByteArray?) {
        this.random = random
    }

    override fun getMasterKey(): ByteArray?{
        return masterKey
    }

    override fun setMasterKey(masterKey: ByteArray?) {
        this.masterKey = masterKey
    }

    override fun isNeedUserId(): Int{
        return isNeedUserId
    }

    override fun setNeedUserId(isNeedUserId: Int) {
        this.isNeedUserId = isNeedUserId
    }

    override fun getUniqueId(): String?{
        return uniqueId
    }

    override fun setUniqueId(uniqueId: String?) {
        this.uniqueId = uniqueId
    }

    override fun getS2Decrypt(): String? {
        return s2Decrypt
    }

    override fun isDeviceAuth(): Boolean?{
        return isDeviceAuth
    }

    override fun setDeviceAuth(isDeviceAuth: Boolean?) {
        this.isDeviceAuth = isDeviceAuth
    }

    override fun setS2Decrypt(s2Decrypt: String?) {
        this.s2Decrypt = s2Decrypt
    }

    override fun process(bleLocalAuthType: BleLocalAuthType?) {
        // A non-null type is logged and reported to the callback as a stage before the chain moves
        // on, and a null type skips this.
        bleLocalAuthType?.let {
            LogUtil.d(TAG,"process: indexInterceptor "+bleLocalAuthType.name)
            dorreLixBleLocalAuthCallback.process(bleLocalAuthType)
        }
        // For example, with three intercepts the indexes -1, 0 and 1 each start the next one, and
        // at index 2 the call reports success. An empty list goes straight to onSuccess.
        if (indexInterceptor < (bleLocalAuthIntercepts.size - 1)) {
            indexInterceptor++
            bleLocalAuthIntercepts[indexInterceptor].onIntercept(this)
        }else{
            dorreLixBleLocalAuthCallback.onSuccess(bleLocalAuthInfo)
        }
    }

    override fun interruptException(type: Int, errorCode: Int, errorDesc: String?) {
        dorreLixBleLocalAuthCallback.onError(type,errorCode,errorDesc)
    }

    override fun getLocalAuthRequest(): IBleLocalAuthRequest {
        return bleLocalAuthRequest
    }

    override fun getSecret(): String {
        return secret
    }

    override fun getDeviceSerial(): String{
        return deviceSerial
    }

    override fun getBleLocalAuthInfo(): BleLocalAuthInfo {
        return bleLocalAuthInfo
    }

}
