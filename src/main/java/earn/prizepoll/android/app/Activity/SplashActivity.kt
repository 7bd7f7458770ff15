/*
 * Runs the splash screen's startup work before handing off to the next screen. onCreate records
 * whether the launch came from a notification and saves its payload, asks Play's install referrer
 * once per install for a referral code, and updates the daily and total open counters. It then
 * waits for the splash animation to end before choosing the consent, home or login screen. Each
 * step reads and writes the shared store through fresh PPPreferences instances. The referrer
 * callback runs asynchronously, so it may finish after navigation has started.
 */
package earn.prizepoll.android.app.Activity

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivitySplashBinding
import org.json.JSONException
import org.json.JSONObject

class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    lateinit var referrerClient: InstallReferrerClient
    private var installReferrer = "";

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        // The binding root replaces the layout set just above, so views are reached through
        // binding.
        setContentView(binding.root)

        try {
            val bundle = intent.extras
            // A launch counts as a notification when the "bundle" extra is non-blank after
            // trimming characters up to space, or "Notification_Id" parses to a positive int. For
            // example, "7" passes and "0" fails. A non-numeric id throws, and the outer catch then
            // sets the flag to false.
            if (bundle != null && ((bundle.containsKey("bundle") &&
                        bundle.getString("bundle")!!.trim { it <= ' ' }.isNotEmpty()) || (bundle
                    .containsKey("Notification_Id") && bundle.getString("Notification_Id")!!
                    .trim { it <= ' ' }.isNotEmpty() && bundle.getString("Notification_Id")!!.trim { it <= ' ' }.toInt() > 0))
            ) {
                PPPreferences().setNinjaNotification(true)
                val json = JSONObject()
                // Every extra is copied into the JSON object, and a key whose value JSON rejects
                // is skipped.
                for (key in bundle.keySet()) {
                    try {
                        json.put(key, JSONObject.wrap(bundle[key]))
                    } catch (e: JSONException) {
                    }
                }
                // A non-blank raw "bundle" string is stored as-is in preference to the assembled
                // JSON of all extras.
                if (!PPCommonFunction().isBlankOrNull(bundle.getString("bundle"))) {
                    PPPreferences().setNinjaNotificationData(
                        intent.extras!!.getString("bundle").toString()
                    )
                } else {
                    PPPreferences().setNinjaNotificationData(json.toString())
                }
            } else {
                PPPreferences().setNinjaNotification(false)
            }
        } catch (e: Exception) {
            PPPreferences().setNinjaNotification(false)
        }





        // The flag is saved before connecting, so the referrer is requested at most once per
        // install, even when the connection fails.
        if(!PPPreferences().preferences.getBoolean("ReferCheck",false)){

            PPPreferences().preferences.edit().apply{
                putBoolean("ReferCheck", true)
                apply()
            }


             referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {

                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // Connection established.
                            try {
                                val response:ReferrerDetails=referrerClient.installReferrer
                                installReferrer= response.installReferrer
                                if(!PPCommonFunction().isBlankOrNull(installReferrer)){
                                    // The referrer is a query string, split on "&" with trailing
                                    // empty pieces dropped.
                                    val ref= installReferrer.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


                                    val queryParams: MutableMap<String, String> = mutableMapOf()

                                    ref.forEach {
                                        // For example, "utm_source=app_referral&utm_content=AB12"
                                        // gives {utm_source=app_referral, utm_content=AB12}. A
                                        // piece without "=" maps to itself, because indexOf
                                        // returns -1 and +1 makes 0. On a repeated key, the later
                                        // value wins.
                                        val param = it.substringBefore("=")
                                        val value = it.substring(it.indexOf("=") + 1)
                                        queryParams[param] = value
                                    }

                                    // A refer code is saved only for app_referral sources, and an
                                    // absent utm_content saves an empty code.
                                    if (queryParams["utm_source"].equals("app_referral")) {
                                        val contentKey = "utm_content"
                                        val referCode: String = queryParams[contentKey] ?: ""
                                        PPPreferences().setReferCode(referCode)
                                    }

                                    // The full raw referrer string is stored whatever its source.
                                    PPPreferences().setReferUTM(installReferrer);

                                }
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                            // Disconnect the client on completion.
                            referrerClient.endConnection()
                        }
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            // API not available on the current Play Store app.
                        }
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            // Connection couldn't be established.
                        }
                    }
                }
                override fun onInstallReferrerServiceDisconnected() {
                }
            })

        }


        // A stored date equal to today means another open on the same day. Otherwise the date is
        // reset, today's count becomes 1 and the total is incremented.
        if(!PPPreferences().preferences.getString("AppOpenDate").isEmpty() && PPPreferences().preferences.getString("AppOpenDate").equals(PPCommonFunction().getCurrentDate())) {
            /*Same Day*/
            PPPreferences().setTodayAppOpen(PPPreferences().getTodayAppOpen() + 1)



        }else {
            /*New Day*/
            PPPreferences().setAppOpenDate(PPCommonFunction().getCurrentDate())
            PPPreferences().setTodayAppOpen(1)
            // The total therefore counts distinct days with an open. For example, three opens
            // yesterday and one today add 2 in total.
            PPPreferences().setTotalAppOpen(PPPreferences().getTotalAppOpen() + 1)
        }



        window.statusBarColor = getColor(R.color.white)
        // The content is laid out behind a white status bar with dark icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            // The activity is captured here because, inside this listener, this refers to the
            // listener.
            private val activity: Activity = this@SplashActivity

            override fun onAnimationStart(p0: Animator) {
            }

            // Navigation happens only when the animation ends: consent when PrivacyPolicyAgree is
            // unset, otherwise home if logged in, else login. Each branch finishes the splash so
            // that back does not return to it.
            override fun onAnimationEnd(p0: Animator) {

                if(PPPreferences().preferences.getBoolean("PrivacyPolicyAgree",false)) {
                    if (PPPreferences().isLoggedIn()){
                        activity.startActivity(Intent(activity,HomeActivity::class.java))
                        activity.finish()
                    } else {
                        activity.startActivity(Intent(activity,LoginActivity::class.java))
                        activity.finish()
                    }
                } else {
                    //Privacy Policy

                    activity.startActivity(Intent(activity,ConsentActivity::class.java))
                    activity.finish()

                }
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
    }

}
