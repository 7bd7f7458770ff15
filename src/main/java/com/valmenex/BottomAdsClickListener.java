/*
 * Turns a click on a bottom ad into a redirect. onClick reads each text field of the held
 * BottomAds and passes it through blankToNull. Null or blank values become empty strings. The
 * strings are packed with the activity into a RedirectDataClass, which a new RedirectClass then
 * redirects with. All three fields are final and set only by the constructor, so one listener
 * always sends the same ad. An exception thrown while reading fields or redirecting is caught
 * inside onClick.
 */
package com.valmenex;

import android.app.Activity;
import android.view.View;

import earn.prizepoll.android.app.PPComonClass.PPCommonFunction;
import earn.prizepoll.android.app.PPComonClass.RedirectClass;
import earn.prizepoll.android.app.PPResponse.AdsResponse.BottomAds;
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass;

/** @noinspection ALL*/
public final class BottomAdsClickListener implements View.OnClickListener {
    /**
     * Ad whose fields are sent on click. If it is null, every field reaches RedirectDataClass as
     * an empty string.
     */
    public final BottomAds ads;
    public final Activity activity;
    /**
     * Chooses the branch in onClick: 0 takes the else branch, and any other value, negative
     * included, takes the first.
     */
    public final int mode;

    public BottomAdsClickListener(BottomAds ads, Activity activity, int mode) {
        this.mode = mode;
        this.ads = ads;
        this.activity = activity;
    }

    // Returns null for values that PPCommonFunction treats as blank.
    private static String blankToNull(String value) {
        new PPCommonFunction();
        // Callers turn this null back into "", so a blank field and a missing field reach
        // RedirectDataClass the same way.
        return PPCommonFunction.Companion.isBlankOrNull(value) ? null : value;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            Activity activity = this.activity;
            BottomAds ads = this.ads;
            try {
                String adId = "";
                // Each field takes two steps. A null ads or a null getter result gives "" at once,
                // without calling blankToNull. Otherwise blankToNull may return null, and the if
                // that follows replaces it with "". For example, getScreenNo() returning null
                // gives "".
                String screenNo = (ads == null || ads.getScreenNo() == null) ? "" : blankToNull(ads.getScreenNo());
                if (screenNo == null) {
                    screenNo = "";
                }
                String offerId = (ads == null || ads.getOfferId() == null) ? "" : blankToNull(ads.getOfferId());
                if (offerId == null) {
                    offerId = "";
                }
                String url = (ads == null || ads.getUrl() == null) ? "" : blankToNull(ads.getUrl());
                if (url == null) {
                    url = "";
                }
                String image = (ads == null || ads.getImage() == null) ? "" : blankToNull(ads.getImage());
                if (image == null) {
                    image = "";
                }
                String eventName = (ads == null || ads.getEventName() == null) ? "" : blankToNull(ads.getEventName());
                if (eventName == null) {
                    eventName = "";
                }
                String title = (ads == null || ads.getTitle() == null) ? "" : blankToNull(ads.getTitle());
                if (title == null) {
                    title = "";
                }
                // adId starts as "" and is overwritten only when both ads and its id are non-null.
                // The null check after it covers an id that blankToNull rejects.
                if (ads != null && ads.getId() != null) {
                    adId = blankToNull(ads.getId());
                }
                if (adId == null) {
                    adId = "";
                }
                // Arguments are positional: activity, screenNo, offerId, url, image, eventName,
                // title, adId. Swapping two strings still compiles but sends the wrong data. Every
                // string is non-null by this point.
                new RedirectClass().redirect(new RedirectDataClass(activity, screenNo, offerId, url, image, eventName, title, adId));
            } catch (Exception ignored) {
            }
        } else {
            // Branch for mode 0. Fields are normalized and passed to the redirect in the same
            // order as in the branch above.
            Activity activity = this.activity;
            BottomAds ads = this.ads;
            try {
                String adId = "";
                String screenNo = (ads == null || ads.getScreenNo() == null) ? "" : blankToNull(ads.getScreenNo());
                if (screenNo == null) {
                    screenNo = "";
                }
                String offerId = (ads == null || ads.getOfferId() == null) ? "" : blankToNull(ads.getOfferId());
                if (offerId == null) {
                    offerId = "";
                }
                String url = (ads == null || ads.getUrl() == null) ? "" : blankToNull(ads.getUrl());
                if (url == null) {
                    url = "";
                }
                String image = (ads == null || ads.getImage() == null) ? "" : blankToNull(ads.getImage());
                if (image == null) {
                    image = "";
                }
                String eventName = (ads == null || ads.getEventName() == null) ? "" : blankToNull(ads.getEventName());
                if (eventName == null) {
                    eventName = "";
                }
                String title = (ads == null || ads.getTitle() == null) ? "" : blankToNull(ads.getTitle());
                if (title == null) {
                    title = "";
                }
                if (ads != null && ads.getId() != null) {
                    adId = blankToNull(ads.getId());
                }
                if (adId == null) {
                    adId = "";
                }
                new RedirectClass().redirect(new RedirectDataClass(activity, screenNo, offerId, url, image, eventName, title, adId));
            } catch (Exception ignored) {
            }
        }
    }
}
