/*
 * Starts a camera source once both a start request and a live surface exist. Each surfaceCreated
 * retries startIfReady, and a successful start clears the request. On start, the overlay gets the
 * preview size and is emptied. Every child is laid out to fill this view.
 */
package earn.prizepoll.android.app.Scanner

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup

import java.io.IOException

/**
 * The camera preview: a surface filling this view. The camera source starts once a start is requested
 * and the surface exists, whichever comes last; a new source replaces the one started before.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    private val surfaceView = SurfaceView(context)
    private var surfaceAvailable = false
    /**
     * Remembers which source holds the camera, so swapping in another source stops the old one
     * first.
     */
    private var startedSource: CameraSource? = null
    var startRequested = false
    var cameraSource: CameraSource? = null
    var overlay: GraphicOverlay? = null

    init {
        surfaceView.holder.addCallback(SurfaceCallback())
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun startIfReady() {
        val source = cameraSource ?: return
        if (startRequested && surfaceAvailable) {
            if (startedSource !== source) startedSource?.stop()
            // Calling start again on a source that is already running returns without reopening
            // its camera.
            source.start(surfaceView.holder)
            startedSource = source
            // The preview size is passed on only after start, because start is what sets it.
            overlay?.setCameraInfo(source.previewWidth, source.previewHeight)
            overlay?.clear()
            // Cleared only after success, so a later surface creation needs a new request before
            // it starts the camera again.
            startRequested = false
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            surfaceAvailable = true
            try {
                startIfReady()
            } catch (e: IOException) {
                // Because the failure happens before startRequested is cleared, the next
                // surfaceCreated tries again.
                Log.e("CameraSourcePreview", "Could not start the camera source.", e)
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // Only the flag changes here; this callback does not stop the running source.
            surfaceAvailable = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            // Each child is given the view's full size in its own coordinates.
            getChildAt(i).layout(0, 0, right - left, bottom - top)
        }
    }
}
