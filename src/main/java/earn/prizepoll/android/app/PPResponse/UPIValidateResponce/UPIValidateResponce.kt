/*
 * Describes a UPI validation reply that Gson fills from JSON, reading each property from the key
 * in its @SerializedName annotation. Renaming a property leaves the JSON key it reads unchanged.
 */
package earn.prizepoll.android.app.PPResponse.UPIValidateResponce

import com.google.gson.annotations.SerializedName

/**
 * validPaymentAmount is the only Int, so Gson parses it as a JSON number and fails on a fractional
 * or non-numeric value. The other amounts, such as ValidMinPayAmount and ValidExtraCharge, stay as
 * strings.
 */
data class UPIValidateResponce(
    @SerializedName("active")
    var active: String,
    @SerializedName("encrypt")
    var encrypt: String,
    @SerializedName("information")
    var information: String,
    @SerializedName("ValidAdFailUrl")
    var validAdFailUrl: String,
    @SerializedName("ValidExtraCharge")
    var validExtraCharge: String,
    @SerializedName("ValidMinPayAmount")
    var validMinPayAmount: String,
    @SerializedName("ValidPaymentAmount")
    var validPaymentAmount: Int,
    @SerializedName("ValidRecipientName")
    var validRecipientName: String,
    @SerializedName("ValidUpiId")
    var validUpiId: String,
    @SerializedName("ValidUpiPhotos")
    var validUpiPhotos: String,
    @SerializedName("homeNote")
    var homeNote: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("minPayAmountForCharges")
    val minPayAmountForCharges: String,
    @SerializedName("BtnName")
    val BtnName: String,
)
