package com.valmenex

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inappmessaging.ExperimentPayloadProto
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric

import earn.prizepoll.android.app.Activity.PaymentDetailsActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction

import kotlin.jvm.internal.Ref

import retrofit2.Call

/**
 * A [Runnable] that runs one of several deferred calls; [opcode] picks the call and
 * [target] and [argument] are passed to it.
 */
class DispatchingRunnable(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) :
    Runnable {
    /**
     * Each branch casts target and argument to the types its call expects. A mismatched pair
     * throws ClassCastException here when run, not when constructed. Nullable casts pass null on
     * to the callee, while branches 10, 14, 17 and 18 throw on a null target.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any opcode outside 0 to 27 falls to the else branch, so an unlisted number still runs
        // the last call.
        when (opcode) {
            0 -> {
                AbtIntegrationHelper.a(
                    target as AbtIntegrationHelper?,
                    argument as ArrayList<ExperimentPayloadProto.ExperimentPayload?>?
                )
            }
            1 -> {
                AbtIntegrationHelper.b(
                    target as AbtIntegrationHelper?,
                    argument as ExperimentPayloadProto.ExperimentPayload?
                )
            }
            2 -> {
                AppStartTrace.a(
                    target as AppStartTrace?,
                    argument as TraceMetric.Builder?
                )
            }
            3 -> {
                ConstraintTracker.a(
                    target as List<*>?,
                    argument as ConstraintTracker<*>?
                )
            }
            4 -> {
                ConstraintTrackingWorker.c(
                    target as ConstraintTrackingWorker?,
                    argument as ListenableFuture<*>?
                )
            }
            5 -> {
                CrashlyticsCore.h(
                    target as CrashlyticsCore?,
                    argument as Map<*, *>?
                )
            }
            6 -> {
                CrashlyticsCore.c(
                    target as CrashlyticsCore?,
                    argument as Throwable?
                )
            }
            7 -> {
                CrashlyticsCore.d(
                    target as CrashlyticsCore?,
                    argument as String?
                )
            }
            8 -> {
                DeviceCacheManager.a(
                    target as DeviceCacheManager?,
                    argument as Context?
                )
            }
            9 -> {
                DispatchQueue.a(
                    target as DispatchQueue?,
                    argument as Runnable?
                )
            }
            // The target is a map entry whose key is the handler; the entry's value is not read.
            10 -> {
                ((target as Map.Entry<*, *>).key as EventHandler<Any?>).handle(
                    argument as Event<Any?>?
                )
            }
            11 -> {
                FragmentStrictMode.a(
                    target as FragmentStrictMode.Policy?,
                    argument as Violation?
                )
            }
            12 -> {
                FragmentStrictMode.b(
                    target as String?,
                    argument as Violation?
                )
            }
            13 -> {
                ImageDownload.b(
                    target as ImageDownload?,
                    argument as TaskCompletionSource<*>?
                )
            }
            // Passing false tells JobScheduler the finished job does not need to be rescheduled.
            14 -> {
                (target as JobInfoSchedulerService).jobFinished(
                    argument as JobParameters?,
                    false
                )
            }
            15 -> {
                LocationManagerCompat.a(
                    target as Consumer<Location>?,
                    argument as Location?
                )
            }
            16 -> {
                `MultiInstanceInvalidationClient$callback$1`.b0(
                    target as MultiInstanceInvalidationClient?,
                    argument as Array<String?>?
                )
            }
            17 -> {
                // Moves the coin icon so it sits centred over the progress bar's current position
                val progressBar = (target as Ref.ObjectRef<*>).element as ProgressBar?
                    ?: throw UninitializedPropertyAccessException("lateinit property payout_progress_bar has not been initialized")
                // Progress is converted to float first so the ratio is not truncated to 0 by
                // integer division. For example, width 600, progress 25 and max 100 give 600 *
                // 0.25 = 150. If max is 0, the division gives NaN or infinity, which toInt turns
                // into 0 or Int.MAX_VALUE.
                val position = (progressBar.width * (progressBar.progress.toFloat() / progressBar.max)).toInt()
                // A null element throws the same error that reading an unset lateinit property
                // would.
                val coinProgress = (argument as Ref.ObjectRef<*>).element as ImageView?
                    ?: throw UninitializedPropertyAccessException("lateinit property CoinProgress has not been initialized")
                // This cast requires the icon's parent to be a RelativeLayout; any other parent
                // throws ClassCastException.
                val params = coinProgress.layoutParams as RelativeLayout.LayoutParams
                // Subtracting half the icon width centres it on the position. A position of 150
                // with a 40 px icon gives a margin of 130. Before layout, both widths are 0, so
                // the margin is 0.
                params.marginStart = position - coinProgress.width / 2
                // Reassigning layoutParams requests a new layout; changing the params object alone
                // does not.
                coinProgress.layoutParams = params
            }
            18 -> {
                val layout = argument as LinearLayout?
                val activity = target as PaymentDetailsActivity
                // A null layout throws NullPointerException here, before anything is saved or
                // shared.
                val bitmap: Bitmap = PPCommonFunction().getBitmapFromView(
                    activity,
                    layout!!,
                    activity.getColor(2131100471)
                )
                // The saved file's path is what the share step sends, so the bitmap must be saved
                // first.
                val imagePath = PPCommonFunction().saveBitmap(activity, bitmap)
                PPCommonFunction().shareImage(activity, imagePath, activity.shareText)
            }
            19 -> {
                ResourcesCompat.FontCallback.a(
                    target as ResourcesCompat.FontCallback?,
                    argument as Typeface?
                )
            }
            20 -> {
                TimeLimiter.a(
                    target as TimeLimiter?,
                    argument as StartStopToken?
                )
            }
            21 -> {
                // Unlike most branches, the Runnable is the target and the executor is the
                // argument, matching the callee's parameter order.
                TransactionExecutor.a(
                    target as Runnable?,
                    argument as TransactionExecutor?
                )
            }
            22 -> {
                TrustedWebActivityServiceConnectionPool.a(
                    target as TrustedWebActivityServiceConnectionPool?,
                    argument as Uri?
                )
            }
            23 -> {
                UserMetadata.b(
                    target as UserMetadata?,
                    argument as List<String?>?
                )
            }
            24 -> {
                ViewTransition.a(
                    target as ViewTransition?,
                    argument as Array<View?>?
                )
            }
            25 -> {
                WorkForegroundRunnable.a(
                    target as WorkForegroundRunnable?,
                    argument as SettableFuture<*>?
                )
            }
            26 -> {
                WorkerWrapper.a(
                    target as WorkerWrapper?,
                    argument as ListenableFuture<*>?
                )
            }
            27 -> {
                com.alvarel.caterpillar.analytics.f0.a(
                    target as Call<*>?,
                    argument as com.alvarel.caterpillar.analytics.f0?
                )
            }
            else -> {
                com.alvarel.sdkone.offerwall.o.a(
                    target as Call<*>?,
                    argument as com.alvarel.sdkone.offerwall.o?
                )
            }
        }
    }
}
