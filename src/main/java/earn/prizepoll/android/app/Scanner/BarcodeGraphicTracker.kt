/*
 * Draws and reports one tracked barcode. onNewItem passes it to the listener. Each onUpdate stores
 * the latest result in this tracker's single graphic and puts that graphic on the overlay.
 * onMissing or onDone takes the graphic off again until the next update.
 */
package earn.prizepoll.android.app.Scanner

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/**
 * Follows one barcode over the frames: a new barcode is reported to the listener once, and while it is
 * seen its box is drawn on the overlay in the tracker colour.
 */
class BarcodeGraphicTracker(
    private val overlay: GraphicOverlay,
    private val listener: NewDetectionListener,
    trackerColor: Int
) : Tracker<Barcode>() {

    interface NewDetectionListener {
        fun onNewDetection(barcode: Barcode)
    }

    private val graphic = BarcodeGraphic(overlay, trackerColor)

    override fun onNewItem(id: Int, item: Barcode) {
        listener.onNewDetection(item)
    }

    override fun onUpdate(detections: Detector.Detections<Barcode>, item: Barcode) {
        graphic.barcode = item
        // The overlay keeps its graphics in a set, so adding on every update keeps one entry and
        // only triggers a redraw.
        overlay.add(graphic)
    }

    override fun onMissing(detections: Detector.Detections<Barcode>) {
        overlay.remove(graphic)
    }

    override fun onDone() {
        overlay.remove(graphic)
    }

    private class BarcodeGraphic(overlay: GraphicOverlay, color: Int) : GraphicOverlay.Graphic(overlay) {
        /**
         * Written by onUpdate on the detector's thread and read by draw on the UI thread.
         */
        @Volatile
        var barcode: Barcode? = null
        private val paint = Paint().apply {
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = 4f
        }

        override fun draw(canvas: Canvas) {
            val box = barcode?.boundingBox ?: return
            // Corners are mapped from preview-frame pixels to overlay pixels. For example, left
            // 512 in a 1024-wide frame on a 720-wide overlay becomes 360.
            canvas.drawRect(
                RectF(scaleX(box.left.toFloat()), scaleY(box.top.toFloat()), scaleX(box.right.toFloat()), scaleY(box.bottom.toFloat())),
                paint
            )
        }
    }
}
