/*
 * Gson model with the same six JSON keys and types as HowToWork, so both can parse identical
 * objects.
 */
package earn.prizepoll.android.app.PPResponse.ReferResponse

import com.google.gson.annotations.SerializedName

data class REFERALhowToWork(
    @SerializedName("description")
    val description: String,
    @SerializedName("God_id")
    val godId: String,
    @SerializedName("REFERALPoints")
    val rEFERALPoints: String,
    @SerializedName("REFERALText")
    val rEFERALText: String,
    @SerializedName("REFERALTitle")
    val rEFERALTitle: String,
    @SerializedName("REFERALicon")
    val rEFERALicon: String
)
