/*
 * Holds one JSON reply. Gson fills its properties by the @SerializedName keys, not by the Kotlin
 * names, so a renamed property keeps reading the same key.
 */
package earn.prizepoll.android.app.PPResponse.GiveAwaySaveResponse

import com.google.gson.annotations.SerializedName

/**
 * Only earningPoint is typed Int. Every other value, flag-like ones such as active included, stays
 * a String for callers to interpret.
 */
data class GiveAwaySaveResponse(
    @SerializedName("ADSFAILS")
    val aDSFAILS: String,
    @SerializedName("active")
    val active: String,
    @SerializedName("COUPONSPOINTSUSER")
    val cOUPONSPOINTSUSER: String,
    @SerializedName("earningPoint")
    val earningPoint: Int,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("BtnName")
    val BtnName: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("GivawayShowInterstitial")
    val GivawayShowInterstitial: String

)
