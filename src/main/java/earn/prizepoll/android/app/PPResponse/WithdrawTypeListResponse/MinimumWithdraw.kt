/*
 * Holds one minimum-withdraw entry parsed by Gson, which fills each property from the JSON key
 * named in its SerializedName annotation.
 */
package earn.prizepoll.android.app.PPResponse.WithdrawTypeListResponse

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from some keys, such as screenNo reading "displayNo", so only the
 * annotations decide which key is read.
 */
data class MinimumWithdraw(
    @SerializedName("points") val points: String,
    @SerializedName("title") val title: String,
    @SerializedName("isShow") val IsShow: String,
    @SerializedName("displayNo") val screenNo: String,
    @SerializedName("Photos") val Photos: String,
    @SerializedName("offerId") val offerId: String,
    @SerializedName("sliderURL") val sliderURL: String,
    @SerializedName("EventName") val EventName: String,
    @SerializedName("Id") val Id: String
)
