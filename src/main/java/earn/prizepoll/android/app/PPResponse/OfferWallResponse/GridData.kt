/*
 * Gson maps one JSON object onto this class, with every field kept as a String and bound to its
 * key through @SerializedName.
 */
package earn.prizepoll.android.app.PPResponse.OfferWallResponse

import com.google.gson.annotations.SerializedName

data class GridData(
    @SerializedName("displayNo")
    val displayNo: String,
    @SerializedName("FullPhotos")
    val fullPhotos: String,
    @SerializedName("iconBGColor")
    val iconBGColor: String,
    @SerializedName("isTodayTaskCompleted")
    val isTodayTaskCompleted: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("online")
    val online: String,
    @SerializedName("Photos")
    val photos: String,
    @SerializedName("RewardBorder")
    val rewardBorder: String,
    @SerializedName("RewardbgColor")
    val rewardbgColor: String,
    @SerializedName("Rewardicon")
    val rewardicon: String,
    @SerializedName("RewardisViewAll")
    val rewardisViewAll: String,
    @SerializedName("RewardsubTitle")
    val rewardsubTitle: String,
    @SerializedName("Rewardtitle")
    val rewardtitle: String,
    @SerializedName("Rewardtype")
    val rewardtype: String,
    @SerializedName("sliderURL")
    val sliderURL: String,
    @SerializedName("taskCount")
    val taskCount: String,
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("StokeColor")
    val StokeColor: String,
    @SerializedName("BtnshowColor")
    val BtnshowColor: String,
    @SerializedName("BtnHideColor")
    val BtnHideColor: String,
    @SerializedName("EventName")
    val EventName: String,
    @SerializedName("id")
    val id: String
)
