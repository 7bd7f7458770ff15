/*
 * Stand-in for androidx.credentials.CredentialManagerCallback (androidx.credentials:credentials),
 * the result callback of the CredentialManager stand-in.
 */
package androidx.credentials;

public interface CredentialManagerCallback<R, E extends Throwable> {
    void onResult(R result);

    void onError(E e);
}
