/*
 * Handles taps on the home screen's bottom navigation, with mode picking the destination: 0 opens
 * OfferwallActivity, 1 WalletActivity, 2 ReferActivity and any other value ProfileActivity. Each
 * branch first checks network connectivity. When offline, it shows the info dialog and leaves the
 * icons and the current screen untouched. When online, it resets the home icon to its plain
 * drawable, sets the tapped tab's icon to its selected drawable and starts the screen for a
 * result. Each screen uses its own request code from HomeActivity so the returned result can be
 * told apart.
 */
package com.valmenex

import android.content.Intent
import android.view.View

import earn.prizepoll.android.app.Activity.HomeActivity
import earn.prizepoll.android.app.Activity.OfferwallActivity
import earn.prizepoll.android.app.Activity.ProfileActivity
import earn.prizepoll.android.app.Activity.ReferActivity
import earn.prizepoll.android.app.Activity.WalletActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityHomeBinding

/**
 * One instance serves one navigation tab. binding must be the HomeActivity layout that holds the
 * icons being changed.
 */
class HomeNavClickListener(
    private val homeActivity: HomeActivity,
    private val binding: ActivityHomeBinding,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                when (PPCommonFunction().isNetworkConnected(homeActivity)) {
                    true -> {
                        binding.homeIcon.setImageResource(R.drawable.home)
                        binding.offerIcon.setImageResource(R.drawable.offers_select)
                        // Only the Offers screen receives an extra: "ActivityName" set to
                        // "Offers".
                        homeActivity.startActivityForResult(
                            Intent(
                                homeActivity,
                                OfferwallActivity::class.java
                            ).putExtra("ActivityName", "Offers"), homeActivity.REQUEST_CODE_FIRST
                        )
                    }
                    else -> PPCommonDialog(homeActivity).showInfoDialog()
                }
            }
            1 -> {
                when (PPCommonFunction().isNetworkConnected(homeActivity)) {
                    true -> {
                        binding.homeIcon.setImageResource(R.drawable.home)
                        binding.walletIcon.setImageResource(R.drawable.wallet_select)
                        homeActivity.startActivityForResult(Intent(homeActivity, WalletActivity::class.java), homeActivity.REQUEST_CODE_SECOND)
                    }
                    else -> PPCommonDialog(homeActivity).showInfoDialog()
                }
            }
            2 -> {
                when (PPCommonFunction().isNetworkConnected(homeActivity)) {
                    true -> {
                        binding.homeIcon.setImageResource(R.drawable.home)
                        binding.referIcon.setImageResource(R.drawable.refer_select)
                        homeActivity.startActivityForResult(
                            Intent(
                                homeActivity,
                                ReferActivity::class.java
                            ),
                            homeActivity.REQUEST_CODE_THIRD
                        )
                    }
                    else -> PPCommonDialog(homeActivity).showInfoDialog()
                }
            }
            else -> {
                // This catch-all branch covers every mode other than 0, 1 and 2, so an unexpected
                // mode opens the profile screen and changes rewardIcon.
                when (PPCommonFunction().isNetworkConnected(homeActivity)) {
                    true -> {
                        binding.homeIcon.setImageResource(R.drawable.home)
                        binding.rewardIcon.setImageResource(R.drawable.profile_select)
                        homeActivity.startActivityForResult(
                            Intent(homeActivity, ProfileActivity::class.java),
                            homeActivity.REQUEST_CODE_FOURTH
                        )
                    }
                    else -> PPCommonDialog(homeActivity).showInfoDialog()
                }
            }
        }
    }
}
