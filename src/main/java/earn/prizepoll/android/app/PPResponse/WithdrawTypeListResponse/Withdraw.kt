/*
 * Gson fills this record from JSON by the exact keys in @SerializedName, including the spelling
 * "isDeliverd". Every value, numbers included, is a String, and a missing key can still leave a
 * property null.
 */
package earn.prizepoll.android.app.PPResponse.WithdrawTypeListResponse

import com.google.gson.annotations.SerializedName

/**
 * One instance is built for each element of the "WithdrawList" array in WithdrawTypeListResponse.
 */
data class Withdraw(
    @SerializedName("entryDate")
    val entryDate: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("isDeliverd")
    val isDeliverd: String,
    @SerializedName("pointValue")
    val pointValue: String,
    @SerializedName("points")
    val points: String,
    @SerializedName("profileImage")
    val profileImage: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("withdrawId")
    val withdrawId: String
)
