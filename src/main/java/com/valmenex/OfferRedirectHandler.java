/*
 * Opens an offer chosen by position from a list, acting as a Function1 that takes the Integer
 * index and returns Unit. Kind 0 reads the list as EarnMoreCoins and any other kind reads it as
 * HomebottomGrid. Both branches read seven text fields, replace missing or blank ones with empty
 * strings, and pass them to RedirectClass.redirect with the dialog's activity as the first
 * argument. Unlike OfferClickHandler, there is no time-based guard, so every call that finds an
 * item attempts a redirect.
 */
package com.valmenex;

import earn.prizepoll.android.app.PPComonClass.PPCommonDialog;
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction;
import earn.prizepoll.android.app.PPComonClass.RedirectClass;
import earn.prizepoll.android.app.PPResponse.HomeResponse.EarnMoreCoins;
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomebottomGrid;
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfferRedirectHandler implements Function1 {
    /**
     * 0 selects the EarnMoreCoins branch; every other value selects the HomebottomGrid branch.
     */
    public final int kind;
    /**
     * Must hold elements of the type the kind expects; a mismatched element fails its cast inside
     * the try, and the call does nothing.
     */
    public final ArrayList items;
    /**
     * Only its activity field is read, as the context handed to RedirectDataClass.
     */
    public final PPCommonDialog dialog;

    public OfferRedirectHandler(ArrayList arrayList, PPCommonDialog pPCommonDialog, int i) {
        this.kind = i;
        this.items = arrayList;
        this.dialog = pPCommonDialog;
    }

    /**
     * Each call builds a fresh RedirectClass and RedirectDataClass; nothing is kept between calls.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                PPCommonDialog dialog = this.dialog;
                // The argument must be an Integer. This cast is outside the try, so a wrong type
                // propagates instead of being ignored.
                int intValue = ((Integer) obj).intValue();
                ArrayList list = this.items;
                try {
                    // There is no null check on list here. A null list throws
                    // NullPointerException, which the catch absorbs, so nothing opens. An index
                    // such as 5 on a three-element list throws IndexOutOfBoundsException with the
                    // same result. A null element, by contrast, reaches redirect with all seven
                    // strings empty.
                    EarnMoreCoins earnMoreCoins = (EarnMoreCoins) list.get(intValue);
                    // each value falls back to an empty string when it is missing or empty
                    String displayValue = earnMoreCoins != null ? earnMoreCoins.getDisplayNo() : null;
                    if (displayValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(displayValue)) {
                            displayValue = null;
                        }
                    }
                    if (displayValue == null) {
                        displayValue = "";
                    }
                    // Read from getOfferId and passed as the second string argument, right after
                    // displayValue.
                    String offerValue = earnMoreCoins != null ? earnMoreCoins.getOfferId() : null;
                    if (offerValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(offerValue)) {
                            offerValue = null;
                        }
                    }
                    if (offerValue == null) {
                        offerValue = "";
                    }
                    // Read from getSliderURL; the slider and photo values go third and fourth
                    // among the strings.
                    String sliderValue = earnMoreCoins != null ? earnMoreCoins.getSliderURL() : null;
                    if (sliderValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(sliderValue)) {
                            sliderValue = null;
                        }
                    }
                    if (sliderValue == null) {
                        sliderValue = "";
                    }
                    String photosUrl = earnMoreCoins != null ? earnMoreCoins.getPhotos() : null;
                    if (photosUrl != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(photosUrl)) {
                            photosUrl = null;
                        }
                    }
                    if (photosUrl == null) {
                        photosUrl = "";
                    }
                    // The event name is the fifth string argument.
                    String eventNameValue = earnMoreCoins != null ? earnMoreCoins.getEventName() : null;
                    if (eventNameValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(eventNameValue)) {
                            eventNameValue = null;
                        }
                    }
                    if (eventNameValue == null) {
                        eventNameValue = "";
                    }
                    // Both branches take the sixth string argument from getTitle, where
                    // OfferClickHandler uses getRewardtitle.
                    String titleValue = earnMoreCoins != null ? earnMoreCoins.getTitle() : null;
                    if (titleValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(titleValue)) {
                            titleValue = null;
                        }
                    }
                    if (titleValue == null) {
                        titleValue = "";
                    }
                    String idValue = earnMoreCoins != null ? earnMoreCoins.getId() : null;
                    if (idValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(idValue)) {
                            idValue = null;
                        }
                    }
                    if (idValue == null) {
                        idValue = "";
                    }
                    // The order must stay activity, display, offer, slider, photos, event name,
                    // title, id. All the strings share one type, so a swap would compile
                    // unnoticed.
                    new RedirectClass().redirect(new RedirectDataClass(dialog.activity, displayValue, offerValue, sliderValue, photosUrl, eventNameValue, titleValue, idValue));
                } catch (Exception e) {
                    // failures while opening an offer are ignored
                }
                // Returned even when the redirect failed, so callers cannot tell a dropped call
                // from an opened offer.
                return Unit.INSTANCE;
            }
            default: {
                PPCommonDialog dialog = this.dialog;
                // Same Integer precondition as kind 0, with the cast again outside the try.
                int intValue = ((Integer) obj).intValue();
                ArrayList list = this.items;
                try {
                    // This branch does check for a null list. A null list yields a null
                    // homebottomGrid, every value becomes an empty string, and redirect runs with
                    // only the activity set. In kind 0, the same null list ends in the catch.
                    HomebottomGrid homebottomGrid = list == null ? null : (HomebottomGrid) list.get(intValue);
                    // The same rule as in kind 0 applies: a value missing or empty by
                    // PPCommonFunction.isBlankOrNull becomes an empty string.
                    String displayValue = homebottomGrid != null ? homebottomGrid.getDisplayNo() : null;
                    if (displayValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(displayValue)) {
                            displayValue = null;
                        }
                    }
                    if (displayValue == null) {
                        displayValue = "";
                    }
                    String offerValue = homebottomGrid != null ? homebottomGrid.getOfferId() : null;
                    if (offerValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(offerValue)) {
                            offerValue = null;
                        }
                    }
                    if (offerValue == null) {
                        offerValue = "";
                    }
                    String sliderValue = homebottomGrid != null ? homebottomGrid.getSliderURL() : null;
                    if (sliderValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(sliderValue)) {
                            sliderValue = null;
                        }
                    }
                    if (sliderValue == null) {
                        sliderValue = "";
                    }
                    String photosUrl = homebottomGrid != null ? homebottomGrid.getPhotos() : null;
                    if (photosUrl != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(photosUrl)) {
                            photosUrl = null;
                        }
                    }
                    if (photosUrl == null) {
                        photosUrl = "";
                    }
                    String eventNameValue = homebottomGrid != null ? homebottomGrid.getEventName() : null;
                    if (eventNameValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(eventNameValue)) {
                            eventNameValue = null;
                        }
                    }
                    if (eventNameValue == null) {
                        eventNameValue = "";
                    }
                    String titleValue = homebottomGrid != null ? homebottomGrid.getTitle() : null;
                    if (titleValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(titleValue)) {
                            titleValue = null;
                        }
                    }
                    if (titleValue == null) {
                        titleValue = "";
                    }
                    String idValue = homebottomGrid != null ? homebottomGrid.getId() : null;
                    if (idValue != null) {
                        new PPCommonFunction();
                        if (PPCommonFunction.Companion.isBlankOrNull(idValue)) {
                            idValue = null;
                        }
                    }
                    if (idValue == null) {
                        idValue = "";
                    }
                    // Uses dialog.activity as the context, exactly like kind 0. The two branches
                    // differ only in the element type and the null-list check.
                    new RedirectClass().redirect(new RedirectDataClass(dialog.activity, displayValue, offerValue, sliderValue, photosUrl, eventNameValue, titleValue, idValue));
                } catch (Exception e) {
                    // failures while opening an offer are ignored
                }
                // Returned on every path of this branch, including the ignored failures.
                return Unit.INSTANCE;
            }
        }
    }
}
