/*
 * Runnable that performs one deferred toolbar action: selector 0 collapses an expanded action
 * view, and any other value invalidates the menu so it is rebuilt.
 */
package com.valmenex;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarTask implements Runnable {
    public final int type;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, int i) {
        type = i;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                this.toolbar.collapseActionView();
                return;
            default:
                this.toolbar.invalidateMenu();
                return;
        }
    }
}
