/*
 * Holds one JSON object whose keys Gson maps onto these properties through @SerializedName.
 */
package earn.prizepoll.android.app.PPResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * Every value is kept as a String, including displayNo and Id, so numeric use needs parsing first.
 */
data class EarnMoreCoins(
    @SerializedName("displayNo")
    val displayNo: String,
    @SerializedName("Photos")
    val photos: String,
    @SerializedName("sliderURL")
    val sliderURL: String,
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("EventName")
    val EventName: String,
    @SerializedName("Title")
    val Title: String,
    @SerializedName("Id")
    val Id: String
)
