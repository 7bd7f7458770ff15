/*
 * Holds one coupon record from a giveaway response; Gson maps each JSON key to the property named
 * in its @SerializedName string, so editing that string, not renaming the property, changes which
 * key is read.
 */
package earn.prizepoll.android.app.PPResponse.GiveAwayResponse

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, but Gson fills fields by reflection without Kotlin null
 * checks, so a key absent from the JSON leaves null here at runtime.
 */
data class GiveCouponCode(
    @SerializedName("ButtonName") val buttonName: String,
    @SerializedName("ChangeDate") val changeDate: String,
    @SerializedName("CouponDisplay") val couponDisplay: String,
    @SerializedName("CouponDisplayIndex") val couponDisplayIndex: String,
    @SerializedName("CouponMoreInfo") val couponMoreInfo: String,
    @SerializedName("CouponPoints") val couponPoints: String,
    @SerializedName("CouponTask") val couponTask: String,
    @SerializedName("CouponTitle") val couponTitle: String,
    @SerializedName("digitalicon") val digitalicon: String,
    @SerializedName("displayNo") val displayNo: String,
    @SerializedName("EntryDate") val entryDate: String,
    @SerializedName("foyerdata") val foyerdata: String,
    @SerializedName("GiveCouponCode") val giveCouponCode: String,
    @SerializedName("God_id") val godId: String,
    @SerializedName("INDEX") val iNDEX: String,
    @SerializedName("LastDate") val lastDate: String,
    @SerializedName("offerId") val offerId: String,
    @SerializedName("sliderURL") val sliderURL: String,
    @SerializedName("EventName") val EventName: String
)
