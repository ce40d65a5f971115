/*
 * Reports the package transfer result to the OTA chain, fitting transfer progress into the 10 to
 * 100 range and advancing on success.
 */
package com.dorrelix.ble.operate.bleota.intercept

import com.dorrelix.ble.callback.DorreLixInternalBleOtaComplete

class SendPkgsToDeviceCallback(private val chain: BleOtaIntercept.Chain) : DorreLixInternalBleOtaComplete {
    override fun onSuccess() {
        //下发升级包数据完成
        chain.process()
    }

    override fun onError(type: Int, errorCode: Int, errorDes: String?) {
        chain.interruptException(3,errorCode,null)
    }

    override fun onProgress(progress: Int) {
        // For example, progress 50 gives 10 + 45 = 55, and progress 100 gives 100.
        chain.updateProgress(( 10 + progress * 0.9).toInt())
    }
}
