/*
 * Maps a push message's JSON to Kotlin properties through Gson's @SerializedName, under which
 * several names differ from their keys, such as description, icon and id; the nested payload
 * object becomes a PushMessagePayload.
 */
package earn.prizepoll.android.app.PPResponse.Notification

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON leaves it null; the two Firebase
 * trigger flags are strings, not booleans, while is_background is a Boolean.
 */
data class PushMessageModel(

    @SerializedName("btnName")
    val btnName: String? = null,

    @SerializedName("description")
    val viewDescription: String? = null,

    @SerializedName("icon")
    val appIconUrl: String? = null,

    @SerializedName("image")
    val imageUrl: String? = null,

    @SerializedName("is_background")
    val is_background: Boolean? = null,

    @SerializedName("id")
    val uniqueId: String? = null,

    @SerializedName("screenNo")
    val screenNo: String? = null,

    @SerializedName("taskId")
    val taskId: String? = null,

    @SerializedName("title")
    val viewTitle: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("url")
    val targetUrl: String? = null,

    @SerializedName("isTriggerFirebaseEvent")
    val isTriggerFirebaseEvent: String? = null,

    @SerializedName("isTriggerFirebaseEventEverytime")
    val isTriggerFirebaseEventEverytime: String? = null,

    @SerializedName("eventName")
    var eventName: String? = null,

    @SerializedName("payload")
    var payload: PushMessagePayload? = null
)
