/*
 * Opens the system usage-access settings screen when clicked. It tries the entry for this app's
 * package first and the general list if that intent has no handler, then dismisses
 * AppUtils.usageAccessDialog. A context that is not an Activity gets a toast instead of the
 * screen.
 */
package com.valmenex;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public final class UsageAccessClickListener implements View.OnClickListener {
     public final Context context;

    public UsageAccessClickListener(Context context){
        this.context = context;
    }
    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // The package: URI points the screen at this app's own entry.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            if (context instanceof Activity) {
                context.startActivity(intent);
            }else {
                AppUtils.showToast(context,"Please allow app usage permission");
            }
            AppUtils.usageAccessDialog.dismiss();
        } catch (ActivityNotFoundException unused) {

            try {
                // Fallback without the data URI, for settings apps that cannot handle the
                // package-specific form.
                Intent intent2 = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                if (context instanceof Activity) {
                    context.startActivity(intent2);
                }else {
                    AppUtils.showToast(context,"Please allow app usage permission");
                }
                AppUtils.usageAccessDialog.dismiss();
            } catch (Exception e) {
                // Any exception in the fallback ends here, including one thrown by the dismiss.
                AppUtils.showToast(context,"Not able to open settings screen");
            }
        }
    }
}
