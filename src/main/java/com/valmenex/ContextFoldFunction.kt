/*
 * Folds coroutine context elements in one of two modes chosen by mode: 0 builds a comma-separated
 * string, and any other value merges contexts. Each call takes the running accumulator and one
 * element and returns the next accumulator, so its result feeds the next call of a fold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valmenex

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextFoldFunction(val mode: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(acc: Any?, element: Any?): Any? {
        return when (mode) {
            0 -> {
                /**
                 * Joins string accumulator [acc] with [element] using ", " delimiter
                 */
                val str = acc as String
                val element = element as CoroutineContext.Element
                // An empty accumulator means no element has been added yet, so no leading ", " is
                // written; e.g. "" then A gives "A", then B gives "A, B".
                if (str.length == 0) element.toString() else str + ", " + element
            }
            else -> {
                /**
                 * Adds [element] to [acc], replacing an element with the same key and keeping
                 * any [ContinuationInterceptor] outermost.
                 */
                val acc = acc as CoroutineContext
                val element = element as CoroutineContext.Element
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(removed, element)
                    else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                        else CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
        }
    }
}
