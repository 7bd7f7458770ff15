/*
 * Binds each DayData to a banner row: the spinner is reset, a click listener carries the position,
 * and the photos URL selects a Lottie animation or a Glide image. On the Glide branch, the spinner
 * stays until the request ends one way or the other. Any exception during a bind is caught and
 * ignored, so a row may stop half set up.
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
import earn.prizepoll.android.app.databinding.OffersinglesliderBinding

/**
 * A vertical list of home banners, one DayData per row. A tap hands the row's position to
 * listener through AdapterClickListener kind 5.
 */
class HomeSingleSliderAdapter(
    val activity: HomeActivity,
    val dayData: ArrayList<DayData>,
    @JvmField val listener: DayDataClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the view binding, so binds reach their views without lookups.
     */
    class ViewHolder(val binding: OffersinglesliderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Read on each call; changes to dayData appear only after the adapter is notified.
         */
        return dayData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Not attached here, because RecyclerView adds the row to the list itself.
        return ViewHolder(OffersinglesliderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder makes this ViewHolder for every view type.
        val binding = (holder as ViewHolder).binding
        try {
            // Reset on each bind, since a reused holder carries the previous row's visibility
            // states.
            binding.pbLoading.visibility = View.VISIBLE
            // A fresh listener on each bind, so the position it holds is the one this row was last
            // bound with.
            holder.itemView.setOnClickListener(AdapterClickListener(this, position, 5))
            val img = dayData[position].photos
            // A URL ending in ".json" plays as a Lottie animation, any other goes to Glide; a
            // blank one leaves only the spinner.
            if (!PPCommonFunction().isBlankOrNull(img)) {
                // Lottie needs no spinner; the Glide branch below turns it on again.
                binding.pbLoading.visibility = View.GONE
                // The suffix test is case-sensitive, so ".JSON" is treated as an image.
                if (img.endsWith(".json")) {
                    binding.lottie.visibility = View.VISIBLE
                    binding.ivAppIcon.visibility = View.GONE
                    binding.lottie.setAnimationFromUrl(img)
                    binding.lottie.playAnimation()
                } else {
                    binding.ivAppIcon.visibility = View.VISIBLE
                    binding.lottie.visibility = View.GONE
                    binding.pbLoading.visibility = View.VISIBLE
                    Glide.with(activity).load(img).listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                        ): Boolean {
                            // On failure the row shows neither the spinner nor the icon. Returning
                            // false keeps Glide's own failure handling.
                            binding.pbLoading.visibility = View.GONE
                            binding.ivAppIcon.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable>?,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide set the drawable into ivAppIcon.
                            binding.pbLoading.visibility = View.GONE
                            binding.ivAppIcon.visibility = View.VISIBLE
                            return false
                        }
                    }).into(binding.ivAppIcon)
                }
            } else {
                // Clears both content views that a recycled row might still show.
                binding.ivAppIcon.visibility = View.GONE
                binding.lottie.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }
}
