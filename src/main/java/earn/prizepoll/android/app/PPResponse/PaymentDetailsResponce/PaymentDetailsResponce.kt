/*
 * Holds the parsed payment-details JSON reply. Gson matches each key named in @SerializedName to a
 * property, and builds INFOPayment, TopAds and BottomAds from nested JSON objects; every other
 * field is a plain string.
 */
package earn.prizepoll.android.app.PPResponse.PaymentDetailsResponce

import com.google.gson.annotations.SerializedName
import earn.prizepoll.android.app.PPResponse.AdsResponse.BottomAds
import earn.prizepoll.android.app.PPResponse.AdsResponse.TopAds

/**
 * The JSON keys are the annotation strings, so a property can be renamed without changing which
 * key fills it.
 */
data class PaymentDetailsResponce(
    @SerializedName("active")
    var active: String,
    @SerializedName("encrypt")
    var encrypt: String,
    @SerializedName("INFOPayment")
    var iNFOPayment: INFOPayment,
    @SerializedName("INFOShareText")
    var iNFOShareText: String,
    @SerializedName("INFOUpiPhotos")
    var iNFOUpiPhotos: String,
    @SerializedName("useridtoken")
    var useridtoken: String,
    @SerializedName("information")
    var information: String,
    @SerializedName("BtnName")
    val BtnName: String,
    @SerializedName("TopAds")
    val TopAds: TopAds,
    @SerializedName("BottomAds")
    val BottomAds: BottomAds,
)
