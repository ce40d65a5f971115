/*
 * First step of the BLE authentication chain: it asks the connected device for its information and
 * stores the name, product id, version and whole info object in the chain's shared auth info,
 * where later steps read them. It needs no earlier data, so it has no null checks. A device error
 * stops the chain with step number 1, and success calls process() to run the next step.
 */
package com.dorrelix.ble.operate.bleauth.intercept

import com.dorrelix.ble.callback.DorreLixBleSendDataCallback
import com.dorrelix.ble.model.DorreLixBleDeviceInfo
import com.ez.baselib.utils.LogUtil

/**
 *  从设备获取设备信息
 */
class GetDeviceInfoFromDeviceIntercept : BleAuthInterceptor{

    private val TAG = "DorreLix_BLE_GetDeviceInfoFromDevice"

    override fun onIntercept(chain: Chain) {
        LogUtil.d(TAG,"onIntercept: 1")
        val bleAuthClient = chain.getBleAuthClient()
        val bleAuthInfo = chain.getBleAuthInfo()

        val time = System.currentTimeMillis()
        bleAuthClient.getDeviceInfoFromDeviceInternal(object : DorreLixBleSendDataCallback<DorreLixBleDeviceInfo>{

            override fun onError(errorCode: Int) {
                chain.interruptException(1,errorCode,"")
            }

            override fun onSuccess(result: DorreLixBleDeviceInfo) {
                //把数据缓存在chain中
                chain.getBleAuthInfo().devName = result.deviceName
                chain.getBleAuthInfo().productId = result.pid
                chain.getBleAuthInfo().devVersion = result.deviceVersion
                chain.getBleAuthInfo().dorreLixBleDeviceInfo = result
                val currentTime = System.currentTimeMillis()
                bleAuthInfo.gdt = currentTime - time
                LogUtil.i("startAuth","设备端->获取设备信息 ： ${currentTime - time}")

                chain.process()
            }
        })
    }

}
