/*
 * Routes a redirect request to an app screen, an external URL or one of several offerwall SDKs,
 * chosen by the string displayNo in a RedirectDataClass, which also carries the activity, event
 * name, offer id and URL. The single redirect method checks connectivity, stores a fresh
 * APPProgres in the shared Progres field, then runs one when branch. Offerwall branches parse the
 * cached home data from PPPreferences with Gson. They open an SDK only when the matching display
 * flag in that HomeResponse is exactly "1", and start SDK setup through ApplicationController when
 * the SDK is not yet ready. Most branches log a feature event through PPCommonFunction before
 * opening anything, and any Exception raised inside redirect is printed and swallowed rather than
 * passed to the caller.
 */
package earn.prizepoll.android.app.PPComonClass

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.google.gson.Gson
import com.valmenex.ValmeNex
import com.alvarel.sdkone.offerwall.OfferWall
import com.alvarel.sdkone.offerwall.models.OfferWallListener
import com.alvarel.sdkone.offerwall.models.Reward

import earn.prizepoll.android.app.Activity.DailyStrekActivity
import earn.prizepoll.android.app.Activity.GiveAwayActivity
import earn.prizepoll.android.app.Activity.LeaderboardActivity
import earn.prizepoll.android.app.Activity.OfferwallActivity
import earn.prizepoll.android.app.Activity.ProfileActivity
import earn.prizepoll.android.app.Activity.ReferActivity
import earn.prizepoll.android.app.Activity.ScanActivity
import earn.prizepoll.android.app.Activity.ScanAndPayActivity
import earn.prizepoll.android.app.Activity.WalletActivity
import earn.prizepoll.android.app.ApplicationController.ApplicationController
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass

/**
 * Keeps only the Progres field between calls, so one instance can be reused; each connected call
 * to redirect replaces that field before branching.
 */
class RedirectClass {
    /**
     * Assigned only after the first connectivity check passes, so it can still be unset when an
     * exception is caught. The delayed dismiss lambdas read this field when they run, not when
     * they are posted, so they act on whichever APPProgres the latest redirect on this instance
     * stored.
     */
    lateinit var Progres: APPProgres

    // Opens the screen or offerwall selected by the redirect's display number
    fun redirect(rdc: RedirectDataClass) {
        // Any exception thrown while routing lands here: it is printed and a progress dialog already
        // shown is dismissed. That includes a cache that will not parse, a failed cast of the
        // application to ApplicationController, an unmatched intent, or a null MelraFen instance.
        // The user then sees no screen change and no message.
        try {
            // When offline, no branch runs and no APPProgres is created for this call; the info
            // dialog in the matching else is shown instead.
            if (PPCommonFunction().isNetworkConnected(rdc.activity)) {
                // A new APPProgres is made on every connected call, even for branches that never
                // show it, such as the plain screen branches.
                Progres = APPProgres(rdc.activity)
                // displayNo is matched as an exact string, so "020" or " 20" matches nothing. This
                // when has no else, so an unmatched value returns quietly after creating Progres
                // without showing it.
                when (rdc.displayNo) {
                    "20" -> {
                        // The plain screen branches log first and then start the activity, with no
                        // progress shown and no extras on the Intent.
                        PPCommonFunction().logFeatureEvent(
                            rdc.activity, "ProfileActivity", "Activity Opened"
                        )
                        rdc.activity.startActivity(
                            Intent(rdc.activity, ProfileActivity::class.java)
                        )
                    }

                    "21" -> {
                        PPCommonFunction().logFeatureEvent(
                            rdc.activity, "WalletActivity", "Activity Opened"
                        )
                        rdc.activity.startActivity(
                            Intent(rdc.activity, WalletActivity::class.java)
                        )
                    }

                    "22" -> {
                        // Display numbers 22, 23 and 24 all log under "HomeActivity", so that
                        // event name does not tell the daily streak, offerwall and leaderboard
                        // screens apart.
                        PPCommonFunction().logFeatureEvent(
                            rdc.activity, "HomeActivity", "Activity Opened"
                        )
                        rdc.activity.startActivity(
                            Intent(rdc.activity, DailyStrekActivity::class.java)
                        )
                    }

                    "23" -> {
                        PPCommonFunction().logFeatureEvent(
                            rdc.activity, "HomeActivity", "Activity Opened"
                        )
                        rdc.activity.startActivity(
                            Intent(rdc.activity, OfferwallActivity::class.java)
                        )
                    }

                    "24" -> {
                        PPCommonFunction().logFeatureEvent(
                            rdc.activity, "HomeActivity", "Activity Opened"
                        )
                        rdc.activity.startActivity(
                            Intent(rdc.activity, LeaderboardActivity::class.java)
                        )
                    }

                    "110" -> {
                        PPCommonFunction().logFeatureEvent(
                            rdc.activity, "ReferActivity", "Activity Opened"
                        )
                        rdc.activity.startActivity(
                            Intent(rdc.activity, ReferActivity::class.java)
                        )
                    }

                    "111" -> {
                        // This check repeats the one made before the when, so the info dialog in
                        // its else is reached only if connectivity drops between the two calls.
                        if (PPCommonFunction().isNetworkConnected(rdc.activity)) {
                            // Progress is shown before the cache is parsed, so a parse failure is
                            // dismissed by the outer catch rather than left on screen.
                            Progres.show()
                            PPCommonFunction().logFeatureEvent(
                                rdc.activity, rdc.EventName, "Offerwall Opened"
                            )
                            // Gson returns null for a null JSON string, and the property read that
                            // follows then throws a NullPointerException, which ends in the outer
                            // catch.
                            val homeResponse = Gson().fromJson(
                                PPPreferences().getHomeData(), HomeResponse::class.java
                            )
                            // Only the exact value "1" enables the SDK. With any other value
                            // nothing opens and the progress shown above is dismissed.
                            if (!PPCommonFunction().isBlankOrNull(homeResponse.playtimeSDKDisplay) && homeResponse.playtimeSDKDisplay.equals(
                                    "1"
                                )
                            ) {
                                // When the SDK is ready it opens at once and the progress closes.
                                // Otherwise initValmeNex receives the offer id and a code, and
                                // this method leaves the progress shown, because nothing here
                                // dismisses it on that path.
                                if (ValmeNex.getInstance().isInitialized) {
                                    ValmeNex.getInstance().open(rdc.activity)
                                    Progres.dismiss()
                                } else {
                                    // The third argument follows the branch: 111 passes "0", 112
                                    // "1", 113 "2", 114 "3" and 115 "4", which is displayNo minus
                                    // 111.
                                    ApplicationController.initValmeNex(rdc.activity, rdc.OfferId, "0")
                                }
                            } else Progres.dismiss()
                        } else {
                            PPCommonDialog(rdc.activity).showInfoDialog()
                        }
                    }

                    "112" -> {
                        if (PPCommonFunction().isNetworkConnected(rdc.activity)) {
                            Progres.show()
                            PPCommonFunction().logFeatureEvent(
                                rdc.activity, rdc.EventName, "Offerwall Opened"
                            )
                            val homeResponse = Gson().fromJson(
                                PPPreferences().getHomeData(), HomeResponse::class.java
                            )
                            if (!PPCommonFunction().isBlankOrNull(homeResponse.playtimeSDKDisplay) && homeResponse.playtimeSDKDisplay.equals(
                                    "1"
                                )
                            ) {
                                if (ValmeNex.getInstance().isInitialized) {
                                    // Only this Playtime branch hands offerId to the SDK when it
                                    // is already initialised; the others pass it only to
                                    // initValmeNex.
                                    ValmeNex.getInstance()
                                        .openDetailsScreen(rdc.activity, rdc.OfferId)
                                    Progres.dismiss()
                                } else {
                                    ApplicationController.initValmeNex(rdc.activity, rdc.OfferId, "1")
                                }
                            } else Progres.dismiss()
                        } else {
                            PPCommonDialog(rdc.activity).showInfoDialog()
                        }
                    }

                    "113" -> {
                        if (PPCommonFunction().isNetworkConnected(rdc.activity)) {
                            Progres.show()
                            PPCommonFunction().logFeatureEvent(
                                rdc.activity, rdc.EventName, "Offerwall Opened"
                            )
                            val homeResponse = Gson().fromJson(
                                PPPreferences().getHomeData(), HomeResponse::class.java
                            )
                            if (!PPCommonFunction().isBlankOrNull(homeResponse.playtimeSDKDisplay) && homeResponse.playtimeSDKDisplay.equals(
                                    "1"
                                )
                            ) {
                                if (ValmeNex.getInstance().isInitialized) {
                                    // Branches 113 to 115 pass open a second argument one below
                                    // their init code. For example, 113 passes "1" to open but "2"
                                    // to initValmeNex, and 115 passes "3" and "4".
                                    ValmeNex.getInstance().open(rdc.activity, "1")
                                    Progres.dismiss()
                                } else {
                                    ApplicationController.initValmeNex(rdc.activity, rdc.OfferId, "2")
                                }
                            } else Progres.dismiss()
                        } else {
                            PPCommonDialog(rdc.activity).showInfoDialog()
                        }
                    }

                    "114" -> {
                        if (PPCommonFunction().isNetworkConnected(rdc.activity)) {
                            Progres.show()
                            PPCommonFunction().logFeatureEvent(
                                rdc.activity, rdc.EventName, "Offerwall Opened"
                            )
                            val homeResponse = Gson().fromJson(
                                PPPreferences().getHomeData(), HomeResponse::class.java
                            )
                            if (!PPCommonFunction().isBlankOrNull(homeResponse.playtimeSDKDisplay) && homeResponse.playtimeSDKDisplay.equals(
                                    "1"
                                )
                            ) {
                                if (ValmeNex.getInstance().isInitialized) {
                                    ValmeNex.getInstance().open(rdc.activity, "2")
                                    Progres.dismiss()
                                } else {
                                    ApplicationController.initValmeNex(rdc.activity, rdc.OfferId, "3")
                                }
                            } else Progres.dismiss()
                        } else {
                            PPCommonDialog(rdc.activity).showInfoDialog()
                        }
                    }

                    "115" -> {
                        if (PPCommonFunction().isNetworkConnected(rdc.activity)) {
                            Progres.show()
                            PPCommonFunction().logFeatureEvent(
                                rdc.activity, rdc.EventName, "Offerwall Opened"
                            )
                            val homeResponse = Gson().fromJson(
                                PPPreferences().getHomeData(), HomeResponse::class.java
                            )
                            if (!PPCommonFunction().isBlankOrNull(homeResponse.playtimeSDKDisplay) && homeResponse.playtimeSDKDisplay.equals(
                                    "1"
                                )
                            ) {
                                if (ValmeNex.getInstance().isInitialized) {
                                    ValmeNex.getInstance().open(rdc.activity, "3")
                                    Progres.dismiss()
                                } else {
                                    ApplicationController.initValmeNex(rdc.activity, rdc.OfferId, "4")
                                }
                            } else Progres.dismiss()
                        } else {
                            PPCommonDialog(rdc.activity).showInfoDialog()
                        }
                    }

                    "205" -> {
                        if (PPCommonFunction().isNetworkConnected(rdc.activity)) {
                            PPCommonFunction().logFeatureEvent(
                                rdc.activity, rdc.EventName, "Offerwall Opened"
                            )
                            // No progress is shown in this branch; the Custom Tab is built with
                            // default settings.
                            val builder = CustomTabsIntent.Builder()
                            val customTabsIntent = builder.build()
                            // toUri goes through Uri.parse, which does not validate its input, so
                            // a malformed rdc.Url still yields a Uri and fails, if at all, only at
                            // launch.
                            val url: Uri = rdc.Url.toUri()
                            // If no installed app can handle the tab, the underlying startActivity
                            // throws ActivityNotFoundException, which the outer catch prints.
                            customTabsIntent.launchUrl(rdc.activity, url)
                        } else {
                            PPCommonDialog(rdc.activity).showInfoDialog()
                        }
                    }

                    "120" -> {
                        if (PPCommonFunction().isNetworkConnected(rdc.activity)) {
                            // The offerwall is not opened while developer options are enabled
                            if (Settings.Global.getInt(
                                    rdc.activity.contentResolver,
                                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                                    0
                                ) != 0
                            ) {
                                // The notice dialog replaces the offerwall, and no progress is
                                // shown on this path. The setting is read with a default of 0, so
                                // a device without the entry counts as having developer options
                                // off.
                                PPCommonDialog(rdc.activity).showNoticeDialog()
                            } else {
                                // This inner catch prints AlvaRel failures and dismisses the
                                // progress, as the outer catch does.
                                try {
                                    Progres.show()
                                    val homeResponse = Gson().fromJson(
                                        PPPreferences().getHomeData(), HomeResponse::class.java
                                    )
                                    if (!PPCommonFunction().isBlankOrNull(homeResponse.alvaRelDisplay) && homeResponse.alvaRelDisplay.equals(
                                            "1"
                                        )
                                    ) {
                                        // This cast is on applicationContext, while the MelraFen
                                        // branch casts activity.application. Both must be
                                        // ApplicationController, or the ClassCastException lands
                                        // in the inner catch.
                                        val controller = rdc.activity.applicationContext as ApplicationController
                                        if (OfferWall.isSDKInitialized()) {
                                            // On this path the progress is dismissed only by
                                            // onOfferWallShowed. onFailed, onOfferWallClosed and
                                            // onRewardClaimed have empty bodies, so a launch that
                                            // reports failure leaves the progress shown.
                                            OfferWall.launch(
                                                rdc.activity,
                                                object : OfferWallListener {
                                                    override fun onFailed(message: String) {

                                                    }

                                                    override fun onOfferWallShowed() {
                                                        // Unlike the other SDK branches, this one logs only
                                                        // after the offerwall reports it was shown, and
                                                        // under the fixed name "PrizePoll_Alvarel" instead
                                                        // of rdc.EventName.
                                                        PPCommonFunction().logFeatureEvent(
                                                            rdc.activity,
                                                            "PrizePoll_Alvarel",
                                                            "Offerwall Opened"
                                                        )
                                                        Progres.dismiss()
                                                    }

                                                    override fun onOfferWallClosed() {

                                                    }

                                                    override fun onRewardClaimed(reward: Reward) {

                                                    }
                                                })
                                        } else {
                                            // This path only starts initialisation and does not
                                            // launch the offerwall. The progress is dismissed
                                            // after a fixed 2000 ms on the main looper, whatever
                                            // initAlvaRel does.
                                            controller.initAlvaRel(rdc.activity)
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                Progres.dismiss()
                                            }, 2000)

                                        }
                                    } else Progres.dismiss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Progres.dismiss()
                                }
                            }
                        } else {
                            PPCommonDialog(rdc.activity).showInfoDialog()
                        }
                    }

                    "103" -> {
                        // Like the other screen branches, 103 relies on the connectivity check
                        // made before the when and shows no progress.
                        PPCommonFunction().logFeatureEvent(
                            rdc.activity, "GiveawayActivity", "Activity Opened"
                        )
                        rdc.activity.startActivity(
                            Intent(rdc.activity, GiveAwayActivity::class.java)
                        )
                    }

                    "41" -> {
                        PPCommonFunction().logFeatureEvent(
                            rdc.activity, "QUICQTASK", "QUICQTASK Opened"
                        )
                        // The URL goes to any app that handles ACTION_VIEW, not to a Custom Tab as
                        // in 205. Without such an app startActivity throws
                        // ActivityNotFoundException, which the outer catch prints.
                        rdc.activity.startActivity(
                            Intent(Intent.ACTION_VIEW, rdc.Url.toUri())
                        )
                    }

                    "35" -> {
                        // The cache is parsed and the event logged before the MelraFen flag is
                        // checked, so the event is recorded even when the flag is off. In that
                        // case the progress is dismissed.
                        val homeResponse = Gson().fromJson(
                            PPPreferences().getHomeData(), HomeResponse::class.java
                        )
                        // Unlike 111 to 115, this branch has no second connectivity check and
                        // shows progress only after parsing, so a cache that fails to parse leaves
                        // this call's progress unshown.
                        Progres.show()
                        PPCommonFunction().logFeatureEvent(
                            rdc.activity, rdc.EventName, "Offerwall Opened"
                        )
                        if (!PPCommonFunction().isBlankOrNull(homeResponse.melraFenDisplay) && homeResponse.melraFenDisplay == "1"
                        ) {
                            // The cast goes through activity.application; if the application is
                            // another class, the ClassCastException ends the redirect in the outer
                            // catch.
                            val controller = rdc.activity.application as ApplicationController
                            // The MelraFen instance is created on demand
                            if (controller.melrafen == null) {
                                controller.setupMelrafenOfferWall()
                            }
                            // If setupMelrafenOfferWall leaves the instance null, this `!!` throws
                            // and the outer catch ends the redirect.
                            if (controller.melrafen!!.isInitialized) {
                                // This fixed "Melrafen_Open" event is logged in addition to the
                                // earlier one with rdc.EventName, so a successful open records two
                                // events.
                                PPCommonFunction().logFeatureEvent(
                                    rdc.activity, "Melrafen_Open", "Offerwall Opened"
                                )
                                if (controller.melrafen == null) {
                                    controller.setupMelrafenOfferWall()
                                }
                                controller.melrafen!!.openOfferwall()
                                Progres.dismiss()
                            } else {
                                // When the instance exists but is not initialised, setup is
                                // requested again and the offerwall is not opened on this call.
                                // The progress closes after 2000 ms regardless.
                                controller.setupMelrafenOfferWall()
                                Handler(
                                    Looper.getMainLooper()
                                ).postDelayed({
                                    Progres.dismiss()
                                }, 2000)
                            }
                        } else Progres.dismiss()

                    }

                    "11" -> {
                        // The branch has three outcomes. With ShowScanAndPay true and no camera
                        // permission, it requests the permission and opens nothing. With the flag
                        // true and the permission granted, it opens ScanActivity. With the flag
                        // false, it opens ScanAndPayActivity whatever the permission state. The
                        // preference defaults to false when absent.
                        if (PPPreferences().preferences.getBoolean("ShowScanAndPay", false) && ContextCompat.checkSelfPermission(
                                rdc.activity, android.Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // The result arrives later in the activity's
                            // onRequestPermissionsResult with request code 111; this method does
                            // not wait for it, and no event is logged on this path.
                            rdc.activity.requestPermissions(
                                arrayOf(android.Manifest.permission.CAMERA), 111
                            )
                        } else if (PPPreferences().preferences.getBoolean("ShowScanAndPay", false)) {
                            PPCommonFunction().logFeatureEvent(
                                rdc.activity, "ScanActivity", "Activity Opened"
                            )
                            val intent =
                                Intent(rdc.activity, ScanActivity::class.java)
                            rdc.activity.startActivity(intent)
                        } else {
                            PPCommonFunction().logFeatureEvent(
                                rdc.activity, "ScanAndPayActivity", "Activity Opened"
                            )
                            val intent =
                                Intent(rdc.activity, ScanAndPayActivity::class.java)
                            rdc.activity.startActivity(intent)
                        }
                    }
                }
            } else {
                // This covers the whole redirect when offline. Progres is not reassigned here, so
                // an APPProgres from an earlier call on this instance, if any, is left as it was.
                PPCommonDialog(rdc.activity).showInfoDialog()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The isInitialized check avoids an UninitializedPropertyAccessException when the
            // failure came before Progres was first assigned, for example inside the first
            // connectivity check.
            if (::Progres.isInitialized) Progres.dismiss()
        }
    }
}
