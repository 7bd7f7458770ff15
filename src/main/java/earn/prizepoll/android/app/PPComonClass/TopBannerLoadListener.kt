/*
 * Glide callback for the top ad banner image. A failed load hides the whole top banner layout, and
 * a loaded image hides only its progress spinner. loadTopBannerAd builds one of these for each
 * image request.
 */
package earn.prizepoll.android.app.PPComonClass

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class TopBannerLoadListener(
    private val layout: RelativeLayout,
    private val progressBar: ProgressBar?
) : RequestListener<Drawable?> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>,
        isFirstResource: Boolean
    ): Boolean {
        layout.visibility = View.GONE
        // Returning false lets Glide go on and set the error or loaded drawable on the target
        // itself.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable?>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // A null progressBar throws here.
        progressBar!!.visibility = View.GONE
        return false
    }
}
