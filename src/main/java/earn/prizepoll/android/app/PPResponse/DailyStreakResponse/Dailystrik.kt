/*
 * Streak progress: the per-day reward list, the last claimed day and today's claim flag as
 * strings.
 */
package earn.prizepoll.android.app.PPResponse.DailyStreakResponse

import com.google.gson.annotations.SerializedName

data class Dailystrik(
    @SerializedName("day_data") val dayData: List<DayData>,
    @SerializedName("endClaimedDay") val endClaimedDay: String,
    @SerializedName("TodayClaimed") val todayClaimed: String,
)
