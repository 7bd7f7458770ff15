/*
 * Click listener that dismisses the dialog it was built with.
 */
package com.valmenex;

import android.app.Dialog;
import android.view.View;

import earn.prizepoll.android.app.Activity.HomeActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int i) {
        type = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The selector does not change the outcome: every value ends in dismiss() on the same
        // dialog.
        switch (type) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
