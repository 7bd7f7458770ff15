/*
 * Has the same properties and JSON keys as BottomAds, so Gson fills either class from identical
 * JSON, and only the class type differs.
 */
package earn.prizepoll.android.app.PPResponse.AdsResponse

import com.google.gson.annotations.SerializedName

data class TopAds(
    @SerializedName("image") val image: String,
    @SerializedName("screenNo") val screenNo: String,
    @SerializedName("title") val title: String,
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String,
    @SerializedName("offerId") val offerId: String,
    @SerializedName("EventName") val EventName: String
)
