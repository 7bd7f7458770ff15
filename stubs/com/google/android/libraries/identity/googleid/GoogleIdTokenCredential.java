/*
 * Stand-in for com.google.android.libraries.identity.googleid.GoogleIdTokenCredential (googleid,
 * which works only with the real androidx.credentials): a Google ID token carried as a
 * CustomCredential.
 */
package com.google.android.libraries.identity.googleid;

import android.os.Bundle;

import androidx.credentials.CustomCredential;

public final class GoogleIdTokenCredential extends CustomCredential {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    private static final String BUNDLE_KEY_ID_TOKEN =
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    private final String idToken;

    public GoogleIdTokenCredential(String idToken) {
        super(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, bundle(idToken));
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }

    /**
     * A bundle without the token key gives a credential with a null token in this stub, whereas
     * the library throws GoogleIdTokenParsingException.
     */
    public static GoogleIdTokenCredential createFrom(Bundle data) {
        return new GoogleIdTokenCredential(data.getString(BUNDLE_KEY_ID_TOKEN));
    }

    private static Bundle bundle(String idToken) {
        Bundle data = new Bundle();
        data.putString(BUNDLE_KEY_ID_TOKEN, idToken);
        return data;
    }
}
