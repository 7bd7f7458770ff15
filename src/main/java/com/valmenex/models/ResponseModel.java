/*
 * Gson fills these fields by name from the decrypted JSON. setOffers lets a caller replace the
 * offer list after parsing.
 */
package com.valmenex.models;

import com.google.gson.annotations.SerializedName;
import com.valmenex.database.PartnerApps;

import java.util.ArrayList;

/**
 * The decrypted reply: "1" in status means success.
 */
public class ResponseModel {
    /**
     * Kept as a string, so it is compared as text rather than as a number.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("latest_offer")
    private String latest_offer;

    /**
     * null when the reply has no "offers" key; each entry becomes a PartnerApps.
     */
    @SerializedName("offers")
    private ArrayList<PartnerApps> offers;

    public String getStatus() {
        return status;
    }

    public String getLatest_offer() {
        return latest_offer;
    }

    public ArrayList<PartnerApps> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<PartnerApps> offers) {
        this.offers = offers;
    }
}
