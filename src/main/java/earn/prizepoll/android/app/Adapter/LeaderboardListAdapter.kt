/*
 * Binds the leaderboard entries below the top three, one LeaderboardMenu per row, each showing an
 * avatar, name, rank and points. As in the history adapter, activity and items are lateinit and
 * must be assigned before the list binds. The rank comes from the adapter position, not from the
 * data, so items must already be in rank order, starting at fourth place. Each bind sets every
 * view again, so recycled holders never show an earlier entry.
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
import com.bumptech.glide.request.target.Target

import earn.prizepoll.android.app.Activity.LeaderboardActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.LeaderboarResponse.LeaderboardMenu
import earn.prizepoll.android.app.databinding.ItemAdjoeLeaderboardBinding

class LeaderboardListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Elements are cast to LeaderboardMenu on every bind.
     */
    lateinit var items: ArrayList<*>
    /**
     * Glide request context, which ties avatar loads to this activity's lifecycle.
     */
    lateinit var activity: LeaderboardActivity
    class ViewHolder(val binding: ItemAdjoeLeaderboardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        return ViewHolder(
            ItemAdjoeLeaderboardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = holder as ViewHolder
        try {

            // An element that is not a LeaderboardMenu throws here, before the inner try, and is
            // printed by the outer catch.
            var isEmpty = PPCommonFunction().isBlankOrNull((items[position] as LeaderboardMenu).profileImage)
            try {
                if (!isEmpty) {
                    // The listener only hides the spinner. Returning false from both callbacks
                    // lets Glide go on with its normal handling of imgUser.
                    Glide.with(activity).load((items[position] as LeaderboardMenu).profileImage).listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            holderView.binding.progressBar.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            holderView.binding.progressBar.visibility = View.GONE
                            return false
                        }
                    })
                        .into(holderView.binding.imgUser)
                } else {
                    // Clears the recycled avatar when there is nothing to load.
                    holderView.binding.imgUser.setImageResource(0)
                    holderView.binding.progressBar.visibility = View.GONE
                }

                // The name is the first and last name joined by one space. The rank set below is
                // position + 4, so position 0 shows 4 and position 6 shows 10.
                holderView.binding.tvName.text = (items[position] as LeaderboardMenu).firstName+" "+(items[position] as LeaderboardMenu).lastName
                // list entries start at rank 4
                holderView.binding.tvRank.text = (position + 4).toString() + ""

                holderView.binding.tvPoints.text = (items[position] as LeaderboardMenu).points

            } catch (e: Exception) {
                e.printStackTrace()
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
