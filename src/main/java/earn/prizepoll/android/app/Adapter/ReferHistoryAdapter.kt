/*
 * Fills a RecyclerView with referral history rows, one per element of data, each read as a
 * PointHisWallet. onCreateViewHolder inflates a ReferhistoryitemBinding for each row.
 * onBindViewHolder writes the name, points and formatted date, then shows the progress bar while
 * Glide fetches the row image. The Glide listener callbacks hide the bar again, showing the image
 * view on success and hiding it on failure. A row whose URL isBlankOrNull rejects skips Glide and
 * hides both views at once.
 */
package earn.prizepoll.android.app.Adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.PointHistoryResponse.PointHisWallet
import earn.prizepoll.android.app.databinding.ReferhistoryitemBinding

/**
 * Every bind casts data[position] to PointHisWallet with no catch, so each element must be of that
 * type.
 */
class ReferHistoryAdapter(
    val activity: FragmentActivity,
    val data: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ViewHolder(val binding: ReferhistoryitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ReferhistoryitemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder

        // The name is the first and last name joined by one space, so "first" and "last" give
        // "first last".
        viewHolder.binding.tvName.text = (data[position] as PointHisWallet).firstName + " " + (data[position] as PointHisWallet).lastName
        viewHolder.binding.tvPoints.text = (data[position] as PointHisWallet).points
        viewHolder.binding.tvDate.text =
            PPCommonFunction().formatDateOrEmpty((data[position] as PointHisWallet).entryDate)
        // Holders are reused, so the bar is turned on at each bind. Only the Glide callbacks or
        // the else branch below turn it off.
        viewHolder.binding.progressBar.visibility = View.VISIBLE

           val imageUrl =  (data[position] as PointHisWallet).image
            if (!PPCommonFunction().isBlankOrNull(imageUrl)) {
                // into(ivImage) replaces any earlier request on that view, so a recycled row does
                // not later receive the previous row's image.
                Glide.with(activity)
                    .load(imageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            viewHolder.binding.progressBar.visibility = View.GONE
                            viewHolder.binding.ivImage.visibility = View.GONE
                            // Returning false lets Glide carry on with its default failure
                            // handling for the target instead of treating the event as consumed.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable>,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            viewHolder.binding.progressBar.visibility = View.GONE
                            viewHolder.binding.ivImage.visibility = View.VISIBLE
                            // Returning false lets Glide still put the drawable into ivImage
                            // itself.
                            return false
                        }
                    })
                    .into(viewHolder.binding.ivImage)
            }
            else
            {
                viewHolder.binding.progressBar.visibility = View.GONE
                viewHolder.binding.ivImage.visibility = View.GONE
                // clear cancels any pending load on ivImage and drops the image it held, so a
                // recycled row shows nothing stale.
                Glide.with(activity).clear(viewHolder.binding.ivImage)
            }

    }
}
