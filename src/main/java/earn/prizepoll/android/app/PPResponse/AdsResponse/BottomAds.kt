/*
 * Maps a JSON object with image, screen number, title, id, url, offer id and EventName fields onto
 * String properties through Gson SerializedName keys.
 */
package earn.prizepoll.android.app.PPResponse.AdsResponse

import com.google.gson.annotations.SerializedName

data class BottomAds(
    @SerializedName("image") val image: String,
    @SerializedName("screenNo") val screenNo: String,
    @SerializedName("title") val title: String,
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String,
    @SerializedName("offerId") val offerId: String,
    @SerializedName("EventName") val EventName: String
)
