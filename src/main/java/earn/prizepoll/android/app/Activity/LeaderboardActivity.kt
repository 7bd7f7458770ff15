/*
 * Shows a leaderboard screen. onCreate builds a JSON request from values kept in PPPreferences,
 * and loadLeaderboard encrypts it with PrizePollAesCipher, sends it through PrizePollClient and
 * parses the decrypted reply into a LeaderboarResponse. handleResponse branches on the reply's
 * active code. For codes "1" and "2", showData fills three fixed podium slots from the head of the
 * data, hands the remaining rows to LeaderboardListAdapter and starts a countdown between the
 * server's todayDate and endDate. The progress dialog is created in onCreate before the request
 * starts and is dismissed on the failure, error and completion paths. The timer field is shared by
 * startTimer, onStop and onDestroy.
 */
package earn.prizepoll.android.app.Activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.valmenex.LeaderboardClickListener

import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.Adapter.LeaderboardListAdapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.LeaderboarResponse.LeaderboarResponse
import earn.prizepoll.android.app.PPResponse.LeaderboarResponse.LeaderboardMenu
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.databinding.ActivityLeaderboardBinding

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaderboardActivity : AppCompatActivity() {
    private companion object {
        /**
         * Index of the head of menuList. showData reads and then removes this slot for each podium
         * place, so the next rank moves into it.
         */
        const val DEFAULT_VALUE = 0
    }
    lateinit var binding:ActivityLeaderboardBinding
    lateinit var progress: APPProgres
    lateinit var homeResponse: HomeResponse
    /**
     * Assigned only in showData, which then reads its fields for the rest of that call.
     */
    lateinit var responseModel: LeaderboarResponse
    /**
     * Holds a "yyyy-MM-dd HH:mm:ss" string copied from the response. startTimer parses it together
     * with endDate.
     */
    var todayDate: String? = null
    var endDate: String? = null
    /**
     * The countdown that writes txtNxtPool. startTimer cancels any earlier instance before
     * replacing it.
     */
    var timer: CountDownTimer? = null
    /**
     * Filled once in onCreate and serialized in loadLeaderboard. Because it is a field, its keys
     * stay for the activity's lifetime.
     */
    private val requestParams: JSONObject = JSONObject()
    private val cipher = PrizePollAesCipher()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLeaderboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sizes the top spacer to the system status bar height. Content laid out under the
        // fullscreen flag below then starts beneath the bar.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = resources.getDimensionPixelSize(resourceId)
        val cardParams = binding.layTop.layoutParams
        cardParams.height = height
        binding.layTop.layoutParams = cardParams
        window.statusBarColor = getColor(R.color.white)
        // The light status bar flag draws dark icons, so they stay visible on the white bar set
        // just above.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Selecting the title is what lets a marquee-ellipsized TextView scroll.
        binding.txtTitle.isSelected = true
        val gson = Gson()
        val pPPreferences = PPPreferences()
        // Restores the cached home payload, stored as JSON in preferences, into homeResponse.
        homeResponse = gson.fromJson(pPPreferences.getHomeData(), HomeResponse::class.java)
        // INVISIBLE keeps the block's space in the layout until showData makes it visible.
        binding.layMoreWinner.visibility = View.INVISIBLE
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.back.setOnClickListener(LeaderboardClickListener(this, 0))
        binding.imgOption.setOnClickListener(LeaderboardClickListener(this, 1))
        binding.btnTutorial.setOnClickListener(LeaderboardClickListener(this, 2))
        val animation = AnimationUtils.loadAnimation(this, R.anim.swipe_left)
        // The listener restarts the animation from onAnimationEnd, so the tutorial image repeats
        // swipe_left for as long as it is attached.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.imgTutorial1.startAnimation(animation)
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.imgTutorial1.startAnimation(animation)
        val commonfunction = PPCommonFunction()
        // Without a connection no request is built and only the info dialog is shown, so progress
        // stays uninitialised on that path.
        if (commonfunction.isNetworkConnected(this)) {
            try {
                progress = APPProgres(this)
                progress.show()
                // Fills the request with the user id, token, the advertising id under two keys,
                // device and app details, the open counters and a fresh random number.
                requestParams.put("FM1XAZ3", PPPreferences().getUserId())
                requestParams.put("YP6CMF3", pPPreferences.getToken())
                requestParams.put("MK6KOZ7", pPPreferences.getAdId())
                requestParams.put("PT2LQX7", pPPreferences.getAdId())
                requestParams.put("NK8FMY2", pPPreferences.getDeviceName())
                requestParams.put("UR5ZAC4", pPPreferences.getDeviceVersion())
                requestParams.put("WK3JBA0", pPPreferences.getAppVersion())
                requestParams.put("NK0IUT8", pPPreferences.getTotalAppOpen())
                requestParams.put("RO2JDS9", pPPreferences.getTodayAppOpen())
                requestParams.put("OA3QVI0", commonfunction.generateRandomNumber().toString())
                loadLeaderboard()
            } catch (_: Exception) {
                progress.dismiss()
            }
        } else PPCommonDialog(this).showInfoDialog()
    }
    /**
     * Serializes requestParams, encrypts it and hex-encodes the bytes. It then enqueues the call
     * with the stored token, a second random number and a fixed string, so the result arrives
     * later in a callback.
     */
    private fun loadLeaderboard() {
        try {
            val encryptedBytes = cipher.encrypt(requestParams.toString())
            val encodedString = PrizePollAesCipher.bytesToHex(encryptedBytes)
            val commonFunction = PPCommonFunction()
            val randomNumber = commonFunction.generateRandomNumber().toString()
            val pPPreferences = PPPreferences()
            val api = PrizePollClient().getApiService()
            val call = api.apiCall(pPPreferences.getToken(), randomNumber, "RAVANA", encodedString)
            // On Android, Retrofit delivers enqueue callbacks on the main thread, so these
            // handlers can update views and show dialogs directly.
            call.enqueue(object : Callback<Encrypt?> {
                // A transport failure closes the spinner and shows the prompt dialog instead of
                // any data.
                override fun onFailure(call: Call<Encrypt?>, t: Throwable) {
                    progress.dismiss()
                    val ppCommonDialog = PPCommonDialog(this@LeaderboardActivity)
                    ppCommonDialog.showPromptDialog()
                }
                override fun onResponse(call: Call<Encrypt?>, response: Response<Encrypt?>) {
                    try {
                        // A null body, such as on a non-2xx reply, throws here. The catch then
                        // only dismisses progress and shows no message.
                        val decryptedBytes = cipher.decrypt(response.body()!!.encrypt)
                        // The String constructor decodes the bytes with the platform default
                        // charset.
                        val decryptedJsonData = String(decryptedBytes)
                        val gson = Gson()
                        val responsedata = gson.fromJson(decryptedJsonData, LeaderboarResponse::class.java)
                        handleResponse(responsedata)
                    } catch (e: Exception) {
                        progress.dismiss()
                    }
                }
            })
        } catch (_: Exception) {
            progress.dismiss()
        }
    }
    /**
     * Stores any token returned in the reply first, so later requests use it, then branches on
     * active. Codes "0" and "3" show information with the button label LeaderboardErrorBtnName.
     * Codes "1" and "2" render the data. Code "5" logs out. A null or any other code falls through
     * to the dismiss.
     */
    private fun handleResponse(responsedata: LeaderboarResponse) {
        try {
            if (responsedata.useridtoken != null) {
                val pPPreferences = PPPreferences()
                pPPreferences.setToken(responsedata.useridtoken!!)
            }
            if (responsedata.active != null) {
                when (responsedata.active) {
                    "0" -> {
                        val ppCommonDialog = PPCommonDialog(this)
                        ppCommonDialog.showErrorDialog(
                            "",
                            responsedata.information!!,
                            responsedata.LeaderboardErrorBtnName!!
                        )
                    }
                    "1" -> showData(responsedata)
                    "2" -> showData(responsedata)
                    "3" -> {
                        val ppCommonDialog = PPCommonDialog(this)
                        ppCommonDialog.showErrorDialog(
                            "",
                            responsedata.information!!,
                            responsedata.LeaderboardErrorBtnName!!
                        )
                    }
                    "5" -> {
                        val commonfunction = PPCommonFunction()
                        // finishAffinity closes this activity and every activity below it in the
                        // same task, after logout has run.
                        commonfunction.logout(this)
                        ActivityCompat.finishAffinity(this)
                    }
                }
            }
            // Dismissed after the branch rather than inside it, so every handled code, including
            // an unknown one, clears the spinner.
            progress.dismiss()
        } catch (e: Exception) {
            progress.dismiss()
        }
    }
    override fun onStop() {
        super.onStop()
        // Here the timer is cancelled only when the activity is finishing. When the app is merely
        // backgrounded it keeps ticking and updating txtNxtPool.
        if (isFinishing) {
            try {
                if (timer != null) {
                    timer!!.cancel()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here also covers the case where the activity was stopped without finishing,
        // which onStop leaves running.
        timer?.cancel()
    }
    /**
     * Cancelling first keeps a repeated showData from running two timers that both write to
     * txtNxtPool.
     */
    private fun startTimer() {
        try {
            if (timer != null) {
                timer!!.cancel()
            }
            val oldTime = endDate
            val newTime = todayDate

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            // A date that fails to parse leaves its millis at 0, so the gap becomes the other
            // date's full epoch value. A null date throws NullPointerException instead, which the
            // outer catch takes, and no timer starts.
            var oldMillis: Long = 0
            try {
                oldMillis = simpleDateFormat.parse(oldTime).time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            var newMillis: Long = 0
            try {
                newMillis = simpleDateFormat.parse(newTime).time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Math.abs makes the order of the two dates irrelevant, so a past endDate still
            // produces a positive countdown.
            val differenceMillis = Math.abs((oldMillis - newMillis).toDouble())
            val differenceSeconds = differenceMillis / 1000
            // For example, a 90,061,500 ms gap gives 90,061.5 s and 1,501.025 minutes. Truncating
            // gives 1,501, so the timer runs 90,060,000 ms. A gap under one minute becomes 0, and
            // the timer finishes without ticking, leaving txtNxtPool untouched.
            val differenceMinutes = differenceSeconds / 60
            // the countdown is rounded down to whole minutes
            timer = object : CountDownTimer(differenceMinutes.toInt() * 60000L, 1000) {
                // With 90,060,000 ms left, the values are days 1, hours 1, minutes 1 and seconds
                // 0, so totalHours is 25 and the label reads "25:01:00". From four days up only
                // the day count is shown, such as "04 days".
                override fun onTick(millisUntilFinished: Long) {
                    var formattedDuration = ""
                    if (millisUntilFinished > 0) {
                        val seconds = (millisUntilFinished / 1000).toInt() % 60
                        val minutes = (millisUntilFinished / (60 * 1000) % 60).toInt()
                        val hours = (millisUntilFinished / (60 * 60 * 1000) % 24).toInt()
                        val days = (millisUntilFinished / (24 * 60 * 60 * 1000)).toInt()
                        formattedDuration = if (days > 3) {
                            String.format(Locale.getDefault(), "%02d days", days)
                        } else {
                            val totalHours = days * 24 + hours
                            String.format(
                                Locale.getDefault(),
                                "%02d:%02d:%02d",
                                totalHours,
                                minutes,
                                seconds
                            )
                        }
                    }
                    binding.txtNxtPool.text = formattedDuration
                }
                // Nothing happens at the end, so the label keeps whatever the last tick wrote.
                override fun onFinish() {}
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Applies the reply: button text and color, the countdown, three podium slots, the remaining
     * list, an optional HTML note and the empty state. Any exception not caught inside is
     * swallowed by the outer catch, which abandons the rest of the rendering.
     */
    private fun showData(responsedata: LeaderboarResponse) {
        try {
            responseModel = responsedata
            binding.layMoreWinner.visibility = View.VISIBLE
            if (responseModel.btnColor != null) {
                // Color.parseColor throws on a malformed string. That exception reaches the outer
                // catch and skips everything after it, including the timer and the list.
                if (responseModel.btnColor!!.isNotEmpty()) {
                    val drawable = ContextCompat.getDrawable(this, R.drawable.gradient_round_blue_btn)
                    drawable!!.setColorFilter(
                        PorterDuffColorFilter(Color.parseColor(responseModel.btnColor), PorterDuff.Mode.SRC_IN)
                    )
                    binding.btnTutorial.setTextColor(Color.parseColor(responseModel.btnColor))
                }
            }
            if (responseModel.btnName != null)
                binding.btnTutorial.text = responseModel.btnName
            // Dates missing from this reply keep their previous values, so startTimer may count
            // against older dates.
            if (responseModel.todayDate != null)
                todayDate = responseModel.todayDate
            if (responseModel.endDate != null)
                endDate = responseModel.endDate
            startTimer()
            if (responseModel.data != null && responseModel.data!!.isNotEmpty()) {

                // Clearing first makes a repeated call replace the rows instead of appending. The
                // podium removals below act on this copy, not on responseModel.data.
                menuList.clear()
                menuList.addAll(responseModel.data!!)
                val imgUserTop2 =
                    findViewById<ImageView>(R.id.imgUserTop2)
                val progressBar2 =
                    findViewById<ProgressBar>(R.id.progressBar2)
                val txtUserTop2 =
                    findViewById<TextView>(R.id.txtUserTop2)
                val txtUserPointTop2 =
                    findViewById<TextView>(R.id.txtUserPointTop2)
                val txtUserWinTop2 =
                    findViewById<TextView>(R.id.txtUserWinTop2)
                txtUserWinTop2.text = responseModel.winPoint1
                // For data [A, B, C, D, E], the Top2, Top3 and Top4 views get A, B and C, and the
                // list gets [D, E]. With only one entry, both layMoreWinnerTop2 and
                // layMoreWinnerTop3 are hidden and the Top3 and Top4 views stay unbound.
                var item = menuList[DEFAULT_VALUE]
                bindWinner(item, imgUserTop2, progressBar2, txtUserTop2, txtUserPointTop2)
                menuList.removeAt(DEFAULT_VALUE)

                if (menuList.size < 1) {
                    val layMoreWinnerTop2 = findViewById<LinearLayout>(R.id.layMoreWinnerTop2)
                    layMoreWinnerTop2.visibility = View.INVISIBLE
                } else {
                    val imgUserTop3 =
                        findViewById<ImageView>(R.id.imgUserTop3)
                    val progressBar3 =
                        findViewById<ProgressBar>(R.id.progressBar3)
                    val txtUserTop3 =
                        findViewById<TextView>(R.id.txtUserTop3)
                    val txtUserPointTop3 =
                        findViewById<TextView>(R.id.txtUserPointTop3)
                    val txtUserWinTop3 =
                        findViewById<TextView>(R.id.txtUserWinTop3)
                    txtUserWinTop3.text = responseModel.winPoint2
                    item = menuList[DEFAULT_VALUE]
                    bindWinner(item, imgUserTop3, progressBar3, txtUserTop3, txtUserPointTop3)

                    menuList.removeAt(DEFAULT_VALUE)
                }
                if (menuList.size < 1) {
                    val layMoreWinnerTop3 = findViewById<LinearLayout>(R.id.layMoreWinnerTop3)
                    layMoreWinnerTop3.visibility = View.INVISIBLE
                } else {
                    val imgUserTop4 =
                        findViewById<ImageView>(R.id.imgUserTop4)
                    val progressBar4 =
                        findViewById<ProgressBar>(R.id.progressBar4)
                    val txtUserTop4 =
                        findViewById<TextView>(R.id.txtUserTop4)
                    val txtUserPointTop4 =
                        findViewById<TextView>(R.id.txtUserPointTop4)
                    val txtUserWinTop4 =
                        findViewById<TextView>(R.id.txtUserWinTop4)
                    txtUserWinTop4.text = responseModel.winPoint3
                    item = menuList[DEFAULT_VALUE]
                    bindWinner(item, imgUserTop4, progressBar4, txtUserTop4, txtUserPointTop4)
                    menuList.removeAt(DEFAULT_VALUE)
                }

                // After at most three removals, menuList holds the ranks from the fourth onwards,
                // and these rows are all the list shows.
                val listAdapter = LeaderboardListAdapter()
                listAdapter.items = menuList
                listAdapter.activity = this
                binding.recyclerview.adapter = listAdapter

                try {
                    val commonFunction = PPCommonFunction()
                    // The note is rendered only inside the non-empty data branch, so an empty
                    // leaderboard never shows it. It is loaded as HTML with JavaScript on and a
                    // null base URL.
                    if (!commonFunction.isBlankOrNull(responseModel.homeNote)) {
                        val webView = findViewById<WebView>(R.id.webview)
                        webView.settings.javaScriptEnabled = true
                        webView.visibility = View.VISIBLE
                        webView.loadDataWithBaseURL(null, responseModel.homeNote!!, "text/html", "UTF-8", null)
                    }
                }
                catch (e: Exception){
                    e.printStackTrace()
                }
            }
            // the list is shown when there is data, the empty-state animation otherwise
            try {
                binding.layData.visibility =
                    if (responseModel.data != null && responseModel.data!!.isNotEmpty()) View.VISIBLE else View.GONE
                binding.recyclerview.visibility =
                    if (responseModel.data != null && responseModel.data!!.isNotEmpty()) View.VISIBLE else View.GONE
                binding.cardData.visibility =
                    if (responseModel.data != null && responseModel.data!!.isNotEmpty()) View.VISIBLE else View.GONE
                binding.errorLay.visibility =
                    if (responseModel.data != null && responseModel.data!!.isNotEmpty()) View.GONE else View.VISIBLE
                // errorLay's animation plays only when the data is null or empty, matching its
                // visibility set just above.
                if (responseModel.data == null || responseModel.data!!.isEmpty())
                    binding.errorLay.playAnimation()
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
        catch (_: Exception) {
        }
    }
    /**
     * The working copy of the response rows. Being initialised at construction, it already exists
     * before showData's first call even though it is declared later.
     */
    private val menuList: ArrayList<LeaderboardMenu> = ArrayList()

    /**
     * Fills one podium slot. The image loads through Glide when profileImage is not blank, and the
     * spinner hides on both success and failure. Returning false lets Glide still put the result,
     * or its error drawable, into imgUser. A blank URL clears the image and hides the spinner at
     * once.
     */
    private fun bindWinner(
        item: LeaderboardMenu,
        imgUser: ImageView,
        progressBar: ProgressBar,
        txtUserName: TextView,
        txtUserPoint: TextView
    ) {
        try {
            val commonfunction = PPCommonFunction()
            if (!commonfunction.isBlankOrNull(item.profileImage)) {
                Glide.with(this).load(item.profileImage)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onResourceReady(
                            drawable: Drawable,
                            model: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBar.visibility = View.GONE
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBar.visibility = View.GONE
                            return false
                        }
                    }).into(imgUser)
            } else {
                imgUser.setImageResource(0)
                progressBar.visibility = View.GONE
            }
            // Points and name are set after the image request is started, so they appear without
            // waiting for the image load to finish.
            txtUserPoint.text = item.points
            txtUserName.text = item.firstName + " " + item.lastName
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
