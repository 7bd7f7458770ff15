/*
 * Shared screen helpers: date formatting, blank checks, network and analytics calls, screenshot
 * capture and sharing, logout, and loading the top and bottom ad banners as a Lottie animation or
 * a Glide image. Every helper is an instance member. Because the companion object extends the
 * class, callers reach them as static-style calls through that one companion instance. The banner
 * loaders pass their layout and spinner to BottomBannerLoadListener or TopBannerLoadListener,
 * which hide one of them once Glide finishes. logout keeps a few stored values through a full
 * clear of preferences and then opens the login screen.
 */
package earn.prizepoll.android.app.PPComonClass

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.valmenex.BottomAdsClickListener
import com.valmenex.DrawableAnimationListener
import com.valmenex.ValmeNex
import com.valmenex.TopAdsClickListener

import earn.prizepoll.android.app.Activity.LoginActivity
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.AdsResponse.BottomAds
import earn.prizepoll.android.app.PPResponse.AdsResponse.TopAds
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern

@SuppressLint("SimpleDateFormat")
open class PPCommonFunction {
    /**
     * Accepts exactly ten digits whose first digit is 6 to 9. For example, "9876543210" matches,
     * while "5876543210" and "+919876543210" do not.
     */
    val mobilePattern = Pattern.compile("^[6-9]\\d{9}$", Pattern.CASE_INSENSITIVE)
    val telegramPackage: String? = "org.telegram.messenger"
    val whatsAppPackage: String? = "com.whatsapp"
    val whatsbusiPackage: String? = "com.whatsapp.w4b"
    // the refer code saved from the install referrer at the splash
    val refferalCode: String
        get() = PPPreferences().preferences.getString("ReferCode")

    /**
     * Extending the class gives the companion all of the class's members, so calls like
     * PPCommonFunction.toast(...) need no instance of their own.
     */
    companion object : PPCommonFunction() {
        var shareTarget: String = ""
    }

         /**
          * Reads "yyyy-MM-dd HH:mm:ss" text and rewrites it as day, short month and year, with a
          * 12-hour time such as "02:07 pm" for 14:07:00. Null or unparsable input prints the stack
          * trace and returns an empty string.
          */
         fun formatDateTime(inputDateTime: String?): String {
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss") // Define input format

                val outputFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a") // Define desired output format

                val inputDate = inputFormat.parse(inputDateTime!!)!!
                var fd = outputFormat.format(inputDate)
                // With no locale given, the formatter uses the device default, so these
                // replacements only match where that locale writes AM and PM.
                fd = fd.replace("AM", "am")
                fd = fd.replace("PM", "pm")
                return fd
            } catch (e: Exception) {
                e.printStackTrace()
               return ""
            }
        }

        fun getCurrentDate(): String {
            // The day is zero-padded but the month is not, so March gives "3" rather than "03".
            val dateFormat = SimpleDateFormat("dd/M/yyyy", Locale.getDefault())

            val date = Date()
            return dateFormat.format(date)
        }

        /**
         * The ad id, fmc token and home data are read first because the clear below would erase
         * them, and they are written back afterwards. Any exception is swallowed, so a failure
         * partway leaves the user on the current screen with whatever preference state had been
         * reached.
         */
        fun logout(activity: Activity) {
            try {
                val adId = PPPreferences().getAdId()
                val fmcToken = PPPreferences().getFmcToken()
                val json = PPPreferences().getHomeData()
                val gson = Gson()
                // Absent home data parses to null and is kept as "null", which readers take as blank
                val homeResponse: HomeResponse? = gson.fromJson(json, HomeResponse::class.java)
                homeResponse?.playtimeSDKDisplay = homeResponse?.playtimeSDKDisplay
                homeResponse?.alvaRelDisplay = homeResponse?.alvaRelDisplay
                homeResponse?.melraFenDisplay = homeResponse?.melraFenDisplay
                homeResponse?.appPrizeDisplay = homeResponse?.appPrizeDisplay
                homeResponse?.offerToroDisplay = homeResponse?.offerToroDisplay
                homeResponse?.offerToroSecretKey = homeResponse?.offerToroSecretKey
                homeResponse?.offerToroAppId = homeResponse?.offerToroAppId
                homeResponse?.appPrizeCountryLocale = homeResponse?.appPrizeCountryLocale
                ValmeNex.getInstance().destroy()
                PPPreferences().preferences.edit().clear().apply()
                PPPreferences().setHomeData( Gson().toJson(homeResponse))
                PPPreferences().setAdId(adId)
                PPPreferences().setFmcToken(fmcToken)
                // These flags are set the same way after every logout, whatever their earlier
                // values were.
                PPPreferences().setWelcomePoints(true)
                PPPreferences().setLogIn(false)
                PPPreferences().setPrivacyPolicyAgree(true)
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                // Finishes this activity and those below it in the task, so back navigation cannot
                // return to a logged-in screen.
                activity.finishAffinity()
            } catch (ex: Exception) {
            }
        }

        /**
         * Sends the event with a fixed item name and content type. A null context or event name
         * throws at the !!, which is only printed, so nothing is logged.
         */
        fun logFeatureEvent(context: Context?, eventName: String?, itemId: String?) {
            try {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
                val bundle = Bundle()
                bundle.putString("item_id", itemId)
                bundle.putString("item_name", "FeatureUsabilityItemId")
                bundle.putString("content_type", "FeatureUsabilityEvent")
                firebaseAnalytics.logEvent(eventName!!, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun isBlankOrNull(value: String?): Boolean {
            // True for null, empty or whitespace-only text, and for the literal "null" after
            // trimming, such as " null ". The match is case-sensitive, so "NULL" counts as filled.
            return value == null || value.trim { it <= ' ' } == "null" || value.trim { it <= ' ' }.isEmpty()
        }

        fun loadLottieFromUrl(anim: LottieAnimationView, prizePollLink: String) {
            try {
                // The no-op failure listener replaces Lottie's default failure handling, so a
                // failed download is ignored. It is set before the URL so that it is already in
                // place when loading starts.
                anim.setFailureListener { _ ->
                }
                anim.setAnimationFromUrl(prizePollLink)
            } catch (ignored: Exception) {
            }
        }

        /**
         * Performs the same conversion as formatDateTime, but failures return an empty string
         * without printing anything.
         */
        fun formatDateOrEmpty(inputDateTime: String?): String {
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss") // Define input format

                val outputFormat = SimpleDateFormat("dd MMM yyyy, hh:mm a") // Define desired output format

                val inputDate = inputFormat.parse(inputDateTime!!)!!
                val fd = outputFormat.format(inputDate)
                return fd.replace("AM", "am").replace("PM", "pm")
            } catch (e: Exception) {
            }
            return ""
        }

         fun isNetworkConnected(context: Activity): Boolean {
            val connectivityManager =
               context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            // Returns false both when there is no active network and when one exists but is not
            // connected.
            return networkInfo != null && networkInfo.isConnected
        }

        fun generateRandomNumber(): Int? {
            val random = Random()
            // nextInt(100000) gives 0 to 99999, so the result runs from 1 to 100000 and is never
            // null despite the nullable type.
            return random.nextInt(100000) + 1
        }

        fun animateCounter(textView: TextView, Points: String) {
            // Points must be a plain integer string; "12a" throws NumberFormatException, which is
            // not caught here. The value climbs from 0 to Points over 1.5 seconds, and each step
            // is passed to DrawableAnimationListener.
            val animator = ValueAnimator.ofInt(0, Points.toInt())
            animator.duration = 1500
            animator.addUpdateListener(DrawableAnimationListener(textView, 1))
            animator.start()
        }

         fun saveScreenshot(activity: Activity, bitmap: Bitmap): String {
            val cachePath = File(activity.cacheDir, "shared_images")
            try {
                cachePath.mkdirs()
                // Every call writes the same payment.jpg, replacing the previous capture.
                val stream: FileOutputStream = FileOutputStream("$cachePath/payment.jpg")
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The path is returned even when writing failed.
            return cachePath.absolutePath + "/" + "payment.jpg"
        }

        fun captureView(activity: Activity, layoutScreenShot: View, color: Int): Bitmap {
            // The bitmap takes the view's current width and height, so the view must already be
            // laid out with a nonzero size or createBitmap throws.
            val bitmap = Bitmap.createBitmap(layoutScreenShot.width, layoutScreenShot.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val backgroundDrawable = layoutScreenShot.background
            // The background, or the given color when there is none, is painted first so that the
            // view draws over a filled base.
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas)
            } else {
                canvas.drawColor(color)
            }
            layoutScreenShot.draw(canvas)
            return bitmap
        }

        fun shareImage(activity: Activity, path: String, msg: String) {
            try {
                // Get the content URI of the image using FileProvider
                val imageFile = File(path)
               // The authority must match a FileProvider declared as the package name plus
               // ".provider", and the file must lie in its configured paths. Otherwise this
               // throws, the trace is printed and nothing is shared.
               val imageUri = FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider", imageFile)

                // Create a new intent to share the image
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.setDataAndType(imageUri, "image/*")
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.invite_and_earn_another_txt_camel))
                shareIntent.putExtra(Intent.EXTRA_TEXT, msg)

                // Launch the sharing options
                activity.startActivity(Intent.createChooser(shareIntent, "Share using"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shows the bottom ad from model.image. A URL ending in ".json" plays as a looping Lottie
         * animation; anything else loads into the banner ImageView through Glide with full disk
         * caching. A blank image or any exception hides the layout.
         */
        fun loadBottomBannerAd(activity: Activity, layout: RelativeLayout, model: BottomAds) {
            try {
                if (!isBlankOrNull(model.image)) {
                    layout.visibility = View.VISIBLE
                    val progressBar = layout.findViewById<ProgressBar>(R.id.progressBar)
                    // The suffix check is case-sensitive, so a URL ending in ".JSON" takes the
                    // image path.
                    if (model.image.endsWith(".json")) {
                        val anim: LottieAnimationView =
                            layout.findViewById(R.id.cameraView)
                        anim.visibility = View.VISIBLE
                        loadLottieFromUrl(anim, model.image)
                        anim.setRepeatCount(LottieDrawable.INFINITE)
                        // The click listener gets 0 for the animation view here and 1 for the
                        // image view below.
                        anim.setOnClickListener(
                            BottomAdsClickListener(
                                model,
                                activity,
                                0
                            )
                        )
                        // The animation has no load to wait for, so its spinner is hidden at once.
                        // For images, BottomBannerLoadListener hides the spinner on success or the
                        // whole layout on failure.
                        progressBar.visibility = View.GONE
                    } else {
                        val banner: ImageView = layout.findViewById(R.id.addBanner)
                        banner.visibility = View.VISIBLE
                        banner.setOnClickListener(
                            BottomAdsClickListener(
                                model,
                                activity,
                                1
                            )
                        )
                        Glide.with(activity.applicationContext)
                            .load(model.image)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .listener(
                                BottomBannerLoadListener(
                                    layout,
                                    progressBar
                                )
                            )
                            .into(banner)
                    }
                } else {
                    layout.visibility = View.GONE
                }
            } catch (ignored: Exception) {
                layout.visibility = View.GONE
            }
        }

        /**
         * Mirrors loadBottomBannerAd, using the top view ids, TopAdsClickListener and
         * TopBannerLoadListener.
         */
        fun loadTopBannerAd(activity: Activity, layout: RelativeLayout, model: TopAds) {
            try {
                if (!isBlankOrNull(model.image)) {
                    layout.visibility = View.VISIBLE
                    val progressBar = layout.findViewById<ProgressBar>(R.id.topProgressBar)
                    if (model.image.endsWith(".json")) {
                        val anim: LottieAnimationView = layout.findViewById(R.id.topCameraView)
                        anim.visibility = View.VISIBLE
                        loadLottieFromUrl(anim, model.image)
                        anim.setRepeatCount(LottieDrawable.INFINITE)
                        anim.setOnClickListener(
                            TopAdsClickListener(
                                model,
                                activity,
                                0
                            )
                        )
                        progressBar.visibility = View.GONE

                    } else {
                        val banner: ImageView = layout.findViewById(R.id.topAddBanner)
                        banner.visibility = View.VISIBLE
                        banner.setOnClickListener(
                            TopAdsClickListener(
                                model,
                                activity,
                                1
                            )
                        )

                        Glide.with(activity.applicationContext)
                            .load(model.image)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                            .listener(
                                TopBannerLoadListener(
                                    layout,
                                    progressBar
                                )
                            )
                            .into(banner)
                    }
                } else {
                    layout.visibility = View.GONE

                }
            } catch (ignored: Exception) {
                layout.visibility = View.GONE
            }
        }

    /**
     * Like the helpers above, this is an instance member and so is also reachable through the
     * companion.
     */
    fun toast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
