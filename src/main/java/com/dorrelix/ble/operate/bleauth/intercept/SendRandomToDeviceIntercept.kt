/*
 * Third step of the BLE authentication chain: it writes the server's random value to the device
 * and stores the device's reply, its cipher and device id, in the shared auth info for the server
 * check in step 4.
 */
package com.dorrelix.ble.operate.bleauth.intercept

import com.dorrelix.ble.http.bean.SetAuthRandomResp
import com.dorrelix.ble.http.core.callback.IEZIoTResultCallback
import com.ez.baselib.utils.LogUtil

/**
 *  把随机码发送给设备
 */
class SendRandomToDeviceIntercept:BleAuthInterceptor {

    private val TAG = "DorreLix_BLE_SendRandomToDeviceInter"

    override fun onIntercept(chain: Chain) {
        LogUtil.d(TAG,"onIntercept: 3")


        val bleAuthInfo = chain.getBleAuthInfo()
        val bleAuthClient = chain.getBleAuthClient()
        //获取接口需要使用的数据
        val random = bleAuthInfo.random
        // Without a random value from step 2 nothing is sent, and the early return keeps the send
        // below from running after the chain has been stopped with code 700019.
        if(random ==null){
            chain.interruptException(3, 700019,"")
            return
        }

        val time = System.currentTimeMillis()
        bleAuthClient.sendAuthRandomToDevice(random,object :


            IEZIoTResultCallback<SetAuthRandomResp> {
            override fun onSuccess(t: SetAuthRandomResp) {
                //把数据缓存在bleAuthInfo中
                bleAuthInfo.devCipher = t.devCipher
                bleAuthInfo.devDeviceId = t.devDeviceId
                val currentTime = System.currentTimeMillis()
                bleAuthInfo.srt =currentTime-time
                LogUtil.i("startAuth","设备端->发送随机码给设备 ： ${currentTime - time}")

                chain.process()
            }

            override fun onError(errorCode: Int, errorDesc: String?) {
                chain.interruptException(3,errorCode,errorDesc)

            }

        }

        )


    }
}
