/*
 * Stand-in for androidx.credentials.GetCredentialResponse (androidx.credentials:credentials): the
 * credential that the CredentialManager stand-in returns.
 */
package androidx.credentials;

public final class GetCredentialResponse {
    private final CustomCredential credential;

    public GetCredentialResponse(CustomCredential credential) {
        this.credential = credential;
    }

    public CustomCredential getCredential() {
        return credential;
    }
}
