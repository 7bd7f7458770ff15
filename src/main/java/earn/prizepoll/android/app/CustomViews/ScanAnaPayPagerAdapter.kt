/*
 * Shows each scan-and-pay slider entry as one full-size ImageView page, with Glide loading the
 * picture from the entry's photos value. A tap on a page calls the optional listener with that
 * page's current adapter position.
 */
package earn.prizepoll.android.app.CustomViews

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import earn.prizepoll.android.app.PPResponse.HomeResponse.ScanAndPaySlider

/** One page per scan-and-pay slider: its picture, full size; a tap reports the page's position. */
class ScanAnaPayPagerAdapter(private val sliderList: List<ScanAndPaySlider>) :
    RecyclerView.Adapter<ScanAnaPayPagerAdapter.SliderHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    var onItemClickListener: OnItemClickListener? = null

    class SliderHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return SliderHolder(imageView)
    }

    override fun onBindViewHolder(holder: SliderHolder, position: Int) {
        // Glide ties the load to the view, so binding a recycled view replaces any load still
        // pending for it.
        Glide.with(holder.imageView).load(sliderList[position].photos).into(holder.imageView)
        holder.imageView.setOnClickListener {
            // The position is read when the tap happens, not when the view is bound, so it stays
            // right after items move. It is RecyclerView.NO_POSITION (-1) if the holder no longer
            // has one.
            onItemClickListener?.onItemClick(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount() = sliderList.size
}
