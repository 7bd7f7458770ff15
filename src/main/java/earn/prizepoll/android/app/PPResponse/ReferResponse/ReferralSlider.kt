/*
 * Gson model for one referral slider entry: its display number, photo string and slider URL.
 */
package earn.prizepoll.android.app.PPResponse.ReferResponse

import com.google.gson.annotations.SerializedName

data class ReferralSlider(
    @SerializedName("displayNo")
    val displayNo: String,
    @SerializedName("Photos")
    val photos: String,
    @SerializedName("sliderURL")
    val sliderURL: String
)
