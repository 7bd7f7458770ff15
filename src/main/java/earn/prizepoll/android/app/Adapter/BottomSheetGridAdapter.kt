/*
 * Fills a RecyclerView grid from a list of HomebottomGrid entries, showing each entry's photos
 * path either as a Lottie animation or as an image loaded by Glide. onCreateViewHolder inflates
 * one HomebottomsheetitemBinding per row. onBindViewHolder then decides which of the progress bar,
 * the image view and the animation view is visible for the entry at that position. Every row's
 * click goes to an AdapterClickListener built from this adapter and the row's position.
 */
package earn.prizepoll.android.app.Adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.valmenex.AdapterClickListener
import com.valmenex.OfferRedirectHandler
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomebottomGrid
import earn.prizepoll.android.app.databinding.HomebottomsheetitemBinding

class BottomSheetGridAdapter(
    val activity: Activity,
    val homebottomGrid: ArrayList<HomebottomGrid>,
    @JvmField val listener: OfferRedirectHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the inflated binding so the row's views can be reached directly; the cast in
     * onBindViewHolder relies on onCreateViewHolder creating only this type.
     */
    class ViewHolder(val binding: HomebottomsheetitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return homebottomGrid.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        // Shown at the start of every bind; the branches below decide whether it stays visible.
        viewHolder.binding.progressBar.visibility = View.VISIBLE

        // Set again on every bind so a recycled row reports its current position; 0 is passed as
        // the fixed third argument.
        viewHolder.itemView.setOnClickListener(AdapterClickListener(this, position, 0))

        val imagePath = homebottomGrid[position].photos

        // A blank or null path skips loading and falls through to the last branch.
        val isImageNull = PPCommonFunction().isBlankOrNull(imagePath)
        val progressBar = viewHolder.binding.progressBar
        val imageView = viewHolder.binding.imageView
        val animationView = viewHolder.binding.animationView
        if (!isImageNull) {
            progressBar.visibility = View.GONE
            // .json sources are Lottie animations, anything else is loaded as an image
            if (imagePath.endsWith(".json")) {
                // The check is case-sensitive, so "promo.json" plays here while "promo.JSON" goes
                // to Glide.
                animationView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                // Cancels any Glide request left from an earlier bind of this recycled row, so a
                // late image cannot appear under the animation.
                Glide.with(activity).clear(imageView)
                animationView.setAnimationFromUrl(imagePath)
                animationView.playAnimation()
            } else {
                imageView.visibility = View.VISIBLE
                animationView.visibility = View.GONE
                // Shown again after being hidden above, so the spinner covers the Glide load until
                // one of the listener callbacks hides it.
                progressBar.visibility = View.VISIBLE
                Glide.with(activity).load(imagePath)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: com.bumptech.glide.load.engine.GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {

                            // On failure both the spinner and the image are hidden, leaving the
                            // cell empty; returning false lets Glide still apply its own error
                            // handling to the target.
                            viewHolder.binding.progressBar.visibility = View.GONE
                            viewHolder.binding.imageView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide put the drawable into imageView itself.
                            viewHolder.binding.progressBar.visibility = View.GONE
                            viewHolder.binding.imageView.visibility = View.VISIBLE

                            return false
                        }
                    })
                    .into(imageView)
            }
        } else {
            // With no path the spinner stays visible and both content views are hidden; clear
            // cancels any load still running for a recycled row.
            progressBar.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            animationView.visibility = View.GONE
            Glide.with(activity).clear(imageView)
        }

    }

    /**
     * There is a single layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HomebottomsheetitemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
}
