/*
 * Holds the payload's single value, which Gson reads from the hyphenated key my-data-item.
 */
package earn.prizepoll.android.app.PPResponse.Notification

import com.google.gson.annotations.SerializedName

data class PushMessagePayload(

    @SerializedName("my-data-item")
    val myDataItem: String?
)
