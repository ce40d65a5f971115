/*
 * Fourth step of the BLE authentication chain: it sends the device's cipher and device id, with
 * the device details gathered earlier, to the server for checking. Every input comes from the
 * shared auth info on the chain, mostly filled by the device-info and send-random steps. The
 * server's cipher, device id and session key are written back there for the send-secret step.
 * Success advances the chain with process(), while a server error or any missing input stops it
 * through interruptException with step number 4.
 */
package com.dorrelix.ble.operate.bleauth.intercept

import com.dorrelix.ble.http.bean.CheckCipherResp
import com.dorrelix.ble.http.core.callback.IEZIoTResultCallback
import com.ez.baselib.utils.LogUtil

/**
 *   校验秘钥
 */
class CheckSecretFromServerIntercept:BleAuthInterceptor {

    private val TAG = "DorreLix_BLE_CheckSecretFromServerIn"

    override fun onIntercept(chain: Chain) {

        LogUtil.d(TAG,"onIntercept: 4")
        val bleAuthClient = chain.getBleAuthClient()
        val bleAuthInfo = chain.getBleAuthInfo()
        //获取接口需要使用的数据
        val devCipher = bleAuthInfo.devCipher
        val devDeviceId = bleAuthInfo.devDeviceId
        val devName = bleAuthInfo.devName
        val pid = bleAuthInfo.productId
        val devVersion = bleAuthInfo.devVersion
        val devMac = bleAuthInfo.devMac
        val dorreLixBleDeviceInfo = bleAuthInfo.dorreLixBleDeviceInfo
        if(devCipher != null
            && devDeviceId != null
            && devName != null
            && pid != null
            && devVersion != null
            && devMac != null && dorreLixBleDeviceInfo != null
            ){
            // Start time for cst, the milliseconds until the server answers; for example, a start
            // at 1000 and a reply at 1250 stores 250.
            val time = System.currentTimeMillis()
            bleAuthClient.checkCipherFromServer(
                devCipher,pid,devName,devDeviceId,devMac,devVersion,dorreLixBleDeviceInfo.deviceType,object :
                    IEZIoTResultCallback<CheckCipherResp> {
                    override fun onSuccess(t: CheckCipherResp) {
                        //把数据缓存在bleAuthInfo中
                        bleAuthInfo.serCipher = t.data.cipher
                        bleAuthInfo.serDeviceId = t.data.deviceId
                        bleAuthInfo.sessionKey = t.data.sessionKey
                        val currentTime = System.currentTimeMillis()
                        bleAuthInfo.cst = currentTime - time
                        LogUtil.i("startAuth","服务端->校验秘钥 ： ${currentTime - time}")

                        chain.process()
                    }

                    override fun onError(errorCode: Int, errorDesc: String?) {
                        chain.interruptException(4,errorCode,errorDesc)

                    }

                }
            )

        }else{
            chain.interruptException(4, 700019,null)

        }

    }




}
