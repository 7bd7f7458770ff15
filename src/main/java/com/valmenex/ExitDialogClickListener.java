/*
 * Click handler for the exit dialog's buttons. Kind 0 dismisses the dialog and finishes the
 * activity it holds, and any other kind only dismisses the dialog.
 */
package com.valmenex;

import android.app.Activity;
import android.view.View;

import io.melrafen.offerwall.ui.dialog.DialogExit;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogExit dialog;

    public ExitDialogClickListener(DialogExit dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DialogExit dialog = this.dialog;
        switch (kind) {
            case 0: {
                dialog.dismiss();
                Activity activity = dialog.activity;
                // When the dialog holds no activity, the dialog is still dismissed but nothing is
                // finished.
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
