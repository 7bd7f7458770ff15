package com.valmenex;

import com.valmenex.activity.PlaytimeOfferWallActivity;

public final class OfferWallConnectivityRunnable implements Runnable {
    public final int index;
    public final OfferWallActivityHolder host;
    public final boolean isConnected;

    public OfferWallConnectivityRunnable(OfferWallActivityHolder offerWallActivityHolder, boolean connected, int i) {
        this.index = i;
        this.host = offerWallActivityHolder;
        this.isConnected = connected;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                PlaytimeOfferWallActivity playtimeOfferWallActivity = this.host.activity;
                boolean connected = this.isConnected;
                try {
                    if (connected) {
                        playtimeOfferWallActivity.errorLayout.setVisibility(8);
                        playtimeOfferWallActivity.contentLayout.setVisibility(0);
                        playtimeOfferWallActivity.webView.setVisibility(0);
                        playtimeOfferWallActivity.webView.clearHistory();
                        playtimeOfferWallActivity.webView.clearCache(true);
                        playtimeOfferWallActivity.webView.loadUrl(playtimeOfferWallActivity.url);
                    } else {
                        playtimeOfferWallActivity.animationView.setAnimation(2131820554);
                        playtimeOfferWallActivity.errorTextView.setText("No internet connection.\nPlease connect to internet and try again.");
                        playtimeOfferWallActivity.errorLayout.setVisibility(0);
                        playtimeOfferWallActivity.contentLayout.setVisibility(8);
                        AppUtils.dismissProgress();
                        playtimeOfferWallActivity.webView.setVisibility(8);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                PlaytimeOfferWallActivity playtimeOfferWallActivity2 = this.host.activity;
                boolean connected2 = this.isConnected;
                try {
                    if (connected2) {
                        playtimeOfferWallActivity2.animationView.setAnimation(2131820562);
                        playtimeOfferWallActivity2.errorTextView.setText("In seems you are connected to VPN.\nPlease turn off VPN and try again.");
                        playtimeOfferWallActivity2.errorLayout.setVisibility(0);
                        playtimeOfferWallActivity2.contentLayout.setVisibility(8);
                        AppUtils.dismissProgress();
                        playtimeOfferWallActivity2.webView.setVisibility(8);
                    } else if (AppUtils.isNetworkAvailable(playtimeOfferWallActivity2)) {
                        playtimeOfferWallActivity2.errorLayout.setVisibility(8);
                        playtimeOfferWallActivity2.contentLayout.setVisibility(0);
                        playtimeOfferWallActivity2.webView.setVisibility(0);
                        playtimeOfferWallActivity2.webView.clearHistory();
                        playtimeOfferWallActivity2.webView.clearCache(true);
                        playtimeOfferWallActivity2.webView.loadUrl(playtimeOfferWallActivity2.url);
                    } else {
                        playtimeOfferWallActivity2.animationView.setAnimation(2131820554);
                        playtimeOfferWallActivity2.errorTextView.setText("No internet connection.\nPlease connect to internet and try again.");
                        playtimeOfferWallActivity2.errorLayout.setVisibility(0);
                        playtimeOfferWallActivity2.contentLayout.setVisibility(8);
                        AppUtils.dismissProgress();
                        playtimeOfferWallActivity2.webView.setVisibility(8);
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
