/*
 * One adapter serves two unrelated callbacks. As a scroll listener it pages a withdraw-history
 * list, and as a task-completion listener in mode 2 it cancels a scheduled future. target must
 * have the type that the chosen callback expects, because each method casts it without checking.
 */
package com.valmenex

import androidx.core.widget.NestedScrollView

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import earn.prizepoll.android.app.Activity.WithdrawHistoryActivity
import earn.prizepoll.android.app.PPPreferences.PPPreferences

import java.util.concurrent.ScheduledFuture

class MultiCallbackAdapter(
    private val target: Any,
    private val mode: Int
) : NestedScrollView.OnScrollChangeListener,
    OnCompleteListener<Any> {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Load the next history page once the list is scrolled to the bottom
        if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
            // The bottom is reached when scrollY equals the child's height minus the view's
            // height. For example, a 2400 px child in a 1600 px view reaches the bottom at 800.
            val activity = target as WithdrawHistoryActivity
            val pref = PPPreferences().preferences
            val numberOfPage = pref.getInt("HistoryPageNumber")
            // Pages past the stored HistoryPageNumber are never requested. page is incremented
            // before the fetch, so the new value is the page that gets loaded.
            if (activity.page < numberOfPage) {
                activity.page++
                activity.pointHistory(activity.page)
            }
        }
    }

    override fun onComplete(task: Task<Any>) {
        when (mode) {
            // cancel(false) does not interrupt a run that is already in progress. Every other mode
            // ignores completion.
            2 -> (target as ScheduledFuture<*>).cancel(false)
        }
    }
}
