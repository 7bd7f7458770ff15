/*
 * Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Authentication, not served):
 * wraps a Google ID token for FirebaseAuth.signInWithCredential.
 */
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /** The stand-in signs in from the ID token alone; an access token is not used. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
