/*
 * Binds each DayData to a tile. Every bind resets the spinner, attaches a click listener that
 * carries the position, and picks a Lottie view or a Glide image based on the photos URL. On the
 * Glide path, the spinner stays up until the request's listener reports success or failure. An
 * exception inside a bind is swallowed, leaving the cell as far as it got.
 */
package earn.prizepoll.android.app.Adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valmenex.AdapterClickListener
import com.valmenex.DayDataClickHandler

import earn.prizepoll.android.app.Activity.HomeActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.HomeResponse.DayData
import earn.prizepoll.android.app.databinding.OffergridviewitemBinding

/**
 * One row of home tiles, one DayData per cell. A tap hands the cell's position to listener
 * through AdapterClickListener kind 4.
 */
class GridAdapter(
    val activity: HomeActivity,
    val dayData: ArrayList<DayData>,
    @JvmField val listener: DayDataClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the view binding, so a bind reaches its views without looking them up.
     */
    class ViewHolder(val binding: OffergridviewitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Read on each call, so changes to dayData show only after the owner notifies the adapter.
         */
        return dayData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        return ViewHolder(OffergridviewitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns this ViewHolder for every view type.
        val holderView = holder as ViewHolder
        try {
            // Reset on every bind, because a recycled holder keeps the previous cell's visibility
            // states.
            holderView.binding.progressBar.visibility = View.VISIBLE
            // A new listener on every bind, so the captured position is the one this cell was last
            // bound at.
            holderView.itemView.setOnClickListener(AdapterClickListener(this, position, 4))
            val url = dayData[position].photos
            // A URL ending in ".json" plays as a Lottie animation, any other goes to Glide; a
            // blank one leaves only the spinner.
            if (!PPCommonFunction().isBlankOrNull(url)) {
                // The Lottie branch needs no spinner; the Glide branch turns it back on below.
                holderView.binding.progressBar.visibility = View.GONE
                // Case-sensitive: a URL ending in ".JSON" goes to Glide.
                if (url.endsWith(".json")) {
                    holderView.binding.lottieAnimation.visibility = View.VISIBLE
                    holderView.binding.imageView.visibility = View.GONE
                    // Lottie fetches the animation JSON from the URL itself and plays it.
                    holderView.binding.lottieAnimation.setAnimationFromUrl(url)
                    holderView.binding.lottieAnimation.playAnimation()
                } else {
                    holderView.binding.imageView.visibility = View.VISIBLE
                    holderView.binding.lottieAnimation.visibility = View.GONE
                    // Shown again until one of the listener callbacks below hides it.
                    holderView.binding.progressBar.visibility = View.VISIBLE
                    Glide.with(activity).load(url).listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure both views are hidden and the tile stays empty. Returning
                            // false lets Glide still run its own failure handling on the target.
                            holderView.binding.progressBar.visibility = View.GONE
                            holderView.binding.imageView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide put the drawable into imageView itself.
                            holderView.binding.progressBar.visibility = View.GONE
                            holderView.binding.imageView.visibility = View.VISIBLE
                            return false
                        }
                    }).into(holderView.binding.imageView)
                }
            } else {
                // Hides both content views, whatever a recycled holder showed before.
                holderView.binding.imageView.visibility = View.GONE
                holderView.binding.lottieAnimation.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }
}
