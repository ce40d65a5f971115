/*
 * Result of the start-OTA command: success sets progress to 100 and advances the chain, and an
 * error stops it with type 4 and the device's code.
 */
package com.dorrelix.ble.operate.bleota.intercept

import com.dorrelix.ble.callback.DorreLixBleSendDataCallback

class StartOtaToDeviceCallback(private val chain: BleOtaIntercept.Chain) : DorreLixBleSendDataCallback<String>{
    override fun onError(errorCode: Int) {
        chain.interruptException(4,errorCode,null)
    }

    override fun onSuccess(result: String) {
        //发送开始升级命令成功，当前状态更新成100%
        chain.updateProgress(100)
        chain.process()
    }
}
