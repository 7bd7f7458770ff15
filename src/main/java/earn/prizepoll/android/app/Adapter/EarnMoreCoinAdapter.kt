package earn.prizepoll.android.app.Adapter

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
import com.valmenex.AdapterClickListener
import com.valmenex.OfferRedirectHandler
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.HomeResponse.EarnMoreCoins
import earn.prizepoll.android.app.databinding.HomebottomsheetitemBinding

/**
 * Lists EarnMoreCoins entries. Each row's photos value is shown as a Lottie animation when it ends
 * in ".json", and as a Glide image otherwise.
 */
class EarnMoreCoinAdapter(
    activity: Activity,
    dataArraylist: java.util.ArrayList<EarnMoreCoins>,
    handler: OfferRedirectHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val activity: Activity
    @JvmField
    val callback: OfferRedirectHandler
    /**
     * This is the caller's list itself, not a copy, so changes to it appear only after a notify
     * call.
     */
    private val earnMoreCoins: ArrayList<EarnMoreCoins>

    private class ViewHolder(val binding: HomebottomsheetitemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    init {
        earnMoreCoins = dataArraylist
        this.activity = activity
        callback = handler
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            HomebottomsheetitemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return earnMoreCoins.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Binding here has no try, so an exception reaches the RecyclerView instead of being
        // swallowed.
        val vh = holder as ViewHolder
        val binding = vh.binding
        binding.progressBar.visibility = View.VISIBLE
        // The position is fixed at bind time, so rows must be rebound if the list shifts.
        holder.itemView.setOnClickListener(AdapterClickListener(this,position, 3))


        val logo_string = earnMoreCoins.get(position).photos
        val commonFunction = PPCommonFunction()
        val bararray =binding.progressBar
        val imgvieaq = binding.imageView
        val sqvimg=binding.animationView
        // A blank photos value keeps the bar showing, with no image or animation.
        if (commonFunction.isBlankOrNull(logo_string)) {
            bararray.visibility = View.VISIBLE
            imgvieaq.visibility = View.GONE
            sqvimg.visibility = View.GONE
            Glide.with(activity).clear(imgvieaq)
       } else {
            bararray.visibility = View.GONE
           if(logo_string.endsWith(".json")){
               sqvimg.visibility = View.VISIBLE
               imgvieaq.visibility = View.GONE
               Glide.with(activity).clear(imgvieaq)
               sqvimg.setAnimationFromUrl(logo_string)
               sqvimg.playAnimation()
           }else{
               imgvieaq.visibility = View.VISIBLE
               sqvimg.visibility = View.GONE
               // The bar comes back during the Glide load. Both callbacks hide it, a failure also
               // hides the image, and returning false keeps Glide's own target handling.
               bararray.visibility = View.VISIBLE
               Glide.with(activity).load(logo_string).listener(object : RequestListener<Drawable> {

                   override fun onLoadFailed(
                       e: GlideException?,
                       model: Any?,
                       target: Target<Drawable>,
                       isFirstResource: Boolean,
                   ): Boolean {
                       binding.progressBar.visibility = View.GONE
                       binding.imageView.visibility = View.GONE
                       return false
                   }

                   override fun onResourceReady(
                       resource: Drawable,
                       model: Any,
                       target: Target<Drawable>?,
                       dataSource: DataSource,
                       isFirstResource: Boolean,
                   ): Boolean {
                       binding.progressBar.visibility = View.GONE
                       binding.imageView.visibility = View.VISIBLE
                       return false
                   }

               }).into(imgvieaq)
           }

       }
    }


}
