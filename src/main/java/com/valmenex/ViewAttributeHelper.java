/*
 * Static wrappers around platform view APIs. They cover PropertyMapper registrations for the
 * layout inspector, each returning the int property ID the mapper assigns, plus a status-bar
 * contrast switch and two CoordinatorLayout attribute saves.
 */
package com.valmenex;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.function.IntFunction;

public abstract class ViewAttributeHelper {
    /**
     * Takes the attribute ID from the caller instead of a fixed android.R.attr constant;
     * mapDivider, mapCheckMarkTintMode and mapTint follow the same pattern.
     */
    public static int mapTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("tintMode", i);
    }

    public static int mapWeightSum(PropertyMapper propertyMapper) {
        return propertyMapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static int mapDivider(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("divider", i);
    }

    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("checkMarkTintMode", i);
    }

    /**
     * intFunction maps each orientation int to the enum name the inspector shows.
     */
    public static int mapOrientation(PropertyMapper propertyMapper, IntFunction intFunction) {
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, intFunction);
    }

    /**
     * With false, the system stops adding a contrast scrim behind a fully transparent status bar.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveAttributeDataWithStyleRes(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        // Here i goes to defStyleRes, with defStyleAttr set to 0. saveAttributeDataWithStyleAttr
        // instead passes i as defStyleAttr and 0 as defStyleRes, so callers must pick the wrapper
        // that matches the kind of style ID they hold.
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, i);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper propertyMapper) {
        // Registered as an int property, unlike baselineAligned, which is mapped as a boolean.
        return propertyMapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int mapTint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("tint", i);
    }

    public static void saveAttributeDataWithStyleAttr(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, 0);
    }

    public static int mapGravity(PropertyMapper propertyMapper) {
        // mapGravity lets the inspector show the gravity value as gravity flags rather than as a
        // bare int.
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }
}
