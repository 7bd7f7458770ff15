/*
 * Fills each row with one offer picture. onCreateViewHolder wraps an OffersinglesliderBinding in
 * ViewHolder. onBindViewHolder casts the item at the position to GridData and reads its fullPhotos
 * URL: URLs ending in .json play in the Lottie view, and Glide loads any other URL into the icon.
 * The progress bar, icon and Lottie visibilities are switched for each outcome, and a tap hands
 * the raw list item to the OfferClickHandler.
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
import com.valmenex.OfferClickHandler

import earn.prizepoll.android.app.Activity.OfferwallActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.OfferWallResponse.GridData
import earn.prizepoll.android.app.databinding.OffersinglesliderBinding

class OfferSingleSliderAdapter(
    private val activity: OfferwallActivity,
    private val dayData: ArrayList<*>,
    @JvmField val listener: OfferClickHandler
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dayData.size
    }

    class ViewHolder(val binding: OffersinglesliderBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("WrongConstant")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ViewHolder = holder as ViewHolder
        val binding = viewHolder.binding

        try {
            binding.pbLoading.visibility = View.VISIBLE
            // This is set before the GridData cast, so a row whose item is not GridData still
            // forwards taps, passing the item uncast.
            viewHolder.itemView.setOnClickListener(View.OnClickListener {
                listener.onClickHandle(
                    it,
                    dayData[position]
                )
            })

            // A non-GridData item throws here and the outer catch ends the bind, leaving the
            // spinner visible.
            val item: GridData = dayData[position] as GridData

            val img: String? = item.fullPhotos


            val pbLoading = binding.pbLoading
            val iv_app_icon = binding.ivAppIcon
            val lottie = binding.lottie

            try {
                val isBlank: Boolean = PPCommonFunction().isBlankOrNull(img)
                if (!isBlank) {
                    pbLoading.visibility = View.GONE
                    // The check is case-sensitive, so for example anim.JSON goes to Glide instead
                    // of Lottie.
                    if (img!!.endsWith(".json")) {
                        lottie.visibility = View.VISIBLE
                        iv_app_icon.visibility = View.GONE

                        // The Lottie view fetches the URL itself and no completion callback is
                        // attached, which is why the spinner was hidden above.
                        lottie.setAnimationFromUrl(img);
                        lottie.playAnimation();
                    } else {
                        iv_app_icon.visibility = View.VISIBLE
                        lottie.visibility = View.GONE
                        // The spinner is shown again because the line above hid it; the Glide
                        // listener hides it whether the load succeeds or fails.
                        pbLoading.visibility = View.VISIBLE

                        Glide.with(activity)
                            .load(img)
                            .listener(object : RequestListener<Drawable>{
                                override fun onLoadFailed(
                                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean)
                                : Boolean {
                                    viewHolder.binding.pbLoading.visibility = View.GONE
                                    viewHolder.binding.ivAppIcon.visibility = View.GONE
                                    // Returning false lets Glide carry on with its normal target
                                    // handling; a failed load leaves the row showing neither
                                    // spinner nor icon.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable, model: Any, target: Target<Drawable>?,
                                    dataSource: DataSource, isFirstResource: Boolean)
                                : Boolean {
                                    viewHolder.binding.pbLoading.visibility = View.GONE
                                    viewHolder.binding.ivAppIcon.visibility = View.VISIBLE
                                    return false
                                }



                            }).into(iv_app_icon)
                    }


                } else {
                    // With no URL nothing will ever hide the bar, so the row keeps spinning.
                    pbLoading.visibility = View.VISIBLE
                    iv_app_icon.visibility = View.GONE
                    lottie.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds item views to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: OffersinglesliderBinding = OffersinglesliderBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }
}
