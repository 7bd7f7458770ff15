/*
 * Gson builds this from the top-level JSON body, matching each case-sensitive key in
 * @SerializedName to a property. Nested arrays become mutable lists of Payout and Withdraw.
 * Flag-like values such as active and pointHisShowInterstitial stay Strings, so they must be
 * parsed before any numeric check.
 */
package earn.prizepoll.android.app.PPResponse.WithdrawTypeListResponse

import com.google.gson.annotations.SerializedName

import earn.prizepoll.android.app.PPResponse.AdsResponse.BottomAds
import earn.prizepoll.android.app.PPResponse.AdsResponse.TopAds

data class WithdrawTypeListResponse(
    @SerializedName("active")
    val active: String,
    @SerializedName("encrypt")
    val encrypt: String ,
    @SerializedName("information")
    val information: String,

    @SerializedName("PointHisShowInterstitial")
    val pointHisShowInterstitial: String,

    @SerializedName("REDDEAdFailUrl")
    val rEDDEAdFailUrl: String,

    @SerializedName("REDDECountry")
    val rEDDECountry: String,
    @SerializedName("REDDERateus")
    val rEDDERateus: String,
    @SerializedName("REDDETigerInApp")
    val rEDDETigerInApp: String,

    @SerializedName("TopBg")
    val TopBg: String,

    @SerializedName("useridtoken")
    val useridtoken: String,

    @SerializedName("REDDempayouts")
    val rEDDempayouts: MutableList<Payout>,

    @SerializedName("WithdrawList")
    val withdrawList: MutableList<Withdraw>,

    @SerializedName("minimumWithdraw")
    val MinimumWithdraw: MinimumWithdraw,

    @SerializedName("BtnName")
    val BtnName: String,

    @SerializedName("TopAds")
    val TopAds: TopAds,
    @SerializedName("BottomAds")
    val BottomAds: BottomAds
)
