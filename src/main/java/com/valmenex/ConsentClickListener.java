/*
 * Handles clicks on the consent screen, with the mode chosen at construction deciding the action.
 * Mode 0 opens the privacy policy in WebviewActivity. Mode 1 stores agreement and moves on to
 * login or home. Any other mode closes the task and stores refusal. Modes 0 and 1 first check for
 * a network connection and show an info dialog instead when there is none.
 */
package com.valmenex;

import android.content.Intent;
import android.view.View;

import earn.prizepoll.android.app.Activity.ConsentActivity;
import earn.prizepoll.android.app.Activity.HomeActivity;
import earn.prizepoll.android.app.Activity.LoginActivity;
import earn.prizepoll.android.app.Activity.WebviewActivity;
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog;
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction;
import earn.prizepoll.android.app.PPPreferences.PPPreferences;

public final class ConsentClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branch; every other value takes the default branch.
     */
    public final int mode;
    public final ConsentActivity activity;

    public ConsentClickListener(ConsentActivity consentActivity, int i) {
        this.mode = i;
        this.activity = consentActivity;
    }

    @Override
    public final void onClick(View view) {
        ConsentActivity consentActivity = this.activity;
        switch (mode) {
            case 0:
                new PPCommonFunction();
                if (PPCommonFunction.Companion.isNetworkConnected(consentActivity)) {
                    // The title and page address reach WebviewActivity as Intent extras under the
                    // keys Webview_title and Webview_Url.
                    consentActivity.startActivity(
                            new Intent(consentActivity, WebviewActivity.class)
                                    .putExtra("Webview_title", "Privacy Policy")
                                    .putExtra("Webview_Url", "https://policy.example/PrivacyPolicy.html"));
                } else {
                    new PPCommonDialog(consentActivity).showInfoDialog();
                }
                break;
            case 1:
                new PPCommonFunction();
                if (PPCommonFunction.Companion.isNetworkConnected(consentActivity)) {
                    PPPreferences prefs = new PPPreferences();
                    // An unset LogIn flag reads as false, so a first run goes to LoginActivity; a
                    // stored true skips login and opens HomeActivity.
                    if (!prefs.preferences.getBoolean("LogIn", false)) {
                        // In both branches agreement is saved before the next screen starts, and
                        // finish() removes the consent screen so back does not return to it.
                        new PPPreferences().setPrivacyPolicyAgree(true);
                        consentActivity.startActivity(
                                new Intent(consentActivity, LoginActivity.class));
                        consentActivity.finish();
                    } else {
                        new PPPreferences().setPrivacyPolicyAgree(true);
                        consentActivity.startActivity(
                                new Intent(consentActivity, HomeActivity.class));
                        consentActivity.finish();
                    }
                } else {
                    new PPCommonDialog(consentActivity).showInfoDialog();
                }
                break;
            default:
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity; refusal is then stored as false.
                consentActivity.finishAffinity();
                new PPPreferences().setPrivacyPolicyAgree(false);
                break;
        }
    }
}
