/*
 * Shows withdrawal types, one row per element of types, each read as a WithdrawTypeList whose
 * widBackground URL decides how the row background is drawn. Binding registers a click listener
 * built from the adapter, the position and the fixed code 9, then takes one of three paths. A URL
 * ending in ".json" is played in animationView. Any other URL that isBlankOrNull rejects is loaded
 * by Glide into ivBackground. Otherwise both views are hidden. Each path hides the view it does
 * not use, and it clears Glide's request on ivBackground where no image is wanted, so a recycled
 * row does not show the other path's content.
 */
package earn.prizepoll.android.app.Adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valmenex.AdapterClickListener
import com.valmenex.ItemClickAction
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.WithdrawTypeResponse.WithdrawTypeList
import earn.prizepoll.android.app.databinding.WithdrawitemBinding

class WithdrawalTypeAdapter(
    val activity: AppCompatActivity,
    val types: List<Any>,
    @JvmField val onItemClick: ItemClickAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(val binding: WithdrawitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WithdrawitemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return types.size 
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        try {
            viewHolder.binding.progressBar.visibility=View.VISIBLE
            // The listener is attached before the cast below, with the position captured at bind
            // time, so a row whose element is not a WithdrawTypeList still gets a click handler.
            viewHolder.itemView.setOnClickListener(AdapterClickListener(this, position, 9))
            val model = types[position]

            // A failed cast is swallowed by the catch, and the holder keeps the views and spinner
            // state left by whatever row it last showed.
            val imageUrl = (model as WithdrawTypeList).widBackground
            if (!PPCommonFunction().isBlankOrNull(imageUrl)) {
                // The spinner is hidden before the branch. The image path turns it back on below,
                // and the animation path leaves it off.
                viewHolder.binding.progressBar.visibility=View.GONE

                // a ".json" background is a Lottie animation, anything else an image
                if (imageUrl!!.endsWith(".json")) {
                    // This branch is reached only for URLs ending in lowercase ".json", because
                    // endsWith is case-sensitive by default, so "bg.JSON" goes to the Glide branch
                    // instead. Clearing ivBackground first cancels any image load still running
                    // from a previous row, so its onResourceReady cannot show the view hidden just
                    // below.
                    Glide.with(activity).clear(viewHolder.binding.ivBackground)
                    viewHolder.binding.animationView.visibility =View.VISIBLE
                    viewHolder.binding.ivBackground.visibility=View.GONE
                    val animationView = viewHolder.binding.animationView
                    // setAnimationFromUrl fetches the animation from the URL itself with no
                    // listener attached, so nothing in this adapter reacts to that fetch
                    // succeeding or failing.
                    animationView.setAnimationFromUrl(imageUrl)
                    animationView.playAnimation()
                }
                else
                {
                    viewHolder.binding.ivBackground.visibility=View.VISIBLE
                    viewHolder.binding.animationView.visibility =View.GONE
                    viewHolder.binding.progressBar.visibility=View.VISIBLE
                    Glide.with(activity)
                        .load(imageUrl)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable>,
                                isFirstResource: Boolean
                            ): Boolean {
                                viewHolder.binding.progressBar.visibility=View.VISIBLE
                                viewHolder.binding.ivBackground.visibility=View.GONE
                                // Returning false keeps Glide's default failure handling for the
                                // target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable, model: Any, target: Target<Drawable>?,
                                dataSource: DataSource, isFirstResource: Boolean
                            ): Boolean {
                                viewHolder.binding.progressBar.visibility=View.GONE
                                viewHolder.binding.ivBackground.visibility=View.VISIBLE

                                // Returning false lets Glide still set the drawable into
                                // ivBackground itself.
                                return false
                            }
                        })
                        .into(viewHolder.binding.ivBackground)


                }
            }
            else
            {
                // Clearing first cancels a pending background load from an earlier row, so its
                // onResourceReady cannot show ivBackground after it is hidden below. In this path
                // the spinner is left visible.
                Glide.with(activity).clear(viewHolder.binding.ivBackground)
                viewHolder.binding.progressBar.visibility = View.VISIBLE
                viewHolder.binding.ivBackground.visibility=View.GONE
                viewHolder.binding.animationView.visibility=View.GONE

            }


        }catch (e:Exception){
            // binding errors are ignored
        }


    }
}
