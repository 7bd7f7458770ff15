/*
 * Handles a tap on an item of a day list by turning that item's fields into a redirect, with mode
 * choosing how much extra work is done. Every mode first applies a one-second tap throttle kept in
 * the host activity's elapsedTime, so taps in all three modes share one window. Modes 0 and 1 only
 * redirect. Any other mode also records the item's quick-task numbers on the activity, redirects,
 * and then starts a HomeTimer and marks the quick task completed.
 */
package com.valmenex

import android.os.SystemClock

import earn.prizepoll.android.app.Activity.HomeActivity
import earn.prizepoll.android.app.Activity.HomeTimer
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPResponse.HomeResponse.DayData
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass

/**
 * mode is fixed per instance: 0 and 1 take identical paths, and every other value takes the
 * quick-task path. dayList may be null.
 */
class DayDataClickHandler(
    private val homeActivity: HomeActivity,
    private val dayList: ArrayList<DayData>?,
    private val mode: Int
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        when (mode) {
            0 -> {
                // Taps that come less than 1000 ms after the last accepted one are dropped. For
                // example, with the last tap at 5000 ms, a tap at 5600 ms gives 600 < 1000 and
                // returns. A rejected tap does not move the stored timestamp.
                if (SystemClock.elapsedRealtime() - homeActivity.elapsedTime < 1000L) return
                homeActivity.elapsedTime = SystemClock.elapsedRealtime()
                try {
                    // With a null list, para is null, so every field below falls back to "" and
                    // the redirect still runs. An out-of-range index throws, and the empty catch
                    // swallows it, so nothing visible happens.
                    val para = dayList?.get(index)
                    // Each field that isBlankOrNull reports as null or blank is passed as "", so
                    // RedirectDataClass always receives seven non-null strings in this fixed order
                    // after the activity.
                    RedirectClass().redirect(
                        RedirectDataClass(
                            homeActivity,
                            para?.displayNo?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            para?.offerId?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            para?.sliderURL?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            para?.photos?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            para?.EventName?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            para?.title?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            para?.id?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: ""
                        )
                    )
                } catch (e: Exception) {
                }
            }
            1 -> {
                if (SystemClock.elapsedRealtime() - homeActivity.elapsedTime < 1000L) return
                homeActivity.elapsedTime = SystemClock.elapsedRealtime()
                try {
                    val data = dayList?.get(index)
                    RedirectClass().redirect(
                        RedirectDataClass(
                            homeActivity,
                            data?.displayNo?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.offerId?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.sliderURL?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.photos?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.EventName?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.title?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.id?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: ""
                        )
                    )
                } catch (e: Exception) {
                }
            }
            else -> {
                if (SystemClock.elapsedRealtime() - homeActivity.elapsedTime < 1000L) return
                homeActivity.elapsedTime = SystemClock.elapsedRealtime()
                try {
                    val data = dayList?.get(index)
                    // These assignments run before the redirect. A null list, or a homequickPoints
                    // whose text is not an integer, throws here; the catch then prints the trace
                    // and both the redirect and the timer are skipped.
                    homeActivity.taskIndex = dayList!![index].homequickPoints.toString().toInt()
                    homeActivity.taskStatus = dayList[index].godId.toInt()
                    homeActivity.quickTaskIndex = index
                    RedirectClass().redirect(
                        RedirectDataClass(
                            homeActivity,
                            data?.displayNo?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.offerId?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.sliderURL?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.photos?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.EventName?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.title?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: "",
                            data?.id?.takeUnless { PPCommonFunction().isBlankOrNull(it) } ?: ""
                        )
                    )
                    // The delay is multiplied by 1000 before it reaches HomeTimer, so 30 becomes
                    // 30000. A null delay throws before the activity's timer is replaced.
                    homeActivity.countDownTimer = HomeTimer(
                        homeActivity,
                        dayList[index].homequickdelay!!.toInt() * 1000.toLong()
                    )
                    // The flag is set only after the redirect and the timer creation have
                    // succeeded, and just before the timer starts.
                    homeActivity.quickTaskCompleted = true
                    homeActivity.countDownTimer.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
