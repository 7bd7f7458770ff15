/*
 * Handles taps on the contact screen, where kind 0 submits the feedback form and any other kind
 * goes back. A submission passes three gates in order: the network is connected, the trimmed help
 * text is not empty, and a progress indicator can be created and shown. Only then is the
 * activity's shared requestBody filled with the stored email, the feedback text, values from
 * PPPreferences and a random number, after which activity.callContactApi() is called. The progress
 * indicator is stored on the activity as Progres before the request is built.
 */
package com.valmenex

import android.view.View
import android.widget.Toast

import earn.prizepoll.android.app.Activity.ContactUsActivity
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPPreferences.PPPreferences

class ContactUsClickListener(val activity: ContactUsActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // When offline, only an info dialog appears, and the click ends before any
                // progress indicator is created.
                if (!PPCommonFunction().run { PPCommonFunction.isNetworkConnected(activity) }) {
                    PPCommonDialog(activity).showInfoDialog()
                    return
                }
                // The predicate `it <= ' '` strips spaces and control characters from both ends,
                // so text such as "  \n" becomes "" and shows the toast.
                if (activity.binding.etHelp.text.toString().trim { it <= ' ' }.isEmpty()) {
                    Toast.makeText(activity, "Please enter feedback", Toast.LENGTH_SHORT).show()
                    return
                }
                // If creating or showing the progress indicator throws, the click ends here and no
                // request is built or sent.
                try {
                    activity.Progres = APPProgres(activity)
                    activity.Progres.show()
                } catch (e: Exception) {
                    return
                }
                // requestBody belongs to the activity, so each tap writes into the same object
                // rather than a new one.
                val requestBody = activity.requestBody
                try {
                    val gmail = PPPreferences().preferences.getString("Gmail")
                    requestBody.put("MQ3TUY7", gmail)
                    requestBody.put("OS9HRE7", "")
                    // The feedback is trimmed the same way as in the emptiness check, so the text
                    // sent is the text that passed validation.
                    requestBody.put("UU1EUF7", activity.binding.etHelp.text.toString().trim { it <= ' ' })
                    requestBody.put("NW0ECQ7", PPPreferences().getAppVersion())
                    requestBody.put("CJ9DJI7", PPPreferences().getDeviceName())
                    requestBody.put("OS1CSZ3", PPPreferences().getAdId())
                    requestBody.put("LX8AAV5", PPPreferences().getTodayAppOpen())
                    requestBody.put("AF0YZT2", PPPreferences().getTotalAppOpen())
                    requestBody.put("KW8RJR1", PPPreferences().getUserId())
                    requestBody.put("TL3FQO5", PPPreferences().getAdId())
                    requestBody.put("KH8PDF9", "")
                    requestBody.put("IB2KRM8", "")
                    requestBody.put("WH6YHY1", "")
                    requestBody.put("WW0MKA0", "")
                    requestBody.put("VE7RIS1", "")
                    requestBody.put("CA0PIU6", PPCommonFunction().run { PPCommonFunction.generateRandomNumber().toString() })
                    // The API call runs only if every put above completed without throwing.
                    activity.callContactApi()
                } catch (e: Exception) {
                }
            }
            else -> {
                // Every kind other than 0 acts as a back button.
                activity.onBackPressed()
            }
        }
    }
}
