/*
 * Binds each offer tile's artwork. The URL's file extension decides between a Lottie animation and
 * a Glide-loaded image, and the spinner and both media views are kept in matching visibility
 * states. Each bind also attaches a new click listener built from the current position, so the
 * handler learns which tile was tapped. Exceptions during binding are swallowed without logging.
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
import com.valmenex.OfferClickHandler

import earn.prizepoll.android.app.Activity.OfferwallActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.OfferWallResponse.GridData
import earn.prizepoll.android.app.databinding.OffergridviewitemBinding

/**
 * Grid of offers with one GridData per dayData entry. Clicks are wired through AdapterClickListener, which gets this
 * adapter and the bound position.
 */
class OfferGridAdapter(
   val activity: OfferwallActivity,
   val dayData: ArrayList<*>,
   @JvmField val listener: OfferClickHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(val binding: OffergridviewitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return dayData.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            OffergridviewitemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The spinner starts VISIBLE on each bind, and the branches below settle the rest. A .json URL
     * shows Lottie with no spinner. Any other URL shows the image view, with the spinner until
     * Glide answers. A blank URL shows only the spinner.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = holder as ViewHolder
        try {

            holderView.binding.progressBar.visibility = View.VISIBLE
            // Replaces the listener from the holder's previous row, so a recycled tile reports its
            // current position.
            holderView.itemView.setOnClickListener(AdapterClickListener(this, position, 6))
            // Elements must be GridData; a cast failure goes to the outer catch, which ignores it.
            var url = (dayData[position] as GridData).fullPhotos
            var isEmpty = PPCommonFunction().isBlankOrNull(url)
            try {

                if (!isEmpty) {

                    holderView.binding.progressBar.visibility = View.GONE
                    // A URL ending in .json goes to Lottie, which fetches and plays the animation
                    // itself; a .png URL takes the Glide branch. endsWith is case-sensitive here,
                    // so ".JSON" also takes the Glide branch.
                    if (url!!.endsWith(".json")) {
                        holderView.binding.lottieAnimation.visibility = View.VISIBLE
                        holderView.binding.imageView.visibility = View.GONE
                        holderView.binding.lottieAnimation.setAnimationFromUrl(url)
                        holderView.binding.lottieAnimation.playAnimation()
                    } else {
                        holderView.binding.imageView.visibility = View.VISIBLE
                        holderView.binding.lottieAnimation.visibility = View.GONE

                        // Shown again after the GONE above because the Glide request runs
                        // asynchronously; the listener decides the spinner's final state.
                        holderView.binding.progressBar.visibility = View.VISIBLE

                        Glide.with(activity).load(url).listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // On failure the tile ends up looking like the blank-URL case:
                                // spinner showing, image hidden.
                                holderView.binding.progressBar.visibility = View.VISIBLE
                                holderView.binding.imageView.visibility = View.GONE

                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable?>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide still place the drawable into
                                // imageView after these visibility changes.
                                holderView.binding.progressBar.visibility = View.GONE
                                holderView.binding.imageView.visibility = View.VISIBLE
                                return false
                            }
                        })
                            .into(holderView.binding.imageView)
                    }

                } else {
                    // Lottie is hidden as well, so a recycled tile that last played an animation
                    // does not keep showing it.
                    holderView.binding.progressBar.visibility = View.VISIBLE
                    holderView.binding.imageView.visibility = View.GONE
                    holderView.binding.lottieAnimation.visibility = View.GONE

                }
            }catch (e:Exception){}
        } catch (e: Exception) {
        }
    }
}
