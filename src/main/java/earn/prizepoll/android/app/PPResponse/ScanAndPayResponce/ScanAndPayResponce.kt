/*
 * Gson fills this data class from a JSON reply, matching each annotated key (including the
 * mixed-case ones) to the property of the same spelling.
 */
package earn.prizepoll.android.app.PPResponse.ScanAndPayResponce

import com.google.gson.annotations.SerializedName

/**
 * Every field may be null except useridtoken and BtnName, which are declared non-null; because
 * Gson sets fields by reflection, a missing key could still leave them null at runtime.
 */
data class ScanAndPayResponce(
    @SerializedName("ScanAdFailURL")
    val ScanAdFailURL: String?,
    @SerializedName("ScanPaydeliveryDate")
    val ScanPaydeliveryDate: String?,
    @SerializedName("earningPoint")
    val earningPoint: Int?,
    @SerializedName("encrypt")
    val encrypt: String?,
    @SerializedName("PAYEntryDate")
    val PAYEntryDate: String?,
    @SerializedName("information")
    val information: String?,
    @SerializedName("SCANPaymentPartner")
    val SCANPaymentPartner: String?,
    @SerializedName("PAYShareText")
    val PAYShareText: String?,
    @SerializedName("active")
    val active: String?,
    @SerializedName("PAYTxnID")
    val PAYTxnID: String?,
    @SerializedName("PAYTxnStatus")
    val PAYTxnStatus: String?,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("BtnName")
    val BtnName: String
)
