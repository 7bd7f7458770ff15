/*
 * Static wrappers over Android framework calls for slices, image decoding and window cutout
 * layout. Each applies one fixed setting or hint, so callers only pass the target object.
 */
package com.valmenex;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceItem;
import android.app.slice.SliceSpec;
import android.graphics.ImageDecoder;
import android.view.WindowManager;

import java.nio.ByteBuffer;
import java.util.List;

public abstract class PlatformApiHelpers {

    public static Slice.Builder addAction(Slice.Builder builder, PendingIntent pendingIntent, Slice slice){
        // The null is the action's sub-type.
        return builder.addAction(pendingIntent, slice, null);
    }

    public static void addText(Slice.Builder builder, CharSequence charSequence, List stringList){
        // The null is the item's sub-type, and the list carries its hints.
        builder.addText(charSequence, null, stringList);
    }

    public static void setHardwareAllocator(ImageDecoder decoder){
        // Hardware allocation yields bitmaps kept in graphics memory, which cannot be modified;
        // the software allocator below gives ordinary bitmaps instead.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void setMemorySizePolicyLowRam(ImageDecoder decoder){
        // The low-RAM policy lets the decoder choose a smaller pixel format, such as RGB_565 for
        // opaque images, to save memory.
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    public static void setSoftwareAllocator(ImageDecoder decoder){
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static SliceSpec authenticationSpec(){
        // Slices built with this spec carry the type AuthenticationAction at revision 0.
        return new SliceSpec("AuthenticationAction", 0);
    }

    /**
     * Both hint checks compare exact strings, so they match only slices that were built with these
     * same hint values.
     */
    public static boolean hasTitleHint(SliceItem sliceItem){
        return sliceItem.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_TITLE");
    }

    public static boolean hasPendingIntentHint(SliceItem sliceItem){
        return sliceItem.hasHint("androidx.credentials.provider.authenticationAction.SLICE_HINT_PENDING_INTENT");
    }

    public static void setCutoutModeShortEdges(WindowManager.LayoutParams layoutParams){
        // Short-edges mode lets the window extend into a cutout only along the short edges of the
        // screen; the always mode below allows any edge.
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void setCutoutModeAlways(WindowManager.LayoutParams layoutParams){
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void createSourceFromBuffer(ByteBuffer byteBuffer){
        ImageDecoder.createSource(byteBuffer);
    }

    public static void checkSource(Object obj){
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }
}
