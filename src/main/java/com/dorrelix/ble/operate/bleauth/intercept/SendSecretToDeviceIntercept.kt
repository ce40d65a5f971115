/*
 * Fifth step of the BLE authentication chain: it sends the cipher and device id returned by the
 * server check to the device, then on success stores the elapsed milliseconds in cdt and calls
 * process() to continue the chain.
 */
package com.dorrelix.ble.operate.bleauth.intercept

import com.dorrelix.ble.http.core.callback.IResultCallback
import com.ez.baselib.utils.LogUtil

/**
 *  把秘钥发送给设备
 */
class SendSecretToDeviceIntercept:BleAuthInterceptor {
    private val TAG = "DorreLix_BLE_SendSecretToDeviceInter"

    override fun onIntercept(chain: Chain) {
        LogUtil.d(TAG,"onIntercept: 5")
        val bleAuthClient = chain.getBleAuthClient()
        val bleAuthInfo = chain.getBleAuthInfo()
        //获取接口需要使用的数据
        val serDeviceId = bleAuthInfo.serDeviceId
        val serCipher = bleAuthInfo.serCipher
        val devName = bleAuthInfo.devName
        val random = bleAuthInfo.random
        // The call needs all four values from earlier steps: serCipher and serDeviceId from step
        // 4, and devName and random from steps 1 and 2. If any of them is null, the chain stops
        // with step 5 and code 700019.
        if(serCipher !=null
            && serDeviceId != null
            && devName != null
            && random != null){
            val time = System.currentTimeMillis()
            bleAuthClient.sendAuthSecretToDevice(serCipher,serDeviceId,object :
                IResultCallback {
                override fun onSuccess() {
                    val currentTime = System.currentTimeMillis()
                    bleAuthInfo.cdt = currentTime - time
                    LogUtil.i("startAuth","设备端->发送秘钥给设备 ： ${currentTime - time}")

                    chain.process()
                }

                override fun onError(errorCode: Int, errorDesc: String?) {
                    chain.interruptException(5,errorCode,errorDesc)

                }

            })
        }else{
            chain.interruptException(5, 700019,null)

        }

    }
}
