/*
 * Describes the withdraw reply that Gson fills from JSON, one property per key given in
 * @SerializedName.
 */
package earn.prizepoll.android.app.PPResponse.WithdrawResponse

import com.google.gson.annotations.SerializedName

/**
 * Only earningPoint is an Int, while minPoint and nextWithdrawAmount stay Strings, so comparing
 * them with the balance needs a parse first. PaymentDoneShowInterstitial and BtnName keep their
 * JSON capitals.
 */
data class WithdrawResponse(

    @SerializedName("adFailureUrl")
	val adFailureUrl: String,

    @SerializedName("earningPoint")
	val earningPoint: Int,

    @SerializedName("encrypt")
	val encrypt: String,

    @SerializedName("information")
	val information: String,

    @SerializedName("message")
	val message: String,

    @SerializedName("minPoint")
	val minPoint: String,

    @SerializedName("nextWithdrawAmount")
	val nextWithdrawAmount: String,

    @SerializedName("active")
	val active: String,

    @SerializedName("txnStatus")
	val txnStatus: String,

    @SerializedName("useridtoken")
	val useridtoken: String,

    @SerializedName("PaymentDoneShowInterstitial")
	val PaymentDoneShowInterstitial: String,

    @SerializedName("BtnName")
	val BtnName: String

)
