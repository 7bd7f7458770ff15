/*
 * Holds one record of a JSON response as parsed by Gson, with each property bound to a JSON key
 * through its SerializedName annotation rather than through its Kotlin name. Flags, counts, points
 * and colors are all typed as strings, so callers must parse or compare the text themselves;
 * Gson's string adapter also turns a JSON number or boolean into its text form.
 */
package earn.prizepoll.android.app.PPResponse.HomeResponse

import com.google.gson.annotations.SerializedName

/**
 * Keys are matched exactly, case included, so renaming a property is harmless but changing an
 * annotation value breaks the binding; for example, the JSON key God_id fills godId. The property
 * active is typed Any, so Gson picks its runtime type from the JSON: a boolean, a Double for any
 * number, a String, or a map for an object. As a data class, equality and copy cover every
 * property.
 */
data class DayData(
        @SerializedName("active")
        val active: Any,
        @SerializedName("bgColor")
        val bgColor: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("displayImage")
        val displayImage: String,
        @SerializedName("displayNo")
        val displayNo: String,
        @SerializedName("God_id")
        val godId: String,
        @SerializedName("isNewLabel")
        val isNewLabel: String,
        @SerializedName("HOMEbgColor")
        val hOMEbgColor: String,
        @SerializedName("HOMEtitle")
        val hOMEtitle: String,
        @SerializedName("HOMEtype")
        val hOMEtype: String,
        @SerializedName("HomeMoreInfo")
        val homeMoreInfo: String,
        @SerializedName("Homeicon")
        val homeicon: String,
        @SerializedName("HomequickPoints")
        val homequickPoints: String,
        @SerializedName("homequickdelay")
        val homequickdelay: String,
        @SerializedName("Homequickentrudate")
        val homequickentrudate: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("iconBGColor")
        val iconBGColor: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("images")
        val images: String,
        @SerializedName("isActive")
        val isActive: String,
        @SerializedName("isBorder")
        val isBorder: String,
        @SerializedName("isShareTask")
        val isShareTask: String,
        @SerializedName("isShowBanner")
        val isShowBanner: String,
        @SerializedName("isTodayTaskCompleted")
        val isTodayTaskCompleted: String,
        @SerializedName("isViewAll")
        val isViewAll: String,
        @SerializedName("note")
        val note: String,
        @SerializedName("Photos")
        val photos: String,
        @SerializedName("points")
        val points: String,
        @SerializedName("screenNo")
        val screenNo: String,
        @SerializedName("ShareTaskPoint")
        val shareTaskPoint: String,
        @SerializedName("sliderURL")
        val sliderURL: String,
        @SerializedName("subTitle")
        val subTitle: String,
        @SerializedName("tagList")
        val tagList: String,
        @SerializedName("taskCount")
        val taskCount: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("url")
        val url: String,
        @SerializedName("offerId")
        val offerId: String,
        @SerializedName("EventName")
        val EventName: String,
        @SerializedName("StokeColor")
        val StokeColor: String,
        @SerializedName("BtnshowColor")
        val BtnshowColor: String,
        @SerializedName("BtnHideColor")
        val BtnHideColor: String
)
