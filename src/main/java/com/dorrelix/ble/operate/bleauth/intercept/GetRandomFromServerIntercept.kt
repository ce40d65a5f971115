/*
 * Second step of the BLE authentication chain: it requests a random value from the server for the
 * product id and device name that the device-info step stored. The returned string is kept in the
 * shared auth info for the send-random and send-secret steps, and grt records how many
 * milliseconds the request took. Success advances the chain, while an error or a missing input
 * stops it with step number 2.
 */
package com.dorrelix.ble.operate.bleauth.intercept

import com.dorrelix.ble.http.core.callback.IEZIoTResultCallback
import com.dorrelix.ble.operate.bleauth.IBleAuthRequest
import com.ez.baselib.utils.LogUtil

/**
 *  获取服务端获取随机数
 */
class GetRandomFromServerIntercept:BleAuthInterceptor {

    private val TAG = "DorreLix_BLE_GetRandomFromServer"


    override fun onIntercept(chain: Chain) {
        LogUtil.d(TAG,"onIntercept: 2")
        val bleAuthInfo = chain.getBleAuthInfo()
        val bleAuthClient: IBleAuthRequest = chain.getBleAuthClient()
        val productId = bleAuthInfo.productId
        val devName = bleAuthInfo.devName

        if(productId!=null && devName !=null) {
            val time = System.currentTimeMillis()
            bleAuthClient.getRandomFromServer(
                productId, devName,
                object :
                    IEZIoTResultCallback<String> {
                    override fun onSuccess(t: String) {
                        //把数据缓存在bleAuthInfo中
                        bleAuthInfo.random = t
                        val currentTime = System.currentTimeMillis()
                        bleAuthInfo.grt = currentTime - time
                        LogUtil.i("startAuth","服务端->获取random耗时 ： ${currentTime - time}")

                        chain.process()
                    }

                    override fun onError(errorCode: Int, errorDesc: String?) {
                        chain.interruptException(
                            2,
                            errorCode,
                            errorDesc
                        )

                    }

                }
            )

        }else{
            // Reached when step 1 left productId or devName null; the chain stops with code 700019
            // and no request is made.
            chain.interruptException(2, 700019,"")

        }


    }
}
