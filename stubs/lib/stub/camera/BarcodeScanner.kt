// Stand-in for the device's camera and its barcode reader (a device, not here): a scan reads the
// code set as held in front of the camera; with none, the scan is cancelled.
package stub.camera

import android.app.Activity

object BarcodeScanner {
    @Volatile
    var inFront: String? = null

    fun scan(activity: Activity, onResult: (code: String?) -> Unit) {
        activity.runOnUiThread { onResult(inFront) }
    }
}
