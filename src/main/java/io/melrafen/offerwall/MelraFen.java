/*
 * Renders the host app's launcher icon to a PNG in the cache directory and uploads it with a fixed
 * partner id, then lets the caller start initialisation and open the offerwall screen. The
 * constructor does the upload only when no VPN is detected. It sends the request through the
 * scalars API service and hands the response to AppIconCallback. Initialisation runs later on the
 * single-thread executor. openOfferwall refuses to start the activity until the initialized flag
 * is true, then passes the ids as intent extras keyed by string resources. This class never
 * assigns gaId or deviceId and only gives initialized its false default.
 */
package io.melrafen.offerwall;

import callbacks.AppIconCallback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.valmenex.MelraFenInitTask;

import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.ui.melraFenMainActivity;
import io.melrafen.offerwall.utils.VPNUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MelraFen {
    public final Context context;
    public final String userId;
    /**
     * Single thread, so tasks queued by addInitialisationCallback run one at a time in submission
     * order.
     */
    public final ExecutorService executor;
    public final Handler mainHandler;

    /**
     * Sent by openOfferwall as the gaid extra; it is null unless something outside this class sets
     * it.
     */
    public String gaId;
    public boolean initialized = false;
    public String deviceId;

    public MelraFen(@NonNull Context context,
                  @NonNull String userId
                ) {
        this.context = context;
        this.userId = userId;

        context.getSharedPreferences("621918", Context.MODE_PRIVATE);

        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());

        // With a VPN on, only a short toast is shown and the icon upload is skipped, but the
        // object is still fully constructed.
        if(VPNUtil.isVpnConnected(context)) {
            Toast.makeText(context, "You have been Connected To VPN!!! Please turn it off to Continue" , Toast.LENGTH_SHORT).show();
        } else {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();


            // Filled by one of the branches below; the unsupported-type branch throws instead, so
            // compress is never reached with null from there.
            Bitmap iconBitmap = null;

            try {
                // Get the application icon
                Drawable icon = packageManager.getApplicationIcon(packageName);

                if (icon instanceof BitmapDrawable) {
                    iconBitmap = ((BitmapDrawable) icon).getBitmap();
                } else if (icon instanceof AdaptiveIconDrawable) {
                    Drawable background = ((AdaptiveIconDrawable) icon).getBackground();
                    Drawable foreground = ((AdaptiveIconDrawable) icon).getForeground();

                    // Layers that report no intrinsic size (for example -1) fall back to 108 by
                    // 108 pixels, and the foreground uses the background's size so both layers
                    // line up.
                    int width = background.getIntrinsicWidth() > 0 ? background.getIntrinsicWidth() : 108;
                    int height = background.getIntrinsicHeight() > 0 ? background.getIntrinsicHeight() : 108;

                    iconBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(iconBitmap);
                    // Background is drawn before foreground; reversing the order would paint the
                    // background over the foreground.
                    background.setBounds(0, 0, width, height);
                    background.draw(canvas);
                    foreground.setBounds(0, 0, width, height);
                    foreground.draw(canvas);
                } else if (icon instanceof VectorDrawable) {
                    VectorDrawable vectorDrawable = (VectorDrawable) icon;
                    int width = vectorDrawable.getIntrinsicWidth() > 0 ? vectorDrawable.getIntrinsicWidth() : 108;
                    int height = vectorDrawable.getIntrinsicHeight() > 0 ? vectorDrawable.getIntrinsicHeight() : 108;

                    iconBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(iconBitmap);
                    vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    vectorDrawable.draw(canvas);
                } else{
                    // Any other drawable type ends up in the catch below, where it is logged and
                    // no upload happens.
                    throw new IllegalArgumentException("Unsupported drawable type");
                }

                // Fixed file name, so each construction overwrites the previous icon.
                File iconFile = new File(context.getCacheDir(), "app_icon.png");

                // The stream is closed by try-with-resources before the request body reads the
                // file, so the PNG is complete when uploaded.
                try (FileOutputStream outputStream = new FileOutputStream(iconFile)) {
                    // Write the bitmap to the file as PNG
                    iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                }

                // Prepare file for multipart upload
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), iconFile);
                MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(
                        "image", iconFile.getName(), requestFile);

                RequestBody partnerId = RequestBody.create(MediaType.parse("text/plain"), "621918");

                // Asynchronous: the constructor returns before the upload finishes, and
                // getScalarsApiServices builds a new Retrofit for this call.
                RetrofitInstance.getScalarsApiServices().uploadAppIcon(multipartBody, partnerId)
                        .enqueue(new AppIconCallback());
            }  catch (Exception e) {
                e.printStackTrace();
                Log.e("melrafen offerwall", "Exception: " + e.getLocalizedMessage());
            }

        }
    }

    public interface InitialisationListener {
        void onInitialised();
    }

    /**
     * Starts the initialisation (MelraFenInitTask: the advertising id, then the SDK registration);
     * the listener runs once it has succeeded.
     */
    public final void addInitialisationCallback(InitialisationListener listener) {
        // Each call submits a new task, so calling this twice queues two initialisations that run
        // one after the other.
        executor.execute(new MelraFenInitTask(this, listener, 0));
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void openOfferwall() {

        // False before initialisation has succeeded, or after it failed.
        if (!initialized) {
            Log.e("melrafen offerwall", "melrafen is not initialized or initialization failed.");
            return;
        }
        Intent intent = new Intent(context, melraFenMainActivity.class);
        // The app id matches the partnerId sent with the icon; the account id is also fixed.
        intent.putExtra(context.getString(R.string.app_id_key), "621918");
        intent.putExtra(context.getString(R.string.user_id_key), userId);
        intent.putExtra(context.getString(R.string.account_id_key), "1036");
        intent.putExtra(context.getString(R.string.gaid_key),gaId);
        // Required because the stored context may not be an Activity, and starting an activity
        // from a non-activity context without this flag throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

}
