package earn.prizepoll.android.app.Scanner

import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/** Gives each barcode the detector finds its own [BarcodeGraphicTracker] on the overlay. */
class BarcodeTrackerFactory(
    private val graphicOverlay: GraphicOverlay,
    private val listener: BarcodeGraphicTracker.NewDetectionListener,
    private val trackerColor: Int
) : MultiProcessor.Factory<Barcode> {

    override fun create(barcode: Barcode): Tracker<Barcode> =
        BarcodeGraphicTracker(graphicOverlay, listener, trackerColor)
}
