/*
 * Handles a tap on one cell of the daily streak grid, given its position. The tap runs only when
 * the 1000 ms gap since activity.lastupdated has passed and activity.completedTask is "1". It then
 * compares position with nowAt, the index of today's cell, and checks status, where "0" leads to
 * collecting and any other value to an "already collected" message. Only the case of today's cell,
 * status "0" and a network connection goes on: it stores the coin value on the activity, shows a
 * progress dialog, fills activity.saveData and calls activity.saveStreak(). Every other case shows
 * a toast or the info dialog.
 */
package com.valmenex

import android.os.SystemClock
import android.widget.Toast
import earn.prizepoll.android.app.Activity.DailyStrekActivity
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.DailyStreakResponse.DayData

class DailyRewardCollectAction(private val activity: DailyStrekActivity, private val nowAt: String, private val status: String, private val dayData: List<DayData>) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Taps closer than 1000 ms apart are dropped. For example, lastupdated 8000 and now 8700
        // gives 700, so nothing happens. The timestamp is updated even if the completedTask check
        // below then stops the tap.
        if (SystemClock.elapsedRealtime() - activity.lastupdated >= 1000) {
            activity.lastupdated = SystemClock.elapsedRealtime()
            if (activity.completedTask == "1") {
                // nowAt.toInt() throws NumberFormatException if nowAt is not a whole number.
                // Example with nowAt "3" and status "0": position 1 shows "already collected
                // reward for day 2", while position 5 falls to the else branch and shows "Please
                // collect reward for day 4".
                if (position <= nowAt.toInt()) {
                    if (status == "0") {
                        if (position == nowAt.toInt()) {
                            if (PPCommonFunction().isNetworkConnected(activity)){
                                // dayData must hold an entry at position, or this index throws.
                                // claimCoin and ePoint both read dayClamcoin.
                                val claimCoin = dayData[position].dayClamcoin
                                activity.claimCoin = claimCoin
                                val dayName = dayData[position].dayName
                                val ePoint = dayData[position].dayClamcoin
                                var progressInitialized: Boolean
                                // The request is built only if the progress dialog could be
                                // created and shown.
                                try {
                                    activity.progress = APPProgres(activity)
                                    activity.progress.show()
                                    progressInitialized = true
                                } catch (e: Exception) {
                                    progressInitialized = false
                                }
                                if (progressInitialized) {
                                    // The fields are written into the activity's saveData, and
                                    // saveStreak is called after them.
                                    val requestJson = activity.saveData
                                    try {
                                        requestJson.put("UU3HUQ4", PPPreferences().getAdId())
                                        requestJson.put("DV1DZM2", PPPreferences().getDeviceName())
                                        requestJson.put("WM3ZSS8", PPPreferences().getAppVersion())
                                        requestJson.put("RU4GPS9", PPPreferences().getDeviceVersion())
                                        requestJson.put("PL7PRI2", PPPreferences().getToken())
                                        requestJson.put("DZ6GKZ2", PPPreferences().getUserId())
                                        requestJson.put("OQ5BCI0", PPPreferences().getAdId())
                                        requestJson.put("PD8SXT0", dayName)
                                        requestJson.put("NV4EBR7", ePoint)
                                        requestJson.put("MS4OZI1", PPCommonFunction().generateRandomNumber().toString())
                                        // saveStreak runs only after every put succeeds. If a put
                                        // throws, the progress dialog is dismissed and no save
                                        // happens.
                                        activity.saveStreak()
                                    } catch (e: Exception) {
                                        activity.progress.dismiss()
                                    }
                                }else
                                    activity.progress.dismiss()
                            }else
                                PPCommonDialog(activity).showInfoDialog()
                        }else
                            Toast.makeText(activity,"You have already collected reward for day "+ (position+1),Toast.LENGTH_SHORT).show()
                    }else {
                        // This branch is reached when status is not "0". Today's cell and earlier
                        // cells get different wording.
                        if (position == nowAt.toInt())
                            Toast.makeText(activity,"You have already collected reward for today",Toast.LENGTH_SHORT).show()
                        else
                            Toast.makeText(activity,"You have already collected reward for day "+ (position+1),Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (status == "0")
                        Toast.makeText(activity,"Please collect reward for day "+ (nowAt.toInt()+1),Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(activity,"You have already collected reward for today ",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
