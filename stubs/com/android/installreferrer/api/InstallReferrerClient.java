/*
 * Stand-in for com.android.installreferrer.api.InstallReferrerClient (Play Install Referrer, which
 * asks the Play Store app). The connection always succeeds: the listener hears OK on the main
 * thread, and the referrer is the Java system property "prizepoll.install.referrer" (empty when
 * unset), e.g. "utm_source=app_referral&utm_content=AB12CD".
 */
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InstallReferrerClient {
    public static final String REFERRER_PROPERTY = "prizepoll.install.referrer";

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        });
    }

    public ReferrerDetails getInstallReferrer() {
        return new ReferrerDetails(System.getProperty(REFERRER_PROPERTY, ""));
    }

    public void endConnection() {
    }

    public interface InstallReferrerResponse {
        int OK = 0;
        int SERVICE_UNAVAILABLE = 1;
        int FEATURE_NOT_SUPPORTED = 2;
    }

    public static final class Builder {
        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
