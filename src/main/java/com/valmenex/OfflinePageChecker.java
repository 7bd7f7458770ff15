/*
 * Runnable that checks a URL against the owning activity's offlineUrlKeywords. On a match, it
 * loads the bundled no-internet page into the activity's web view.
 */
package com.valmenex;

public final class OfflinePageChecker implements Runnable {

    public final WebPageHandler owner;
    public final String url;

    public OfflinePageChecker(WebPageHandler owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        String url = this.url;
        WebPageHandler owner = this.owner;
        try {
            // Does nothing for an empty url, for a web view with no URL yet, or when the
            // no-internet page is already showing, so that page is not reloaded over itself.
            if (!AppUtils.isNullOrEmpty(url) && owner.activity.webView.getUrl() != null && !owner.activity.webView.getUrl().equals("file:///android_asset/playtime_ads_no_internet.html")) {
                for (int index = 0; index < owner.activity.offlineUrlKeywords.size(); index++) {
                    // Case-insensitive substring match: a url containing "Offline" matches the
                    // keyword "offline".
                    if (url.toLowerCase().contains(owner.activity.offlineUrlKeywords.get(index).toLowerCase())) {
                        owner.activity.webView.loadUrl("file:///android_asset/playtime_ads_no_internet.html");
                        // The first match ends the loop, so the page loads once.
                        return;
                    }
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
