/*
 * Stand-in for androidx.credentials.GetCredentialRequest (androidx.credentials:credentials): the
 * Sign in with Google options handed to the CredentialManager stand-in.
 */
package androidx.credentials;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only Sign in with Google options and builds even with none, unlike the library, which
 * takes any CredentialOption and rejects an empty list.
 */
public final class GetCredentialRequest {
    private final List<GetSignInWithGoogleOption> credentialOptions;

    private GetCredentialRequest(List<GetSignInWithGoogleOption> credentialOptions) {
        this.credentialOptions = credentialOptions;
    }

    public List<GetSignInWithGoogleOption> getCredentialOptions() {
        return credentialOptions;
    }

    public static final class Builder {
        private final List<GetSignInWithGoogleOption> credentialOptions = new ArrayList<>();

        public Builder addCredentialOption(GetSignInWithGoogleOption credentialOption) {
            credentialOptions.add(credentialOption);
            return this;
        }

        public GetCredentialRequest build() {
            return new GetCredentialRequest(new ArrayList<>(credentialOptions));
        }
    }
}
