/*
 * Wraps a few platform APIs in static methods: a touch delegate description for accessibility,
 * property mappings for the view inspector, and turning on TLS session tickets for a socket. Each
 * map method registers one named attribute with the PropertyMapper and returns the integer id the
 * mapper assigns. That id is later used to write the value through a PropertyReader. Tint and tint
 * mode properties use mapObject, and text size settings use mapInt.
 */
package com.valmenex;

import android.graphics.Region;
import android.net.ssl.SSLSockets;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.Map;
import java.util.function.IntFunction;

import javax.net.ssl.SSLSocket;

public abstract class ViewInspectionHelper {

    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map<Region, View> focusMap) {
        // Touches in each region of the map are sent to the view paired with it.
        return new AccessibilityNodeInfo.TouchDelegateInfo(focusMap);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper, int attrId) {
        return mapper.mapObject("backgroundTintMode", attrId);
    }

    public static int mapBackgroundTint(PropertyMapper mapper, int attrId) {
        return mapper.mapObject("backgroundTint", attrId);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int attrId) {
        return mapper.mapInt("autoSizeMaxTextSize", attrId);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int attrId) {
        return mapper.mapInt("autoSizeMinTextSize", attrId);
    }

    public static int mapAutoSizeTextType(PropertyMapper mapper, int attrId, IntFunction<String> mapping) {
        // The function turns the stored int into the name shown for that value.
        return mapper.mapIntEnum("autoSizeTextType", attrId, mapping);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int attrId) {
        return mapper.mapInt("autoSizeStepGranularity", attrId);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper, int attrId) {
        return mapper.mapObject("checkMarkTint", attrId);
    }

    public static int mapButtonTintMode(PropertyMapper mapper, int attrId) {
        return mapper.mapObject("buttonTintMode", attrId);
    }

    public static int mapButtonTint(PropertyMapper mapper, int attrId) {
        return mapper.mapObject("buttonTint", attrId);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper, int attrId) {
        return mapper.mapObject("drawableTintMode", attrId);
    }

    public static int mapDrawableTint(PropertyMapper mapper, int attrId) {
        return mapper.mapObject("drawableTint", attrId);
    }

    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        // The inspector API throws this when properties are read before the map step has run.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Only platform-created sockets support this; any other socket makes the call throw
        // IllegalArgumentException.
        SSLSockets.setUseSessionTickets(socket, true);
    }

}
