/*
 * Stores each context element it receives into the shared array at the shared index, then
 * increments that index.
 */
package com.valmenex

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ContextElementCollector(
    val resultArrayRef: Array<CoroutineContext?>,
    val indexRef: Ref.IntRef
) : Function2<Unit, CoroutineContext.Element, Unit> {

    override fun invoke(unit: Unit, element: CoroutineContext.Element) {
        resultArrayRef[indexRef.element++] = element
    }
}
