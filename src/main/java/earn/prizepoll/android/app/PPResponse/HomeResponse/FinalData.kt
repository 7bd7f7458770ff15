/*
 * Holds one entry of the home response, decoded from JSON by Gson. Each property is bound to its
 * JSON key through @SerializedName, so a Kotlin name may differ from its key, as hOMEtype does for
 * the key HOMEtype.
 */
package earn.prizepoll.android.app.PPResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * Every value is typed String, including the count columnCount and flags such as isActive and
 * isBorder, so callers must parse or compare that text themselves; dayData is the only nested
 * list.
 */
data class FinalData(
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("columnCount")
    val columnCount: String,
    @SerializedName("day_data")
    val dayData: ArrayList<DayData>,
    @SerializedName("displayImage")
    val displayImage: String,
    @SerializedName("HOMEtype")
    val hOMEtype: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("iconBGColor")
    val iconBGColor: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("isActive")
    val isActive: String,
    @SerializedName("isBorder")
    val isBorder: String,
    @SerializedName("isTodayTaskCompleted")
    val isTodayTaskCompleted: String,
    @SerializedName("isViewAll")
    val isViewAll: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("screenNo")
    val screenNo: String,
    @SerializedName("subTitle")
    val subTitle: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String,
)
