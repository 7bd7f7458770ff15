/*
 * Holds one JSON record read by Gson, mapping each key with a "pub" prefix onto a String property.
 */
package earn.prizepoll.android.app.PPResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality compares all seven fields.
 */
data class PubCoin(@SerializedName("pubPhotos")val pubPhotos:String,@SerializedName("pubdisplayNo") val pubdisplayNo:String,@SerializedName("pubsliderURL")val pubsliderURL:String,@SerializedName("pubofferId") val pubofferId:String,@SerializedName("pubEventName")val pubEventName:String,@SerializedName("pubTitle")val pubTitle:String,@SerializedName("pubId")val pubId:String) {
}
