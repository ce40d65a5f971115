/*
 * Handles the device's reply to entering OTA state. It copies the packet size, send interval and
 * version into BleOtaInfo, reports 10% progress, then advances the chain.
 */
package com.dorrelix.ble.operate.bleota.intercept

import com.dorrelix.ble.callback.DorreLixBleSendDataCallback
import com.dorrelix.ble.operate.bleota.BleOtaInfo
import com.dorrelix.ble.operate.bleota.BleOtaParamsResp

class IntoOtaStatusDeviceListener(
    private val chain: BleOtaIntercept.Chain,
    private val bleOtaInfo: BleOtaInfo
) :DorreLixBleSendDataCallback<BleOtaParamsResp>{
    override fun onError(errorCode: Int) {
        chain.interruptException(2,errorCode,null)
    }

    /***
     * 设备返回包大小100、发送间隔200时，改用包大小200、发送间隔100，否则沿用设备返回的参数
     */
    override fun onSuccess(result: BleOtaParamsResp) {
        // Only this exact pair is replaced. For example, a reply of 100/200 becomes 200/100, while
        // a reply of 100/300 is copied as is.
        if (result.singlePkgMaxSize == 100 &&
            result.sendPkgInterval == 200){
            bleOtaInfo.singlePkgMaxSize = 200
            bleOtaInfo.sendPkgInterval = 100
        }else{
            bleOtaInfo.singlePkgMaxSize = result.singlePkgMaxSize
            bleOtaInfo.sendPkgInterval = result.sendPkgInterval
        }
        bleOtaInfo.version = result.version
        //进入升级状态成功,进度更新10%
        chain.updateProgress(10)
        // The fields are written before process() so that they are already set when the next step
        // runs.
        chain.process()
    }
}
