/*
 * Serves as both the Room row and the Gson object for an offer in ResponseModel.offers. Each
 * stored public field is a column with the same name, and task_offer_id is the key. Gson also
 * reads install_payout from JSON, but Room skips it.
 */
package com.valmenex.database;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One offer of the wall as the SDK keeps it; click_time is set when the user taps the offer.
 */
@Entity(tableName = "PartnerApps")
public class PartnerApps {
    @PrimaryKey
    public int task_offer_id;
    public String task_offer_name;
    public String package_id;
    public int is_installed;
    public String install_time;
    public int conversion_id;
    public String last_completion_time;
    public String offer_type_id;
    public int is_completed;
    /**
     * Not a constructor parameter, so a new object holds 0 until something assigns it.
     */
    public long click_time;
    public String destination_url;
    public int destination_url_match_type;

    /** Sent by the wall page with an offer; not stored. */
    @Ignore
    public String install_payout;

    /**
     * Room builds rows through this constructor and then sets click_time directly on its public
     * field.
     */
    public PartnerApps(int task_offer_id, String task_offer_name, String package_id, int is_installed,
                       String install_time, int conversion_id, String last_completion_time,
                       String offer_type_id, int is_completed, String destination_url,
                       int destination_url_match_type) {
        this.task_offer_id = task_offer_id;
        this.task_offer_name = task_offer_name;
        this.package_id = package_id;
        this.is_installed = is_installed;
        this.install_time = install_time;
        this.conversion_id = conversion_id;
        this.last_completion_time = last_completion_time;
        this.offer_type_id = offer_type_id;
        this.is_completed = is_completed;
        this.destination_url = destination_url;
        this.destination_url_match_type = destination_url_match_type;
    }
}
