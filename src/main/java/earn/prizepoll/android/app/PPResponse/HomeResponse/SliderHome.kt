/*
 * Holds one home-screen slider entry, filled by Gson from the JSON keys displayNo, Photos and
 * sliderURL.
 */
package earn.prizepoll.android.app.PPResponse.HomeResponse

import com.google.gson.annotations.SerializedName

data class SliderHome(
    @SerializedName("displayNo")
    val displayNo: String,
    @SerializedName("Photos")
    val photos: String,
    @SerializedName("sliderURL")
    val sliderURL: String
)
