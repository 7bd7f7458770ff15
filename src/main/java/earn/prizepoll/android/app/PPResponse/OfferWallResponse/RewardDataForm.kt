/*
 * Holds one reward section that Gson parses from an offer-wall JSON response. Each property is
 * bound to its JSON key through @SerializedName, so keys such as RewardBorder land in properties
 * whose names start with a lowercase letter.
 */
package earn.prizepoll.android.app.PPResponse.OfferWallResponse

import com.google.gson.annotations.SerializedName

/**
 * Counts and flags such as columnCount, displayNo and isTodayTaskCompleted arrive as strings, so
 * callers must parse or compare them as text. Gson bypasses Kotlin's null checks, so a missing key
 * leaves a non-null property holding null.
 */
data class RewardDataForm(

    @SerializedName("columnCount")
    val columnCount: String,
    @SerializedName("displayNo")
    val displayNo: String,
    @SerializedName("gridData")
    val gridData: ArrayList<GridData>,
    @SerializedName("iconBGColor")
    val iconBGColor: String,
    @SerializedName("isTodayTaskCompleted")
    val isTodayTaskCompleted: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("online")
    val online: String,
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
    val sliderURL: String

)
