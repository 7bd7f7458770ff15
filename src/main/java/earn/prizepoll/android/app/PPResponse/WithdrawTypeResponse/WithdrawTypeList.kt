/*
 * Holds one withdrawal option as parsed by Gson; each property is bound to a capitalised JSON key
 * through @SerializedName and kept as a String.
 */
package earn.prizepoll.android.app.PPResponse.WithdrawTypeResponse

import com.google.gson.annotations.SerializedName

data class WithdrawTypeList(
    @SerializedName("WidActive")val widActive : String,
    @SerializedName("WidBackground")val widBackground : String,
    @SerializedName("WidLgo")val widLgo : String,
    @SerializedName("WidNote")val widNote : String,
    @SerializedName("WidTitle")val widTitle : String,
    @SerializedName("WidType")val widType : String
)
