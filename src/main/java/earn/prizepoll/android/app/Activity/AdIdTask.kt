/*
 * Looks up the device's advertising ID through Play services on a background thread, then saves it
 * under the "AdID" preference on the main thread. The shared reference is written during the
 * lookup, so the caller's variable holds the new ID once the task has run. If the lookup fails,
 * the reference keeps its earlier value.
 */
package earn.prizepoll.android.app.Activity

import android.os.AsyncTask

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import earn.prizepoll.android.app.PPPreferences.PPPreferences

import java.io.IOException

import kotlin.jvm.internal.Ref

internal class AdIdTask(private val activity: LoginActivity, private val advertIdRef: Ref.ObjectRef<String>): AsyncTask<Void?, Void?, String>() {
    override fun doInBackground(vararg params: Void?): String {
        var info: AdvertisingIdClient.Info?=null
        try {
            // Each of the three caught lookup failures is only logged and leaves info null, so the
            // next step keeps the previous value.
            info= AdvertisingIdClient.getAdvertisingIdInfo(activity)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            // When info or its id is null, the !! throws and is caught below, leaving the
            // reference's earlier value in place.
            advertIdRef.element=info?.id!!
        }catch (e: NullPointerException){
            e.printStackTrace()
        }

        // This value is handed to onPostExecute, which stores it.
        return advertIdRef.element
    }

    override fun onPostExecute(advertId: String) {
        val editor=PPPreferences().preferences.edit()
        editor.putString("AdID",advertId).apply()
    }

}
