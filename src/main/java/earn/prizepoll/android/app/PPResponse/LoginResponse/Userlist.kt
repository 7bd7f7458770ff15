package earn.prizepoll.android.app.PPResponse.LoginResponse

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's block of the login reply; a missing key still leaves null.
 */
data class Userlist(
    @SerializedName("userfname")
    val userfname: String,
    @SerializedName("userlname")
    val userlname: String,
    @SerializedName("userpic")
    val userpic: String,
    @SerializedName("usermail")
    val usermail: String,
    @SerializedName("useridtoken")
    val useridtoken: String,
    @SerializedName("earningPoint")
    val earningPoint: String,
    @SerializedName("infoid")
    val infoid: String
)
