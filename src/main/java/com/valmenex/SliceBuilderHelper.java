/*
 * Wraps platform Slice builder calls and the checks for credential provider action hints. Callers
 * can build an action slice with text and a pending intent, then find its items again by hint.
 */
package com.valmenex;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.net.Uri;

import java.util.List;

public abstract class SliceBuilderHelper {
    public static void ensureSliceApi() {
    }

    public static void ensureSliceSpecApi() {
    }

    public static Slice.Builder createSliceBuilder(Uri uri, SliceSpec spec) {
        return new Slice.Builder(uri, spec);
    }

    public static Slice.Builder createSliceBuilderFrom (Slice.Builder builder) {
        return new Slice.Builder(builder);
    }

    public static SliceSpec createActionSliceSpec() {
        // Revision 0 of a spec named Action.
        return new SliceSpec("Action", 0);
    }

    public static void addSliceAction(Slice.Builder builder, PendingIntent pendingIntent, Slice slice) {
        // The action is added with a null subtype.
        builder.addAction(pendingIntent, slice, null);
    }

    public static Slice.Builder addSliceText(
            Slice.Builder builder, CharSequence text, List<String> hints) {
        // Returns the builder, so calls can be chained; the text is added with no subtype.
        return builder.addText(text, null, hints);
    }

    public static boolean hasPendingIntentHint(SliceItem item) {
        // Each check tests one exact hint string, so an item tagged only as a title fails the
        // subtext check.
        return item.hasHint("androidx.credentials.provider.action.SLICE_HINT_PENDING_INTENT");
    }

    public static boolean hasActionSubtextHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.action.HINT_ACTION_SUBTEXT");
    }

    public static boolean hasActionTitleHint(SliceItem item) {
        return item.hasHint("androidx.credentials.provider.action.HINT_ACTION_TITLE");
    }
}
