package earn.prizepoll.android.app.PPResponse.WithdrawTypeListResponse

import com.google.gson.annotations.SerializedName

/**
 * One payout of a withdraw type. REDDERegxPatten checks the account the user types.
 */
data class Payout(
    @SerializedName("God_id")
    val godId: String,
    @SerializedName("REDDEType")
    val REDDEType: String,
    @SerializedName("REDDETitle")
    val rEDDETitle: String,
    @SerializedName("REDDEIcon")
    val REDDEIcon: String,
    @SerializedName("REDDELable")
    val REDDELable: String,
    @SerializedName("REDDEHintName")
    val REDDEHintName: String,
    @SerializedName("REDDEMinPoint")
    val REDDEMinPoint: String,
    @SerializedName("REDDEAmount")
    val REDDEAmount: String,
    @SerializedName("REDDERegxPatten")
    val rEDDERegxPatten: String
)
