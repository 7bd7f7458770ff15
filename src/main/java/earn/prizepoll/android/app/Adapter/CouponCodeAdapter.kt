/*
 * Renders the giveaway coupon list, with one GiveawayitemBinding row per GiveCouponCode showing an
 * icon, title, info text, coupon code and an optional action button. The secondary constructor
 * fills the two lateinit properties. The no-argument constructor leaves them unset, so
 * getItemCount throws until both are assigned. Each bind attaches two CouponClickListener
 * instances carrying the adapter and position, told apart by the third argument: 0 for the row
 * container and 1 for the action button. The whole bind runs inside a try block, so an exception
 * is printed and the row stays partly bound.
 */
package earn.prizepoll.android.app.Adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valmenex.CouponClickListener
import earn.prizepoll.android.app.Activity.GiveAwayActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.GiveAwayResponse.GiveCouponCode
import earn.prizepoll.android.app.databinding.GiveawayitemBinding

class CouponCodeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var couponCodes: List<GiveCouponCode>
    lateinit var activity: GiveAwayActivity

    constructor(activity: GiveAwayActivity, couponCodes: List<GiveCouponCode>) : this() {
        this.activity = activity
        this.couponCodes = couponCodes
    }

    class ViewHolder(val binding: GiveawayitemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return couponCodes.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder

        // Any exception from here on, such as an out-of-range position, is caught below, and the
        // views already set keep their values.
        try {
            val dataItem = couponCodes[position]

            // The fallback shows until the icon has actually loaded.
            viewHolder.binding.fallbackView.visibility = View.VISIBLE
            val imagePath =
                dataItem.digitalicon
            val isImageNull =
                PPCommonFunction().isBlankOrNull(imagePath)
            if (!isImageNull) {

                val imageView = viewHolder.binding.iconImage

                // iconImage is not made visible before the load, so on a recycled row whose icon
                // was hidden it reappears only once onResourceReady runs.
                Glide.with(activity).load(imagePath)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the fallback stays and the icon is hidden; returning
                            // false lets Glide go on with its default failure handling.
                            viewHolder.binding.fallbackView.visibility = View.VISIBLE
                            viewHolder.binding.iconImage.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: com.bumptech.glide.load.DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            viewHolder.binding.fallbackView.visibility = View.GONE
                            viewHolder.binding.iconImage.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(imageView)
            } else {
                // With no icon path, no Glide request is made for this bind.
                viewHolder.binding.fallbackView.visibility = View.VISIBLE
                viewHolder.binding.iconImage.visibility = View.GONE
            }

            viewHolder.binding.infoText.text =
                dataItem.couponMoreInfo
            viewHolder.binding.titleText.text =
                dataItem.couponTitle
            viewHolder.binding.couponCodeText.text =
                dataItem.giveCouponCode
            // A TextView whose layout uses marquee ellipsizing scrolls only while selected, so
            // these lines let long texts scroll.
            viewHolder.binding.infoText.isSelected = true
            viewHolder.binding.titleText.isSelected = true
            viewHolder.binding.couponCodeText.isSelected = true
            // The third argument 0 marks a tap on the row body.
            viewHolder.binding.container.setOnClickListener(CouponClickListener(this, position, 0))

            val isTextNull =
                PPCommonFunction().isBlankOrNull(dataItem.buttonName)
            // A blank or null buttonName hides the button rather than showing it without a label.
            if (isTextNull) {
                viewHolder.binding.actionButton.visibility = View.GONE
            } else {
                viewHolder.binding.actionButton.visibility = View.VISIBLE
                viewHolder.binding.buttonText.text =
                    dataItem.buttonName
            }

            // Attached even when the button is hidden; a GONE view receives no taps, so code 1
            // arrives only when buttonName is present.
            viewHolder.binding.actionButton.setOnClickListener(CouponClickListener(this, position, 1))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * There is a single layout, so viewType is unused.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        val binding = GiveawayitemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
