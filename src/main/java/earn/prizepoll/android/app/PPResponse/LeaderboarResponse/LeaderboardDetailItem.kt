/*
 * Gson model of one leaderboard declaration and its entries.
 */
package earn.prizepoll.android.app.PPResponse.LeaderboarResponse

import com.google.gson.annotations.SerializedName

data class LeaderboardDetailItem(
    val id: String? = null,
    @SerializedName("declarationDate")
    val declarationDate: String? = null,
    @SerializedName("data")
    val data: List<LeaderboardMenu>? = null
)
