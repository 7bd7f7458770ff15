/*
 * Shows PointHisWallet entries as coin history rows, each with a title, a formatted date, a coupon
 * code, signed points and an optional image. The three lateinit properties must all be assigned
 * after construction. They must be set before the RecyclerView first calls getItemCount or
 * onBindViewHolder, since reading an unset one throws UninitializedPropertyAccessException.
 * onBindViewHolder derives the sign and colour of the points from type and withdraw_type. It shows
 * the settle amount only for historyType "0", and swaps the divider for the image when a Glide
 * load succeeds.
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
import earn.prizepoll.android.app.Activity.CoinHistoryActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.PointHistoryResponse.PointHisWallet
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.CoinhistoryitemBinding

class CoinHistoryAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var walletHistory: ArrayList<PointHisWallet>
    /**
     * Supplies the resources for the point colours and serves as the Glide context for image
     * loads.
     */
    lateinit var activity: CoinHistoryActivity
    /**
     * Compared with "0" in onBindViewHolder to decide whether settle amounts are shown.
     */
    lateinit var historyType: String

    class ViewHolder(val binding: CoinhistoryitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return walletHistory.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder
        viewHolder.binding.title.text = walletHistory[position].title
        viewHolder.binding.date.text =
            PPCommonFunction().formatDateOrEmpty(walletHistory[position].entryDate)
        viewHolder.binding.couponCode.text = walletHistory[position].couponCode
        // Either condition marks a debit: type "2" with points "50" shows a red "- 50", while type
        // "1" with withdraw_type "3" shows a green "+ 50".
        if (walletHistory[position].type == "2" || walletHistory[position].withdraw_type == "10") {
            viewHolder.binding.points.setTextColor(activity.resources.getColor(R.color.red))
            viewHolder.binding.points.text = "- " + walletHistory[position].points
        } else {
            viewHolder.binding.points.setTextColor(activity.resources.getColor(R.color.green))
            viewHolder.binding.points.text = "+ " + walletHistory[position].points
        }

        // Only history type "0" reveals settleLayout and fills settleAmount; no other value
        // touches either view.
        if (historyType == "0") {
            viewHolder.binding.settleLayout.visibility = View.VISIBLE
            viewHolder.binding.settleAmount.text = walletHistory[position].settleAmount
        }
        // The divider defaults to visible on every bind and is hidden only when the image below
        // loads.
        viewHolder.binding.divider.visibility = View.VISIBLE
        val isPendingImageNull = PPCommonFunction().isBlankOrNull(walletHistory[position].image)

        if (!isPendingImageNull) {
            val imageUrl = walletHistory[position].image
            viewHolder.binding.image.visibility = View.VISIBLE
            Glide.with(activity).load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed load falls back to the divider and hides the image; returning
                        // false lets Glide continue its default error handling.
                        viewHolder.binding.divider.visibility = View.VISIBLE
                        viewHolder.binding.image.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The loaded image takes the divider's place.
                        viewHolder.binding.divider.visibility = View.GONE
                        viewHolder.binding.image.visibility = View.VISIBLE
                        return false
                    }
                }).into(viewHolder.binding.image)
        } else {
            // Cancels any request from an earlier bind, so a recycled row without an image does
            // not receive a late drawable.
            Glide.with(activity).clear(viewHolder.binding.image)
            viewHolder.binding.divider.visibility = View.VISIBLE
            viewHolder.binding.image.visibility = View.GONE
        }

        // Only null hides the coupon block; an empty couponCode string still shows it.
        if (walletHistory[position].couponCode != null) {
            viewHolder.binding.couponLayout.visibility = View.VISIBLE
        } else {
            viewHolder.binding.couponLayout.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        val binding = CoinhistoryitemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
