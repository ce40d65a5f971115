/*
 * Chain step that sends the start-OTA command for the stored package type, and
 * StartOtaToDeviceCallback then continues or stops the chain.
 */
package com.dorrelix.ble.operate.bleota.intercept

class StartOtaToDeviceIntercept : BleOtaIntercept{
    override fun onIntercept(chain: BleOtaIntercept.Chain) {
        val bleOTAClient = chain.getBleOTAClient()
        val bleOtaInfo = chain.getBleOtaInfo()
        val packageType = bleOtaInfo.packageType
        bleOTAClient.startOtaToDevice(packageType,StartOtaToDeviceCallback(chain))
    }
}
