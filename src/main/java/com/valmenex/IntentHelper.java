/*
 * Static wrappers over Android calls that take a Class or a flags object; most read a typed
 * Parcelable extra from an Intent under a credential-service key. Each getter returns what
 * getParcelableExtra(String, Class) yields, which is null when the key is absent or holds another
 * type. These overloads, PackageInfoFlags and OnBackInvokedDispatcher exist only from Android 13
 * (API 33), so callers must check the SDK level before reaching this class.
 */
package com.valmenex;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class IntentHelper {
    public static Object getGetCredentialException(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", cls);
    }

    public static Object getCreateCredentialRequest(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_REQUEST", cls);
    }

    public static Object getGetCredentialRequest(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_REQUEST", cls);
    }

    public static Object getBeginGetCredentialRequest(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_REQUEST", cls);
    }

    /**
     * Builds flags for the API 33 getPackageInfo overload from a fixed mask; the result is meant
     * for verifyPackageInfo.
     */
    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(134217728);
    }

    /**
     * Unchecked cast: a value that is not an OnBackInvokedCallback fails here with
     * ClassCastException.
     */
    public static OnBackInvokedCallback toBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /**
     * The type is fixed to Messenger, unlike the other getters, which take the class from the
     * caller.
     */
    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getCreateCredentialResponse(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_RESPONSE", cls);
    }

    /**
     * Reads from a Bundle rather than an Intent, typed to Uri, and returns null when the key is
     * missing.
     */
    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    /**
     * Discards the PackageInfo. A normal return means the package is installed;
     * NameNotFoundException propagates when it is not.
     */
    public static void verifyPackageInfo(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(packageName, packageInfoFlags);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, androidx.appcompat.app.b_2 onBackInvokedCallback) {
        // Registers with a fixed priority of 1000000; the dispatcher gives back events to the
        // highest-priority registered callback.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
    }

    public static Object getGetCredentialResponse(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", cls);
    }

    public static Object getBeginGetCredentialResponse(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.BEGIN_GET_CREDENTIAL_RESPONSE", cls);
    }

    public static Object getCreateCredentialException(Intent intent, Class cls) {
        return intent.getParcelableExtra("android.service.credentials.extra.CREATE_CREDENTIAL_EXCEPTION", cls);
    }
}
