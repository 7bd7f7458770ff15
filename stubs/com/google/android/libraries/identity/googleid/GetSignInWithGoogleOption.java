/*
 * Stand-in for com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
 * (googleid, which works only with the real androidx.credentials): asks the CredentialManager
 * stand-in for a Google ID token issued to the given server client id.
 */
package com.google.android.libraries.identity.googleid;

public final class GetSignInWithGoogleOption {
    private final String serverClientId;

    private GetSignInWithGoogleOption(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public static final class Builder {
        private final String serverClientId;

        public Builder(String serverClientId) {
            this.serverClientId = serverClientId;
        }

        public GetSignInWithGoogleOption build() {
            return new GetSignInWithGoogleOption(serverClientId);
        }
    }
}
