/*
 * Holds one payment record that Gson reads from JSON, with each property bound to its key through
 * @SerializedName, so a property can be renamed without affecting parsing, but changing a key
 * string stops that field from being read.
 */
package earn.prizepoll.android.app.PPResponse.PaymentDetailsResponce

import com.google.gson.annotations.SerializedName

/**
 * Only INFOAmount is typed as Int, while flags such as isActive and isDeliverd, points and dates
 * stay strings as sent; the keys INFOAmount, INFOPaymentFrom and withdraw_type differ from their
 * property names.
 */
data class INFOPayment(
    @SerializedName("comment")
    var comment: String,
    @SerializedName("couponeCode")
    var couponeCode: String,
    @SerializedName("deliveryDate")
    var deliveryDate: String,
    @SerializedName("deviceName")
    var deviceName: String,
    @SerializedName("emailID")
    var emailID: String,
    @SerializedName("entryDate")
    var entryDate: String,
    @SerializedName("INFOAmount")
    var iNFOAmount: Int,
    @SerializedName("INFOPaymentFrom")
    var iNFOPaymentFrom: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("ipAddress")
    var ipAddress: String,
    @SerializedName("isActive")
    var isActive: String,
    @SerializedName("isDeliverd")
    var isDeliverd: String,
    @SerializedName("mobileNo")
    var mobileNo: String,
    @SerializedName("pointValue")
    var pointValue: String,
    @SerializedName("points")
    var points: String,
    @SerializedName("raisedTicketId")
    var raisedTicketId: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("txnID")
    var txnID: String,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("withdrawId")
    var withdrawId: String,
    @SerializedName("withdraw_type")
    var withdrawType: String
)
