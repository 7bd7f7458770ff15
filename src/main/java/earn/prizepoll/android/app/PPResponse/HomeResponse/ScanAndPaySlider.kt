/*
 * Holds one slider entry read by Gson, using the same seven JSON keys as HomebottomGrid.
 */
package earn.prizepoll.android.app.PPResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * The same JSON gives equal field values in both classes, yet instances of the two never compare
 * equal.
 */
data class ScanAndPaySlider(@SerializedName("displayNo") val displayNo:String, @SerializedName("Photos")val photos:String, @SerializedName("sliderURL")val sliderURL:String, @SerializedName("offerId")val offerId:String,@SerializedName("EventName")val EventName:String,@SerializedName("Title")val Title:String,@SerializedName("Id")val Id:String) {
}
