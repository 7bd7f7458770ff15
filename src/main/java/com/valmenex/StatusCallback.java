package com.valmenex;

/**
 * Connection state of the tracking screen: onShown with the network state when it changes,
 * onHidden with the VPN state when the screen checks before loading.
 */
public interface StatusCallback {
    void onShown(boolean connected);

    void onHidden(boolean vpnConnected);
}
