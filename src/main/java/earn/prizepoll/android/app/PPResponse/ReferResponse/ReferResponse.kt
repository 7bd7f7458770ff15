/*
 * Holds one parsed referral screen payload that Gson fills from JSON by matching each
 * SerializedName key, including mixed-case keys such as REFERALBGColor and ReferralSlider. The
 * referral code and link, the share texts for general, Telegram and WhatsApp use, the income and
 * referral totals, and the colour values all arrive as plain strings, so callers must convert any
 * amounts or colours themselves.
 */
package earn.prizepoll.android.app.PPResponse.ReferResponse

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties by reflection, not through this constructor, so a key missing from
 * the JSON leaves its property null even though the declared type is non-null. The three list
 * properties keep the order the items had in the JSON array.
 */
data class ReferResponse(
    @SerializedName("active")
    val active: String,
    @SerializedName("btnName")
    val btnName: String,
    @SerializedName("displayMessage")
    val displayMessage: String,
    @SerializedName("displayTitle")
    val displayTitle: String,
    @SerializedName("earningPoint")
    val earningPoint: String,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("howToWork")
    val howToWork: List<HowToWork>,
    @SerializedName("information")
    val information: String,
    @SerializedName("REFERALAdFailUrl")
    val rEFERALAdFailUrl: String,
    @SerializedName("REFERALBGColor")
    val rEFERALBGColor: String,
    @SerializedName("REFERALbtnTextColor")
    val rEFERALbtnTextColor: String,
    @SerializedName("REFERALhowToWork")
    val rEFERALhowToWork: List<REFERALhowToWork>,
    @SerializedName("REFERALinviteLabelTextColor")
    val rEFERALinviteLabelTextColor: String,
    @SerializedName("REFERALinviteTextColor")
    val rEFERALinviteTextColor: String,
    @SerializedName("REFERALisshowhelp")
    val rEFERALisshowhelp: String,
    @SerializedName("REFERALtextColor")
    val rEFERALtextColor: String,
    @SerializedName("referIncome")
    val referIncome: String,
    @SerializedName("referralCode")
    val referralCode: String,
    @SerializedName("referralLink")
    val referralLink: String,
    @SerializedName("ReferralSlider")
    val referralSlider: List<ReferralSlider>,
    @SerializedName("shareImage")
    val shareImage: String,
    @SerializedName("shareMessage")
    val shareMessage: String,
    @SerializedName("shareMessageTelegram")
    val shareMessageTelegram: String,
    @SerializedName("shareMessageWhatsApp")
    val shareMessageWhatsApp: String,
    @SerializedName("totalReferralIncome")
    val totalReferralIncome: String,
    @SerializedName("totalReferrals")
    val totalReferrals: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("MiniReferalPoint")
    val MiniReferalPoint: String,
    @SerializedName("refertop")
    val refertop: String,
    @SerializedName("ReferErrorBtnName")
    val ReferErrorBtnName: String
)
