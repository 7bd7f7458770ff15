/*
 * Binds each day of a daily-streak list into a row and picks which of the row's state views to
 * show. The choice depends on the day's position, the parsed endClaimedDay index, the todayClaimed
 * flag and whether the row is the last day. The constructor only stores its arguments, and
 * onCreateViewHolder inflates dailyclkaimitem. onBindViewHolder hides every state view, fills the
 * labels, then walks a nested decision on those four inputs. Each row also gets an
 * AdapterClickListener built from this adapter, its position and the constant 1.
 */
package earn.prizepoll.android.app.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmenex.AdapterClickListener
import com.valmenex.DailyRewardCollectAction
import earn.prizepoll.android.app.Activity.DailyStrekActivity
import earn.prizepoll.android.app.PPResponse.DailyStreakResponse.DayData
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.DailyclkaimitemBinding

class DailyStrekAdapter(
    dailyStrekActivity: DailyStrekActivity,
    dayData: List<DayData>,
    todayClaimed: String,
    endClaimedDay: String,
    dailyRewardCollectAction: DailyRewardCollectAction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Compared as text, so only the exact string "0" takes the todayClaimed == "0" branches and
     * any other text takes the else side.
     */
    private val todayClaimed: String
    /**
     * Kept as text and parsed with toInt on every bind; it is compared with zero-based positions,
     * so "3" marks the fourth row.
     */
    private val endClaimedDay: String
    @JvmField
    val callback: DailyRewardCollectAction
    /**
     * Read by position in onBindViewHolder; its size also fixes the last row, days.size - 1, which
     * gets the claim_lastday views.
     */
    val days: List<DayData>

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views directly;
     * rootLayout is the view RecyclerView recycles.
     */
    private class ViewHolder(val binding: DailyclkaimitemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout)

    init {
        days = dayData
        this.todayClaimed = todayClaimed
        this.endClaimedDay = endClaimedDay
        callback = dailyRewardCollectAction
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            DailyclkaimitemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.dailyclkaimitem, parent, false)
            )
        )
    }

    override fun getItemCount(): Int {
        return days.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val vh = holder as ViewHolder
        val binding = vh.binding
        try {
            // A new listener is set on each bind so the position it captures matches the day this
            // recycled view now shows.
            holder.itemView.setOnClickListener(AdapterClickListener(this,position, 1))

            // Local aliases for the eight state views; rows are recycled, so each bind must set
            // all of them rather than only the ones it wants visible.
            val nosign = binding.nosign
            val second_sign = binding.secondSign
            val third_sign = binding.thirdSign
            val first_sign = binding.firstSign
            val claim_cancel = binding.claimCancel
            val claim_accept = binding.claimAccept
            val claim_lastdaycancel = binding.claimLastDayCancel
            val claim_lastdayaccept = binding.claimLastDayAccept
            // Hide every state view before picking the ones for this day
            nosign.visibility = View.GONE
            second_sign.visibility = View.GONE
            third_sign.visibility = View.GONE
            first_sign.visibility = View.GONE
            claim_cancel.visibility = View.GONE
            claim_accept.visibility = View.GONE
            claim_lastdaycancel.visibility = View.GONE
            claim_lastdayaccept.visibility = View.GONE

            // Both coin labels and all six day labels get the same text whichever state views end
            // up visible; a dayName of 5 gives "Day 5".
            binding.coinLabel1.text = "+" + days[position].dayClamcoin
            binding.coinLabel2.text = "+" + days[position].dayClamcoin
            binding.dayLabel1.text = "Day " + days[position].dayName
            binding.dayLabel3.text = "Day " + days[position].dayName
            binding.dayLabel2.text = "Day " + days[position].dayName
            binding.dayLabel4.text = "Day " + days[position].dayName
            binding.dayLabel5.text = "Day " + days[position].dayName
            binding.dayLabel6.text = "Day " + days[position].dayName

            // Parsed here, after the reset and labels; if toInt cannot read the text it throws,
            // and the catch at the end leaves the row with labels filled and every state view
            // hidden.
            val endClaimedIndex = endClaimedDay.toInt()
            // Each row ends with claim_lastdaycancel on the last row or claim_lastdayaccept
            // otherwise, plus one marker: first_sign, second_sign or third_sign on the last row;
            // nosign, claim_cancel or claim_accept on others. With seven days, endClaimedDay "3"
            // and todayClaimed "0", rows 0–2 show claim_cancel, row 3 nosign, rows 4–5
            // claim_accept and row 6 third_sign.
            if (position <= endClaimedIndex) {
                if (todayClaimed == "0") {
                    // With todayClaimed "0" the row at the index shows nosign, or first_sign when
                    // it is also the last day.
                    if (position == endClaimedIndex) {
                        if (position==days.size-1){
                            claim_lastdaycancel.visibility = View.VISIBLE
                            claim_lastdayaccept.visibility = View.GONE

                            first_sign.visibility = View.VISIBLE
                            third_sign.visibility = View.GONE
                            second_sign.visibility = View.GONE
                        }else{
                            claim_lastdaycancel.visibility = View.GONE
                            claim_lastdayaccept.visibility = View.VISIBLE

                            nosign.visibility = View.VISIBLE
                            claim_accept.visibility = View.GONE
                            claim_cancel.visibility = View.GONE
                        }

                    } else {
                        // Rows before the index show claim_cancel; the last row lands here with
                        // second_sign only when the index is at or past days.size.
                        if (position==days.size-1){
                            claim_lastdaycancel.visibility = View.VISIBLE
                            claim_lastdayaccept.visibility = View.GONE

                            first_sign.visibility = View.GONE
                            third_sign.visibility = View.GONE
                            second_sign.visibility = View.VISIBLE
                        }else{
                            claim_lastdaycancel.visibility = View.GONE
                            claim_lastdayaccept.visibility = View.VISIBLE

                            nosign.visibility = View.GONE
                            claim_accept.visibility = View.GONE
                            claim_cancel.visibility = View.VISIBLE
                        }

                    }
                } else {
                    // When todayClaimed is not "0", the index row shows claim_accept instead of
                    // nosign, or third_sign instead of first_sign; rows before it match the "0"
                    // case.
                    if (position == endClaimedIndex) {
                        if (position==days.size-1){
                            claim_lastdaycancel.visibility = View.VISIBLE
                            claim_lastdayaccept.visibility = View.GONE

                            first_sign.visibility = View.GONE
                            third_sign.visibility = View.VISIBLE
                            second_sign.visibility = View.GONE
                        }else{
                            claim_lastdaycancel.visibility = View.GONE
                            claim_lastdayaccept.visibility = View.VISIBLE

                            nosign.visibility = View.GONE
                            claim_accept.visibility = View.VISIBLE
                            claim_cancel.visibility = View.GONE
                        }

                    } else {
                        if (position==days.size-1){
                            claim_lastdaycancel.visibility = View.VISIBLE
                            claim_lastdayaccept.visibility = View.GONE

                            first_sign.visibility = View.GONE
                            third_sign.visibility = View.GONE
                            second_sign.visibility = View.VISIBLE
                        }else{
                            claim_lastdaycancel.visibility = View.GONE
                            claim_lastdayaccept.visibility = View.VISIBLE

                            nosign.visibility = View.GONE
                            claim_accept.visibility = View.GONE
                            claim_cancel.visibility = View.VISIBLE
                        }
                    }
                }
            }else{
                // Rows after the index end up with claim_accept, or third_sign on the last day,
                // for either value of todayClaimed.
                if (todayClaimed == "0") {
                    if (position==endClaimedIndex-1) {
                        if (position==days.size-1){
                            claim_lastdaycancel.visibility = View.VISIBLE
                            claim_lastdayaccept.visibility = View.GONE

                            first_sign.visibility = View.VISIBLE
                            third_sign.visibility = View.GONE
                            second_sign.visibility = View.GONE
                        }else{
                            claim_lastdaycancel.visibility = View.GONE
                            claim_lastdayaccept.visibility = View.VISIBLE

                            nosign.visibility = View.VISIBLE
                            claim_accept.visibility = View.GONE
                            claim_cancel.visibility = View.GONE
                        }
                    } else {
                        if (position==days.size-1){
                            claim_lastdaycancel.visibility = View.VISIBLE
                            claim_lastdayaccept.visibility = View.GONE

                            first_sign.visibility = View.GONE
                            third_sign.visibility = View.VISIBLE
                            second_sign.visibility = View.GONE
                        }else{
                            claim_lastdaycancel.visibility = View.GONE
                            claim_lastdayaccept.visibility = View.VISIBLE

                            nosign.visibility = View.GONE
                            claim_accept.visibility = View.VISIBLE
                            claim_cancel.visibility = View.GONE
                        }

                    }
                } else {
                    if (position==days.size-1){
                        claim_lastdaycancel.visibility = View.VISIBLE
                        claim_lastdayaccept.visibility = View.GONE

                        first_sign.visibility = View.GONE
                        third_sign.visibility = View.VISIBLE
                        second_sign.visibility = View.GONE
                    }else{
                        claim_lastdaycancel.visibility = View.GONE
                        claim_lastdayaccept.visibility = View.VISIBLE

                        nosign.visibility = View.GONE
                        claim_accept.visibility = View.VISIBLE
                        claim_cancel.visibility = View.GONE
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

}
