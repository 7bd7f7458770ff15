/*
 * Holds one grid entry parsed from JSON by Gson, with one String property per key.
 */
package earn.prizepoll.android.app.PPResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * Keys match case-sensitively, so a "Photos" key fills photos but a "photos" key would not.
 */
data class HomebottomGrid(@SerializedName("displayNo") val displayNo:String, @SerializedName("Photos")val photos:String, @SerializedName("sliderURL")val sliderURL:String, @SerializedName("offerId")val offerId:String,@SerializedName("EventName")val EventName:String,@SerializedName("Title")val Title:String,@SerializedName("Id")val Id:String) {
}
