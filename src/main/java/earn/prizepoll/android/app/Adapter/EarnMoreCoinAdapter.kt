/*
 * Renders the earn-more-coins items, one per row, from each item's photos URL using the same three
 * display paths as the giveaway platform rows. Only the progress bar shows when isBlankOrNull
 * accepts the URL, an animation view handles ".json" URLs, and Glide loads any other URL into
 * imageView. The view holder comes from the binding's own inflate, and each row gets an
 * AdapterClickListener with this adapter, its position and the constant 3. Binding has no try
 * block here, so an exception while binding a row reaches RecyclerView.
 */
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

class EarnMoreCoinAdapter(
    activity: Activity,
    earnMoreCoins: java.util.ArrayList<EarnMoreCoins>,
    handler: OfferRedirectHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val activity: Activity
    @JvmField
    val callback: OfferRedirectHandler
    /**
     * The reference passed in is stored as is, so changes made to that list later appear only once
     * the adapter is notified.
     */
    private val earnMoreCoins: ArrayList<EarnMoreCoins>

    private class ViewHolder(val binding: HomebottomsheetitemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    init {
        this.earnMoreCoins = earnMoreCoins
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
        val vh = holder as ViewHolder
        val binding = vh.binding
        // Shown before the branches so the row reads as loading; the blank-URL branch leaves it
        // on.
        binding.progressBar.visibility = View.VISIBLE
        holder.itemView.setOnClickListener(AdapterClickListener(this,position, 3))


        val imageUrl = earnMoreCoins.get(position).photos
        val commonFunction = PPCommonFunction()
        val progressBar =binding.progressBar
        val imageView = binding.imageView
        val animationView=binding.animationView
        // A blank URL keeps only the spinner, and clear cancels any Glide load left over from this
        // view's previous row.
        if (commonFunction.isBlankOrNull(imageUrl)) {
            progressBar.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            animationView.visibility = View.GONE
            Glide.with(activity).clear(imageView)
       } else {
            progressBar.visibility = View.GONE
           // Case-sensitive suffix check; any other URL, including one ending in ".JSON", goes to
           // Glide.
           if(imageUrl.endsWith(".json")){
               animationView.visibility = View.VISIBLE
               imageView.visibility = View.GONE
               Glide.with(activity).clear(imageView)
               animationView.setAnimationFromUrl(imageUrl)
               animationView.playAnimation()
           }else{
               imageView.visibility = View.VISIBLE
               animationView.visibility = View.GONE
               // The spinner hidden at the top of this branch returns for the network load, and
               // the listener hides it when Glide finishes.
               progressBar.visibility = View.VISIBLE
               Glide.with(activity).load(imageUrl).listener(object : RequestListener<Drawable> {

                   override fun onLoadFailed(
                       e: GlideException?,
                       model: Any?,
                       target: Target<Drawable>,
                       isFirstResource: Boolean,
                   ): Boolean {
                       // A failed load hides the image as well, leaving the row blank.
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

               }).into(imageView)
           }

       }
    }


}
