/*
 * Stand-in for com.android.installreferrer.api.ReferrerDetails (Play Install Referrer): the
 * referrer string that the InstallReferrerClient stand-in read.
 */
package com.android.installreferrer.api;

public final class ReferrerDetails {
    private final String installReferrer;

    ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
