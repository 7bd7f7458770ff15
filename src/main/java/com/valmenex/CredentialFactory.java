/*
 * Static helpers that wrap the platform credential provider constructors and builder calls, so
 * callers build begin-create requests, responses, calling-app info and entries through plain
 * static methods. A typical path starts with newCreateResponseBuilder. It then calls
 * addCreateEntry or addRemoteCreateEntry with entries made from a Slice by createEntry or
 * remoteEntry. Three of the methods have empty bodies.
 */
package com.valmenex;

import android.app.slice.Slice;
import android.content.pm.SigningInfo;
import android.os.Bundle;
import android.service.credentials.Action;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.BeginCreateCredentialResponse;
import android.service.credentials.BeginGetCredentialResponse;
import android.service.credentials.CallingAppInfo;
import android.service.credentials.CreateEntry;
import android.service.credentials.RemoteEntry;

public abstract class CredentialFactory {
    public static void addRemoteCreateEntry(
            BeginCreateCredentialResponse.Builder builder, RemoteEntry remoteEntry) {
        // This is a setter, so a later call on the same builder replaces the remote entry given
        // earlier.
        builder.setRemoteCreateEntry(remoteEntry);
    }

    public static void addAction(BeginGetCredentialResponse.Builder builder, Action action) {
        // This one targets a get-response builder, unlike the create-response helpers around it.
        builder.addAction(action);
    }

    public static void noOpA() {}

    public static void noOpB() {}

    public static BeginCreateCredentialRequest createCredentialRequest(
            String type, Bundle data, CallingAppInfo callingAppInfo) {
        // The type names the credential type, data carries the request fields, and callingAppInfo
        // identifies the requesting app.
        return new BeginCreateCredentialRequest(type, data, callingAppInfo);
    }

    public static BeginCreateCredentialResponse.Builder newCreateResponseBuilder() {
        return new BeginCreateCredentialResponse.Builder();
    }

    public static CallingAppInfo callingAppInfo(
            String packageName, SigningInfo signingInfo, String origin) {
        // Identifies the requesting app by package name and signing info, with origin carried
        // alongside.
        return new CallingAppInfo(packageName, signingInfo, origin);
    }

    public static CreateEntry createEntry(Slice slice) {
        return new CreateEntry(slice);
    }

    public static RemoteEntry remoteEntry(Slice slice) {
        return new RemoteEntry(slice);
    }

    public static void noOpC() {}

    public static void addCreateEntry(
            BeginCreateCredentialResponse.Builder builder, CreateEntry createEntry) {
        // Entries accumulate on the builder in call order, so repeated calls offer several choices
        // in one response.
        builder.addCreateEntry(createEntry);
    }
}
