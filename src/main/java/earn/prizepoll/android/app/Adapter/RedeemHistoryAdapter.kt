/*
 * Binds a list of withdrawal history records to RecyclerView rows, each inflated from
 * RedeemhistoryitemBinding. For each position, onBindViewHolder first hides every optional
 * section. It then reveals the account, transaction, delivery, comment and coupon sections only
 * when the matching field is non-blank, chooses an account label from withdraw_type, and sets a
 * status text and color from isDeliverd. A second status pass afterwards sets the final status
 * text and the details caption. The icon is loaded through Glide, tied to the host activity, with
 * a listener that swaps a progress bar and the image. Clicks on the copy icon, the details text
 * and the link text go to listener objects that receive this adapter plus a position and action
 * code, or a fixed code.
 */
package earn.prizepoll.android.app.Adapter

import android.annotation.SuppressLint
import android.graphics.Paint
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
import com.valmenex.MultiActionClickListener
import com.valmenex.RedeemHistoryClickListener

import earn.prizepoll.android.app.Activity.WithdrawHistoryActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.PointHistoryResponse.PointHisWallet
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.RedeemhistoryitemBinding

/**
 * Holds the caller's ArrayList by reference, so rows show whatever that list contains at bind
 * time. Changes to the list need the usual RecyclerView notify calls before getItemCount and
 * onBindViewHolder see them.
 */
class RedeemHistoryAdapter(
    val activity: WithdrawHistoryActivity,
    val historyData: ArrayList<PointHisWallet>,
    val callback: (Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Always creates the nested ViewHolder. attachToParent is false because RecyclerView attaches
     * the row itself, and returning only this holder type is what lets the cast in
     * onBindViewHolder hold.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            RedeemhistoryitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }


    /**
     * Keeps the generated binding so onBindViewHolder can reach every row view directly.
     */
    class ViewHolder(val binding: RedeemhistoryitemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }


    /**
     * Reads the current size of historyData; an empty list yields zero rows, and onBindViewHolder
     * is then never called.
     */
    override fun getItemCount(): Int {
        return historyData.size
    }

    /**
     * Literal labels and status strings are assigned directly to views, which the suppressed
     * SetTextI18n check would otherwise flag.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") i: Int) {
        // The cast cannot fail while onCreateViewHolder is the only source of holders for this
        // adapter.
        val viewHolder = holder as ViewHolder

        // Underline the clickable / highlighted texts
        viewHolder.binding.txtPoints.paintFlags = viewHolder.binding.txtPoints.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // OR-ing keeps the existing paint flags, and setting a bit that is already set is harmless
        // when a recycled row is bound again.
        viewHolder.binding.txtDetails.paintFlags = viewHolder.binding.txtDetails.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewHolder.binding.txtLink.paintFlags = viewHolder.binding.txtLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewHolder.binding.txtStatus.paintFlags = viewHolder.binding.txtStatus.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The entry date is written on every bind, so a recycled row never keeps the date of the
        // item it showed before.
        val date = PPCommonFunction().formatDateOrEmpty(historyData[i].entryDate)
        viewHolder.binding.txtDate.text= date
        // Every optional section is hidden up front because holders are recycled. Without this
        // reset, a row could keep the account, coupon or transaction section of the item
        // previously bound to it. All later steps only ever switch sections back to VISIBLE.
        viewHolder.binding.layoutStatus.visibility= View.GONE
        viewHolder.binding.layoutTxnId.visibility= View.GONE
        viewHolder.binding.layoutDeliveryDate.visibility= View.GONE
        viewHolder.binding.layoutAccount.visibility= View.GONE
        viewHolder.binding.layoutCoupon.visibility= View.GONE
        viewHolder.binding.layoutExtraInfo.visibility= View.GONE
        viewHolder.binding.layoutComment.visibility= View.GONE
        // The comment section is shown only when the comment passes the isBlankOrNull check;
        // otherwise it stays hidden.
        if(!PPCommonFunction().isBlankOrNull(historyData[i].comment)){
            val comment = historyData[i].comment
            viewHolder.binding.layoutComment.visibility= View.VISIBLE
            viewHolder.binding.txtComment.text= comment
        }
        else {
            viewHolder.binding.layoutComment.visibility= View.GONE
        }
        // isDeliverd selects one of four branches: "1" is Success, "2" is Refund, "3" is Canceled,
        // and any other value falls through to Pending.
        if (historyData[i].isDeliverd.equals("1")) {
            // Every status branch repeats the same account mapping. withdraw_type "8" and "10"
            // label the value as a UPI Id, "12" and "2" as an Email Id, and any other type as a
            // Mobile No. The account row stays hidden when mobileNo is blank. Example: isDeliverd
            // "2" with withdraw_type "12" and a mobileNo set shows the Email Id label with a
            // Refund status.
            if(historyData[i].withdraw_type.equals("8")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    // The selected state is what a TextView needs for marquee scrolling, if its
                    // layout declares that ellipsize mode, so long account values can scroll.
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "UPI Id : "
                }
            }
            else if(historyData[i].withdraw_type.equals("10")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "UPI Id : "
                    // Only type "10" also reveals the extra info section, and only when mobileNo
                    // is non-blank, since this line sits inside that check.
                    viewHolder.binding.layoutExtraInfo.visibility= View.VISIBLE
                }
            }
            else if(historyData[i].withdraw_type.equals("12") || historyData[i].withdraw_type.equals("2")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "Email Id : "
                }
            }
            else{
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "Mobile No : "
                }
            }
            // The transaction id and delivery date sections are revealed only in the "1" branch;
            // the other statuses leave them hidden from the reset.
            if(!PPCommonFunction().isBlankOrNull(historyData[i].txnID)){
                val txnID = historyData[i].txnID
                viewHolder.binding.layoutTxnId.visibility= View.VISIBLE
                viewHolder.binding.txtTxnId.text = txnID
                viewHolder.binding.txtTxnId.isSelected=true
            }

            if(!PPCommonFunction().isBlankOrNull(historyData[i].deliveryDate)){
                viewHolder.binding.layoutDeliveryDate.visibility= View.VISIBLE
                // The delivery date goes through the same formatter as the entry date before it is
                // shown.
                val deliveryDate = PPCommonFunction().formatDateOrEmpty(historyData[i].deliveryDate)
                viewHolder.binding.txtDeliveryDate.text = deliveryDate
                viewHolder.binding.txtDeliveryDate.isSelected = true
            }

            viewHolder.binding.layoutStatus.visibility = View.VISIBLE
            viewHolder.binding.txtStatus.text = "Success"
            // The color set in each status branch is the one that remains, because the second
            // status pass further down only changes text and visibility.
            viewHolder.binding.txtStatus.setTextColor(activity.resources.getColor(R.color.status_success))
        }

        else if (historyData[i].isDeliverd.equals("2")) {
            if(historyData[i].withdraw_type.equals("8")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "UPI Id : "
                }
            }
            else if(historyData[i].withdraw_type.equals("10")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "UPI Id : "
                    viewHolder.binding.layoutExtraInfo.visibility= View.VISIBLE
                }
            }
            else if(historyData[i].withdraw_type.equals("12") || historyData[i].withdraw_type.equals("2")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "Email Id : "
                }
            }
            else{
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "Mobile No : "
                }
            }
            viewHolder.binding.layoutStatus.visibility = View.VISIBLE
            viewHolder.binding.txtStatus.setTextColor(activity.resources.getColor(R.color.status_refund))
            viewHolder.binding.txtStatus.text = "Refund"
        }
        else if (historyData[i].isDeliverd.equals("3")) {
            if(historyData[i].withdraw_type.equals("8")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "UPI Id : "
                }
            }
            else if(historyData[i].withdraw_type.equals("10")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "UPI Id : "
                    viewHolder.binding.layoutExtraInfo.visibility= View.VISIBLE
                }
            }
            else if(historyData[i].withdraw_type.equals("12") || historyData[i].withdraw_type.equals("2")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "Email Id : "
                }
            }
            else{
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "Mobile No : "
                }
            }
            viewHolder.binding.layoutStatus.visibility = View.VISIBLE
            viewHolder.binding.txtStatus.text = "Canceled"
            // This text is replaced further down by "Cancelled" from the second pass, so only the
            // color from this branch survives for status "3".
            viewHolder.binding.txtStatus.setTextColor(activity.resources.getColor(R.color.status_canceled))
        } else {
            if(historyData[i].withdraw_type.equals("8")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "UPI Id : "
                }
            }
            else if(historyData[i].withdraw_type.equals("10")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "UPI Id : "
                    viewHolder.binding.layoutExtraInfo.visibility= View.VISIBLE
                }
            }
            else if(historyData[i].withdraw_type.equals("12") || historyData[i].withdraw_type.equals("2")){
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "Email Id : "
                }
            }
            else{
                if(!PPCommonFunction().isBlankOrNull(historyData[i].mobileNo)){
                    val account = historyData[i].mobileNo
                    viewHolder.binding.layoutAccount.visibility= View.VISIBLE
                    viewHolder.binding.txtAccount.text= account
                    viewHolder.binding.txtAccount.isSelected=true
                    viewHolder.binding.txtAccountLabel.text = "Mobile No : "
                }
            }
            viewHolder.binding.layoutStatus.visibility = View.VISIBLE
            // The pending color applies to any isDeliverd value other than "1", "2" or "3".
            viewHolder.binding.txtStatus.setTextColor(activity.resources.getColor(R.color.status_pending))
            viewHolder.binding.txtStatus.text = "Pending"
        }

        // Points and title are copied straight from the record, with no formatting.
        viewHolder.binding.txtPoints.text =historyData[i].points
        viewHolder.binding.txtTitle.text =historyData[i].title
        viewHolder.binding.txtTitle.isSelected =true

        // This write runs for every status, so the delivery date view always holds the formatted
        // value, even while its section is hidden for records that are not delivered.
        viewHolder.binding.txtDeliveryDate.text = PPCommonFunction().formatDateOrEmpty(historyData[i].deliveryDate)
        viewHolder.binding.txtDeliveryDate.isSelected =true

        // In the second status pass, status visibility and text are set again for the same four
        // cases, and the details caption is chosen. "See Details" appears only for delivered
        // records and "Check Status" for all others. Its text wins over the first pass because it
        // runs later.
        if (historyData[i].isDeliverd.equals("1")) {
            viewHolder.binding.layoutStatus.visibility = View.VISIBLE
            viewHolder.binding.txtStatus.text = "Success"
            viewHolder.binding.txtDetails.text =  "See Details > >"

        } else  if (historyData[i].isDeliverd.equals("2")) {
            viewHolder.binding.layoutStatus.visibility = View.VISIBLE
            viewHolder.binding.txtStatus.text = "Refund"
            viewHolder.binding.txtDetails.text =  "Check Status > >"
        } else  if (historyData[i].isDeliverd.equals("3")) {
            viewHolder.binding.layoutStatus.visibility = View.VISIBLE
            viewHolder.binding.txtStatus.text = "Cancelled"
            viewHolder.binding.txtDetails.text =  "Check Status > >"
        } else {
            viewHolder.binding.layoutStatus.visibility = View.VISIBLE
            viewHolder.binding.txtStatus.text = "Pending"
            viewHolder.binding.txtDetails.text =  "Check Status > >"
        }



        // The progress bar is shown on every bind and hidden only when Glide reports a ready
        // image. A recycled row therefore shows the loader again until its own icon arrives.
        viewHolder.binding.progressBar.visibility = View.VISIBLE


        val iconUrl = historyData[i].icon
        if (!PPCommonFunction().isBlankOrNull(iconUrl)) {
            // Tying the request to the activity lets Glide follow that activity's lifecycle.
            // Loading into ivIcon also replaces any earlier request still attached to that view.
            Glide.with(activity).load(iconUrl)
                .listener(object : RequestListener<Drawable?> {
                    // Both callbacks return false, so Glide still applies the result to the target
                    // itself after the visibility changes made here.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Keep loader visible and hide the image view
                        viewHolder.binding.progressBar.visibility = View.VISIBLE
                        // On failure the icon is hidden while the loader stays visible, so a row
                        // whose icon never loads keeps showing the progress bar.
                        viewHolder.binding.ivIcon.visibility = View.GONE

                        return false // Return false to indicate that the event has not been handled
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Hide loader and keep visibility of image view
                        viewHolder.binding.progressBar.visibility = View.GONE
                        viewHolder.binding.ivIcon.visibility = View.VISIBLE
                        return false // Return false to indicate that the event has not been handled
                    }
                })
                .into(viewHolder.binding.ivIcon)
        } else {
            // With no icon URL, clear cancels any load still aimed at this recycled view, so an
            // image from an earlier row cannot land here later. The loader then stays up, as in
            // the failure case.
            Glide.with(activity).clear(viewHolder.binding.ivIcon)
            viewHolder.binding.progressBar.visibility = View.VISIBLE
            viewHolder.binding.ivIcon.visibility = View.GONE
        }



        //couponCode
        if(!PPCommonFunction().isBlankOrNull(historyData[i].couponeCode)){
           // The coupon section is revealed only for a non-blank code. Otherwise it stays hidden
           // from the reset, and the copy icon gets no new listener on this bind.
           val couponCode = historyData[i].couponeCode
            viewHolder.binding.layoutCoupon.visibility= View.VISIBLE
            viewHolder.binding.txtCouponCode.text= couponCode
            viewHolder.binding.txtCouponCode.isSelected=true
            // The listener receives this adapter, the bound position and action code 0. Position i
            // is fixed at bind time; the RecyclerView lint check flags this kind of capture, which
            // the suppression on the parameter covers.
            viewHolder.binding.ivCopyCoupon.setOnClickListener(
                RedeemHistoryClickListener(this, i, 0)
            )
        }



        // The details caption gets the same listener type for every status, with action code 1 and
        // the same bind-time position.
        viewHolder.binding.txtDetails.setOnClickListener(
            RedeemHistoryClickListener(this, i, 1)
        )

        // The link text passes only this adapter and a fixed code, so its handler receives no row
        // position.
        viewHolder.binding.txtLink.setOnClickListener(
            MultiActionClickListener(this, 7)
        )
    }
}
