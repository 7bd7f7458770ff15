/*
 * Gson model of one user's leaderboard entry; all fields are nullable with null defaults.
 */
package earn.prizepoll.android.app.PPResponse.LeaderboarResponse

import com.google.gson.annotations.SerializedName

data class LeaderboardMenu(
    @SerializedName("userId")
    val userId:String?=null,
    @SerializedName("points")
    val points: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("profileImage")
    val profileImage: String? = null
)
