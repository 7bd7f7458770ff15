package com.valmenex;

/**
 * Connection state of the tracking screen: onNetworkChanged with the network state when it
 * changes, onVpnChecked with the VPN state when the screen checks before loading.
 */
public interface StatusCallback {
    void onNetworkChanged(boolean connected);

    void onVpnChecked(boolean vpnConnected);
}
