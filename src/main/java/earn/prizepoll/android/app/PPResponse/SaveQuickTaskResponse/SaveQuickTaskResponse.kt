/*
 * Gson fills this data class from a JSON reply by matching each annotated key to its field.
 */
package earn.prizepoll.android.app.PPResponse.SaveQuickTaskResponse

import com.google.gson.annotations.SerializedName

/**
 * The JSON key UTID is stored in useridtoken, so code reading that value must use the property
 * name, not the key.
 */
data class SaveQuickTaskResponse(
    @SerializedName("active")
    val active: String,
    @SerializedName("earningPoint")
    val earningPoint: Int,
    @SerializedName("encrypt")
    val encrypt: String,
    @SerializedName("information")
    val information: String,
    @SerializedName("UTID")
    val useridtoken: String,
    @SerializedName("BtnName")
    val BtnName: String
)
