/*
 * Registers named view properties with a layout inspector PropertyMapper, one helper per property.
 * Each helper returns the integer id the mapper assigns, and values for that property are later
 * written under that id. Boolean, int and object properties go through mapBoolean, mapInt and
 * mapObject respectively. Most helpers take the attribute id from the caller, but textOn, textOff
 * and thumb use fixed framework attribute ids. The one shortcut helper here only forwards a flag
 * to a ShortcutInfo builder.
 */
package com.valmenex;

import android.content.pm.ShortcutInfo;
import android.view.inspector.PropertyMapper;

public abstract class PropertyMapperHelpers {
    /**
     * A property mapped as a boolean must be read back as a boolean under the returned id. The
     * mapper rejects a name that is mapped again with a different type.
     */
    public static int mapShowText(PropertyMapper m, int id) {
        return m.mapBoolean("showText", id);
    }

    public static int mapSplitTrack(PropertyMapper m, int id) {
        return m.mapBoolean("splitTrack", id);
    }

    public static int mapSwitchMinWidth(PropertyMapper m, int id) {
        return m.mapInt("switchMinWidth", id);
    }

    public static int mapSwitchPadding(PropertyMapper m, int id) {
        return m.mapInt("switchPadding", id);
    }

    /**
     * Uses the framework textOff attribute id, so no id argument is needed; mapTextOn and mapThumb
     * follow the same pattern.
     */
    public static int mapTextOff(PropertyMapper m) {
        return m.mapObject("textOff", android.R.attr.textOff);
    }

    public static int mapThumbTextPadding(PropertyMapper m, int id) {
        return m.mapInt("thumbTextPadding", id);
    }

    /**
     * Only sets the flag on the builder; it has an effect once the built ShortcutInfo is
     * published.
     */
    public static void setLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static int mapTextOn(PropertyMapper m) {
        return m.mapObject("textOn", android.R.attr.textOn);
    }

    /**
     * Tints, tint modes, drawables and descriptions map as objects because they are neither int
     * nor boolean values.
     */
    public static int mapThumbTint(PropertyMapper m, int id) {
        return m.mapObject("thumbTint", id);
    }

    public static int mapTitleMarginEnd(PropertyMapper m, int id) {
        return m.mapInt("titleMarginEnd", id);
    }

    public static int mapTitleMarginStart(PropertyMapper m, int id) {
        return m.mapInt("titleMarginStart", id);
    }

    public static int mapTitleMarginTop(PropertyMapper m, int id) {
        return m.mapInt("titleMarginTop", id);
    }

    public static int mapCollapseIcon(PropertyMapper m, int id) {
        return m.mapObject("collapseIcon", id);
    }

    /**
     * Inset and margin properties map as ints, so the value later written under each returned id
     * is an int.
     */
    public static int mapContentInsetEnd(PropertyMapper m, int id) {
        return m.mapInt("contentInsetEnd", id);
    }

    public static int mapContentInsetEndWithActions(PropertyMapper m, int id) {
        return m.mapInt("contentInsetEndWithActions", id);
    }

    public static int mapContentInsetLeft(PropertyMapper m, int id) {
        return m.mapInt("contentInsetLeft", id);
    }

    public static int mapContentInsetRight(PropertyMapper m, int id) {
        return m.mapInt("contentInsetRight", id);
    }

    public static int mapContentInsetStart(PropertyMapper m, int id) {
        return m.mapInt("contentInsetStart", id);
    }

    public static int mapContentInsetStartWithNavigation(PropertyMapper m, int id) {
        return m.mapInt("contentInsetStartWithNavigation", id);
    }

    public static int mapThumb(PropertyMapper m) {
        return m.mapObject("thumb", android.R.attr.thumb);
    }

    public static int mapThumbTintMode(PropertyMapper m, int id) {
        return m.mapObject("thumbTintMode", id);
    }

    public static int mapLogo(PropertyMapper m, int id) {
        return m.mapObject("logo", id);
    }

    public static int mapLogoDescription(PropertyMapper m, int id) {
        return m.mapObject("logoDescription", id);
    }

    public static int mapCollapseContentDescription(PropertyMapper m, int id) {
        return m.mapObject("collapseContentDescription", id);
    }

    public static int mapTrack(PropertyMapper m, int id) {
        return m.mapObject("track", id);
    }

    public static int mapTrackTint(PropertyMapper m, int id) {
        return m.mapObject("trackTint", id);
    }

    public static int mapTrackTintMode(PropertyMapper m, int id) {
        return m.mapObject("trackTintMode", id);
    }
}
