/*
 * Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication, not served): the
 * result of a successful sign-in. The app reads only whether the task succeeded.
 */
package com.google.firebase.auth;

public final class AuthResult {
    AuthResult() {
    }
}
