/*
 * start opens and configures the camera under cameraLock, then starts the preview and a worker
 * thread. The preview callback fills a one-slot queue, which processFrames drains into the
 * detector until the thread is interrupted. stop ends the thread and frees the camera; release
 * does the same and also frees the detector. previewWidth and previewHeight are set each time the
 * camera is created, and every Frame is built with them.
 */
package earn.prizepoll.android.app.Scanner

import android.graphics.ImageFormat
import android.hardware.Camera
import android.util.Log
import android.view.SurfaceHolder

import camera.ImageFileCamera

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingDeque
import kotlin.math.abs

/**
 * Runs the back camera for a detector: it opens the camera, shows the preview on the given surface and
 * hands each preview frame (NV21) to the detector on its own thread. While the detector is busy only the
 * newest frame waits, older ones are dropped. The flash mode is kept across restarts of the camera.
 */
class CameraSource(private val detector: Detector<*>, private val useAutoFocus: Boolean) {

    /**
     * Guards openCamera and processingThread across start, stop, release and applyFlashMode.
     */
    private val cameraLock = Any()
    private var openCamera: Camera? = null
    private var processingThread: Thread? = null
    private val pendingFrames = LinkedBlockingDeque<ByteArray>(1)
    /**
     * Stays null until setFlashMode is called; a null mode is never in the supported list, so the
     * camera's own flash setting is left alone.
     */
    private var flashMode: String? = null
    var previewWidth = 0
        private set
    var previewHeight = 0
        private set

    /** The open camera, between start and stop. */
    val camera: Camera
        get() = openCamera ?: throw IllegalStateException("The camera is not started")

    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder): CameraSource {
        synchronized(cameraLock) {
            // A second start while the camera is open does nothing, so one source never opens two
            // cameras.
            if (openCamera != null) return this
            val camera = createCamera()
            try {
                camera.setPreviewDisplay(surfaceHolder)
                camera.startPreview()
            } catch (e: IOException) {
                // The camera is freed before rethrowing, so a failed start leaves no camera held
                // open.
                camera.release()
                throw e
            }
            openCamera = camera
            processingThread = Thread({ processFrames() }, "CameraSource").also { it.start() }
            ImageFileCamera.startPreview(camera, previewWidth, previewHeight, previewCallback)
        }
        return this
    }

    fun stop() {
        synchronized(cameraLock) {
            // The interrupt wakes the worker out of take(), which then returns.
            processingThread?.interrupt()
            processingThread = null
            pendingFrames.clear()
            openCamera?.let {
                ImageFileCamera.stopPreview(it)
                // The callback is cleared before release, so no frame arrives for a released
                // camera.
                it.setPreviewCallback(null)
                it.stopPreview()
                it.release()
            }
            openCamera = null
        }
    }

    fun release() {
        synchronized(cameraLock) {
            stop()
            // The camera and worker are stopped before the detector is released.
            detector.release()
        }
    }

    /** Remembers the flash mode (a Camera.Parameters FLASH_MODE_ value); applyFlashMode sets it on the camera. */
    fun setFlashMode(mode: String) {
        flashMode = mode
    }

    @Throws(IOException::class)
    fun applyFlashMode() {
        synchronized(cameraLock) {
            val camera = openCamera ?: return
            val parameters = camera.parameters
            // This throws when the mode is unsupported, when the camera lists no flash modes, or
            // when no mode was set.
            if (parameters.supportedFlashModes?.contains(flashMode) != true) {
                throw IOException("This camera has no flash mode $flashMode")
            }
            parameters.flashMode = flashMode
            camera.parameters = parameters
        }
    }

    private val previewCallback = Camera.PreviewCallback { data, _ ->
        pendingFrames.clear()
        pendingFrames.offer(data)
    }

    @Throws(IOException::class)
    private fun createCamera(): Camera {
        val info = Camera.CameraInfo()
        // getCameraInfo refills the same info object for each index, and the first back-facing
        // index wins.
        val backCamera = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == Camera.CameraInfo.CAMERA_FACING_BACK
        }
        // Camera.open() with no index also asks for a back camera and returns null when there is
        // none.
        val camera = (if (backCamera != null) Camera.open(backCamera) else Camera.open())
            ?: throw IOException("Could not find the back camera.")
        val parameters = camera.parameters
        // Picks the size closest to 1024x768 by summed difference. For example, 1280x720 scores
        // 256+48=304 and 960x720 scores 64+48=112, so 960x720 is chosen.
        val size = parameters.supportedPreviewSizes
            ?.minByOrNull { abs(it.width - REQUESTED_WIDTH) + abs(it.height - REQUESTED_HEIGHT) }
            ?: parameters.previewSize
        parameters.setPreviewSize(size.width, size.height)
        parameters.previewFormat = ImageFormat.NV21
        if (useAutoFocus && parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        // Setting the mode here applies the remembered flash mode again whenever start creates a
        // new camera.
        if (parameters.supportedFlashModes?.contains(flashMode) == true) {
            parameters.flashMode = flashMode
        }
        camera.parameters = parameters
        previewWidth = size.width
        previewHeight = size.height
        camera.setPreviewCallback(previewCallback)
        return camera
    }

    private fun processFrames() {
        while (!Thread.currentThread().isInterrupted) {
            val data = try {
                pendingFrames.take()
            } catch (e: InterruptedException) {
                return
            }
            val frame = Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), previewWidth, previewHeight, ImageFormat.NV21)
                .build()
            try {
                // Detector errors are only logged, so one bad frame does not end the loop.
                detector.receiveFrame(frame)
            } catch (t: Throwable) {
                Log.e(TAG, "Exception thrown from the detector", t)
            }
        }
    }

    companion object {
        private const val TAG = "CameraSource"
        private const val REQUESTED_WIDTH = 1024
        private const val REQUESTED_HEIGHT = 768
    }
}
