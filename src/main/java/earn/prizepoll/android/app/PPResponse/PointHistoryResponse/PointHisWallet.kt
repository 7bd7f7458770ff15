/*
 * Holds one point history wallet entry that Gson fills from JSON, with each property bound to its
 * JSON key by @SerializedName.
 */
package earn.prizepoll.android.app.PPResponse.PointHistoryResponse

import com.google.gson.annotations.SerializedName

/**
 * Every value arrives as a String, including points, amounts and dates, so callers must parse them
 * before doing arithmetic or comparisons. The pairs couponCode/couponeCode and
 * withdraw_type/withdrawType read separate JSON keys, so each spelling lands in its own property.
 * Gson sets fields by reflection, so a key missing from the JSON leaves that property null despite
 * its non-null type.
 */
data class PointHisWallet(
    @SerializedName("comment")
    var comment: String,
    @SerializedName("earning_type")
    var earningType: String,
    @SerializedName("entryDate")
    var entryDate: String,
    @SerializedName("id")
    var id: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("points")
    var points: String,
    @SerializedName("settleAmount")
    var settleAmount: String,
    @SerializedName("totalReferralIncome")
    var totalReferralIncome: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("couponCode")
    var couponCode: String,
    @SerializedName("couponeCode")
    var couponeCode: String,
    @SerializedName("isDeliverd")
    var isDeliverd: String,
    @SerializedName("txnID")
    var txnID: String,
    @SerializedName("deliveryDate")
    var deliveryDate: String,
    @SerializedName("withdraw_type")
    var withdraw_type: String,
    @SerializedName("withdrawType")
    var withdrawType: String,
    @SerializedName("raisedTicketId")
    var raisedTicketId: String,
    @SerializedName("mobileNo")
    var mobileNo: String,
    @SerializedName("icon")
    var icon: String,
    @SerializedName("firstName")
    var firstName: String,
    @SerializedName("lastName")
    var lastName: String
)
