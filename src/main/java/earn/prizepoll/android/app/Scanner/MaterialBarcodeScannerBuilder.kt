package earn.prizepoll.android.app.Scanner

import android.app.Activity
import android.graphics.Color

import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

/**
 * The scanner's settings. build() makes the QR code detector and the back camera source for [activity]
 * (neither is started) and the scanner that hands a scanned code to [resultListener].
 */
class MaterialBarcodeScannerBuilder {
    var activity: Activity? = null
    var resultListener: MaterialBarcodeScanner.OnResultListener? = null
    var isAppFullScreen = false
    var isUseAutoFocus = false
    var trackerColor: Int = Color.RED
    var scannerMode = 1
    var barcodeDetector: BarcodeDetector? = null
    var cameraSource: CameraSource? = null

    fun build(): MaterialBarcodeScanner {
        activity?.let {
            val detector = BarcodeDetector.Builder(it).setBarcodeFormats(Barcode.QR_CODE).build()
            barcodeDetector = detector
            cameraSource = CameraSource(detector, isUseAutoFocus)
        }
        return MaterialBarcodeScanner(this)
    }
}
