package com.valmenex

import androidx.core.widget.NestedScrollView

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.common.Utils
import com.alvarel.sdkone.offerwall.v0

import earn.prizepoll.android.app.Activity.WithdrawHistoryActivity
import earn.prizepoll.android.app.PPPreferences.PPPreferences

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

import kotlinx.coroutines.CompletableDeferred

/**
 * One object serves several callback interfaces. The expected type of target depends on which
 * callback runs, and a wrong type throws ClassCastException. mode is read only in onComplete.
 */
class MultiCallbackAdapter(
    private val target: Any,
    private val mode: Int
) : Continuation<Any, Any>,
    NestedScrollView.OnScrollChangeListener,
    OnCompleteListener<Any>,
    SynchronizationGuard.CriticalSection<Any> {

    override fun then(task: Task<Any>): Any? = Utils.a(target as CountDownLatch, task)

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Load the next history page once the list is scrolled to the bottom
        if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
            val activity = target as WithdrawHistoryActivity
            val pref = PPPreferences().preferences
            val numberOfPage = pref.getInt("HistoryPageNumber")
            // "HistoryPageNumber" caps paging: at the last page, repeated bottom-of-list events
            // fetch nothing.
            if (activity.page < numberOfPage) {
                activity.page++
                activity.fetchHistory(activity.page)
            }
        }
    }

    override fun execute(): Any? {
        val workInitializer = target as WorkInitializer
        // Every active transport context is rescheduled with attempt number 1.
        for (transportContext in workInitializer.store.loadActiveContexts()) {
            workInitializer.scheduler.schedule(transportContext, 1)
        }
        return null
    }

    override fun onComplete(task: Task<Any>) {
        when (mode) {
            // Mode 2 cancels the future without interrupting it if it is already running. Every
            // other mode forwards the task to the deferred.
            2 -> (target as ScheduledFuture<*>).cancel(false)
            else -> v0.a(target as CompletableDeferred<Any>, task)
        }
    }
}
