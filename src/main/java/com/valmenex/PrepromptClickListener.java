/*
 * Relays a dialog button click, with the dialog and the button index, to one of two static
 * routines on AlertDialogPrepromptForAndroidSettings, together with the stored callback. The mode
 * fixed at construction picks the routine.
 */
package com.valmenex;

import android.content.DialogInterface;

import com.onesignal.AlertDialogPrepromptForAndroidSettings;

public final class PrepromptClickListener implements DialogInterface.OnClickListener {
    public final AlertDialogPrepromptForAndroidSettings.Callback callback;
    public final int mode;

    public PrepromptClickListener(AlertDialogPrepromptForAndroidSettings.Callback callback, int i) {
        this.mode = i;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 goes to b; every other value goes to a.
        switch (this.mode) {
            case 0:
                AlertDialogPrepromptForAndroidSettings.b(this.callback, dialogInterface, i);
                break;
            default:
                AlertDialogPrepromptForAndroidSettings.a(this.callback, dialogInterface, i);
                break;
        }
    }
}
