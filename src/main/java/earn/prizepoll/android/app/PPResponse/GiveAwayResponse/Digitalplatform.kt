/*
 * Gson model for one element of the giveaway response's "digitalplatforms" array; each property is
 * read from the exact JSON key in its annotation, such as "HOMEtitle".
 */
package earn.prizepoll.android.app.PPResponse.GiveAwayResponse

import com.google.gson.annotations.SerializedName

data class Digitalplatform(
    @SerializedName("digitalicon")
    val digitalicon: String,
    @SerializedName("HOMEtitle")
    val hOMEtitle: String,
    @SerializedName("sliderURL")
    val sliderURL: String
)
