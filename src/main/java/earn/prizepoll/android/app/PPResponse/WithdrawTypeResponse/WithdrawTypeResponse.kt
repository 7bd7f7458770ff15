/*
 * Carries the whole withdrawal-screen reply as Gson deserialises it: flat string settings, a list
 * of WithdrawTypeList entries, and TopAds and BottomAds objects reused from the ads response
 * package.
 */
package earn.prizepoll.android.app.PPResponse.WithdrawTypeResponse

import com.google.gson.annotations.SerializedName
import earn.prizepoll.android.app.PPResponse.AdsResponse.BottomAds
import earn.prizepoll.android.app.PPResponse.AdsResponse.TopAds

data class WithdrawTypeResponse (
    @SerializedName("active")val active : String,
    @SerializedName("encrypt")val encrypt : String,
    @SerializedName("totalActiveWithdraw")val totalActiveWithdraw  : String,
    @SerializedName("information")val information : String,
    @SerializedName("WidAdFailUrl")val widAdFailUrl : String,
    @SerializedName("WithdrawType")val withdrawType : List<WithdrawTypeList>,
    @SerializedName("useridtoken")val useridtoken : String,
    @SerializedName("WithdrawTop")val WithdrawTop : String,
    @SerializedName("BtnName")val BtnName : String,
    @SerializedName("TopAds")val TopAds : TopAds,
    @SerializedName("BottomAds")val BottomAds : BottomAds
)
