/*
 * Renders past leaderboard results, one row per LeaderboardDetailItem, each showing a formatted
 * declaration date and up to three winners. Both activity and items are lateinit, so they must be
 * assigned before the RecyclerView asks for a count or binds a row. onBindViewHolder formats the
 * date, then passes each winner's LeaderboardMenu, together with that slot's avatar, spinner and
 * text views, to setWinnerData. setWinnerData loads the avatar through Glide and fills in the name
 * and points. Slots two and three are set INVISIBLE rather than GONE when a row has fewer winners,
 * so the layout keeps their space. Exceptions are printed and swallowed at several levels of
 * nesting.
 */
package earn.prizepoll.android.app.Adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import earn.prizepoll.android.app.Activity.LeaderboardHistoryActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.LeaderboarResponse.LeaderboardDetailItem
import earn.prizepoll.android.app.PPResponse.LeaderboarResponse.LeaderboardMenu
import earn.prizepoll.android.app.databinding.LeaderboardhistoryitemBinding

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LeaderboardHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Used as the Glide request context, so avatar loads follow this activity's lifecycle; must be
     * set before the first bind.
     */
    lateinit var activity: LeaderboardHistoryActivity
    /**
     * Star-projected list whose elements onBindViewHolder casts to LeaderboardDetailItem; any
     * other element type throws ClassCastException, which the outermost catch prints.
     */
    lateinit var items: ArrayList<*>
    class ViewHolder(val binding: LeaderboardhistoryitemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Fills one winner slot. On the Glide path the listener hides the spinner on both success and
     * failure, and returning false from each callback lets Glide go on with its normal handling of
     * the target.
     */
    fun setWinnerData(
        leaderDetail: LeaderboardMenu,
        userImage: ImageView, progressBar: ProgressBar,
        userName: TextView, userPoints: TextView
    ) {

        try {
            // A blank or null image value skips the request entirely and goes to the else branch,
            // which clears the avatar.
            if (!PPCommonFunction().isBlankOrNull(leaderDetail.profileImage)) {
                Glide.with(activity).load(leaderDetail.profileImage).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar.visibility = View.GONE
                        return false
                    }
                })
                    .into(userImage)
            } else {
                // Resource id 0 removes any drawable left from a recycled row, so an earlier
                // winner's avatar does not stay on screen.
                userImage.setImageResource(0)
                progressBar.visibility = View.GONE
            }

            userPoints.text = leaderDetail.points
            // Kotlin string concatenation turns a null name part into the text "null" instead of
            // throwing.
            userName.text = leaderDetail.firstName + " " + leaderDetail.lastName

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Throws UninitializedPropertyAccessException if items has not been assigned yet.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            LeaderboardhistoryitemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holderView = holder as ViewHolder
        try {

            val declarationDate = (items[position] as LeaderboardDetailItem).declarationDate
            var dateText = ""
            if (!PPCommonFunction().isBlankOrNull(declarationDate)) {
                // Both formats use the device locale, so the month abbreviation in the output
                // follows the user's language. A value that fails to parse leaves date null, and
                // tvDate then shows empty text.
                val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
                val outputFormat: DateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.getDefault())
                var date: Date? = null
                try {
                    date = inputFormat.parse(declarationDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                if (date != null) {
                    dateText = outputFormat.format(date)
                }
            }
            // Set even when empty, so a recycled row does not keep the previous row's date.
            holderView.binding.tvDate.text = dateText
            // data!! throws when the item has no winner list, and index 0 needs at least one
            // entry. Either failure goes to the outermost catch after tvDate has already been set,
            // so that row's slot views keep whatever they last showed.
            val leaderDetail = (items[position] as LeaderboardDetailItem).data!!
            setWinnerData(
                leaderDetail[0],
                holderView.binding.top1UserImg,
                holderView.binding.pg1,
                holderView.binding.tvTop1UserName,
                holderView.binding.tvTop1UserPoint
            )

            // The winner count picks the slots. With 1 winner, slots 2 and 3 are both INVISIBLE.
            // With 2, slot 2 shows and slot 3 hides. With 3 or more, all three show, and entries
            // after index 2 are ignored.
            val winnerCount = (items[position] as LeaderboardDetailItem).data!!.size
            try {
                if (winnerCount < 2) {
                    // INVISIBLE keeps the slot's space. The explicit VISIBLE in the else branch
                    // brings the slot back when the holder is reused for a row with more winners.
                    holderView.binding.layoutTop2.visibility = View.INVISIBLE
                } else {
                    holderView.binding.layoutTop2.visibility = View.VISIBLE
                    val leaderDetail2 = (items[position] as LeaderboardDetailItem).data!!
                    setWinnerData(
                        leaderDetail2[1],
                        holderView.binding.top2UserImg,
                        holderView.binding.pg2,
                        holderView.binding.tvTop2UserName,
                        holderView.binding.tvTop2UserPoint
                    )
                }
                val top3 = (items[position] as LeaderboardDetailItem).data!!.size
                // A separate try means a failure in slot 3 is printed while slot 2 stays bound. A
                // failure in the slot-2 block above skips this block entirely.
                try {
                    if (top3 < 3) {
                        holderView.binding.layoutTop3.visibility = View.INVISIBLE
                    } else {
                        holderView.binding.layoutTop3.visibility = View.VISIBLE
                        val leaderDetail3 = (items[position] as LeaderboardDetailItem).data!!
                        setWinnerData(
                            leaderDetail3[2],
                            holderView.binding.top3UserImg,
                            holderView.binding.pg3,
                            holderView.binding.tvTop3UserName,
                            holderView.binding.tvTop3UserPoint
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
