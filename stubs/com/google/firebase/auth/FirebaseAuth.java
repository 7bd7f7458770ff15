/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, not served and not
 * reachable from here). It signs in from the Google ID token that the Credential Manager stand-in
 * issues: the token's claims give the signed-in user. The user is kept for this process only.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * Signs in the user named by the claims of the credential's ID token (header.payload.signature);
     * a malformed token fails the task and keeps the current user.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8));
            currentUser = new FirebaseUser(claims.optString("name", null), claims.getString("email"));
            return Tasks.forResult(new AuthResult());
        } catch (RuntimeException | JSONException e) {
            return Tasks.forException(e);
        }
    }
}
