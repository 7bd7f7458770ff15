package com.valmenex

import android.app.Activity
import android.content.Intent

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.internal.ImpressionStorageClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.InstallationIdResult
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.RateLimit
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList

import earn.prizepoll.android.app.Activity.WebviewActivity
import earn.prizepoll.android.app.databinding.ActivityWebviewBinding

import io.reactivex.functions.Function
import io.reactivex.internal.operators.maybe.MaybeObserveOn

import java.util.Date
import java.util.HashMap
import java.util.HashSet

import kotlin.jvm.internal.Ref

/**
 * Implements several callback interfaces at once; [opcode] picks the call where one
 * method serves more than one use, and [target] and [argument] are passed to it.
 */
@Suppress("UNCHECKED_CAST")
class MultiCallbackDispatcher(
    val opcode: Int,
    val target: Any?,
    val argument: Any?
) :
    Continuation<Any?, Any?>, CallbackToFutureAdapter.Resolver<Any?>, OnCompleteListener<Any?>,
    FirebaseInAppMessagingDisplay, Function<Any?, Any?>,
    Deferred.DeferredHandler<Any?>, SynchronizationGuard.CriticalSection<Any?>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Opcode 13 passes the iterable on unchanged. Every other opcode treats the argument as a map
     * of name to dropped count and reports each entry with reason INVALID_PAYLOD. An empty map
     * reports nothing.
     */
    @Throws(Exception::class)
    override fun execute(): Any? {
        when (opcode) {
            13 -> {
                (target as Uploader).c.d(
                    argument as Iterable<*>?
                )
                return null
            }
            else -> {
                val uploader = target as Uploader
                for ((key, value) in (argument as HashMap<*, *>)) {
                    // Counts must be boxed Int values; a Long value throws ClassCastException.
                    val count = (value as Int).toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    uploader.i.i(count, reason, key as String?)
                }
                return null
            }
        }
    }

    /**
     * The same provider goes to both handlers, the target first and then the argument.
     */
    override fun handle(inAppMessagingRenderer: Provider<Any?>?) {
        (target as Deferred.DeferredHandler<Any?>).handle(inAppMessagingRenderer)
        (argument as Deferred.DeferredHandler<Any?>).handle(inAppMessagingRenderer)
    }

    /**
     * The opcode is not read here; every instance makes the same call.
     */
    override fun onComplete(task: Task<Any?>) {
        EnhancedIntentService.b(target as EnhancedIntentService?, argument as Intent?, task)
    }

    /**
     * Opcode 0 passes a Date and opcode 1 passes a map. Any other opcode passes a Task to the
     * realtime client.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        when (opcode) {
            0 -> {
                return ConfigFetchHandler.c(
                    target as ConfigFetchHandler?,
                    argument as Date?,
                    task
                )
            }
            1 -> {
                return ConfigFetchHandler.d(
                    target as ConfigFetchHandler?,
                    argument as HashMap<String?, String?>?,
                    task
                )
            }
            else -> {
                return ConfigRealtimeHttpClient.a(
                    target as ConfigRealtimeHttpClient?,
                    argument as Task<String?>?,
                    task
                )
            }
        }
    }

    override fun displayMessage(
        inAppMessage: InAppMessage?,
        displayCallbacks: FirebaseInAppMessagingDisplayCallbacks?
    ) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(
            target as com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay?,
            argument as Activity?,
            inAppMessage,
            displayCallbacks
        )
    }

    /**
     * The URL is read from the shared reference at refresh time, so later changes to its element
     * are the ones loaded.
     */
    override fun onRefresh() {
        val binding: ActivityWebviewBinding? = WebviewActivity.binding
        val url = (argument as Ref.ObjectRef<*>).element as String
        val webviewActivity = target as WebviewActivity
        webviewActivity.loadWebPage(url, webviewActivity)
    }

    /**
     * Opcodes 6, 7, 8 and 10 are listed. Every other value, including 9, goes to the rate limiter
     * call.
     */
    @Throws(Exception::class)
    override fun apply(input: Any?): Any? {
        when (opcode) {
            6 -> {
                return ImpressionStorageClient.d(
                    target as ImpressionStorageClient?,
                    argument as CampaignImpression?,
                    input as CampaignImpressionList?
                )
            }
            7 -> {
                return ImpressionStorageClient.b(
                    target as ImpressionStorageClient?,
                    argument as HashSet<String?>?,
                    input as CampaignImpressionList?
                )
            }
            8 -> {
                return InAppMessageStreamManager.a(
                    target as InAppMessageStreamManager?,
                    argument as MaybeObserveOn<InstallationIdResult?>?,
                    input as CampaignImpressionList?
                )
            }
            10 -> {
                return InAppMessageStreamManager.E(
                    target as InAppMessageStreamManager?,
                    argument as CampaignImpressionList?,
                    input as InstallationIdResult?
                )
            }
            else -> {
                return RateLimiterClient.f(
                    target as RateLimitProto.RateLimit?,
                    argument as RateLimit?,
                    input as RateLimitProto.Counter?
                )
            }
        }
    }

    @Throws(Exception::class)
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The argument is passed through without a cast; only the target must be a coroutine
        // Deferred.
        return CoroutineAdapterKt.a(
            target as kotlinx.coroutines.Deferred<*>?,
            argument, completer
        )
    }
}
