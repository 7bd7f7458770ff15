/*
 * Serves several profile screen buttons through a single class, choosing the behaviour with
 * action. Action 0 goes back at once. Actions 1 to 4 open other screens only when the network is
 * connected, and otherwise show the info dialog. Action 5 builds the delete-account bottom sheet,
 * and any other action builds the logout sheet. Actions 1 and up share activity.lastTime, so a tap
 * on one button blocks taps on the other buttons for the next 1000 ms. Both sheets pass one Ref
 * holding the dialog to their button listeners, so those listeners can dismiss the same sheet.
 */
package com.valmenex

import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import earn.prizepoll.android.app.Activity.CoinHistoryActivity
import earn.prizepoll.android.app.Activity.ContactUsActivity
import earn.prizepoll.android.app.Activity.ProfileActivity
import earn.prizepoll.android.app.Activity.ReferActivity
import earn.prizepoll.android.app.Activity.WebviewActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.R
import kotlin.jvm.internal.Ref

class ProfileClickListener(private val activity: ProfileActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
             // Going back is not throttled and does not check the network.
             0-> ProfileActivity.callSuperOnBackPressed(activity)
            1 -> run {
                // Clicks within 1000 ms of activity.lastTime are ignored. Example: lastTime 5000,
                // now 5600 gives a gap of 600, so the click is dropped. Each action that passes
                // updates lastTime.
                if (SystemClock.elapsedRealtime() - activity.lastTime >= 1000) {
                    activity.lastTime = SystemClock.elapsedRealtime()
                    if (PPCommonFunction().isNetworkConnected(activity))
                        activity.startActivity(Intent(activity, ContactUsActivity::class.java))
                    else
                        PPCommonDialog(activity).showInfoDialog()
                }
            }
            // This shares lastTime with the other buttons. For example, opening Contact Us at 5000
            // and tapping this at 5400 drops the second tap.
            2 -> run {
                if (SystemClock.elapsedRealtime() - activity.lastTime >= 1000) {
                    // Update the last click time
                    activity.lastTime = SystemClock.elapsedRealtime()
                    if (PPCommonFunction().isNetworkConnected(activity))
                        // The same HistoryType "0" and ActivityName extras are sent by
                        // WalletClickListener action 1.
                        activity.startActivity(Intent(activity, CoinHistoryActivity::class.java).putExtra("HistoryType", "0").putExtra("ActivityName","Earning History"))
                    else
                        PPCommonDialog(activity).showInfoDialog()
                }
            }
            3 -> run {
                if (SystemClock.elapsedRealtime() - activity.lastTime >= 1000) {
                    activity.lastTime = SystemClock.elapsedRealtime()
                    if (PPCommonFunction().isNetworkConnected(activity))
                        activity.startActivity(Intent(activity, ReferActivity::class.java))
                    else
                        PPCommonDialog(activity).showInfoDialog()
                }
            }

            4 -> {
                if (SystemClock.elapsedRealtime() - activity.lastTime >= 1000) {
                    activity.lastTime = SystemClock.elapsedRealtime()
                    if (PPCommonFunction().isNetworkConnected(activity))
                        // activity.homeResponse must already be set when this runs, because the
                        // Privacy Policy URL is read from it here.
                        activity.startActivity(
                            Intent(activity, WebviewActivity::class.java).putExtra("Webview_title", "Privacy Policy").putExtra("Webview_Url", activity.homeResponse.privacyPolicyUrlHome)
                        )
                    else
                        PPCommonDialog(activity).showInfoDialog()
                }
            }
            // Everything below is inside a try whose catch is empty. If any !! or layout call
            // throws, no sheet appears, but lastTime has already been updated, so the next tap is
            // still blocked for 1000 ms.
            5 -> run{
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTime >= 1000) {
                        activity.lastTime = SystemClock.elapsedRealtime()
                        // The dialog goes into a Ref so that both button listeners hold the same
                        // sheet to dismiss.
                        val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                        dialogRef.element =
                            BottomSheetDialog(activity, R.style.TopRoundBottomSheetDialog)
                        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_account, null)
                        dialogRef.element!!.setContentView(contentView)

                        val deleteButton: Button = dialogRef.element!!.findViewById(R.id.no)!!
                        val cancelButton: Button = dialogRef.element!!.findViewById(R.id.delete)!!

                        cancelButton.setOnClickListener(DismissDialogClickListener(dialogRef, 7))
                        // ProfileDialogClickListener with action 1 takes its non-logout branch: it
                        // checks the network, shows progress, fills requestJson and calls
                        // requestDeleteAccount.
                        deleteButton.setOnClickListener(ProfileDialogClickListener(dialogRef, activity, 1))

                        // The bottom sheet container is the parent of the content view
                        val parent = contentView.parent as? View
                        // The parent is expected to exist once setContentView has run.
                        // BottomSheetBehavior.from throws if the view has no BottomSheetBehavior,
                        // and the catch above absorbs that.
                        val behavior =
                            BottomSheetBehavior.from(parent!!)
                        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                        behavior.isHideable = true
                        // Starting in STATE_EXPANDED shows the whole sheet at once, with no partly
                        // open step.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        parent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        parent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        parent.setBackgroundResource(R.drawable.bg_pp_cornors)

                        // The sheet is shown only after its behaviour and layout params are set.
                        dialogRef.element!!.show()

                    }
                }catch (e: Exception){}
            }
            else -> run{
                // This branch covers every action other than 0 to 5 and builds the logout sheet
                // the same way as the delete sheet.
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTime >= 1000) {
                        activity.lastTime = SystemClock.elapsedRealtime()
                        val dialogRef = Ref.ObjectRef<BottomSheetDialog>()
                        dialogRef.element =
                            BottomSheetDialog(activity, R.style.TopRoundBottomSheetDialog)
                        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_logout, null)
                        dialogRef.element!!.setContentView(contentView)

                        val logout: Button = dialogRef.element!!.findViewById(R.id.no)!!
                        val cancel: Button = dialogRef.element!!.findViewById(R.id.delete)!!

                        cancel.setOnClickListener(DismissDialogClickListener(dialogRef, 8))
                        // Action 0 in ProfileDialogClickListener dismisses the sheet, signs out,
                        // clears the login flag, runs the common logout and then calls
                        // finishAffinity.
                        logout.setOnClickListener(ProfileDialogClickListener(dialogRef, activity, 0))

                        // The bottom sheet container is the parent of the content view
                        val parent = contentView.parent as? View
                        val behavior =
                            BottomSheetBehavior.from(parent!!)
                        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                        behavior.isHideable = true
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        parent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        parent.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        parent.setBackgroundResource(R.drawable.bg_pp_cornors)

                        dialogRef.element!!.show()

                    }
                }catch (e: Exception){}
            }
        }
    }
}
