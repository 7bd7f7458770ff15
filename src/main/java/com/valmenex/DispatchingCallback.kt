package com.valmenex

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.widget.NestedScrollView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.base.Function
import com.google.common.graph.EndpointPair
import com.google.common.graph.Network
import com.google.common.graph.ValueGraph
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.alvarel.sdkone.offerwall.utils.images.MediaFilePicker
import earn.prizepoll.android.app.Activity.CoinHistoryActivity
import earn.prizepoll.android.app.Activity.LeaderboardHistoryActivity
import earn.prizepoll.android.app.Activity.LoginActivity
import earn.prizepoll.android.app.Activity.ReferCodeActivity
import earn.prizepoll.android.app.Activity.ReferHistoryActivity
import earn.prizepoll.android.app.Activity.ScanAndPayActivity
import earn.prizepoll.android.app.CustomViews.ScanAnaPayPagerAdapter
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass
import io.grpc.ServerStreamTracer
import io.grpc.internal.InternalServer
import io.grpc.internal.ServerImplBuilder
import io.grpc.okhttp.OkHttpServerBuilder
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Consumer
import java.util.Objects

/**
 * Shared callback object: [kind] selects which action each callback method performs on [target].
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Function<Any?, Any?>, AccessibilityViewCommand,
    NestedScrollView.OnScrollChangeListener, SuccessContinuation<Any?, Any?>,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, Transformer<Any?, Any?>,
    Consumer<Any?>, InputConnectionCompat.OnCommitContentListener,
    OnCompleteListener<Any?>, ActivityResultCallback<Any?>,
    ServerImplBuilder.ClientTransportServersBuilder, FlowableOnSubscribe<Any?>,
    ProgramaticContextualTriggers.Listener, TabLayoutMediator.TabConfigurationStrategy,
    ScanAnaPayPagerAdapter.OnItemClickListener, MetricsLoggerClient.EngagementMetricsLoggerInterface,
    SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Methods that never read kind, like this one, depend only on target's runtime type. Built
     * with a target of another type, they throw ClassCastException when called.
     */
    @Throws(Exception::class)
    override fun subscribe(emitter: FlowableEmitter<Any?>) {
        ProgrammaticContextualTriggerFlowableModule.b(
            target as ProgrammaticContextualTriggerFlowableModule,
            emitter as FlowableEmitter<String>
        )
    }

    override fun apply(arg: Any?): Any? {
        // Kinds 0 and 1 are matched, and any other kind is handled as EventGDTLogger.
        return when (kind) {
            0 -> {
                val net = target as Network<Any?, Any?>
                net.i(arg)
            }
            1 -> {
                val graph = target as ValueGraph<Any?, Any?>
                val endpoints = arg as EndpointPair<Any?>
                val value = graph.e(endpoints.a, endpoints.b)
                // If there is no edge value between the two endpoints, this throws
                // NullPointerException instead of returning null.
                Objects.requireNonNull(value)
                value
            }
            else -> EventGDTLogger.a(
                target as EventGDTLogger,
                arg as SessionEvent
            )
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        var result = false
        val sheet = target as BottomSheetDragHandleView
        // When sheet.c is false, the command does nothing and reports false, so accessibility
        // treats it as not handled.
        if (sheet.c) {
            val behavior = sheet.a
            val isStatePartiallyExpanded = behavior.b
            val state = behavior.N
            // Collapsed moves to expanded or half-expanded, expanded moves to collapsed or
            // half-expanded, and any other state goes to expanded or collapsed depending on
            // sheet.d.
            behavior.a(
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (isStatePartiallyExpanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED
                } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    if (isStatePartiallyExpanded) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    if (sheet.d) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
                }
            )
            // True is returned only after a new state has been requested.
            result = true
        }
        return result
    }

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            3 -> {
                // Load the next history page once the list is scrolled to the bottom
                val checkBoxPosition = view.getChildAt(0).measuredHeight - view.measuredHeight
                if (scrollY == checkBoxPosition) {
                    val activity = target as CoinHistoryActivity
                    // The page is incremented before the request. With page 1 and a stored
                    // "HistoryPageNumber" of 3, pages 2 and 3 load and then loading stops.
                    if (activity.page < PPPreferences().preferences.getInt("HistoryPageNumber")) {
                        activity.page++
                        activity.requestPage(activity.page)
                    }
                }
            }
            14 -> {
                val checkBoxPosition = view.getChildAt(0).measuredHeight - view.measuredHeight
                if (scrollY == checkBoxPosition) {
                    val activity = target as LeaderboardHistoryActivity
                    // With currentPage 1 and totalPages 3, pages 2 and 3 are fetched, and further
                    // scrolling to the bottom does nothing.
                    if (activity.currentPage < activity.totalPages) {
                        activity.currentPage++
                        activity.fetchPage(activity.currentPage)
                    }
                }
            }
            else -> {
                val checkBoxPosition = view.getChildAt(0).measuredHeight - view.measuredHeight
                if (scrollY == checkBoxPosition) {
                    val activity = target as ReferHistoryActivity
                    if (activity.page < PPPreferences().preferences.getInt("HistoryPageNumber")) {
                        activity.page++
                        activity.loadPage(activity.page)
                    }
                }
            }
        }
    }

    @Throws(Exception::class)
    override fun then(dispatchKey: Any?): Task<Any?> {
        return ConfigFetchHandler.b(
            target as ConfigFetchHandler.FetchResponse,
            dispatchKey as ConfigContainer
        ) as Task<Any?>
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        // Kinds 6, 7 and 10 are matched, and any other kind goes to SessionReportingCoordinator.
        return when (kind) {
            6 -> CrashlyticsWorker.d(target as Runnable, task)
            7 -> CrashlyticsWorker.e(target as SuccessContinuation<Any?, Any?>, task)
            10 -> FirebaseRemoteConfig.e(target as Task<Any?>, task)
            else -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val activity = target as LoginActivity
        try {
            if (task.isSuccessful) {
                activity.mAuth = FirebaseAuth.getInstance()
                // The user is read before signOut, and its name, email and photo are read from
                // that reference afterwards, so signing out here does not lose them.
                val user = FirebaseAuth.getInstance().currentUser
                activity.mAuth.signOut()
                val fullName = user!!.displayName
                var first_name = ""
                var last_name = ""
                // Splits at the first space. For example "A B C" gives first_name "A" and
                // last_name "B C". A name without a space goes entirely into first_name, and a
                // null name gives "".
                if (fullName != null && fullName.contains(" ")) {
                    val space = fullName.indexOf(" ")
                    first_name = fullName.substring(0, space)
                    last_name = fullName.substring(space).trim()
                } else {
                    first_name = fullName ?: ""
                }
                val email = user.email.toString()
                var profile = ""
                if (!PPCommonFunction().isEmpty(user.photoUrl.toString())) {
                    val profileURL = user.photoUrl.toString().trim()
                    // Every "96" in the URL is replaced, not just the first. For example "x96y96"
                    // becomes "x256y256".
                    profile = profileURL.replace("96", "256")
                }
                activity.startActivity(
                    Intent(activity, ReferCodeActivity::class.java)
                        .putExtra("first_name", first_name)
                        .putExtra("last_name", last_name)
                        .putExtra("gmail", email)
                        .putExtra("profile_image", profile)
                )
                // Clears every activity in the task, so going back from ReferCodeActivity does not
                // return to login.
                activity.finishAffinity()
            } else {
                // On a failed sign-in task, the session is signed out and no screen is opened.
                FirebaseAuth.getInstance().signOut()
            }
        } catch (e: Exception) {
            // Any exception here is only printed, so the user stays on the login screen.
            e.printStackTrace()
        }
    }

    override fun onEventTrigger(trigger: String?) {
        ProgrammaticContextualTriggerFlowableModule.a(target as FlowableEmitter<String>, trigger)
    }

    override fun logEvent(bytes: ByteArray) {
        TransportClientModule.a(target as Transport<ByteArray>, bytes)
    }

    @Throws(Exception::class)
    override fun accept(obj: Any?) {
        // Kinds 9 and 11 are matched, and any other kind is handled as TestDeviceHelper.
        when (kind) {
            9 -> {
                FirebaseInAppMessaging.a(target as FirebaseInAppMessaging, obj as TriggeredInAppMessage)
            }
            11 -> {
                val eventsManager = target as AnalyticsEventsManager
                eventsManager.updateContextualTriggers(obj as FetchEligibleCampaignsResponse)
            }
            else -> {
                val deviceHelper = target as TestDeviceHelper
                deviceHelper.processCampaignFetch(obj as FetchEligibleCampaignsResponse)
            }
        }
    }

    override fun onItemClick(position: Int) {
        val activity = target as ScanAndPayActivity
        var display_num = ""
        var offer_id = ""
        var homepage_slider_url = ""
        var image_url = ""
        var title = ""
        var offer_page_title = ""
        var offer_source = ""
        // This lookup runs outside the try, so an exception from it is not caught by the handler
        // below.
        val isPhotoEmpty = PPCommonFunction().isEmpty(activity.homeResponse.scanAndPaySlider.get(position).photos)
        try {
            // Both branches build the same RedirectDataClass from the same slider entry.
            if (!isPhotoEmpty) {
                val scanANDPproperties = activity.homeResponse.scanAndPaySlider?.get(position)
                // A null or empty field becomes "", so RedirectDataClass never receives null.
                display_num = scanANDPproperties?.displayNo?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                offer_id = scanANDPproperties?.offerId?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                homepage_slider_url = scanANDPproperties?.sliderURL?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                image_url = scanANDPproperties?.photos?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                title = scanANDPproperties?.eventName?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                offer_page_title = scanANDPproperties?.title?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                offer_source = scanANDPproperties?.id?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                // Any exception while building or redirecting is dropped, and the click has no
                // effect.
                RedirectClass().redirect(
                    RedirectDataClass(
                        activity,
                        display_num,
                        offer_id,
                        homepage_slider_url,
                        image_url,
                        title,
                        offer_page_title,
                        offer_source
                    )
                )
            } else {
                val scanANDPproperties = activity.homeResponse.scanAndPaySlider?.get(position)
                display_num = scanANDPproperties?.displayNo?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                offer_id = scanANDPproperties?.offerId?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                homepage_slider_url = scanANDPproperties?.sliderURL?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                image_url = scanANDPproperties?.photos?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                title = scanANDPproperties?.eventName?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                offer_page_title = scanANDPproperties?.title?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                offer_source = scanANDPproperties?.id?.let {
                    if (PPCommonFunction().isEmpty(it)) null else it
                } ?: ""
                RedirectClass().redirect(
                    RedirectDataClass(
                        activity,
                        display_num,
                        offer_id,
                        homepage_slider_url,
                        image_url,
                        title,
                        offer_page_title,
                        offer_source
                    )
                )
            }
        } catch (e: Exception) {}
    }

    /**
     * Tabs are left as created, with no text or icon set.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }

    override fun buildClientTransportServers(list: List<ServerStreamTracer.Factory>): InternalServer {
        val builder = target as OkHttpServerBuilder
        return builder.buildTransportServers(list)
    }

    @Throws(Exception::class)
    override fun execute(): Any? {
        // Kinds 27 and 28 return their store's result, and any other kind runs through Uploader
        // and returns null.
        return when (kind) {
            27 -> {
                val store = target as ClientHealthMetricsStore
                store.g()
            }
            28 -> {
                val eventStore = target as EventStore
                eventStore.c()
            }
            else -> {
                val uploader = target as Uploader
                uploader.i.b()
                null
            }
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // Kinds 5 and 20 are matched, and any other kind goes to RemoteConfigDeferredProxy.
        when (kind) {
            5 -> {
                CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            }
            20 -> {
                ProxyAnalyticsConnector.a(target as ProxyAnalyticsConnector, provider)
            }
            else -> {
                RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // The activity result is expected to be a list of Uris. Any other type throws
        // ClassCastException.
        MediaFilePicker.a(target as MediaFilePicker, result as List<Uri>)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        // The returned value reports whether the committed content was accepted.
        return InputConnectionCompat.a(target as View, inputContentInfo, flags, opts)
    }
}
