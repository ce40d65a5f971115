/*
 * Derives a 16-byte session key and sends it to the device, AES-encrypted under the master key
 * that an earlier step left on the chain. The key is the first 16 bytes of a SHA-256 digest. The
 * digest covers the chain's random, a fixed pid, the device serial, and either the chain secret or
 * a slice of the user id's MD5 hex, chosen by isNeedUserId. When the chain already marks the
 * device as authenticated and holds a uniqueId, the request is flagged as a fast reconnect. In
 * that case the session key kept on the request is replaced by s2Decrypt or by the cached key.
 * random, masterKey and isNeedUserId must be set on the chain before onIntercept runs.
 */
package com.dorrelix.ble.operate.localauth.intercept

import android.text.TextUtils
import com.dorrelix.ble.DorreLixBleConfig
import com.dorrelix.ble.http.core.callback.IEZIoTResultCallback
import com.dorrelix.ble.operate.localauth.BleLocalAuthType
import com.dorrelix.ble.utils.AesUtil
import com.dorrelix.ble.utils.BleUtils
import com.dorrelix.ble.utils.DorreLixBleGlobalVariable
import com.dorrelix.ble.utils.EncryptUtils
import com.ez.baselib.utils.LogUtil
import com.dorrelix.ble.utils.hutools.HexUtil

/**
 * Each callback ends in chain.process on a zero result, or in interruptException tagged with
 * CHECK_SECRET_FROM_DEVICE.
 */
class CheckSecretFromDeviceIntercept : BleLocalAuthIntercept {

    companion object {
        const val TAG = "DorreLix_BLE_CheckSecretFromDeviceIntercept"

        /**
         * Step code passed to interruptException, distinct from the public-key step, which uses 0.
         */
        const val CHECK_SECRET_FROM_DEVICE = 1
    }

    override fun onIntercept(chain: BleLocalAuthIntercept.Chain) {
        val localAuthRequest = chain.localAuthRequest
        val random = chain.random
        val masterKey = chain.masterKey
        val pid = "OBLATIX"
        val deviceSerial = chain.deviceSerial
        val secret = chain.secret
        val sessionKey : ByteArray
        //sessionKey由secret生成
        if (chain.isNeedUserId == 0) {
            val sessionKeyTemp = EncryptUtils.SHA256.digest(
                BleUtils.contact(
                    random,
                    pid.toByteArray(Charsets.UTF_8),
                    deviceSerial.toByteArray(Charsets.UTF_8),
                    secret.toByteArray(Charsets.UTF_8))
            )
            // SHA-256 yields 32 bytes, and only the first 16 are kept, the same length as the
            // master key.
            sessionKey = sessionKeyTemp.copyOfRange(0, 16)
        }
        //sessionKey由userId的MD5中间16位生成
        else {
            val dorreLixBlePubParams = DorreLixBleConfig.getInstance().dorreLixBlePubParams
            val userId = dorreLixBlePubParams.userId
            // substring(8, 24) keeps the 16 middle characters of the 32-character lowercase MD5
            // hex, and those characters are hashed as UTF-8 text rather than as raw digest bytes.
            val userIdMD5 =  EncryptUtils.toLowerHex(
                EncryptUtils.MD5.digest(userId.toByteArray(Charsets.UTF_8))
            ).substring(8, 24)
            LogUtil.i(TAG, "showDebug onIntercept userId : $userId ")
            val sessionKeyTemp = EncryptUtils.SHA256.digest(
                BleUtils.contact(
                    random,
                    pid.toByteArray(Charsets.UTF_8),
                    deviceSerial.toByteArray(Charsets.UTF_8),
                    userIdMD5.toByteArray(Charsets.UTF_8))
            )
            sessionKey = sessionKeyTemp.copyOfRange(0, 16)
        }

        // The device receives the session key only in this encrypted form, under the ECDH master
        // key and the shared configured iv.
        val sessionKeyEncrypt = AesUtil.encrypt(masterKey, DorreLixBleConfig.getInstance().iv, sessionKey)

        LogUtil.i(TAG, "showDebug onIntercept deviceSerial : $deviceSerial needUserId : ${chain.isNeedUserId}")

        val startTime = System.currentTimeMillis()
        val bleLocalAuthInfo = chain.bleLocalAuthInfo
        //是否快速应用层重连 true:设备已鉴权且uniqueId存在
        var isAuth = false
        // Fast reconnect needs both a confirmed uuid proof from the previous step and a uniqueId;
        // an isDeviceAuth of null or false leaves isAuth false.
        if (chain.isDeviceAuth == true && chain.uniqueId != null) {
            isAuth = true
            LogUtil.i(TAG, "showDebug isFastLocalAuth uniqueId : ${chain.uniqueId} deviceSerial : ${deviceSerial}")
        }
        if (isAuth == false) {
            LogUtil.i(TAG, "showDebug isNotFastLocalAuth uniqueId : ${chain.uniqueId} deviceSerial : ${deviceSerial}")
        }
        localAuthRequest.localAuthCheckSecret(sessionKeyEncrypt, isAuth , object : IEZIoTResultCallback<Int> {
            override fun onSuccess(t: Int) {
                // Elapsed milliseconds for this step are recorded whether or not the device
                // accepted.
                bleLocalAuthInfo.csf = System.currentTimeMillis() - startTime
                if (t == 0) {
                    // The key is kept as hex, so 16 bytes become 32 characters.
                    val sessionParse = HexUtil.encodeHexStr(sessionKey)
                    localAuthRequest.sessionKey = sessionParse

                    //uniqueId存在且没有走uuid的鉴权时保存此sessionKey
                    val sessionKeyMap = DorreLixBleGlobalVariable.SESSION_KEY_MAP.get()
                    // Only a full authentication caches its key, under serial concatenated with
                    // uniqueId; for example, serial AB12 with uniqueId 7 gives AB127.
                    if (chain.uniqueId != null && isAuth == false) {
                        sessionKeyMap.put(chain.deviceSerial + chain.uniqueId, sessionParse)
                        DorreLixBleGlobalVariable.SESSION_KEY_MAP.set(sessionKeyMap)
                    }

                    if (isAuth == true) {
                        // On a fast reconnect the freshly derived key is not kept: s2Decrypt, set
                        // when the device sent s2, takes priority, and otherwise the key cached
                        // for serial plus uniqueId is used.
                        val localSessionKey = sessionKeyMap.get(chain.deviceSerial + chain.uniqueId)
                        LogUtil.i(TAG, "isAuth : true chain.uniqueId : ${chain.uniqueId} chain.getDeviceSerial() : ${chain.deviceSerial}")

                        if (!TextUtils.isEmpty(chain.s2Decrypt)) {
                            localAuthRequest.sessionKey = chain.s2Decrypt!!
                        } else {
                            localAuthRequest.sessionKey = localSessionKey as String
                        }
                    }
                    chain.process(BleLocalAuthType.CHECK_SECRET_FROM_DEVICE)
                } else {
                    // A non-zero device result is added to the base code; for example, t = 3 gives
                    // 740003.
                    chain.interruptException(CHECK_SECRET_FROM_DEVICE, 740000 + t, "")
                }
            }

            override fun onError(errorCode: Int, errorDesc: String?) {
                // Request errors pass through with their own code and description.
                chain.interruptException(CHECK_SECRET_FROM_DEVICE, errorCode, errorDesc)
            }

        })

    }
}
