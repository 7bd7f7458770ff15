/*
 * Describes one server reply that Gson fills from JSON, reading each property from the key in its
 * @SerializedName annotation rather than from the Kotlin name.
 */
package earn.prizepoll.android.app.PPResponse.SubmitQueryHelpResponse

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, so any flag or number in this reply arrives as text for callers to
 * read.
 */
data class SubmitQueryHelpResponse(
    @SerializedName("ADSFAILS")
    var aDSFAILS: String,
    @SerializedName("active")
    var active: String,
    @SerializedName("encrypt")
    var encrypt: String,
    @SerializedName("information")
    var information: String,
    @SerializedName("TICKETPAY")
    var tICKETPAY: String,
    @SerializedName("TIGERSAPPS")
    var tIGERSAPPS: String,
    @SerializedName("useridtoken")
    var useridtoken: String,
    @SerializedName("BtnName")
    var BtnName: String,
)
