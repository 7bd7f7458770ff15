package com.valmenex

import androidx.credentials.webauthn.Cbor

import com.google.common.collect.PeekingIterator

import java.util.Comparator

import kotlin.jvm.internal.Ref

/**
 * A [Comparator] that, for [opcode] 0, compares byte arrays through [Cbor]; otherwise it
 * compares the next elements of two peeking iterators with the comparator in [delegate].
 */
class DispatchingComparator(
    val delegate: Any?,
    val opcode: Int
) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(bytes: Any?, other: Any?): Int {
        when (opcode) {
            0 -> {
                // Both values must be byte arrays, or the cast throws ClassCastException.
                return Cbor.a(
                    delegate as Ref.ObjectRef<*>?,
                    bytes as ByteArray, other as ByteArray
                )
            }

            else -> {
                // Peeking does not advance either iterator, so the compared elements stay next. An
                // exhausted iterator throws NoSuchElementException on peek.
                return (delegate as Comparator<Any?>).compare(
                    (bytes as PeekingIterator<*>).peek(),
                    (other as PeekingIterator<*>).peek()
                )
            }
        }
    }
}
