package com.valmenex

import android.text.Editable
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.PreferenceUtils
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.ImmutableMultiset
import com.google.common.collect.Multimaps
import com.google.common.net.MediaType
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import earn.prizepoll.android.app.Activity.LoginActivity
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import okhttp3.logging.HttpLoggingInterceptor

/**
 * One object serves many single-method callback interfaces. type selects the branch in the methods
 * that switch on it, and the other methods ignore it. Inputs are cast to what the branch expects,
 * so a mismatched input throws.
 */
class TypedCallbackAdapter(
    private val type: Int,
) : com.google.common.base.Function<Any?, Any?>,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter,
    Interpolator,
    TransportScheduleCallback,
    HttpLoggingInterceptor.Logger,
    io.reactivex.functions.Function<Any?, Any?>,
    Consumer<Any?>,
    Deferred.DeferredHandler<Any?>,
    androidx.arch.core.util.Function<Any?, Any?>,
    OnCompleteListener<Any?>,
    Predicate<Any?>,
    Transformer<Any?, Any?> {

    // region 1. Firebase Async Task Handler (OnCompleteListener)
    override fun onComplete(task: Task<Any?>) {
        val defaultValue = LoginActivity.DEFAULT_STATUS
        // Type 5 stores the task result as the instance ID, and every other type stores it as the
        // FCM token. A failed task stores nothing. A null result fails the String cast.
        when (type) {
            5 -> {
                // Instance ID handler
                if (task.isSuccessful) {
                    val token = task.result as String
                    PPPreferences().setApplicationInstanceID(token)
                }
            }
            else -> {
                // FCM Token handler
                if (task.isSuccessful) {
                    val token = task.result as String
                    PPPreferences().setFmcToken(token.toString())
                }
            }
        }
    }

    // endregion

    // region 3. HTTP Logger (okhttp3.logging.HttpLoggingInterceptor.Logger)
    override fun log(p0: String) {
        com.alvarel.sdkone.offerwall.b_2.a(p0)
    }

    // endregion

    // region 4. Shape Appearance (ShapeAppearanceModel.CornerSizeUnaryOperator)
    override fun a(corner: CornerSize): CornerSize {
        // Only absolute corner sizes are wrapped in ClampedCornerSize. Every other CornerSize is
        // returned unchanged.
        return when (corner) {
            is AbsoluteCornerSize -> ClampedCornerSize(corner.a)
            else -> corner
        }
    }
    // endregion
    // region Transport Schedule Callback
    override fun c(e: Exception?) {

    }
    // endregion

    // region Text Processing Handlers
    override fun b(editable: Editable?): Int {
        // A null editable counts as length 0.
        return editable?.length ?: 0
    }
    // endregion

    // region Common Function Implementations

    override fun apply(input: Any?): Any? {
        // Unlisted types fall through to WorkSpec.a, which needs a List or null input.
        return when (type) {
            3 -> InAppMessageStreamManager.b(input as CampaignProto.ThickContent)
            4 -> (input as Iterable<*>).iterator()
            8 -> {
                // Quote the value unless it is a non-empty token
                var value = input as String
                // An empty value is always quoted. Example: a"b (3 chars) becomes "a\"b" (6
                // chars). CR, backslash and double quote each get a leading backslash. The 16
                // extra capacity only sizes the builder at the start, and it still grows as
                // needed.
                if (!MediaType.g.n(value) || value.isEmpty()) {
                    val builder = StringBuilder(value.length + 16)
                    builder.append('"')
                    for (ch in value) {
                        if (ch == '\r' || ch == '\\' || ch == '"') {
                            builder.append('\\')
                        }
                        builder.append(ch)
                    }
                    value = builder.append('"').toString()
                }
                value
            }
            9 -> ImmutableMultiset.j(input as Collection<*>)
            10 -> (input as MessagingClientEventExtension).toByteArray()
            11 -> Multimaps.a(input as Collection<*>)
            13 -> PreferenceUtils.a(input as Long?)
            22 -> TransportClientModule.b(input as ByteArray)
            24 -> (input as Map<*, *>).keys.iterator()
            else -> WorkSpec.a(input as List<*>?)
        }
    }

    override fun getInterpolation(fraction: Float): Float {
        // Types 15 to 20 each map to their own Transition function. Any other type uses
        // Transition.b.
        return when (type) {
            15 -> Transition.a(fraction)
            16 -> Transition.h(fraction)
            17 -> Transition.f(fraction)
            18 -> Transition.e(fraction)
            19 -> Transition.c(fraction)
            20 -> Transition.g(fraction)
            else -> Transition.b(fraction)
        }
    }

    override fun test(t: Any?): Boolean {
        // Ignores type. The input must be a non-null Boolean.
        return InAppMessageStreamManager.A(t as Boolean)
    }

    override fun accept(t: Any?) {
        // Type 1 treats the input as a campaigns response, and every other type treats it as a
        // Throwable.
        when (type) {
            1 -> InAppMessageStreamManager.h(t as FetchEligibleCampaignsResponse)
            else -> InAppMessageStreamManager.n(t as Throwable)
        }
    }
    /**
     * Does nothing with the provider.
     */
    override fun handle(instance: Provider<Any?>?) {}
    // endregion
}
