/*
 * Shows quick-task rows, each with an icon, title, info line and points text taken from a DayData
 * item. onCreateViewHolder wraps a QuicktaskItemBinding in ViewHolder. onBindViewHolder casts the
 * item at the position, loads homeicon with Glide while a progress bar shows, then fills the three
 * text views. Taps go to a QuicktaskClickListener built from this adapter and the row position.
 */
package earn.prizepoll.android.app.Adapter

import android.annotation.SuppressLint
import android.app.Activity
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
import com.valmenex.DayDataClickHandler
import com.valmenex.QuicktaskClickListener

import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.HomeResponse.DayData
import earn.prizepoll.android.app.databinding.QuicktaskItemBinding

/**
 * Because the list is typed ArrayList<*>, items are cast to DayData on every bind; an item of
 * another type stops that bind at the first cast.
 */
class Quicktask_Bottom_Adapter(
    private val activity: Activity,
    private val dayData: ArrayList<*>,
    @JvmField val listener: DayDataClickHandler
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun getItemCount(): Int {
        return dayData.size
    }

    /**
     * Returns the backing list itself, not a copy, so changes made through it affect what the
     * adapter counts and binds.
     */
    fun getDayData(): ArrayList<*> = dayData

    class ViewHolder(val binding: QuicktaskItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

    @SuppressLint("WrongConstant") override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val binding = viewHolder.binding

        try {
            viewHolder.itemView.setOnClickListener(
                QuicktaskClickListener(
                    this,
                    position,
                    0
                )
            )
            // The spinner is shown before the load starts; only a successful Glide load hides it.
            binding.pbLoading.visibility = View.VISIBLE
            viewHolder.itemView.setOnClickListener(
                QuicktaskClickListener(
                    this,
                    position,
                    1
                )
            )


            // If this cast fails, the outer catch skips the rest, so the icon and texts keep
            // whatever the recycled holder last showed.
            val img = (dayData[position] as DayData).homeicon


            val pbLoading = binding.pbLoading
            val iv_app_icon = binding.ivAppIcon
            val tv_app_name = binding.tvAppName
            val tv_point_earn = binding.tvPointEarn
            val tv_taskinfo = binding.tvTaskinfo

            try {
                val isBlank = PPCommonFunction().isBlankOrNull(img)
                if (!isBlank) {

                    Glide.with(activity)
                        .load(img)
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ) : Boolean {
                                // On failure the spinner stays on and the icon is hidden, so a
                                // broken URL looks like a row that is still loading. Returning
                                // false lets Glide continue its own target handling.
                                viewHolder.binding.pbLoading.visibility = View.VISIBLE
                                viewHolder.binding.ivAppIcon.visibility = View.GONE
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable, model: Any, target: Target<Drawable?>?,
                                dataSource: DataSource, isFirstResource: Boolean
                            ) : Boolean {
                                viewHolder.binding.pbLoading.visibility = View.GONE
                                viewHolder.binding.ivAppIcon.visibility = View.VISIBLE
                                return false
                            }
                        })
                        .into(iv_app_icon)

                } else {
                    // A row with no icon URL looks the same as a failed load: spinner on, icon
                    // gone.
                    pbLoading.visibility = View.VISIBLE

                    iv_app_icon.visibility = View.GONE
                }

                // The texts are set after the icon branch and whatever its result, so a row
                // without an icon still gets its title, info and points.
                tv_app_name.text = (dayData[position] as DayData).hOMEtitle
                // Selection is what lets a TextView's marquee scroll, if the layout enables
                // marquee ellipsizing.
                tv_app_name.setSelected(true)

                tv_taskinfo.setText((dayData[position] as DayData).homeMoreInfo)
                tv_taskinfo.setSelected(true)

                tv_point_earn.text = (dayData[position] as DayData).homequickPoints

            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The parent is passed only for layout parameters; RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            QuicktaskItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            )
        )
    }
}
