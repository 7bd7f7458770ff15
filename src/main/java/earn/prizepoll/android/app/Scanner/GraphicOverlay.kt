package earn.prizepoll.android.app.Scanner

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * Drawn over the camera preview: each [Graphic] added here draws itself, with coordinates scaled from the
 * camera's preview frame to this view's size. Graphics may be added and removed from the detector thread.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val graphics = LinkedHashSet<Graphic>()
    private var previewWidth = 0
    private var previewHeight = 0

    abstract class Graphic(private val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)

        fun scaleX(x: Float) = if (overlay.previewWidth > 0) x * overlay.width / overlay.previewWidth else x

        fun scaleY(y: Float) = if (overlay.previewHeight > 0) y * overlay.height / overlay.previewHeight else y
    }

    fun add(graphic: Graphic) {
        synchronized(graphics) { graphics.add(graphic) }
        postInvalidate()
    }

    fun remove(graphic: Graphic) {
        synchronized(graphics) { graphics.remove(graphic) }
        postInvalidate()
    }

    fun clear() {
        synchronized(graphics) { graphics.clear() }
        postInvalidate()
    }

    /** The size of the camera's preview frames, which graphic coordinates are given in. */
    fun setCameraInfo(previewWidth: Int, previewHeight: Int) {
        this.previewWidth = previewWidth
        this.previewHeight = previewHeight
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(graphics) { graphics.forEach { it.draw(canvas) } }
    }
}
