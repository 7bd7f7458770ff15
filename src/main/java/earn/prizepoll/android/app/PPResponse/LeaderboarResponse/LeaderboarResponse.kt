/*
 * Carries one leaderboard reply that Gson fills by matching each JSON key to the property with
 * that @SerializedName. It holds a menu list, a history list, paging counts, button styling,
 * notes, three winPoint strings and flags that come as strings. Every property except totalPage is
 * nullable and defaults to null, so callers must handle absent keys.
 */
package earn.prizepoll.android.app.PPResponse.LeaderboarResponse

import com.google.gson.annotations.SerializedName

/**
 * Paging fields mix types: currentPage is a String while totalPage is an Int and totalIteam a
 * Long. A check such as currentPage "2" against totalPage 5 must first turn "2" into a number. The
 * history list and the menu list are separate and either may be null.
 */
data class LeaderboarResponse(
    @SerializedName("homeNote")
    val homeNote: String? = null,
    @SerializedName("useridtoken")
    val useridtoken: String? = null,
    @SerializedName("winningNote")
    val winningNote: String? = null,
    @SerializedName("data")
    val data: List<LeaderboardMenu>? = null,
    @SerializedName("historyData")
    val historyData: List<LeaderboardDetailItem>? = null,
    @SerializedName("isShowInterstitial")
    val isShowInterstitial: String? = null,
    @SerializedName("information")
    val information: String? = null,
    @SerializedName("active")
    val active: String? = null,
    @SerializedName("adFailUrl")
    val adFailUrl: String? = null,
    @SerializedName("tigerInApp")
    val tigerInApp: String? = null,
    @SerializedName("todayDate")
    val todayDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("totalIteam")
    val totalIteam: Long? = null,
    @SerializedName("totalPage")
    val totalPage: Int,
    @SerializedName("currentPage")
    val currentPage: String? = null,
    @SerializedName("btnColor")
    val btnColor: String? = null,
    @SerializedName("btnName")
    val btnName: String? = null,
    @SerializedName("btnTextColor")
    val btnTextColor: String? = null,
    @SerializedName("winPoint1")
    val winPoint1: String? = null,
    @SerializedName("winPoint2")
    val winPoint2: String? = null,
    @SerializedName("winPoint3")
    val winPoint3: String? = null,
    @SerializedName("encrypt")
    val encrypt: String? = null,
    @SerializedName("isDefaultAppluck")
    val isDefaultAppluck: String? = null,
    @SerializedName("LeaderboardErrorBtnName")
    val LeaderboardErrorBtnName: String? = null
)
