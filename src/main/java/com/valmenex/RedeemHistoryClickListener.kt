/*
 * Handles clicks on a row of the redeem history list, with menuId choosing the action. 0 copies
 * the row's coupon code to the clipboard and confirms with a toast. Any other value notifies the
 * adapter's callback and, when online, opens payment details for that row.
 */
package com.valmenex

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import earn.prizepoll.android.app.Activity.PaymentDetailsActivity
import earn.prizepoll.android.app.Adapter.RedeemHistoryAdapter
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.PointHistoryResponse.PointHisWallet

internal class RedeemHistoryClickListener(private val adapter: RedeemHistoryAdapter, private val position: Int, private val menuId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (menuId) {
            0 -> {
                // Casts the row to PointHisWallet, so historyData must be non-null and position
                // must be in range.
                val code = ((adapter.historyData!![position]) as PointHisWallet).couponeCode
                val ctx =adapter.activity
                val clipboard: ClipboardManager =adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is fixed, and only the code text matters when pasting.
                val clip = ClipData.newPlainText("text", code)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(ctx, "Redeem Code copied to clipboard", Toast.LENGTH_SHORT).show()
            }

            else -> {
                // The callback runs before the connectivity check, so it fires even when the
                // device is offline.
                adapter.callback!!.invoke(position)
                PPCommonFunction()
                // Passes the row id as a string extra under the withdrawId key.
                if (PPCommonFunction.isNetworkConnected( adapter.activity)) adapter.activity.startActivity(
                    Intent(
                        adapter.activity,
                        PaymentDetailsActivity::class.java
                    ).putExtra(
                        "withdrawId", (adapter.historyData!![position]).id.toString()
                    )
                ) else PPCommonDialog(adapter.activity).showInfoDialog()
            }
        }
    }
}
