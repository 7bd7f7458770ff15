package com.valmenex;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valmenex.activity.PlaytimeUrlTrackingWebviewActivity;

import java.util.Arrays;
import java.util.List;

public final class UrlTrackingWebViewClient extends WebViewClient {

    public final PlaytimeUrlTrackingWebviewActivity activity;

    public UrlTrackingWebViewClient(PlaytimeUrlTrackingWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // trackingType 1 needs the finished URL to equal trackingUrls exactly; trackingType 2
        // treats trackingUrls as a comma list and matches if the URL contains any part. Example:
        // list "/done,/ok" and a URL ending "/ok?x=1" match on the second part.
        if (!AppUtils.isNullOrEmpty(activity.trackingUrls)) {
            if (activity.trackingType == 1 && activity.trackingUrls.equals(url)) {
                new TrackingUrlTask(activity.offerId, activity, url);
            } else if (activity.trackingType == 2) {
                List<String> urlList = Arrays.asList(activity.trackingUrls.split(","));
                for (String urlPart : urlList) {
                    if (url.contains(urlPart)) {
                        new TrackingUrlTask(activity.offerId, activity, url);
                        // break stops at the first matching part, so one page load creates at most
                        // one task.
                        break;
                    }
                }
            }
        }
        try {
            // The page's HTML is passed to the JavaScript object exposed as window.Android, so
            // this only works while that interface is registered on the WebView.
            view.loadUrl("javascript:window.Android.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress indicator is dismissed on every finished page, whether or not it matched.
        AppUtils.dismissProgress();
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {

        // If the view has no parent, the removal throws a NullPointerException; the catch logs it,
        // and the view is not destroyed and the activity stays open.
        try {
            if (!AppUtils.isNetworkAvailable(activity)) {
                AppUtils.showToast(activity, "No internet connection");
            }
            // A WebView whose renderer is gone can't be used again: it leaves the screen, is
            // destroyed, and the tracking screen closes.
            ((ViewGroup) view.getParent()).removeView(view);
            view.destroy();
            activity.finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true tells WebView the app handled the renderer loss, so the app process is
        // not killed with it; true is returned even when the cleanup above threw.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView wView, String url) {
        try {
            // Returning true means this method handled the URL and WebView loads nothing;
            // returning false lets WebView load it as usual.
            if (url.startsWith("intent://")) {
                try {
                    // The parsed intent is narrowed before use: BROWSABLE is required, the
                    // explicit component and selector are cleared, and URI permission grant flags
                    // are removed, so the page can only reach activities that accept browsable
                    // links and passes on no URI access.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                        return true;
                    }
                    //try to find fallback url
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    // Without a matching app, a browser_fallback_url extra is loaded in this
                    // WebView when online, and a toast is shown otherwise; either way the link
                    // counts as handled.
                    if (fallbackUrl != null) {
                        if (AppUtils.isNetworkAvailable(activity))
                            activity.webView.loadUrl(fallbackUrl);
                        else
                            AppUtils.showToast(activity, "No internet connection");
                        return true;
                    }
                    // With no fallback, the store is opened for the intent's package and that
                    // call's result becomes the return value.
                    return AppUtils.openPlayStore(activity, intent.getPackage());
                } catch (Exception e) {
                    // A parse failure returns false, so WebView tries the raw URL itself.
                    return false;
                }
            } else if (url.startsWith("market://")) {
                try {
                    // The first 20 characters are dropped and the rest is cut at the first '&'.
                    // Example: if the rest is "pkg&ref=x", the package is "pkg"; a URL shorter
                    // than 20 characters throws here and returns false.
                    String PackageName = url.substring(20);

                    if (PackageName.contains("&"))
                        PackageName = PackageName.substring(0, PackageName.indexOf("&"));
                    return AppUtils.openPlayStore(activity, PackageName);
                } catch (Exception e) {
                    return false;
                }
            } else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
