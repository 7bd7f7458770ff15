/*
 * Holds the parsed payment-status JSON reply, which Gson fills from six string keys with no nested
 * objects.
 */
package earn.prizepoll.android.app.PPResponse.PaymentStatusResponse

import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    @SerializedName("active")
    var active: String,
    @SerializedName("encrypt")
    var encrypt: String,
    @SerializedName("information")
    var information: String,
    @SerializedName("PaymentADFAILSUrl")
    var paymentADFAILSUrl: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("PaymentDoneShowInterstitial")
    val PaymentDoneShowInterstitial: String


)
