/*
 * Gson model of the login reply, including a nested Userlist.
 */
package earn.prizepoll.android.app.PPResponse.LoginResponse

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a missing key leaves null here.
 */
data class LoginResponse(
    @SerializedName("active")
    val active: String,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("userlist")
    val userlist: Userlist,
    @SerializedName("BtnName")
val BtnName: String
)
