/*
 * Stand-in for androidx.credentials.exceptions.GetCredentialException
 * (androidx.credentials:credentials): why the CredentialManager stand-in returned no credential.
 */
package androidx.credentials.exceptions;

public class GetCredentialException extends Exception {
    public GetCredentialException(String message) {
        super(message);
    }
}
