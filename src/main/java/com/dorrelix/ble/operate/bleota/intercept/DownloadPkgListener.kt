/*
 * Download listener that moves the OTA chain to its next step when the package download finishes.
 */
package com.dorrelix.ble.operate.bleota.intercept

import com.dorrelix.ble.operate.bleota.BleOtaDownListener

class DownloadPkgListener(private val chain: BleOtaIntercept.Chain) : BleOtaDownListener {
    override fun onStart() {
    }

    override fun onProgress(progress: Int) {
    }

    override fun onFinish(path: String?) {
        chain.process()
    }

    override fun onFail(errorInfo: String?) {
        // On failure, the chain stops with type 1 and a fixed code, and it does not advance.
        chain.interruptException(1,700026,null)
    }
}
