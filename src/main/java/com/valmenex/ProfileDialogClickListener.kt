package com.valmenex

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import earn.prizepoll.android.app.Activity.ProfileActivity
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import kotlin.jvm.internal.Ref

/**
 * action 0 logs out, and any other value deletes the account. dialogRef.element must be set before
 * the click, since both branches dereference it with !!.
 */
class ProfileDialogClickListener(private val dialogRef: Ref.ObjectRef<BottomSheetDialog>, private val activity: ProfileActivity, private val action: Int) : View.OnClickListener  {
    override fun onClick(v: View?) {
        when(action){
            0-> run {
                // Logout call
                // The order matters: sign out of auth, clear the logged-in flag, run the common
                // logout, then finishAffinity closes every activity in this task.
                dialogRef.element!!.dismiss()
                activity.auth.signOut()
                PPPreferences().setLogIn(false)
                PPCommonFunction().logout(activity)
                activity.finishAffinity()
            }
            else -> run {
                    // Delete Account call.
                    // The sheet is dismissed before the connectivity check, so an offline user
                    // sees only the info dialog.
                    dialogRef.element!!.dismiss()
                    if (PPCommonFunction().isNetworkConnected(activity)){
                        var progressInitialized: Boolean
                        try {
                            activity.progress = APPProgres(activity)
                            activity.progress.show()
                            progressInitialized = true
                        } catch (e: Exception) {
                            progressInitialized = false
                        }
                        // The request is made only when the progress dialog was shown.
                        if (progressInitialized) {
                            // The fields go into the activity's shared requestJson, which
                            // requestDeleteAccount runs after.
                            val requestJson = activity.requestJson
                            try {
                                requestJson.put("LQ3ASW5", PPPreferences().getFmcToken())
                                requestJson.put("LI5MMB1", PPPreferences().getUserId())
                                requestJson.put("YU3OXT7", PPPreferences().getAppVersion())
                                requestJson.put("WP9LCN8", PPPreferences().getDeviceName())
                                requestJson.put("ID8JUO0", PPPreferences().getAdId())
                                requestJson.put("IK4FTD1", PPPreferences().getAdId())
                                requestJson.put("TZ0CEE3", PPPreferences().getTodayAppOpen())
                                requestJson.put("FH7FDK6", PPPreferences().getTotalAppOpen())
                                requestJson.put("SD1MSE1", PPCommonFunction().generateRandomNumber().toString())
                                // Exceptions while filling the fields or in requestDeleteAccount are
                                // swallowed.
                                activity.requestDeleteAccount()
                            } catch (e: Exception) {
                            }
                        }
                    }else
                        PPCommonDialog(activity).showInfoDialog()
            }
        }
    }
}
