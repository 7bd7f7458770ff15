/*
 * Closes the progress dialog held by a RedirectClass. Both index branches do the same thing, so
 * the index never changes the outcome. getProgres must return a non-null dialog, or dismiss
 * throws.
 */
package com.valmenex;

import earn.prizepoll.android.app.PPComonClass.RedirectClass;

public final class RedirectRunnable implements Runnable {
    public final int index;
    public final RedirectClass redirectClass;

    public RedirectRunnable(RedirectClass redirectClass, int i) {
        this.index = i;
        this.redirectClass = redirectClass;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.redirectClass.getProgres().dismiss();
                return;
            default:
                this.redirectClass.getProgres().dismiss();
                return;
        }
    }
}
