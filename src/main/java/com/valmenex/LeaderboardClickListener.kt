/*
 * Handles clicks on the leaderboard screen's controls, with menuId choosing the action: 0 goes
 * back, 1 opens the history screen, and any other value redirects using leaderboard fields from
 * the activity's home response. Both actions other than going back first check connectivity and
 * show the info dialog when offline, so no screen or redirect starts without a network.
 */
package com.valmenex

import android.content.Intent
import android.view.View
import earn.prizepoll.android.app.Activity.LeaderboardActivity
import earn.prizepoll.android.app.Activity.LeaderboardHistoryActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass

/**
 * menuId is fixed when the listener is built, so one class serves several views, with a separate
 * instance bound to each control.
 */
internal class LeaderboardClickListener(private val activity: LeaderboardActivity, private val menuId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (menuId) {
            0 -> activity.onBackPressed()
            1 -> {
                PPCommonFunction()
                // The history screen is started with a bare Intent that carries no extras.
                if (PPCommonFunction.isNetworkConnected(activity)) activity.startActivity(
                    Intent(
                        activity,
                        LeaderboardHistoryActivity::class.java
                    )
                ) else PPCommonDialog(activity).showInfoDialog()
            }

            else -> {
                PPCommonFunction()
                if (PPCommonFunction.isNetworkConnected(activity)) {
                    // The seven arguments are positional and go in this order: display number,
                    // offer id, slider URL, photos, event name, title, id. The order must match
                    // RedirectDataClass's constructor.
                    try {
                        // Missing or blank values are passed on as empty strings
                        RedirectClass().redirect(
                            RedirectDataClass(
                                activity,
                                activity.homeResponse.leaderboarddisplayNo?.takeIf { PPCommonFunction().isBlankOrNull(it) == false } ?: "",
                                activity.homeResponse.leaderboardofferId?.takeIf { PPCommonFunction().isBlankOrNull(it) == false } ?: "",
                                activity.homeResponse.leaderboardsliderURL?.takeIf { PPCommonFunction().isBlankOrNull(it) == false } ?: "",
                                activity.homeResponse.leaderboardphotos?.takeIf { PPCommonFunction().isBlankOrNull(it) == false } ?: "",
                                activity.homeResponse.leaderboardEventName?.takeIf { PPCommonFunction().isBlankOrNull(it) == false } ?: "",
                                activity.homeResponse.leaderboardTitle?.takeIf { PPCommonFunction().isBlankOrNull(it) == false } ?: "",
                                activity.homeResponse.leaderboardId?.takeIf { PPCommonFunction().isBlankOrNull(it) == false } ?: ""
                            )
                        )
                    } catch (e: Exception) {
                    }
                } else PPCommonDialog(activity).showInfoDialog()
            }
        }
    }
}
