/*
 * Gson maps a daily-streak save reply onto this class, binding each String property to a JSON key
 * through an annotation on its backing field.
 */
package earn.prizepoll.android.app.PPResponse.DailyStreakSaveResponse

import com.google.gson.annotations.SerializedName

/**
 * Keys match by exact case, so TodayClaimed fills todayClaimed; a key absent from the JSON leaves
 * its property null despite the non-null type.
 */
data class DailyStreakSaveResponse(
    @field:SerializedName("active")
    val active: String,
    @field:SerializedName("adFailureUrl")
    val adFailureUrl: String,
    @field:SerializedName("currentData")
    val currentData: String,
    @field:SerializedName("encrypt")
    val encrypt: String,
    @field:SerializedName("endClaimedDay")
    val endClaimedDay: String,
    @field:SerializedName("energyPoint")
    val energyPoint: String,
    @field:SerializedName("information")
    val information: String,
    @field:SerializedName("TodayClaimed")
    val todayClaimed: String,
    @field:SerializedName("useridtoken")
    val useridtoken: String,
    @field:SerializedName("dailytotalpoint")
    val dailytotalpoint: String,
    @field:SerializedName("BtnName")
    val BtnName: String

)
