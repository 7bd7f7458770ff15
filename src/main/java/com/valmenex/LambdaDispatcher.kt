/*
 * Implements small one-argument functions whose body is picked by caseId, each using the shared
 * receiver in its own way: rendering collection items or map entries, throwing, calling a stored
 * no-argument function, filtering nulls, or setting a position.
 */
package com.valmenex

import earn.prizepoll.android.app.Activity.WithdrawHistoryActivity
import kotlin.jvm.internal.Ref

// Several small functions in one class; caseId selects which body runs
class LambdaDispatcher(
    private val receiver: Any?,
    private val caseId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Uses identity so that a collection holding itself prints a marker instead of recursing
        // into its own toString.
        0 -> (receiver as AbstractCollection<*>).let { col -> if (p1 === col) "(this Collection)" else p1.toString() }
        1 -> (p1 as Map.Entry<*, *>).let { entry ->
            val s = receiver as AbstractMap<*, *>
            "${if (entry.key === s) "(this Map)" else entry.key.toString()}=${if (entry.value === s) "(this Map)" else entry.value.toString()}"
        }
        2 -> throw NullPointerException()
        // Ignores p1 and returns whatever the stored function returns.
        3 -> (receiver as Function0<*>).invoke()
        4 -> {
            // Returns false only for the first null seen
            val seenNull = receiver as Ref.BooleanRef
            var result = true
            // For the inputs a, null, null the results are true, false, true.
            if (!seenNull.element && null == p1) {
                seenNull.element = true
                result = false
            }
            result
        }
        5 -> "*"
        else -> {
            (receiver as WithdrawHistoryActivity).position = p1 as Int
            Unit
        }
    }
}
