/*
 * Stand-in for com.google.firebase.auth.AuthCredential (Firebase Authentication, not served): a
 * Google ID token handed from GoogleAuthProvider to FirebaseAuth.
 */
package com.google.firebase.auth;

public final class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
