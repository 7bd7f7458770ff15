/*
 * One object implements four listener interfaces and casts the shared target to the activity type
 * each callback expects, so every use must pair the object with a target of the matching type or
 * the cast throws ClassCastException. Scroll callbacks use kind to pick coin history (3),
 * leaderboard history (14) or referral history (any other value), and each fetches the next page
 * when the view reaches its bottom. A completed sign-in task reads the account, signs out and
 * opens the referral-code screen with the name, email and photo. Slider item clicks ignore kind
 * and pass the item's fields to the redirect helper.
 */
package com.valmenex

import android.content.Intent
import androidx.core.widget.NestedScrollView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.FirebaseAuth
import earn.prizepoll.android.app.Activity.CoinHistoryActivity
import earn.prizepoll.android.app.Activity.LeaderboardHistoryActivity
import earn.prizepoll.android.app.Activity.LoginActivity
import earn.prizepoll.android.app.Activity.ReferCodeActivity
import earn.prizepoll.android.app.Activity.ReferHistoryActivity
import earn.prizepoll.android.app.Activity.ScanAndPayActivity
import earn.prizepoll.android.app.CustomViews.ScanAnaPayPagerAdapter
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.RedirectClass
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass

/**
 * Shared callback object: [kind] selects which action each callback method performs on [target].
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : NestedScrollView.OnScrollChangeListener,
    OnCompleteListener<Any?>, TabLayoutMediator.TabConfigurationStrategy,
    ScanAnaPayPagerAdapter.OnItemClickListener {

    /**
     * The bottom offset is the content height minus the viewport height. A request fires only when
     * scrollY equals that value exactly, so with 2400 px of content in an 1800 px view it fires
     * only at 600.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            3 -> {
                // Load the next history page once the list is scrolled to the bottom
                val bottomScrollY = view.getChildAt(0).measuredHeight - view.measuredHeight
                if (scrollY == bottomScrollY) {
                    val activity = target as CoinHistoryActivity
                    // The limit is read from the "HistoryPageNumber" preference. The counter is
                    // raised before the request so the next bottom hit asks for the page after it:
                    // from page 1 with a limit of 3, pages 2 and 3 are requested and then nothing
                    // more.
                    if (activity.page < PPPreferences().preferences.getInt("HistoryPageNumber")) {
                        activity.page++
                        activity.requestPage(activity.page)
                    }
                }
            }
            14 -> {
                val bottomScrollY = view.getChildAt(0).measuredHeight - view.measuredHeight
                if (scrollY == bottomScrollY) {
                    val activity = target as LeaderboardHistoryActivity
                    // This branch bounds paging by the activity's own total_pages field, not by
                    // the stored preference.
                    if (activity.current_page < activity.total_pages) {
                        activity.current_page++
                        activity.fetchPage(activity.current_page)
                    }
                }
            }
            else -> {
                // Every kind other than 3 and 14 lands here, so the target must be a
                // ReferHistoryActivity.
                val bottomScrollY = view.getChildAt(0).measuredHeight - view.measuredHeight
                if (scrollY == bottomScrollY) {
                    val activity = target as ReferHistoryActivity
                    if (activity.page < PPPreferences().preferences.getInt("HistoryPageNumber")) {
                        activity.page++
                        activity.loadPage(activity.page)
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // This cast sits outside the try, so a target of the wrong type throws to the caller
        // instead of being printed and ignored.
        val activity = target as LoginActivity
        try {
            if (task.isSuccessful) {
                activity.auth = FirebaseAuth.getInstance()
                val user = FirebaseAuth.getInstance().currentUser
                // The current user is captured before sign-out, so its name, email and photo stay
                // readable after the session is cleared.
                activity.auth.signOut()
                // A null current user throws here. The catch below prints it and no screen is
                // launched.
                val fullName = user!!.displayName
                var first_name = ""
                var last_name = ""
                // The name splits at the first space: "Ana Maria Lopez" gives first "Ana" and last
                // "Maria Lopez", since the substring keeps the space and trim removes it. A name
                // with no space becomes the first name with an empty last name, and a null name
                // leaves both empty.
                if (fullName != null && fullName.contains(" ")) {
                    val space = fullName.indexOf(" ")
                    first_name = fullName.substring(0, space)
                    last_name = fullName.substring(space).trim()
                } else {
                    first_name = fullName ?: ""
                }
                // toString on a null email yields the text "null", not an empty string.
                val email = user.email.toString()
                var profile = ""
                if (!PPCommonFunction().isBlankOrNull(user.photoUrl.toString())) {
                    val profileURL = user.photoUrl.toString().trim()
                    // replace changes every occurrence of "96" anywhere in the URL text, not only
                    // the first one.
                    profile = profileURL.replace("96", "256")
                }
                activity.startActivity(
                    Intent(activity, ReferCodeActivity::class.java)
                        .putExtra("first_name", first_name)
                        .putExtra("last_name", last_name)
                        .putExtra("gmail", email)
                        .putExtra("profile_image", profile)
                )
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // does not return to login.
                activity.finishAffinity()
            } else {
                // On failure the Firebase session is cleared and no screen is opened.
                FirebaseAuth.getInstance().signOut()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onItemClick(position: Int) {
        val activity = target as ScanAndPayActivity
        var display_num = ""
        var offer_id = ""
        var homepage_slider_url = ""
        var image_url = ""
        var eventName = ""
        var title = ""
        var id = ""
        // This lookup runs outside the try, so a position outside the slider list throws to the
        // caller.
        val isPhotoEmpty = PPCommonFunction().isBlankOrNull(activity.homeResponse.scanAndPaySlider.get(position).photos)
        try {
            if (!isPhotoEmpty) {
                // Each field is kept as-is unless it is null or blank by isBlankOrNull, in which
                // case it becomes "". For example, a null Title gives "" and an offerId of "42"
                // stays "42".
                val slider = activity.homeResponse.scanAndPaySlider?.get(position)
                display_num = slider?.displayNo?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                offer_id = slider?.offerId?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                homepage_slider_url = slider?.sliderURL?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                image_url = slider?.photos?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                eventName = slider?.EventName?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                title = slider?.Title?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                id = slider?.Id?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                // The activity and seven strings are passed in constructor order: display number,
                // offer id, slider URL, image URL, event name, title, id. Any exception inside the
                // try is swallowed, so a failed redirect leaves the screen unchanged.
                RedirectClass().redirect(
                    RedirectDataClass(
                        activity,
                        display_num,
                        offer_id,
                        homepage_slider_url,
                        image_url,
                        eventName,
                        title,
                        id
                    )
                )
            } else {
                // Here photos already failed the same blank check, so image_url always ends up ""
                // while the other fields map as in the branch above.
                val slider = activity.homeResponse.scanAndPaySlider?.get(position)
                display_num = slider?.displayNo?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                offer_id = slider?.offerId?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                homepage_slider_url = slider?.sliderURL?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                image_url = slider?.photos?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                eventName = slider?.EventName?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                title = slider?.Title?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                id = slider?.Id?.let {
                    if (PPCommonFunction().isBlankOrNull(it)) null else it
                } ?: ""
                RedirectClass().redirect(
                    RedirectDataClass(
                        activity,
                        display_num,
                        offer_id,
                        homepage_slider_url,
                        image_url,
                        eventName,
                        title,
                        id
                    )
                )
            }
        } catch (e: Exception) {}
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }
}
