/*
 * Gson model for the giveaway response. It holds string settings, a list of Digitalplatform
 * entries and a list of GiveCouponCode entries, plus nested TopAds and BottomAds objects, each
 * read from the JSON key named in its annotation.
 */
package earn.prizepoll.android.app.PPResponse.GiveAwayResponse

import com.google.gson.annotations.SerializedName

import earn.prizepoll.android.app.PPResponse.AdsResponse.BottomAds
import earn.prizepoll.android.app.PPResponse.AdsResponse.TopAds

/**
 * Gson matches keys by exact case, such as "GivAdFailUrl" and "Givimporteant", so renaming a
 * property is safe but changing an annotation is not. Gson fills objects reflectively, so a key
 * missing from the JSON leaves that property null despite its non-null type.
 */
data class GiveAwayResponse(
    @SerializedName("active")
    val active: String,
    @SerializedName("assistVideoUrl")
    val assistVideoUrl: String,
    @SerializedName("digitalplatforms")
    val digitalplatforms: List<Digitalplatform>,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("GivAdFailUrl")
    val givAdFailUrl: String,
    @SerializedName("GivawayShowInterstitial")
    val givawayShowInterstitial: String,
    @SerializedName("GiveCouponCodeList")
    val giveCouponCodeList: List<GiveCouponCode>,
    @SerializedName("Givimporteant")
    val givimporteant: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("giveawaytop")
    val giveawaytop: String,
    @SerializedName("BtnName")
    val BtnName: String,
    @SerializedName("TopAds")
    val TopAds: TopAds,
    @SerializedName("BottomAds")
    val BottomAds: BottomAds
)
