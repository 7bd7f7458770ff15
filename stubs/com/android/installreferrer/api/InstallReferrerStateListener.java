/*
 * Stand-in for com.android.installreferrer.api.InstallReferrerStateListener (Play Install
 * Referrer): hears how the InstallReferrerClient stand-in's connection went.
 */
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
