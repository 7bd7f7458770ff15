/*
 * Routes the wallet screen buttons by action. Actions 0 and 1 open history screens only when the
 * network is connected, and otherwise show the info dialog. Action 2 goes back, and any other
 * value opens the withdrawal type screen. Unlike the profile listener, no action here is
 * throttled.
 */
package com.valmenex

import android.content.Intent
import android.view.View
import earn.prizepoll.android.app.Activity.CoinHistoryActivity
import earn.prizepoll.android.app.Activity.WalletActivity
import earn.prizepoll.android.app.Activity.WithdrawHistoryActivity
import earn.prizepoll.android.app.Activity.WithdrawalTypeActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction

class WalletClickListener(private val activity: WalletActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){

            0-> run {
                if (PPCommonFunction().isNetworkConnected(activity)){
                    // The redeem history screen gets HistoryType "17", while the earning history
                    // below gets "0".
                    activity.startActivity(Intent(activity, WithdrawHistoryActivity::class.java).putExtra("HistoryType", "17").putExtra("ActivityName","Redeem History"))
                }else
                    PPCommonDialog(activity).showInfoDialog()
            }
            1 -> run {
                if (PPCommonFunction().isNetworkConnected(activity)){
                    activity.startActivity(Intent(activity, CoinHistoryActivity::class.java).putExtra("HistoryType", "0").putExtra("ActivityName","Earning History"))
                }else
                    PPCommonDialog(activity).showInfoDialog()
            }
            2-> run {
                WalletActivity.backPressed(activity)
            }
            else -> {
                // The withdrawal type screen opens without a network check.
                activity.startActivity(Intent(activity, WithdrawalTypeActivity::class.java))
            }
        }
    }
}
