/*
 * Describes the wallet reply that Gson builds from JSON, binding each property to the key named in
 * its @SerializedName.
 */
package earn.prizepoll.android.app.PPResponse.WalletResponse

import com.google.gson.annotations.SerializedName

/**
 * All nine values are Strings, even earningPoint and revenue, so callers must parse any number or
 * flag.
 */
data class WalletResponse(

    @SerializedName("active")
	val active: String,

    @SerializedName("earningPoint")
	val earningPoint: String,

    @SerializedName("encrypt")
	val encrypt: String,

    @SerializedName("information")
	val information: String,

    @SerializedName("useridtoken")
	val useridtoken: String,

    @SerializedName("revenue")
	val revenue: String,

    @SerializedName("currencyName")
	val currencyName: String,

    @SerializedName("firstEventName")
	val firstEventName: String,

    @SerializedName("isSubmitEvent")
	val isSubmitEvent: String
)
