package earn.prizepoll.android.app.Scanner

import com.google.android.gms.vision.barcode.Barcode

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One scan. Registered on the EventBus, it takes the first barcode posted there, unregisters and hands
 * the barcode to the builder's result listener on the main thread, unless its activity is already gone.
 */
class MaterialBarcodeScanner(val materialBarcodeScannerBuilder: MaterialBarcodeScannerBuilder) {

    interface OnResultListener {
        fun onResult(barcode: Barcode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBarcodeScannerResult(barcode: Barcode) {
        EventBus.getDefault().unregister(this)
        val activity = materialBarcodeScannerBuilder.activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            materialBarcodeScannerBuilder.resultListener?.onResult(barcode)
        }
    }
}
