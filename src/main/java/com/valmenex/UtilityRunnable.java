package com.valmenex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.InvalidationTracker;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.utils.Utils;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.inappmessaging.internal.ForegroundNotifier;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.gson.JsonObject;
import com.alvarel.sdkone.offerwall.ui.OfferWallActivity;

import callbacks.SdkInitCallback;

import earn.prizepoll.android.app.Activity.ScanAndPayActivity;
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction;

import io.melrafen.offerwall.MelraFen;
import io.melrafen.offerwall.apiServices.ApiServices;
import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.ui.melraFenMainActivity;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;

/**
 * Runnable that performs one of many fixed actions chosen by operation. The target is cast only
 * inside run(), so a wrong target type throws ClassCastException there.
 */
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
            case 0:
                ActivityCompat.a((Activity) target);
                return;
            case 1:
                MelraFen melraFen = (MelraFen) target;
                // Calling getClass() throws NullPointerException at once if the target is null.
                melraFen.getClass();
                // Any exception while building or enqueueing the request is dropped. The response
                // is handled asynchronously by SdkInitCallback.
                try {
                    ApiServices apiServices = RetrofitInstance.b();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("appId", "YOUR_APP_ID");
                    jsonObject.addProperty("userId", melraFen.b);
                    jsonObject.addProperty("accountId", "YOUR_ACCOUNT_ID");
                    jsonObject.addProperty("gaId", melraFen.c);
                    jsonObject.addProperty("deviceId", melraFen.d);
                    apiServices.sdkInit(jsonObject).enqueue(new SdkInitCallback());
                    return;
                } catch (Exception e) {
                    return;
                }
            case 2:
                Carousel.a((Carousel) target);
                return;
            case 3:
                ((CarouselLayoutManager) target).t();
                return;
            case 4:
                Closeable closeable = (Closeable) target;
                // Close failures are reported through ClosingFuture's shared logger.
                Logger logger = ClosingFuture.a;
                try {
                    closeable.close();
                    return;
                } catch (IOException | RuntimeException e) {
                    // IO and runtime failures from close() are logged at WARNING and not rethrown,
                    // so run() completes normally.
                    Level level = Level.WARNING;
                    logger.log(level, "thrown by close()", e);
                    return;
                }
            case 5:
                ComponentActivity.c((ComponentActivity) target);
                return;
            case 6:
                ComponentDialog.a((ComponentDialog) target);
                return;
            case 7:
                ConstraintTrackingWorker.b((ConstraintTrackingWorker) target);
                return;
            case 8:
                ConstraintTrackingWorker.a((Job) target);
                return;
            case 9:
                CoroutineWorker.a((CoroutineWorker) target);
                return;
            case 10:
                EditText editText = (EditText) target;
                // Focus is requested first. Operation 23 is posted rather than run directly, so
                // the keyboard is shown on a later pass of the view's message queue, after the
                // focus change.
                editText.requestFocus();
                editText.post(new UtilityRunnable(editText, 23));
                return;
            case 11:
                FirebaseInstallations.d((FirebaseInstallations) target);
                return;
            case 12:
                ForegroundNotifier.a((ForegroundNotifier) target);
                return;
            case 13:
                FullyDrawnReporter.a((FullyDrawnReporter) target);
                return;
            case 14:
                InvalidationTracker.a((InvalidationTracker) target);
                return;
            case 15:
                Utils.b((ByteArrayInputStream) target);
                return;
            case 16:
                ((LottieTask) target).c();
                return;
            case 17:
                OfferWallActivity.m((OfferWallActivity) target);
                return;
            case 18:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                return;
            case 19:
                ScanAndPayActivity scanAndPayActivity = (ScanAndPayActivity) target;
                // The bitmap is captured from the capture layout and saved, and the saved result
                // is shared with shareText. Each step consumes the previous step's output, so the
                // order cannot change.
                new PPCommonFunction();
                Bitmap bitmap = PPCommonFunction.captureView(scanAndPayActivity, scanAndPayActivity.getBinding().captureLayout, scanAndPayActivity.getColor(2131100471));
                new PPCommonFunction();
                String saveScreenshot = PPCommonFunction.saveScreenshot(scanAndPayActivity, bitmap);
                new PPCommonFunction();
                PPCommonFunction.shareImage(scanAndPayActivity, saveScreenshot, scanAndPayActivity.shareText);
                return;
            case 20:
                ((TextInputLayout) target).d.requestLayout();
                return;
            case 21:
                UserMetadata.a((UserMetadata) target);
                return;
            case 22:
                ViewKt.a((Function0) target);
                return;
            case 23:
                // Expects a View target. Operation 10 posts this right after requesting focus on
                // the same view.
                ContextCompat.getSystemService(((View) target).getContext(), InputMethodManager.class).showSoftInput((View) target, 1);
                return;
            case 24:
                WorkInitializer workInitializer = (WorkInitializer) target;
                // The initializer is null-checked through getClass() before it is wrapped in
                // operation 3 of MultiCallbackAdapter and passed to its d field.
                workInitializer.getClass();
                workInitializer.d.f(new MultiCallbackAdapter(workInitializer, 3));
                return;
            // Every operation above 24 shows the dialog held by the WebAppInterface's enclosing
            // activity.
            default:
                ((melraFenMainActivity.WebAppInterface) target).this$0.q.show();
                return;
        }
    }
}
