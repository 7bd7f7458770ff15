/*
 * Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication, not served): the
 * user that the FirebaseAuth stand-in signed in, with the members the app reads.
 */
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class FirebaseUser {
    private final String displayName;
    private final String email;

    FirebaseUser(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    /** The stand-in account has no profile photo. */
    @Nullable
    public Uri getPhotoUrl() {
        return null;
    }
}
