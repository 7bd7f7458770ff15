/*
 * Wraps constructors and builder calls of the platform credential provider service API in static
 * methods. Callers use them to build a begin-get request and its options, and the response with
 * its entries and actions, without naming those classes directly. A response is assembled by
 * creating a builder, adding credential entries and authentication actions, and optionally setting
 * one remote entry. Each entry and action is built from a Slice.
 */
package com.valmenex;

import android.app.slice.Slice;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.BeginGetCredentialRequest;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CredentialEntry;
import android.service.credentials.RemoteEntry;

public abstract class CredentialsApiHelper {
    public static void ensureCredentialsApi() {}
    public static void ensureCredentialsLoaded() {}
    public static void ensureCredentialsSupport() {
    }

    public static BeginGetCredentialResponse.Builder newBeginGetResponseBuilder() {
        return new BeginGetCredentialResponse.Builder();
    }

    /**
     * Pairs the entry with the option it answers; the slice carries the entry's content.
     */
    public static CredentialEntry createCredentialEntry(BeginGetCredentialOption option, Slice slice) {
        return new CredentialEntry(option, slice);
    }

    public static void addCredentialEntry(BeginGetCredentialResponse.Builder builder, CredentialEntry entry) {
        builder.addCredentialEntry(entry);
    }

    public static void addAuthenticationAction(BeginGetCredentialResponse.Builder builder, Action action) {
        builder.addAuthenticationAction(action);
    }

    public static Action createAction(Slice slice) {
        return new Action(slice);
    }

    public static BeginGetCredentialRequest.Builder newBeginGetRequestBuilder() {
        return new BeginGetCredentialRequest.Builder();
    }

    public static void setCallingAppInfo(
            BeginGetCredentialRequest.Builder builder, CallingAppInfo info) {
        builder.setCallingAppInfo(info);
    }

    /**
     * The id, type and data bundle are passed unchanged to the platform option.
     */
    public static BeginGetCredentialOption createBeginGetOption(
            String id, String type, Bundle data) {
        return new BeginGetCredentialOption(id, type, data);
    }

    public static void setRemoteCredentialEntry(
            BeginGetCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        // The builder keeps a single remote entry, so a later call replaces an earlier one.
        builder.setRemoteCredentialEntry(remoteEntry);
    }
}
