/*
 * Chain step that reads the file path, packet size, interval, package type and version from
 * BleOtaInfo. It loads the file into a byte array and sends it to the device, and
 * SendPkgsToDeviceCallback reports the outcome.
 */
package com.dorrelix.ble.operate.bleota.intercept

import com.dorrelix.ble.utils.BleUtils

class SendPkgsToDeviceIntercept : BleOtaIntercept{
    override fun onIntercept(chain: BleOtaIntercept.Chain) {
        val bleOTAClient = chain.getBleOTAClient()
        val bleOtaInfo = chain.getBleOtaInfo()
        val dest = bleOtaInfo.dest
        val singlePkgMaxSize = bleOtaInfo.singlePkgMaxSize
        val sendPkgInterval = bleOtaInfo.sendPkgInterval
        val packageType = bleOtaInfo.packageType
        val version = bleOtaInfo.version

        // A missing path or a zero packet size stops the chain with type 3 before anything is read
        // or sent.
        if (dest == null){
            chain.interruptException(3,700019,null)
            return
        }
        if (singlePkgMaxSize == 0){
            chain.interruptException(3,700019,null)
            return
        }
        val byteArray = BleUtils.file2byte(dest)
        bleOTAClient.sendPkgToDevice(version,byteArray,singlePkgMaxSize,sendPkgInterval,packageType,SendPkgsToDeviceCallback(chain))
    }
}
