/*
 * Binds each HowToWork step into the referral-history row layout. The title goes in the name slot,
 * the text in the date slot and the points in the points slot, and the icon loads through Glide.
 * Glide is tied to activity, and a listener on the request swaps the spinner for the icon or hides
 * both. getItemCount and onBindViewHolder read the lateinit properties, so a RecyclerView that
 * asks before they are set gets an UninitializedPropertyAccessException.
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
import earn.prizepoll.android.app.Activity.ReferActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.ReferResponse.HowToWork
import earn.prizepoll.android.app.databinding.ReferhistoryitemBinding

/**
 * The steps of the refer "how it works" sheet: icon, title, text and the points of each step, in
 * the row layout of the referral history. Both activity and howToWork must be set before the
 * adapter is attached.
 */
class HowToEarnAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used only as Glide's lifecycle owner, so icon loads stop when this activity does.
     */
    lateinit var activity: ReferActivity
    lateinit var howToWork: List<HowToWork>

    /**
     * Keeps the binding, so each bind reaches its views directly.
     */
    class ViewHolder(val binding: ReferhistoryitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ReferhistoryitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Throws UninitializedPropertyAccessException if howToWork was never assigned.
        return howToWork.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns this ViewHolder for every view type.
        val viewHolder = holder as ViewHolder
        val step = howToWork[position]
        viewHolder.binding.tvName.text = step.rEFERALTitle
        // The step's body text goes into tvDate, the date slot of the reused history row.
        viewHolder.binding.tvDate.text = step.rEFERALText
        viewHolder.binding.tvPoints.text = step.rEFERALPoints
        // The spinner shows until the icon loads or fails; a blank icon hides both at once.
        viewHolder.binding.progressBar.visibility = View.VISIBLE
        if (!PPCommonFunction().isBlankOrNull(step.rEFERALicon)) {
            // Glide is tied to activity, so a pending load ends with that screen.
            Glide.with(activity)
                .load(step.rEFERALicon)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed icon leaves the step without an image. Returning false lets
                        // Glide go on with its own failure handling.
                        viewHolder.binding.progressBar.visibility = View.GONE
                        viewHolder.binding.ivImage.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any, target: Target<Drawable>?,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the drawable into ivImage.
                        viewHolder.binding.progressBar.visibility = View.GONE
                        viewHolder.binding.ivImage.visibility = View.VISIBLE
                        return false
                    }
                })
                .into(viewHolder.binding.ivImage)
        } else {
            // Hides both views at once, because no load will come to end the spinner.
            viewHolder.binding.progressBar.visibility = View.GONE
            viewHolder.binding.ivImage.visibility = View.GONE
        }
    }
}
