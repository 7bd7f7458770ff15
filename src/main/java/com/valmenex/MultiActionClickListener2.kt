/*
 * Routes one click to one of five screen actions selected by action, with target and payload cast
 * to the types that action needs. The contact branch clears the form and closes both the screen
 * and the sheet. The streak branch checks connectivity and then redirects with the response
 * fields. The quick task and how-to-earn branches build, configure and show a bottom sheet holding
 * a list, and action 3 closes a dialog and opens the app's settings page. If action does not match
 * the runtime types of target or payload, the cast throws ClassCastException, and no branch
 * catches it.
 */
package com.valmenex

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import earn.prizepoll.android.app.Activity.ContactUsActivity
import earn.prizepoll.android.app.Activity.DailyStrekActivity
import earn.prizepoll.android.app.Activity.HomeActivity
import earn.prizepoll.android.app.Activity.ReferActivity
import earn.prizepoll.android.app.Adapter.HowToEarnAdapter
import earn.prizepoll.android.app.Adapter.Quicktask_Bottom_Adapter
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPResponse.DailyStreakResponse.DailyStreakResponse
import earn.prizepoll.android.app.PPResponse.HomeResponse.DayData
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass
import earn.prizepoll.android.app.PPResponse.ReferResponse.HowToWork
import earn.prizepoll.android.app.PPResponse.ReferResponse.ReferResponse
import earn.prizepoll.android.app.R
import kotlin.jvm.internal.Ref

class MultiActionClickListener2(
    val action: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Clears the contact form, leaves the screen and closes the sheet
            0 -> {
                val activity = target as ContactUsActivity
                // The sheet is held in a Ref.ObjectRef, so dismiss acts on whatever dialog the ref
                // holds at click time, not at the time this listener was made.
                val ref = payload as Ref.ObjectRef<*>

                activity.binding.etHelp.getText().clear()
                // onBackPressed runs before the dismiss call; the sheet is still closed afterwards
                // through the ref.
                activity.onBackPressed()
                (ref.element as BottomSheetDialog).dismiss()
            }

            // Opens the daily streak offer, or the no-connection dialog when offline
            1 -> {
                val dailyStrekActivity = target as DailyStrekActivity
                try {
                    PPCommonFunction()
                    // When offline, the info dialog is shown and nothing else runs; an exception
                    // from the check also ends the click silently.
                    if (!PPCommonFunction.isNetworkConnected(dailyStrekActivity)) {
                        PPCommonDialog(dailyStrekActivity).showInfoDialog()
                        return
                    }
                } catch (e: Exception) {
                    return
                }
                // Unlike the field reads below, this cast is not inside a try, so a payload of
                // another type throws out of onClick.
                val response = payload as DailyStreakResponse
                try {
                    // Each field falls back to "" when it is null or when isBlankOrNull accepts it,
                    // so the redirect never receives null.
                    val displayNo = response.displayNo?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val offerId = response.offerId?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val sliderURL = response.sliderURL?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val photos = response.photos?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val eventName = response.EventName?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val title = response.title?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    val id = response.id?.let {
                        PPCommonFunction()
                        if (PPCommonFunction.isBlankOrNull(it)) null else it
                    } ?: ""
                    // Argument order must match RedirectDataClass's constructor; photos fills the
                    // slot that takes digitalicon in CouponClickListener.
                    RedirectClass().redirect(
                        RedirectDataClass(
                            dailyStrekActivity,
                            displayNo,
                            offerId,
                            sliderURL,
                            photos,
                            eventName,
                            title,
                            id
                        )
                    )
                } catch (e: Exception) {
                    // ignore
                }
            }

            // Shows the quick task bottom sheet
            2 -> {
                val homeActivity = target as HomeActivity
                val quickTaskData = payload as ArrayList<DayData>
                try {
                    // The new sheet and adapter are stored on homeActivity, replacing any it held
                    // before, so each click builds a fresh sheet.
                    homeActivity.Dialog_Quick_Task = BottomSheetDialog(homeActivity, R.style.AppBottomSheetDialogTheme)
                    val dialogView = LayoutInflater.from(homeActivity).inflate(R.layout.pp_bottom_sheet_quicktask, null)
                    homeActivity.Dialog_Quick_Task.setContentView(dialogView)
                    // The recycler can only be found after setContentView; the !! throws if the
                    // layout lacks it, and the catch below then drops the whole sheet.
                    val recyclerView = homeActivity.Dialog_Quick_Task
                        .findViewById<RecyclerView>(R.id.quickTaskRecycler)!!

                    homeActivity.quicktaskAdapter = Quicktask_Bottom_Adapter(
                        homeActivity,
                        quickTaskData,
                        DayDataClickHandler(homeActivity, quickTaskData, 2)
                    )

                    recyclerView.setLayoutManager(
                        LinearLayoutManager(
                            homeActivity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    )
                    recyclerView.setAdapter(homeActivity.quicktaskAdapter)

                    // setContentView wraps dialogView in the sheet's container, so its parent is
                    // the view BottomSheetBehavior controls; this lookup must come after
                    // setContentView, or the parent is null.
                    val parent = (dialogView.getParent() as? View)!!
                    val behavior: com.google.android.material.bottomsheet.BottomSheetBehavior<*> =
                        BottomSheetBehavior.from(parent)
                    // Auto peek height, hideable and STATE_EXPANDED together open the sheet fully
                    // and let the user swipe it away.
                    behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                    behavior.isHideable = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // The layout params are changed in place with no setLayoutParams call; they
                    // apply on the layout pass that follows show.
                    parent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT
                    parent.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
                    parent.setBackgroundResource(R.drawable.bg_bottom_sheet_common)

                    homeActivity.Dialog_Quick_Task.show()
                } catch (e: Exception) {
                    // ignore
                }
            }

            // Opens the app's system settings page
            3 -> {
                val commonDialog = target as PPCommonDialog
                val dialog = payload as Dialog
                // Dismiss is skipped while the activity is finishing, since its window may already
                // be going away; the settings screen still opens.
                if (!commonDialog.activity.isFinishing) {
                    dialog.dismiss()
                }
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val activity = commonDialog.activity
                // Example: a package name of a.b gives the URI package:a.b, which the
                // details-settings action uses to pick the app.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }

            // Shows the "how to earn" bottom sheet
            else -> {
                // Unlike the quick task branch, this one has no try, so a failed cast, a missing
                // recycler or a detached view throws from onClick.
                val activity = target as ReferActivity
                val sheet = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.pp_bottom_sheet_how_it_works, null)
                sheet.setContentView(dialogView)

                val rv = dialogView.findViewById<RecyclerView>(R.id.howItWorksRecycler)
                val howToWork: List<HowToWork> = (payload as ReferResponse).howToWork
                val adapter = HowToEarnAdapter()
                // The adapter gets its activity and list before setAdapter, so the first bind
                // already sees both.
                adapter.activity = activity
                adapter.howToWork = howToWork
                rv.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
                rv.setAdapter(adapter)

                // parent is the sheet container created by setContentView; the !! throws if
                // dialogView has no View parent.
                val parent = dialogView.getParent() as? View
                val bottomSheet: View = parent!!
                val behavior: com.google.android.material.bottomsheet.BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheet.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_common)

                sheet.show()
            }
        }
    }
}
