/*
 * Turns a tap on an offer into a redirect. The tapped item, or its index, selects a GridData from
 * items; its seven text fields are read with empty strings as the fallback, and
 * RedirectClass.redirect receives them along with the activity. Taps are throttled through
 * lastRequestTime, a field on OfferwallActivity, so the throttle state lives on the activity
 * rather than on this handler.
 */
package com.valmenex;

import android.os.SystemClock;
import android.view.View;

import earn.prizepoll.android.app.Activity.OfferwallActivity;
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction;
import earn.prizepoll.android.app.PPComonClass.RedirectClass;
import earn.prizepoll.android.app.PPResponse.OfferWallResponse.GridData;
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfferClickHandler implements Function1 {
    public final int kind;
    public final OfferwallActivity activity;
    /**
     * Expected to hold GridData; an element of another type fails the cast inside invoke's try,
     * and the tap is dropped.
     */
    public final ArrayList items;

    public OfferClickHandler(OfferwallActivity offerwallActivity, ArrayList arrayList, int i) {
        this.kind = i;
        this.activity = offerwallActivity;
        this.items = arrayList;
    }

    /** The slider's tap hands over the clicked item; it is opened by its position in items. */
    public final void onClickHandle(View view, Object item) {
        // indexOf matches by equals and returns the first match, so with duplicate items the first
        // position wins. An item not in the list gives -1; list.get(-1) then throws inside the
        // try, and nothing opens.
        invoke(Integer.valueOf(this.items.indexOf(item)));
    }

    // Every kind opens the clicked offer in the same way.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ArrayList list = this.items;
        final OfferwallActivity offerwallActivity = this.activity;
        // The argument must be an Integer. This cast sits outside the try, so any other type
        // propagates as a ClassCastException.
        int intValue = ((Integer) obj).intValue();
        // ignore clicks that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - offerwallActivity.lastRequestTime >= 1000) {
            // The stamp is set before the lookup, so a tap that fails still starts a new
            // one-second window. Example: with the last tap at 5000 ms, a tap at 5600 is ignored
            // (600 < 1000), while one at 6000 passes and stores about 6000.
            offerwallActivity.lastRequestTime = SystemClock.elapsedRealtime();
            try {
                // A null items yields a null gridData; every field then becomes an empty string,
                // and redirect is still called. An index outside the list throws and skips
                // redirect.
                GridData gridData = list == null ? null : (GridData) list.get(intValue);
                // each value falls back to an empty string when it is missing or empty
                String displayNo = gridData != null ? gridData.getDisplayNo() : null;
                if (displayNo != null) {
                    new PPCommonFunction();
                    if (PPCommonFunction.Companion.isBlankOrNull(displayNo)) {
                        displayNo = null;
                    }
                }
                if (displayNo == null) {
                    displayNo = "";
                }
                String offerId = gridData != null ? gridData.getOfferId() : null;
                if (offerId != null) {
                    new PPCommonFunction();
                    if (PPCommonFunction.Companion.isBlankOrNull(offerId)) {
                        offerId = null;
                    }
                }
                if (offerId == null) {
                    offerId = "";
                }
                String sliderURL = gridData != null ? gridData.getSliderURL() : null;
                if (sliderURL != null) {
                    new PPCommonFunction();
                    if (PPCommonFunction.Companion.isBlankOrNull(sliderURL)) {
                        sliderURL = null;
                    }
                }
                if (sliderURL == null) {
                    sliderURL = "";
                }
                String photos = gridData != null ? gridData.getPhotos() : null;
                if (photos != null) {
                    new PPCommonFunction();
                    if (PPCommonFunction.Companion.isBlankOrNull(photos)) {
                        photos = null;
                    }
                }
                if (photos == null) {
                    photos = "";
                }
                String eventName = gridData != null ? gridData.getEventName() : null;
                if (eventName != null) {
                    new PPCommonFunction();
                    if (PPCommonFunction.Companion.isBlankOrNull(eventName)) {
                        eventName = null;
                    }
                }
                if (eventName == null) {
                    eventName = "";
                }
                // getRewardtitle fills the sixth string argument; OfferRedirectHandler fills the
                // same slot from getTitle.
                String rewardtitle = gridData != null ? gridData.getRewardtitle() : null;
                if (rewardtitle != null) {
                    new PPCommonFunction();
                    if (PPCommonFunction.Companion.isBlankOrNull(rewardtitle)) {
                        rewardtitle = null;
                    }
                }
                if (rewardtitle == null) {
                    rewardtitle = "";
                }
                String id = gridData != null ? gridData.getId() : null;
                if (id != null) {
                    new PPCommonFunction();
                    if (PPCommonFunction.Companion.isBlankOrNull(id)) {
                        id = null;
                    }
                }
                if (id == null) {
                    id = "";
                }
                // The arguments must stay in the order activity, displayNo, offerId, sliderURL,
                // photos, eventName, rewardtitle, id. All seven are Strings, so the compiler would
                // not catch two that were swapped.
                new RedirectClass().redirect(new RedirectDataClass(offerwallActivity, displayNo, offerId, sliderURL, photos, eventName, rewardtitle, id));
            } catch (Exception e) {
                // failures while opening an offer are ignored
            }
        }
        // Unit is returned on every path, whether the tap was throttled, redirected or failed.
        return unit;
    }
}
