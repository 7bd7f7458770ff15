/*
 * Shows one icon per giveaway platform and picks a display path from each entry's digitalicon. A
 * URL ending in ".json" goes to an animation view, any other URL is loaded by Glide into
 * imageView, and only the progress bar shows when isBlankOrNull accepts the URL. The constructor
 * just stores the activity, list and callback; Glide requests are tied to that activity. Each row
 * also gets an AdapterClickListener with this adapter, its position and the constant 2, and any
 * exception while binding is caught.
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
import com.valmenex.ItemClickAction
import earn.prizepoll.android.app.Activity.GiveAwayActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.GiveAwayResponse.Digitalplatform
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.DigitalplatformBinding

class DigitalPlatformAdapter(
    giveAwayActivity: GiveAwayActivity,
    digitalplatforms: List<Digitalplatform>,
    platformAction: ItemClickAction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val activity: GiveAwayActivity
    @JvmField
    val callback: ItemClickAction
    private val digitalPlatforms: List<Digitalplatform>

    private class ViewHolder(val binding: DigitalplatformBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    init {
        digitalPlatforms = digitalplatforms
        activity = giveAwayActivity
        callback = platformAction
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            DigitalplatformBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.digitalplatform, parent, false)
            )
        )
    }

    override fun getItemCount(): Int {
        return digitalPlatforms.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val vh = holder as ViewHolder
        val binding = vh.binding
        try {
            val progressBar = binding.progressBar
            // The bar is visible from the start so the row reads as loading until a branch below
            // decides.
            progressBar.visibility = View.VISIBLE
            // The position is captured at bind time, so a fresh listener is set every time a
            // recycled row is rebound.
            holder.itemView.setOnClickListener(AdapterClickListener(this,position, 2))
            val imageUrl = digitalPlatforms[position].digitalicon
            val commonFunction = PPCommonFunction()
            val imageView = binding.imageView
            val animationView = binding.animationView
            // With no usable URL the spinner stays up with nothing to end it, and clear cancels
            // any Glide load still pending from the row this view showed before.
            if (commonFunction.isBlankOrNull(imageUrl)) {
                progressBar.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                animationView.visibility = View.GONE
                Glide.with(activity).clear(imageView)
            } else {
                progressBar.visibility = View.GONE

                // The suffix check is case-sensitive, so an icon ending in ".JSON" goes to Glide
                // instead.
                if(imageUrl.endsWith(".json")){
                    animationView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    // Clearing stops an earlier Glide request for this recycled view from later
                    // filling the hidden imageView.
                    Glide.with(activity).clear(imageView)
                    animationView.setAnimationFromUrl(imageUrl)
                    animationView.playAnimation()
                }else{
                    imageView.visibility = View.VISIBLE
                    animationView.visibility = View.GONE

                    // The spinner hidden just above is shown again for the network load; the
                    // listener hides it once Glide finishes either way.
                    progressBar.visibility = View.VISIBLE
                    Glide.with(activity).load(imageUrl).listener(object : RequestListener<Drawable> {

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // On failure both the spinner and the image are hidden, so the row
                            // shows neither.
                            binding.progressBar.visibility = View.GONE
                            binding.imageView.visibility = View.GONE
                            // Returning false leaves Glide to finish the request itself, applying
                            // any error drawable to the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            binding.progressBar.visibility = View.GONE
                            binding.imageView.visibility = View.VISIBLE
                            return false
                        }

                    }).into(imageView)
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

}
