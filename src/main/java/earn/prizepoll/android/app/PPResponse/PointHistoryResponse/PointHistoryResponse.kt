/*
 * Describes the JSON body of a point-history reply as a Gson-mapped Kotlin data class, where each
 * property is filled from the JSON key named in its SerializedName annotation. Renaming a property
 * is harmless, but changing an annotation string changes which key is read.
 */
package earn.prizepoll.android.app.PPResponse.PointHistoryResponse

import com.google.gson.annotations.SerializedName
import earn.prizepoll.android.app.PPResponse.AdsResponse.BottomAds
import earn.prizepoll.android.app.PPResponse.AdsResponse.TopAds

/**
 * Paging counts are Int and most other values are String. The wallet entries arrive as a list of
 * PointHisWallet, and TopAds and BottomAds are parsed by their own classes. Only withdrawnPoints
 * and BtnName are var, so they alone can be reassigned after parsing.
 */
data class PointHistoryResponse(
    @SerializedName(value = "active")
    val active: String,
    @SerializedName("earningPoint")
    val earningPoint: String,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("PointHisAdFailUrl")
    val pointHisAdFailUrl: String,
    @SerializedName("PointHisCurrentPage")
    val pointHisCurrentPage: Int,
    @SerializedName("PointHisShowInterstitial")
    val pointHisShowInterstitial: String,
    @SerializedName("PointHisTotalIteam")
    val pointHisTotalIteam: Int,
    @SerializedName("PointHisTotalPage")
    val pointHisTotalPage: Int,
    @SerializedName("PointHisWalletList")
    val pointHisWalletList: List<PointHisWallet>,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("withdrawnPoints")
    var withdrawnPoints: String,
    @SerializedName("BtnName")
    var BtnName: String,
    @SerializedName("TopAds")
    val TopAds: TopAds,
    @SerializedName("BottomAds")
    val BottomAds: BottomAds,
)
