/*
 * Shows the signed-in user's profile screen and handles account deletion. onCreate sizes a
 * status-bar spacer and reads cached home data from preferences to place optional top and bottom
 * banner ads. It also fills in the stored picture, name and email, and gives each menu row its own
 * click listener. For deletion, requestDeleteAccount encrypts requestJson, sends it, decrypts the
 * reply and passes it to handleAccountResponse, which branches on the reply's active code.
 * progress must be assigned before a request runs, because every way the request can end dismisses
 * it.
 */
package earn.prizepoll.android.app.Activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.valmenex.ProfileClickListener

import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.DeleteAccountResponse.DeleteAccountResponse
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityProfileBinding

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileActivity : AppCompatActivity() {
    lateinit var binding: ActivityProfileBinding
    lateinit var progress: APPProgres
    lateinit var auth: FirebaseAuth
    lateinit var homeResponse: HomeResponse
    var lastTime: Long = 0

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityProfileBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // status_bar_height is looked up by name in the android package. Its pixel size is copied
        // onto the statusbar spacer so content starts below the bar once LAYOUT_FULLSCREEN lets
        // the layout draw under it.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val layoutParams = binding.statusbar.layoutParams
        layoutParams.height = statusBarHeight
        binding.statusbar.layoutParams = layoutParams
        window.statusBarColor = getColor(R.color.white)
        // The light-status-bar flag makes the bar's icons dark, so they stay visible on the white
        // colour set just above.
        window.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        // Selecting a TextView is what lets it scroll when it is set up with marquee ellipsizing.
        binding.tvTitle.isSelected = true
        val json = PPPreferences().getHomeData()
        homeResponse = Gson().fromJson(json, HomeResponse::class.java)
        auth = FirebaseAuth.getInstance()

        binding.ivBack.setOnClickListener(ProfileClickListener(this, 0))
        // Each ad block has its own try, so an exception while placing the top ad does not stop
        // the bottom ad. An ad whose image fails isBlankOrNull is skipped.
        try {
            val ads = homeResponse.profileTopAds
            if (ads != null) {
                if (!PPCommonFunction().isBlankOrNull(ads.image)) {
                    val layout = findViewById<RelativeLayout>(R.id.topads)
                    PPCommonFunction().loadTopBannerAd(this@ProfileActivity, layout, ads)
                }
            }
        } catch (e: Exception) {
        }
        try {
            val ads = homeResponse.profileBottomAds
            if (ads != null) {

                if (!PPCommonFunction().isBlankOrNull(ads.image)) {
                    val layout = findViewById<RelativeLayout>(R.id.bottomads)
                    PPCommonFunction().loadBottomBannerAd(this@ProfileActivity, layout, ads)
                }
            }
        } catch (e: Exception) {
        }

        PPPreferences().preferences.getString("ProfilePic")
        // The saved picture address is loaded, cropped to a circle, with the dummy drawable shown
        // until loading ends.
        Glide.with(this)
            .load(PPPreferences().preferences.getString("ProfilePic"))
            .listener(object : com.bumptech.glide.request.RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the failure is handled, so it applies no error
                    // drawable of its own; the dummy image is set directly instead.
                    binding.ivProfile.setImageResource(R.drawable.ic_dummy_profile)
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the loaded drawable into ivProfile as usual.
                    return false
                }
            })
            .placeholder(R.drawable.ic_dummy_profile).circleCrop()
            .into(binding.ivProfile)


        // Joins first and last name with one space, so "Ann" and "Lee" give "Ann Lee".
        val fullName =
            PPPreferences().preferences.getString("Name") + " " + PPPreferences().preferences.getString("LName")
        binding.tvName.text = fullName
        val email = PPPreferences().preferences.getString("Gmail")
        // The stored email goes into the view named tvNumber.
        binding.tvNumber.text = email
        // Each row gets a separate ProfileClickListener with its own integer code; which action a
        // code starts is decided inside that listener.
        binding.llDeleteAccount.setOnClickListener(ProfileClickListener(this, 5))
        binding.llUploadReceipt.setOnClickListener(ProfileClickListener(this, 2))
        binding.llProfile.setOnClickListener(ProfileClickListener(this, 3))
        binding.llContact.setOnClickListener(ProfileClickListener(this, 1))
        binding.llFaq.setOnClickListener(ProfileClickListener(this, 4))
        binding.llLogout.setOnClickListener(ProfileClickListener(this, 6))

    }

    /**
     * One JSON object lives for the whole activity, and requestDeleteAccount serialises whatever
     * it holds at the moment of the call.
     */
    val requestJson = JSONObject()

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun callSuperOnBackPressed(profileActivity: ProfileActivity) {
            profileActivity.onBackPressed()
        }
    }

    /**
     * For active "0", "3" or "2", an error dialog shows the server's information text and button
     * label. "1" signs out of Firebase, clears the login flag, runs logout and closes every
     * activity in the task. "5" runs logout and closes the task but leaves Firebase and the flag
     * as they are. Any other value only dismisses progress, which happens on both the normal and
     * the exception path.
     */
    fun handleAccountResponse(response: DeleteAccountResponse) {
        try {
            when (response.active) {
                "0", "3" -> {
                    PPCommonDialog(this@ProfileActivity).showErrorDialog("", response.information, response.BtnName)
                }
                "1" -> {
                    auth.signOut()
                    PPPreferences().setLogIn(false)
                    PPCommonFunction().logout(this@ProfileActivity)
                    finishAffinity()

                }
                "5" -> {
                    PPCommonFunction().logout(this@ProfileActivity)
                    ActivityCompat.finishAffinity(this@ProfileActivity)
                }
                "2" -> {
                    PPCommonDialog(this@ProfileActivity).showErrorDialog("", response.information, response.BtnName)
                }
                else -> {
                }
            }
            progress.dismiss()
        } catch (e2: Exception) {
            progress.dismiss()
        }
    }

    /**
     * One cipher instance both encrypts the outgoing request and decrypts the reply.
     */
    val cipher = PrizePollAesCipher()
    fun requestDeleteAccount() {
        var token: String? = null
        try {
            // The request JSON, which ProfileDialogClickListener fills before this call, is
            // AES-encrypted and then hex-encoded.
            val encrypt = PrizePollAesCipher.bytesToHex(cipher.encrypt(requestJson.toString()))

            // Every call sends a fresh random number and the stored token along with the hex
            // payload.
            val randomNumber = PPCommonFunction().generateRandomNumber().toString()
            token = PPPreferences().getToken()
            PrizePollClient().getApiService().apiCall(token, randomNumber, "MORGAN", encrypt).enqueue(object : Callback<Encrypt?> {

                // On a network failure, progress is dismissed and a prompt dialog is shown.
                override fun onFailure(call: Call<Encrypt?>, t: Throwable) {
                    progress.dismiss()
                    PPCommonDialog(this@ProfileActivity).showPromptDialog()
                }

                override fun onResponse(call: Call<Encrypt?>, response: Response<Encrypt?>) {
                    try {
                        // An empty body, such as on an HTTP error reply, makes the !! throw. The
                        // catch below then only dismisses progress and shows no message. On
                        // success, the decrypted bytes are read as UTF-8 JSON.
                        val decrypt: ByteArray = cipher.decrypt(response.body()!!.encrypt)
                        val string = String(decrypt, Charsets.UTF_8)
                        val accountResponse: DeleteAccountResponse = Gson().fromJson(
                            string, DeleteAccountResponse::class.java
                        )
                        handleAccountResponse(accountResponse)
                    } catch (e: Exception) {
                        progress.dismiss()
                    }
                }
            })
        } catch (e: Exception) {
            // Reading progress before it has been assigned throws, so even the dismissal here is
            // guarded.
            try {
                progress.dismiss()
            } catch (e2: Exception) {
            }
        }
    }
}
