/*
 * Authenticates a BLE device by building a fixed chain of five interceptors and running it through
 * BleAuthRealChain, which receives this object along with the device serial, MAC and completion
 * callback. The class also implements the IBleAuthRequest steps. The device-side steps write a
 * DorreLixCmds command through DorreLixWriteRequestWrapper, reject any reply whose cmdId is not
 * that command, and parse the TLV payload. The server-side steps call DorreLixBleApi and turn the
 * returned DataWrapper into a typed result. Data flows from device info to a server random, then
 * to a device cipher and id, then through a server cipher check, and finally to a cipher written
 * back to the device. Every outcome reaches the caller through a callback, with failures reported
 * as numeric error codes.
 */
package com.dorrelix.ble.operate.bleauth

import android.text.TextUtils
import com.dorrelix.ble.callback.DorreLixBleSendDataCallback
import com.dorrelix.ble.callback.DorreLixInternalBleAuthComplete
import com.dorrelix.ble.callback.DorreLixInternalBleSendDataCallback
import com.dorrelix.ble.connect.worker.IEZIoTBleWorker
import com.dorrelix.ble.connect.wrapper.DorreLixWriteRequestWrapper
import com.dorrelix.ble.http.api.DorreLixBleApi
import com.dorrelix.ble.http.bean.CheckCipherResp
import com.dorrelix.ble.http.bean.SetAuthRandomResp
import com.dorrelix.ble.http.core.callback.Callback
import com.dorrelix.ble.http.core.callback.IEZIoTResultCallback
import com.dorrelix.ble.http.core.callback.IResultCallback
import com.dorrelix.ble.http.core.model.DataWrapper
import com.dorrelix.ble.model.EZIoTADUnit
import com.dorrelix.ble.model.DorreLixBleDeviceInfo
import com.dorrelix.ble.model.DorreLixBleResp
import com.dorrelix.ble.operate.DorreLixCmds
import com.dorrelix.ble.operate.bleauth.intercept.BleAuthInterceptor
import com.dorrelix.ble.operate.bleauth.intercept.CheckSecretFromServerIntercept
import com.dorrelix.ble.operate.bleauth.intercept.GetDeviceInfoFromDeviceIntercept
import com.dorrelix.ble.operate.bleauth.intercept.GetRandomFromServerIntercept
import com.dorrelix.ble.operate.bleauth.intercept.SendRandomToDeviceIntercept
import com.dorrelix.ble.operate.bleauth.intercept.SendSecretToDeviceIntercept
import com.dorrelix.ble.utils.BleUtils
import com.dorrelix.ble.utils.JsonUtils
import com.dorrelix.ble.utils.hutools.HexUtil
import org.json.JSONObject

class BleAuthRequest(private var bleWorker: IEZIoTBleWorker?) :
    IBleAuthRequest {

    companion object {
        private const val TAG = "DorreLix_BLE_BleAuthRequest"
        /**
         * Only forwards to the constructor, so the worker may still be null. A null worker makes
         * getDeviceInfoFromDeviceInternal fail with 700012.
         */
        fun createAuthRequest(bleWorker: IEZIoTBleWorker?): BleAuthRequest {
            return BleAuthRequest(bleWorker)
        }
    }


    /**
     * Builds fresh interceptor instances on each call. The list order follows the data flow
     * described in the overview: device info, server random, random to device, server cipher
     * check, then secret to device.
     */
    private fun getRealChainInterceptors(): MutableList<BleAuthInterceptor> {
        val iGetDeviceInfoFromDeviceIntercept = GetDeviceInfoFromDeviceIntercept()
        val getRandomFromServerIntercept = GetRandomFromServerIntercept()
        val sendRandomToDeviceIntercept = SendRandomToDeviceIntercept()
        val checkSecretFromIntercept = CheckSecretFromServerIntercept()
        val sendSecretToDeviceIntercept = SendSecretToDeviceIntercept()

        val interceptors: ArrayList<BleAuthInterceptor> = arrayListOf()
        interceptors.add(iGetDeviceInfoFromDeviceIntercept)
        interceptors.add(getRandomFromServerIntercept)
        interceptors.add(sendRandomToDeviceIntercept)
        interceptors.add(checkSecretFromIntercept)
        interceptors.add(sendSecretToDeviceIntercept)

        return interceptors
    }

    /**
     * Each call builds a new interceptor list and a new chain, so separate runs share only
     * bleWorker.
     */
    fun startAuth(
        deviceSerial: String,
        devMac: String,
        dorreLixInternalBleAuthComplete: DorreLixInternalBleAuthComplete
    ) {
        val realChainInterceptors = getRealChainInterceptors()
        val realChain =
            BleAuthRealChain(deviceSerial, devMac, realChainInterceptors, this, dorreLixInternalBleAuthComplete)
        realChain.process()
    }

    /**
     * Sends GET_DEVICE_INFO_CMD with no payload and builds a DorreLixBleDeviceInfo from the TLV
     * records in the reply. Only the fields whose record types appear are filled.
     */
    override fun getDeviceInfoFromDeviceInternal(callback: DorreLixBleSendDataCallback<DorreLixBleDeviceInfo>) {
        if (bleWorker == null) {
            callback.onError(700012)
            return
        }
        val bleWriteRequestWrapper =
            DorreLixWriteRequestWrapper(bleWorker!!, DorreLixCmds.GET_DEVICE_INFO_CMD)

        bleWriteRequestWrapper.writeCharacteristic(
            null
            , object : DorreLixInternalBleSendDataCallback {
                override fun onError(errorCode: Int) {
                    callback.onError(errorCode)
                }

                override fun onSuccess(resp: DorreLixBleResp) {
                    // A missing cmdId, or a cmdId for another command, is reported as 700023 and
                    // nothing is parsed, so a reply to a different request cannot fill in the
                    // device info.
                    if (resp.cmdId == null
                        || resp.cmdId != DorreLixCmds.GET_DEVICE_INFO_CMD.cmd
                    ) {
                        callback.onError(700023)
                        return
                    }
                    val adUnits: ArrayList<EZIoTADUnit> = arrayListOf()
                    // Fills adUnits with the TLV records found in rawPayload, starting at offset
                    // 0.
                    BleUtils.parseTLVRecords(adUnits, 0, resp.rawPayload)
                    val dorreLixBleDeviceInfo = DorreLixBleDeviceInfo()
                    // TLV record types reported by the device
                    for (adUnit in adUnits) {
                        // Records with a null type are skipped. Types outside 01 to 09 match no
                        // branch and are ignored.
                        when (adUnit.type ?: continue) {
                            "01" -> {
                                dorreLixBleDeviceInfo.deviceSerial = String(adUnit.values)
                                continue
                            }
                            "02" -> {
                                dorreLixBleDeviceInfo.verifyCode = String(adUnit.values)
                                continue
                            }
                            "03" -> {
                                dorreLixBleDeviceInfo.pid = String(adUnit.values)
                                continue
                            }
                            "04" -> {
                                dorreLixBleDeviceInfo.deviceName = String(adUnit.values)
                                continue
                            }
                            "05" -> {
                                dorreLixBleDeviceInfo.license = String(adUnit.values)
                                continue
                            }
                            "06" -> {
                                // Reads the first six value bytes: three version parts, then three
                                // build parts, each padded to two digits. For example, byte values
                                // 1, 2, 3, 20, 5, 9 give "V1.2.3 build 200509".
                                var version =
                                    "V" + BleUtils.byte2Int(adUnit.values[0]) +
                                            "." + BleUtils.byte2Int(adUnit.values[1]) +
                                            "." + BleUtils.byte2Int(adUnit.values[2]) +
                                            " build " + convertVersion(BleUtils.byte2Int(adUnit.values[3])) +
                                            convertVersion(BleUtils.byte2Int(adUnit.values[4])) +
                                            convertVersion(BleUtils.byte2Int(adUnit.values[5]))
                                dorreLixBleDeviceInfo.deviceVersion = version
                                continue
                            }
                            "07" -> {
                                // The device counts as bound only when the decoded integer is
                                // exactly 1. Any other value means not bound.
                                dorreLixBleDeviceInfo.isBind =
                                    BleUtils.byteToIntL(adUnit.values) == 1
                                continue
                            }
                            "08" -> {
                                dorreLixBleDeviceInfo.authGrade = BleUtils.byteToIntL(adUnit.values)
                                continue
                            }
                            "09" -> {
                                dorreLixBleDeviceInfo.deviceType = String(adUnit.values)
                                continue
                            }
                        }
                    }
                    // The result is delivered even when no records matched, in which case every
                    // field keeps its default.
                    callback.onSuccess(dorreLixBleDeviceInfo)
                }
            }
        )
    }

    /**
     * Left-pads single-digit numbers with a zero, so 5 becomes "05" while 12 stays "12". Values of
     * three or more digits pass through unchanged.
     */
    private fun convertVersion(value: Int): String {
        return if (value.toString().length == 1) {
            "0$value"
        } else {
            "$value"
        }
    }

    /**
     * Writes the server random to the device as the UTF-8 bytes of the string, and returns the
     * cipher and device id that the device answers with.
     */
    override fun sendAuthRandomToDevice(
        random: String,
        resultCallback: IEZIoTResultCallback<SetAuthRandomResp>
    ) {
        val bleWriteRequestWrapper =
            DorreLixWriteRequestWrapper(bleWorker!!, DorreLixCmds.SEND_RANDOM_TO_DEVICE)
        bleWriteRequestWrapper.writeCharacteristic(
            random.toByteArray()
            , object : DorreLixInternalBleSendDataCallback {
                override fun onError(errorCode: Int) {
                    resultCallback.onError(errorCode)
                }

                override fun onSuccess(resp: DorreLixBleResp) {
                    if (resp.cmdId == null
                        || resp.cmdId != DorreLixCmds.SEND_RANDOM_TO_DEVICE.cmd
                    ) {
                        resultCallback.onError(700023)
                        return
                    }
                    val adUnits: ArrayList<EZIoTADUnit> = arrayListOf()
                    BleUtils.parseTLVRecords(adUnits, 0, resp.rawPayload)
                    // Both values default to empty strings, so a reply lacking either record still
                    // succeeds, with that field left empty.
                    var devCipher = ""
                    var devDeviceId = ""
                    adUnits.forEach {
                        when (it.type) {
                            "01" -> {
                                // The raw cipher bytes are stored as a hex string.
                                // sendAuthSecretToDevice reverses this with decodeHex on its
                                // cipher argument.
                                devCipher = HexUtil.encodeHexStr(it.values)
                            }
                            "02" -> {
                                // If a type appears more than once, the last record wins for both
                                // fields.
                                devDeviceId = String(it.values)
                            }
                        }
                    }
                    val setAuthRandomRespData = SetAuthRandomResp()
                    setAuthRandomRespData.devCipher = devCipher
                    setAuthRandomRespData.devDeviceId = devDeviceId
                    resultCallback.onSuccess(setAuthRandomRespData)
                }
            }
        )
    }

    /**
     * Writes the server-checked cipher and the device id back to the device, and reports whether
     * the device accepted them.
     */
    override fun sendAuthSecretToDevice(
        cipher: String,
        deviceId: String,
        resultCallback: IResultCallback
    ) {
        // The payload is two TLV records joined in order: type 01 holds the cipher decoded from
        // hex to raw bytes, and type 02 holds deviceId.
        val eunsign34TLV =
            BleUtils.assembleTLV(BleUtils.hex2Byte("01"), HexUtil.decodeHex(cipher))
        val uid = BleUtils.assembleTLV(BleUtils.hex2Byte("02"), deviceId)
        val bleWriteRequestWrapper = DorreLixWriteRequestWrapper(
            bleWorker!!
            , DorreLixCmds.CHECK_CIPHER_TO_DEVICE
        )
        bleWriteRequestWrapper.writeCharacteristic(
            BleUtils.contact(
                eunsign34TLV,
                uid
            )
            , object : DorreLixInternalBleSendDataCallback {
                override fun onError(errorCode: Int) {
                    resultCallback.onError(errorCode)
                }

                override fun onSuccess(resp: DorreLixBleResp) {
                    if (resp.cmdId == null
                        || resp.cmdId != DorreLixCmds.CHECK_CIPHER_TO_DEVICE.cmd
                    ) {
                        resultCallback.onError(700023)
                        return
                    }
                    // The reply must be exactly one status byte. A 0 means success and a 1 is
                    // reported as 700027. A payload of any other length is reported as 700020.
                    if (resp.rawPayload.size == 1) {
                        val result = BleUtils.byte2Int(resp.rawPayload[0])
                        if (result == 1) {
                            resultCallback.onError(700027)
                        } else if (result == 0) {
                            resultCallback.onSuccess()
                        }
                    } else {
                        resultCallback.onError(700020)
                    }
                }
            }
        )
    }

    /**
     * Asks the server for a random for the given product and device name, and passes back its
     * "random" string.
     */
    override fun getRandomFromServer(
        productId: String,
        devName: String,
        resultCallback: IEZIoTResultCallback<String>
    ) {
        DorreLixBleApi.getRandom(productId, devName, object : Callback<DataWrapper<Any?>> {
            override fun onSuccess(t: DataWrapper<Any?>?) {
                // A missing wrapper or missing data is reported as 500002.
                if (t == null
                    || t.data == null
                ) {
                    resultCallback.onError(500002)
                    return
                }
                // The data value is turned into its string form and read as a JSON object. An
                // absent or empty "random" field is reported as 500002, just like missing data.
                val data = JSONObject(t.data.toString())
                val optString = data.optString("random")
                if (TextUtils.isEmpty(optString)) {
                    resultCallback.onError(500002)
                } else {
                    resultCallback.onSuccess(optString)
                }
            }

            // The server's meta code and message are forwarded to the caller. If the wrapper or
            // its meta is null, no callback is made.
            override fun onFail(dataWrapper: DataWrapper<Any?>?) {
                dataWrapper?.meta?.let {
                    resultCallback.onError(
                        it.code,
                        dataWrapper.meta?.message
                    )
                }
            }
        })
    }

    /**
     * Sends the device cipher and device details to the server, and returns the parsed
     * CheckCipherResp.
     */
    override fun checkCipherFromServer(
        devCipher: String,
        productId: String,
        devName: String,
        devDeviceId: String,
        mac: String,
        devVersion: String,
        deviceType: String?,
        resultCallback: IEZIoTResultCallback<CheckCipherResp>
    ) {
        // devVersion is passed ahead of mac here, the reverse of this method's own parameter
        // order. Keep that in mind when changing either signature.
        DorreLixBleApi.checkCipher(
            devCipher,
            productId,
            devName,
            devDeviceId,
            devVersion,
            mac,
            deviceType,
            object : Callback<DataWrapper<Any?>> {
                override fun onSuccess(t: DataWrapper<Any?>?) {
                    // Data is only checked for presence here. The response object itself is built
                    // from the raw body on the next step.
                    if (t == null
                        || t.data == null
                    ) {
                        resultCallback.onError(500002)
                        return
                    }
                    // Parses t.raw, not t.data, into CheckCipherResp. A null parse result is
                    // reported as 500002.
                    val fromJson = JsonUtils.fromJson(t.raw, CheckCipherResp::class.java)
                    if (fromJson != null) {
                        resultCallback.onSuccess(fromJson)
                    } else {
                        resultCallback.onError(500002)
                    }
                }

                // Mirrors getRandomFromServer: the meta code and message are forwarded, and a
                // missing meta produces no callback.
                override fun onFail(dataWrapper: DataWrapper<Any?>?) {
                    dataWrapper?.meta?.let {
                        resultCallback.onError(
                            it.code,
                            dataWrapper.meta?.message
                        )
                    }
                }
            })
    }


}
