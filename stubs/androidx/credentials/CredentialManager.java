/*
 * Stand-in for androidx.credentials.CredentialManager (androidx.credentials:credentials) and the
 * Google account sheet behind it, which needs Play services. A Sign in with Google request is
 * answered with one account, named by the Java system property "prizepoll.google.account"
 * (default prize.player@example.com; an empty value means the device has no account). The answer
 * is a Google ID token for that account: an unsigned JWT whose claims carry the address, the
 * display name made from it ("prize.player" gives "Prize Player") and the requesting client id.
 * The served class cannot stand here: on API 34+ it hands the request to the platform's
 * credential service, which never answers off-device.
 */
package androidx.credentials;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CredentialManager {
    public static final String ACCOUNT_PROPERTY = "prizepoll.google.account";

    private CredentialManager() {
    }

    public static CredentialManager create(Context context) {
        return new CredentialManager();
    }

    public void getCredentialAsync(Context context, GetCredentialRequest request,
            CancellationSignal cancellationSignal, Executor executor,
            CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String account = System.getProperty(ACCOUNT_PROPERTY, "prize.player@example.com").trim();
        if (account.isEmpty() || request.getCredentialOptions().isEmpty()) {
            executor.execute(() -> callback.onError(new GetCredentialException("No credentials available")));
            return;
        }
        String clientId = request.getCredentialOptions().get(0).getServerClientId();
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential(idToken(clientId, account));
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    private static String idToken(String clientId, String account) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("aud", clientId);
        claims.put("email", account);
        claims.put("name", displayName(account));
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(new JSONObject(claims).toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static String displayName(String account) {
        int at = account.indexOf('@');
        StringBuilder name = new StringBuilder();
        for (String word : (at < 0 ? account : account.substring(0, at)).split("[._-]+")) {
            if (!word.isEmpty()) {
                name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return name.toString();
    }
}
