/*
 * Handles the usage-access dialog's two buttons. Kind 0 finishes the dialog's activity, if it has
 * one, and dismisses the dialog. Any other kind opens the system usage access settings, first
 * aimed at this app's package, and then dismisses the dialog.
 */
package com.valmenex;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import io.melrafen.offerwall.ui.dialog.DialogUsageAccess;

public final class UsageAccessDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogUsageAccess dialog;

    public UsageAccessDialogClickListener(DialogUsageAccess dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        DialogUsageAccess dialog = this.dialog;
        switch (kind) {
            case 0: {
                // Here the activity is finished before the dialog is dismissed, the reverse of the
                // exit dialog. A null activity leads to a plain dismiss.
                Activity activity = dialog.activity;
                if (activity != null) {
                    activity.finish();
                }
                dialog.dismiss();
                break;
            }
            default: {
                // The intent is built from the dialog's own context, not its activity, so this
                // branch works even when the activity is null.
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                Context context = dialog.context;
                // The package URI names this app so the settings screen can open on its entry.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No settings screen here takes the package: data, so the plain list opens.
                    context.startActivity(intent.setData(null));
                }
                dialog.dismiss();
                break;
            }
        }
    }
}
