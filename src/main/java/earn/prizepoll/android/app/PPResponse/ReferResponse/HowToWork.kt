/*
 * Gson model for referral response items, mapping each JSON key named in SerializedName onto a
 * Kotlin property.
 */
package earn.prizepoll.android.app.PPResponse.ReferResponse

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys can leave these non-null Strings null when Gson builds the object.
 */
data class HowToWork(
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
