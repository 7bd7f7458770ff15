/*
 * ThreadLocal whose per-thread initial value comes from Utf8Old.a(), computed on each thread's
 * first get.
 */
package com.valmenex;

import androidx.emoji2.text.flatbuffer.Utf8Old;

/** @noinspection ALL*/
public final class Utf8ThreadLocal extends ThreadLocal {
    public final Utf8OldSupplier supplier;

    public Utf8ThreadLocal(Utf8OldSupplier utf8OldSupplier) {
        this.supplier = utf8OldSupplier;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        // getClass() throws NullPointerException if supplier is null.
        supplier.getClass();
        return Utf8Old.a();
    }
}
