/*
 * Holds the offer wall reply as parsed by Gson. Each property is filled from the JSON key in its
 * SerializedName, so the keys must match the server exactly, case included, while the Kotlin names
 * can change freely.
 */
package earn.prizepoll.android.app.PPResponse.OfferWallResponse

import com.google.gson.annotations.SerializedName
import earn.prizepoll.android.app.PPResponse.AdsResponse.BottomAds
import earn.prizepoll.android.app.PPResponse.AdsResponse.TopAds

/**
 * Counts and flags such as earningPoint, todayCompletedTask and active are held as strings, so
 * callers parse or compare the text themselves.
 */
data class OfferWallResponse(@SerializedName("active") val active: String,
                            @SerializedName("earningPoint") val earningPoint: String,
                            @SerializedName("encrypt") val encrypt: String,
                            @SerializedName("information") val information: String,
                             @SerializedName("RewardAdFailUrl") val rewardAdFailUrl:String,
                             @SerializedName("RewardDataForm") val rewardDataForm:List<RewardDataForm>,
                             @SerializedName("RewardGiveawayCode") val rewardGiveawayCode:String,
                             @SerializedName("RewardShowAdjoeLeaderboardIcon") val rewardShowAdjoeLeaderboardIcon:String,
                            @SerializedName("taskButton") val taskButton:String,
                             @SerializedName("taskNote") val taskNote:String,
                            @SerializedName("todayCompletedTask") val todayCompletedTask:String,
                            @SerializedName("TodayHomeTaskDone") val todayHomeTaskDone:String,
                            @SerializedName("useridtoken") val useridtoken:String,
                             @SerializedName("BtnName") val BtnName:String,
                             @SerializedName("TopAds") val TopAds: TopAds,
                             @SerializedName("BottomAds") val BottomAds: BottomAds
)
