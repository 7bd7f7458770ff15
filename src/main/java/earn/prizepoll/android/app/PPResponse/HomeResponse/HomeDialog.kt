/*
 * Carries one dialog record from the home response, decoded by Gson, with each @SerializedName key
 * spelled exactly as its property, including the capitalised EventName.
 */
package earn.prizepoll.android.app.PPResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * Dates such as startDate and endDate, and flags such as isForce and isActive, arrive as plain
 * String values, so any date-range or flag check needs parsing by the caller; as a data class it
 * compares equal field by field.
 */
data class HomeDialog(
    @SerializedName("appOpen")
    val appOpen: String,
    @SerializedName("btnName")
    val btnName: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("endDate")
    val endDate: String,
    @SerializedName("entryDate")
    val entryDate: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("isActive")
    val isActive: String,
    @SerializedName("isForce")
    val isForce: String,
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("packagename")
    val packagename: String,
    @SerializedName("screenNo")
    val screenNo: String,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("EventName")
    val EventName: String,
)
