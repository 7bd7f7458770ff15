/*
 * Holds an Activity with seven string fields for a redirect, all mutable through var properties.
 */
package earn.prizepoll.android.app.PPResponse.RedirectDataClass

import android.app.Activity

data class RedirectDataClass(
        var activity: Activity,
        var displayNo : String,
        var OfferId : String,
        var Url : String,
        var Image: String,
        var EventName : String,
        var Title : String,
        var Id  : String
)
