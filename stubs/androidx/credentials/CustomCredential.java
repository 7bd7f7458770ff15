/*
 * Stand-in for androidx.credentials.CustomCredential (androidx.credentials:credentials): a
 * credential of a named type whose fields travel in a Bundle.
 */
package androidx.credentials;

import android.os.Bundle;

public class CustomCredential {
    private final String type;
    private final Bundle data;

    public CustomCredential(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Bundle getData() {
        return data;
    }
}
