/*
 * Sets up push messaging when the app process starts and provides entry points that initialise
 * three offer wall SDKs and open them on request. onCreate stores the instance in the companion
 * object, so initValmeNex can use the application context without holding one of its own.
 * initValmeNex and initAlvaRel close the shared APPProgres progress dialog when their SDK reports
 * back, so callers should show that dialog first. setupMelrafenOfferWall keeps the current
 * MelraFen in a field and opens its offer wall from the init callback, or at once if the SDK is
 * already initialised.
 */
package earn.prizepoll.android.app.ApplicationController

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.OneSignal
import com.valmenex.ValmeNex
import com.valmenex.listeners.OfferWallInitListener
import com.alvarel.sdkone.offerwall.OfferWall
import com.alvarel.sdkone.offerwall.OfferWallConfig
import com.alvarel.sdkone.offerwall.models.OfferWallListener
import com.alvarel.sdkone.offerwall.models.Reward
import com.alvarel.sdkone.offerwall.models.errors.InitError
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.R
import io.melrafen.offerwall.MelraFen

class ApplicationController:Application() {
    var melrafen:MelraFen?=null


    companion object {
        /**
         * Set in onCreate; reading context before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ApplicationController
        val context: Context
            get() = instance

        /**
         * opentype chooses the screen: "0" or any unknown value opens the default wall, "1" opens
         * the details of OfferId, and "2", "3" and "4" pass "1", "2" and "3" to open. For example,
         * opentype "3" calls open(act, "2").
         */
        fun initValmeNex(act:Activity,OfferId:String,opentype:String)
        {
            ValmeNex.getInstance().init(context, "PLAYTIME_APP_ID", PPPreferences().getUserId(), object :
                OfferWallInitListener {
                // Here the dialog is closed but no screen is opened.
                override fun onAlreadyInitializing() {

                    if (APPProgres.progressDialog != null && APPProgres.progressDialog!!.isShowing) {
                        APPProgres.progressDialog?.dismiss()
                    }
                }



                // The dialog is closed on failure too, so the caller's loader does not stay on
                // screen.
                override fun onInitFailed(error: String) {
                    if (APPProgres.progressDialog != null && APPProgres.progressDialog!!.isShowing) {
                        APPProgres.progressDialog?.dismiss()
                    }
                }

                override fun onInitSuccess() {
                    if (APPProgres.progressDialog != null && APPProgres.progressDialog!!.isShowing) {
                        APPProgres.progressDialog?.dismiss()
                    }
                    if(opentype.equals("0"))
                    {
                        ValmeNex.getInstance().open(act)

                    }
                    else if(opentype.equals("1"))
                    {
                        ValmeNex.getInstance().openDetailsScreen(act, OfferId)
                    }
                    else if(opentype.equals("2"))
                    {
                        ValmeNex.getInstance().open(act,"1")
                    }
                    else if(opentype.equals("3"))
                    {
                        ValmeNex.getInstance().open(act,"2")
                    }
                    else if(opentype.equals("4"))
                    {
                        ValmeNex.getInstance().open(act,"3")
                    }
                    else
                    {
                        ValmeNex.getInstance().open(act)
                    }
                }
            })
        }
    }


    /**
     * Builds a 600x300 loader background filled with color_green and uses the header drawable as
     * the foreground. It then re-initialises the SDK and launches the wall once init succeeds.
     */
    fun initAlvaRel(act:Activity) {

        // Create a bitmap of size 600x300
        val backgroundBitmap = Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)

        // Fill the background with the app color
        val canvas = Canvas(backgroundBitmap)
        canvas.drawColor(getColor(R.color.color_green))
// Load and decode the image resource
        val foregroundBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.ic_header)
        val builder = OfferWallConfig.Builder(act, "ALVAREL_APP_ID")
            .setUniqueId(PPPreferences().getUserId())
            .setLoaderBackgroundBitmap(backgroundBitmap)
// Set the loader foreground bitmap using the decoded foreground image
        val offerWallConfig = builder.setLoaderForegroundBitmap(foregroundBitmap!!)
            .setFullscreenEnabled(false)
            .build()

        // Destroying first makes each call start from a fresh SDK state. Exceptions are ignored,
        // for example when nothing was initialised yet.
        try {
            OfferWall.destroy()

        }
        catch (e:Exception)
        {

        }

        // The listener implements both init interfaces, which is why there are two onInitFailed
        // overloads, one taking a String and one taking an InitError.
        OfferWall.init(offerWallConfig,  object : OfferWallInitListener,
            com.alvarel.sdkone.offerwall.models.OfferWallInitListener {


            override fun onInitSuccess() {
                OfferWall.launch(act, object : OfferWallListener{
                    override fun onOfferWallClosed() {


                    }

                    override fun onOfferWallShowed() {
                        // The dialog closes only here, so it stays open if init or launch fails.
                        if (APPProgres.progressDialog != null && APPProgres.progressDialog!!.isShowing) {
                            APPProgres.progressDialog?.dismiss()
                        }
                        PPCommonFunction().logFeatureEvent(act,"PrizePoll_Alvarel","Offerwall Opened")
                    }

                    override fun onRewardClaimed(reward: Reward) {


                    }

                    override fun onFailed(message: String) {

                    }
                })
            }

            override fun onInitFailed(error: String) {

            }

            override fun onAlreadyInitializing() {

            }

            override fun onInitFailed(initError: InitError) {

            }
        })
    }


    override fun onCreate() {

        super.onCreate()
        // Assigned before anything else runs, so companion code can use context straight after
        // startup.
        instance=this
        // Logs verbosely to logcat and shows no visual alert dialogs.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId("ONESIGNAL_APP_ID")
        FirebaseMessaging.getInstance().subscribeToTopic("global")
    }

    /**
     * A null user id falls back to an empty string.
     */
    fun setupMelrafenOfferWall() {

        // Each call builds a new MelraFen and replaces the previous one.
        this.melrafen = MelraFen(context, PPPreferences().getUserId() ?: "")
        this.melrafen!!.addInitialisationCallback(object :
            MelraFen.InitialisationListener {
            override fun onInitialised() {
// Offerwall is ready for requests.
                if (melrafen == null) {
                    setupMelrafenOfferWall()
                }
                this@ApplicationController.melrafen!!.openOfferwall()
            }
        })

        // This handles an SDK that is already initialised by opening the wall straight away.
        if (melrafen!!.isInitialized) {
// MelraFen SDK is already initialised.
            melrafen!!.openOfferwall()
        }
    }
}
