/*
 * Static one-call wrappers over framework methods added in API 29: a usage-stats app-op check,
 * saving styleable attribute data on a ViewPager2, building WindowInsets, and registering named
 * properties with a layout-inspector PropertyMapper. Each method only forwards its arguments, so
 * callers must check for that API level before calling.
 */
package com.valmenex;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import androidx.viewpager2.widget.ViewPager2;

public abstract class WindowInsetsHelper {

    public static int checkUsageStatsOp(AppOpsManager appOpsManager, int uid, String packageName) {
        // Returns the app-op mode, such as AppOpsManager.MODE_ALLOWED, for usage-stats access by
        // this uid and package, and returns an error mode instead of throwing on a mismatch.
        return appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, packageName);
    }

    public static void saveStyleableAttributes(ViewPager2 viewPager, Context context, int[] attrs, AttributeSet set, TypedArray a) {
        // Both default style arguments are passed as 0, so no default style attribute or resource
        // is recorded.
        viewPager.saveAttributeDataForStyleable(context, attrs, set, a, 0, 0);
    }

    public static WindowInsets.Builder createInsetsBuilderFrom(WindowInsets insets) {
        // Starts from the values of the given insets; createInsetsBuilder below starts empty.
        return new WindowInsets.Builder(insets);
    }

    public static WindowInsets.Builder createInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void setSystemInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        // Each setter changes only the builder; build() on the builder is needed to get a new
        // WindowInsets.
        builder.setSystemWindowInsets(systemWindowInsets);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets tappableElementInsets) {
        builder.setTappableElementInsets(tappableElementInsets);
    }

    public static void setDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    public static int mapSubtitle(PropertyMapper propertyMapper, int propertyId) {
        // Each map call returns the id the mapper assigns to the named property, which the caller
        // keeps for reporting that property's value later; the choice of mapObject, mapInt or
        // mapResourceId sets how the value is typed.
        return propertyMapper.mapObject("subtitle", propertyId);
    }

    public static int mapTitleMarginBottom(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapInt("titleMarginBottom", propertyId);
    }

    public static int mapTitle(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("title", propertyId);
    }

    public static int mapPopupThemeId(PropertyMapper propertyMapper, int propertyId) {
        // popupTheme is mapped as a resource id and titleMarginBottom as an int, unlike the
        // object-typed properties.
        return propertyMapper.mapResourceId("popupTheme", propertyId);
    }

    public static int mapNavigationContentDescription(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("navigationContentDescription", propertyId);
    }

    public static int mapMenu(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("menu", propertyId);
    }

    public static int mapNavigationIcon(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("navigationIcon", propertyId);
    }
}
