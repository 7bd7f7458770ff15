/*
 * Gson fills these four String properties from a delete-account reply, matching each JSON key to
 * its annotated backing field.
 */
package earn.prizepoll.android.app.PPResponse.DeleteAccountResponse

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(
    @field:SerializedName("encrypt")
    val encrypt: String,
    @field:SerializedName("information")
    val information: String,
    @field:SerializedName("active")
    val active: String,
    @field:SerializedName("BtnName")
    val BtnName: String
)
