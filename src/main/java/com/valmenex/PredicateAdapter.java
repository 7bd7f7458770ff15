/*
 * A Predicate that holds one target object and tests values against it in a way picked by mode.
 * Mode 0 delegates to a java.util.function.Predicate over ClipData items. Mode 1 checks equality
 * with a ComponentName. Modes 2 and 3 call static Predicate methods. Any other mode matches a Uri
 * through a UriMatcher.
 */
package com.valmenex;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int mode;
    /**
     * Each branch casts this target, so its runtime type must fit the mode, or test throws
     * ClassCastException.
     */
    public final Object target;

    public PredicateAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            case 0:
                return ((java.util.function.Predicate) this.target).test((ClipData.Item) obj);
            case 1:
                // Equality is checked from the target's side, so a null argument returns false
                // under the equals contract.
                return ((ComponentName) this.target).equals((ComponentName) obj);
            case 2:
                return Predicate.a(this.target, obj);
            case 3:
                return Predicate.b((Predicate) this.target, obj);
            default:
                return UriMatcherCompat.a((UriMatcher) this.target, (Uri) obj);
        }
    }
}
