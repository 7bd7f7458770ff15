/*
 * Forwards a list of shortcuts to ShortcutManager.addDynamicShortcuts, which publishes them as
 * dynamic shortcuts.
 */
package com.valmenex;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutHelpers {

    public static void addDynamicShortcuts(ShortcutManager m, List shortcutInfoList) {
        m.addDynamicShortcuts(shortcutInfoList);
    }
}
