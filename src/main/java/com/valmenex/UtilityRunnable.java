/*
 * Runs one of several UI or network steps, chosen by the operation, on whatever thread executes
 * it. Operation 1 sends an init request for a MelraFen instance. Operations 10 and 23 focus an
 * EditText and then show the soft keyboard. Operation 19 captures, saves and shares a screenshot
 * of a ScanAndPayActivity. Any other value shows a melraFenMainActivity's exit dialog.
 */
package com.valmenex;

import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;

import callbacks.SdkInitCallback;

import earn.prizepoll.android.app.Activity.ScanAndPayActivity;
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction;
import earn.prizepoll.android.app.R;

import io.melrafen.offerwall.MelraFen;
import io.melrafen.offerwall.apiServices.ApiServices;
import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.ui.melraFenMainActivity;

public final class UtilityRunnable implements Runnable {
    public final int operation;
    public final Object target;

    public UtilityRunnable(Object target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    public final void run() {
        Object target = this.target;
        switch (this.operation) {
            case 1:
                MelraFen melraFen = (MelraFen) target;
                // getClass() throws NullPointerException on a null target before any request is
                // built.
                melraFen.getClass();
                try {
                    ApiServices apiServices = RetrofitInstance.getScalarsApiServices();
                    JsonObject jsonObject = new JsonObject();
                    // The body holds five string properties: appId and accountId are fixed
                    // strings, and the rest come from the MelraFen instance.
                    jsonObject.addProperty("appId", "YOUR_APP_ID");
                    jsonObject.addProperty("userId", melraFen.userId);
                    jsonObject.addProperty("accountId", "YOUR_ACCOUNT_ID");
                    jsonObject.addProperty("gaId", melraFen.gaId);
                    jsonObject.addProperty("deviceId", melraFen.deviceId);
                    // enqueue returns at once, and SdkInitCallback receives the outcome later.
                    apiServices.sdkInit(jsonObject).enqueue(new SdkInitCallback());
                    return;
                } catch (Exception e) {
                    return;
                }
            case 10:
                EditText editText = (EditText) target;
                editText.requestFocus();
                // Showing the keyboard is posted as operation 23 rather than done inline, so it
                // runs only after the focus change has passed through the view's message queue.
                editText.post(new UtilityRunnable(editText, 23));
                return;
            case 19:
                ScanAndPayActivity scanAndPayActivity = (ScanAndPayActivity) target;
                new PPCommonFunction();
                // Captures captureLayout with white as the colour argument. The bitmap is then
                // saved, and the returned path is shared with the activity's share text, so each
                // step feeds the next.
                Bitmap bitmap = PPCommonFunction.Companion.captureView(scanAndPayActivity, scanAndPayActivity.getBinding().captureLayout, scanAndPayActivity.getColor(R.color.white));
                new PPCommonFunction();
                String imagePath = PPCommonFunction.Companion.saveScreenshot(scanAndPayActivity, bitmap);
                new PPCommonFunction();
                PPCommonFunction.Companion.shareImage(scanAndPayActivity, imagePath, scanAndPayActivity.getShareText());
                return;
            case 23:
                // SHOW_IMPLICIT makes an implicit request that the system may decline, and the
                // view must already have focus, which case 10 arranges.
                ContextCompat.getSystemService(((View) target).getContext(), InputMethodManager.class).showSoftInput((View) target, InputMethodManager.SHOW_IMPLICIT);
                return;
            // Every operation not listed above, including 0, ends here and needs a
            // melraFenMainActivity target.
            default:
                ((melraFenMainActivity) target).exitDialog.show();
                return;
        }
    }
}
