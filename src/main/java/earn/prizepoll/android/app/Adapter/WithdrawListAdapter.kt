/*
 * Shows payout options for WithdrawalTypeListActivity, one row per element of withdrawList, each
 * read as a Payout. Binding first registers a click listener built from the adapter, the position
 * and the fixed code 8. It then starts a Glide load of the payout icon with the progress bar
 * shown, and finally writes the minimum points and amount texts. Glide's listener hides the
 * spinner when the load ends and shows or hides the icon depending on the outcome. The whole bind
 * runs inside one try block, so a failure at any step silently stops the rest of that row's setup.
 */
package earn.prizepoll.android.app.Adapter

import android.annotation.SuppressLint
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
import earn.prizepoll.android.app.Activity.WithdrawalTypeListActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.WithdrawTypeListResponse.Payout
import earn.prizepoll.android.app.databinding.WithdrawtypelistitemBinding

class WithdrawListAdapter(val activity: WithdrawalTypeListActivity, val withdrawList: List<Any>, @JvmField val callback: ItemClickAction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(val binding: WithdrawtypelistitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WithdrawtypelistitemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return withdrawList.size 
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        try {
            viewHolder.binding.progressBar.visibility=View.VISIBLE
            // The listener is attached before the cast below, with the position captured at bind
            // time, so even a row that fails later in the bind still gets a click handler.
            viewHolder.itemView.setOnClickListener(AdapterClickListener(this, position, 8))
            val model=withdrawList[position]

            // If this cast fails, the catch leaves the spinner on and keeps the texts from
            // whatever row this holder last showed.
            val imageUrl =  (model  as Payout).REDDEIcon

            if (!PPCommonFunction().isBlankOrNull(imageUrl)) {
                // Glide.with(activity) ties the load to the activity's lifecycle, and into
                // replaces any earlier request on ivIcon.
                Glide.with(activity)
                    .load(imageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            viewHolder.binding.progressBar.visibility = View.GONE
                            viewHolder.binding.ivIcon.visibility=View.GONE
                            // Returning false keeps Glide's default handling, so these callbacks
                            // only change visibility.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable>?,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            viewHolder.binding.progressBar.visibility = View.GONE
                            viewHolder.binding.ivIcon.visibility=View.VISIBLE
                            return false
                        }
                    })
                    .into(viewHolder.binding.ivIcon)
            }
            else
            {
                // Clearing before hiding cancels an icon load still running from a previous row,
                // so its onResourceReady cannot show ivIcon again.
                Glide.with(activity).clear(viewHolder.binding.ivIcon)
                viewHolder.binding.progressBar.visibility=View.GONE
                viewHolder.binding.ivIcon.visibility=View.GONE

            }
            // The texts are set only after the icon request has started. If the cast above fails,
            // this line is never reached.
            viewHolder.binding.tvMinPoint.text=model.REDDEMinPoint
            viewHolder.binding.tvAmount.text=model.REDDEAmount

        }catch (e:Exception){
            // binding errors are ignored
        }


    }
}
