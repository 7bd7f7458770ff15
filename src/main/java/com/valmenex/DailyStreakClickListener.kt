package com.valmenex

import android.content.Intent
import android.view.View
import earn.prizepoll.android.app.Activity.CoinHistoryActivity
import earn.prizepoll.android.app.Activity.DailyStrekActivity
import earn.prizepoll.android.app.Activity.WalletActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction

/**
 * Daily streak header clicks. action 0 (the coin header) opens the wallet, 1 goes back, and any
 * other value opens the earning history, where the collected streak rewards are listed.
 */
class DailyStreakClickListener(private val activity: DailyStrekActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (PPCommonFunction().isNetworkConnected(activity)) {
                    activity.startActivity(Intent(activity, WalletActivity::class.java))
                } else
                    PPCommonDialog(activity).showInfoDialog()
            }
            1 -> activity.onBackPressed()
            else -> {
                if (PPCommonFunction().isNetworkConnected(activity)) {
                    activity.startActivity(Intent(activity, CoinHistoryActivity::class.java).putExtra("HistoryType", "0").putExtra("ActivityName", "Earning History"))
                } else
                    PPCommonDialog(activity).showInfoDialog()
            }
        }
    }
}
