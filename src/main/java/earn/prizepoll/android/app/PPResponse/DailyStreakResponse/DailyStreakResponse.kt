/*
 * Gson maps the daily-streak JSON onto this immutable model, nesting streak progress in Dailystrik
 * and the ad blocks in TopAds and BottomAds. Each @SerializedName ties a property to its JSON key,
 * so renaming a Kotlin property leaves parsing unchanged while editing a key string does not.
 */
package earn.prizepoll.android.app.PPResponse.DailyStreakResponse

import com.google.gson.annotations.SerializedName
import earn.prizepoll.android.app.PPResponse.AdsResponse.BottomAds
import earn.prizepoll.android.app.PPResponse.AdsResponse.TopAds

/**
 * Every scalar field is a String, so callers must parse flags like isTodayTaskCompleted and totals
 * like dailytotalpoint. Gson fills fields reflectively, so a key missing from the JSON leaves a
 * non-null property null.
 */
data class DailyStreakResponse(
    @SerializedName("active") val active: String,
    @SerializedName("dailystrik") val dailystrik: Dailystrik,
    @SerializedName("day_CompletedTask") val dayCompletedTask: String,
    @SerializedName("displayNo") val displayNo: String,
    @SerializedName("encrypt") val encrypt: String,
    @SerializedName("information") val information: String,
    @SerializedName("isTodayTaskCompleted") val isTodayTaskCompleted: String,
    @SerializedName("tasinfo") val tasinfo: String,
    @SerializedName("taskinfo_id") val taskinfoId: String,
    @SerializedName("taskshow") val taskshow: String,
    @SerializedName("useridtoken") val useridtoken: String,
    @SerializedName("DailyStreakTop") val DailyStreakTop: String,
    @SerializedName("offerId") val offerId: String,
    @SerializedName("sliderURL") val sliderURL: String,
    @SerializedName("photos") val photos: String,
    @SerializedName("EventName") val EventName: String,
    @SerializedName("title") val title: String,
    @SerializedName("id") val id: String,
    @SerializedName("dailytotalpoint") val dailytotalpoint: String,
    @SerializedName("BtnName") val BtnName: String,
    @SerializedName("TopAds") val TopAds: TopAds,
    @SerializedName("BottomAds") val BottomAds: BottomAds,
)
