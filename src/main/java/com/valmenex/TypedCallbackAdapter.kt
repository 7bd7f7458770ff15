/*
 * Acts in one of two roles, chosen by type. As a Task listener it saves a successful string result
 * to preferences: type 5 saves it as the instance ID, and every other type saves it as the FCM
 * token. As a Function it turns the input into an iterator.
 */
package com.valmenex

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import earn.prizepoll.android.app.Activity.LoginActivity
import earn.prizepoll.android.app.PPPreferences.PPPreferences

class TypedCallbackAdapter(
    private val type: Int,
) : androidx.arch.core.util.Function<Any?, Any?>,
    OnCompleteListener<String> {

    // region 1. Firebase Async Task Handler (OnCompleteListener)
    override fun onComplete(task: Task<String>) {
        when (type) {
            // A failed task leaves the stored value unchanged.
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

    // region Common Function Implementations

    override fun apply(input: Any?): Any? {
        // Unlisted types give null.
        return when (type) {
            // Type 4 expects an Iterable and type 24 expects a Map, whose keys are iterated. Any
            // other input type throws ClassCastException.
            4 -> (input as Iterable<*>).iterator()
            24 -> (input as Map<*, *>).keys.iterator()
            else -> null
        }
    }
    // endregion
}
