/*
 * One streak day's name and coin reward, both kept as strings.
 */
package earn.prizepoll.android.app.PPResponse.DailyStreakResponse

import com.google.gson.annotations.SerializedName

data class DayData(
    @SerializedName("day_clamcoin") val dayClamcoin: String,
    @SerializedName("day_name") val dayName: String,
)
