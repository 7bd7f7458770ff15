/*
 * Holds one JSON record that Gson reads into seven String properties, each keyed by its
 * SerializedName.
 */
package earn.prizepoll.android.app.PPResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * Key casing is mixed, such as "PlayPhotos" beside "playofferId", and each key must match exactly.
 */
data class PlayCoin(@SerializedName("PlayPhotos")val playPhotos:String,@SerializedName("PlaydisplayNo") val playdisplayNo:String,@SerializedName("PlaysliderURL")val playsliderURL:String,@SerializedName("playofferId") val playofferId:String,@SerializedName("playEventName")val playEventName:String,@SerializedName("playTitle")val playTitle:String,@SerializedName("playId")val playId:String) {
}
