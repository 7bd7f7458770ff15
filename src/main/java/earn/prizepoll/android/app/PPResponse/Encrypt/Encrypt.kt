/*
 * Gson model that holds the single JSON field "encrypt" as a mutable string.
 */
package earn.prizepoll.android.app.PPResponse.Encrypt

import com.google.gson.annotations.SerializedName

data class Encrypt(
    @SerializedName("encrypt")
    var encrypt: String
)
