/*
 * Collects an optional six-character referral code and sends it with the user's name, mail,
 * picture and device details to the server, then routes the app from the reply. onCreate reads the
 * profile extras, prefills any saved code and wires the Done and Skip buttons; both buttons lead
 * to submitReferCode. submitReferCode builds the params JSON, encrypts it with the shared cipher,
 * hex-encodes it and enqueues the call behind a progress dialog. A successful reply is decrypted,
 * parsed into a LoginResponse, saved under "UserData" and passed to handleLoginResponse, which
 * stores the session or shows a dialog depending on the active status.
 */
package earn.prizepoll.android.app.Activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.gson.Gson
import com.valmenex.ValmeNex

import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.LoginResponse.LoginResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityReferCodeBinding

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferCodeActivity : AppCompatActivity() {


    private lateinit var binding: ActivityReferCodeBinding
    private lateinit var progress: APPProgres
    /**
     * Length of the code field, kept by the text watcher and by the prefill in onCreate; the Done
     * button checks this value rather than re-reading the field.
     */
    private var textLength : Int = 0
    /**
     * Held as a field, so a second submission overwrites the same keys in the one JSONObject
     * instead of starting a new one.
     */
    private var params: JSONObject = JSONObject()
    /**
     * The same cipher instance encrypts the request body and decrypts the reply in onResponse.
     */
    private var cipher = PrizePollAesCipher()
    private var firstName = ""
    private var lastName = ""
    private var gmail = ""
    private var profileImage = ""

    fun getBinding(): ActivityReferCodeBinding {
        return binding;
    }

    /**
     * progress is lateinit and first assigned in submitReferCode, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    fun getProgress(): APPProgres {
        return progress;
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.statusBarColor = getColor(R.color.white)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Through the string template, a missing extra becomes the literal text "null" rather than
        // a Kotlin null.
        firstName = "${intent.getStringExtra("first_name")}"
        lastName = "${intent.getStringExtra("last_name")}"
        gmail = "${intent.getStringExtra("gmail")}"
        profileImage = "${intent.getStringExtra("profile_image")}"

        // Prefills a saved code and syncs textLength, because the watcher is attached only after
        // this block and does not see this setText.
        if (PPPreferences().preferences.getString("ReferCode").isNotEmpty()) {
            try {
                binding.editTextCode.setText(PPPreferences().preferences.getString("ReferCode"))
                textLength = binding.editTextCode.text.length
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.editTextCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Assumes the framework never passes a null sequence; s!! would throw on null.
                textLength  = s!!.length
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.btnDone.setOnClickListener {
            // With "ABC123", textLength is 6 and the code is submitted; with "ABC1" the field
            // shows "Enter valid refer code"; a length over 6 matches no branch, so the click does
            // nothing.
            if(textLength==6 && binding.editTextCode.text.isNotEmpty()) {
                submitReferCode(binding.editTextCode.text.toString(), firstName, lastName, gmail, profileImage)
            }
            else if(textLength<6 && binding.editTextCode.text.isNotEmpty()){
                binding.editTextCode.error = "Enter valid refer code"
            }
            else if(binding.editTextCode.text.isEmpty()){
                binding.editTextCode.error = "Enter refer code"
            }
        }

        binding.btnSkip.setOnClickListener {
            // Skipping runs the same request with an empty code, so the server still receives the
            // profile and device details.
            submitReferCode("",firstName,lastName,gmail,profileImage)
        }
    }

    fun submitReferCode(referCode : String, fname : String, lname : String, mail : String, pic : String){

        // A new progress dialog is created and shown on each submission; every exit path below
        // dismisses it.
        progress = APPProgres(this)
        progress.show()

        params.put("QH3MSE6",PPPreferences().getFmcToken())
        params.put("TV9QNK8",referCode)
        params.put("PQ1LBA7",fname)
        params.put("FC4LSS1",lname)
        params.put("YU5AUX2",mail)
        params.put("PH5BUF3",pic)
        params.put("WP2CGT7","")
        params.put("TB0OIB3","")
        params.put("AG3MHB0",PPPreferences().getAdId())
        params.put("PD5JPU4",PPPreferences().getAdId())
        params.put("CW8GIG6",PPPreferences().getDeviceName())
        params.put("QX7TSC1",PPPreferences().getAppVersion())
        params.put("UF1AFD5",PPPreferences().getTodayAppOpen())
        params.put("EB8XRD6",PPPreferences().getTotalAppOpen())
        params.put("EB8XRD6",PPPreferences().getDeviceVersion())
        params.put("RA5XKN7",PPPreferences().preferences.getString("ReferUTM"))
        params.put("ET4DHC3",PPPreferences().preferences.getString("ApplicationInstanceID"))


        // A fresh random number goes into the encrypted payload, separate from the one passed
        // beside it in the call at the next step.
        params.put("WN0DLG8", PPCommonFunction().generateRandomNumber().toString())

        try {
            // The full params JSON is encrypted and sent as a hex string; any failure here or
            // while building the call only dismisses the progress dialog.
            val post: String? = PrizePollAesCipher.bytesToHex(cipher.encrypt(params.toString()))
            val randomNumber: String = PPCommonFunction().generateRandomNumber().toString()
            val token: String? = PPPreferences().getToken()

            PrizePollClient().getApiService().apiCall(token, randomNumber, "JANEDOE", post)
                .enqueue(object : Callback<Encrypt> {
                    override fun onResponse(
                        call: Call<Encrypt>,
                        response: Response<Encrypt>
                    ) {
                        try {
                            // A null body makes body()!! throw, which lands in the catch below and
                            // just dismisses the dialog with no message to the user.
                            val decryptedResponse = cipher.decrypt(response.body()!!.encrypt)
                            val mainResponse = String(decryptedResponse, charset = Charsets.UTF_8)
                            val loginResponse = Gson().fromJson(mainResponse, LoginResponse::class.java)
                            val gson = Gson()
                            val json = gson.toJson(loginResponse)
                            // The parsed reply is serialised again and stored under "UserData"
                            // before any status check, so it is saved whatever the active value
                            // is.
                            PPPreferences().preferences.edit().putString("UserData", json).apply()

                            handleLoginResponse(loginResponse)

                        } catch (e: Exception) {
                            e.printStackTrace()
                            progress.dismiss()
                        }
                    }

                    // Network or conversion failures close the progress dialog and show the prompt
                    // dialog.
                    override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                        progress.dismiss()
                        PPCommonDialog(this@ReferCodeActivity).showPromptDialog()
                    }
                })
        } catch (e: Exception) {
            progress.dismiss()
        }
    }

    private fun handleLoginResponse(loginResponse: LoginResponse) {
        try {
            // Saves the top-level token when present; for status "1" it is overwritten below by
            // userlist.useridtoken.
            val tokenInJSON: String? = loginResponse.useridtoken
            if (tokenInJSON != null) {
                PPPreferences().setToken(tokenInJSON)
            }
            val appStatus: String? = loginResponse.active
            when {
                "1".contentEquals(appStatus) -> {
                    // Tears down the ValmeNex instance before opening HomeActivity, but only if it
                    // is already initialised.
                    if (ValmeNex.getInstance().isInitialized) {
                        ValmeNex.getInstance().destroy()
                    }
                    PPPreferences().setP_Name(loginResponse.userlist.userfname)
                    PPPreferences().setL_Name(loginResponse.userlist.userlname)
                    PPPreferences().setProfilePic(loginResponse.userlist.userpic)
                    PPPreferences().setGmail(loginResponse.userlist.usermail)
                    PPPreferences().setLogIn(true)
                    PPPreferences().setToken(loginResponse.userlist.useridtoken)
                    PPPreferences().setEarningCoin(loginResponse.userlist.earningPoint)
                    PPPreferences().setID(loginResponse.userlist.infoid)
                    // finish() removes this screen so that Back from HomeActivity does not return
                    // here.
                    val intent = Intent(this@ReferCodeActivity, HomeActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                "0".contentEquals(appStatus) -> {
                    // Statuses "0", "2" and "3" behave the same: the server's information text and
                    // button label go into an error dialog, and the user stays on this screen.
                    PPCommonDialog(this@ReferCodeActivity).showErrorDialog(
                        "",
                        loginResponse.information,
                        loginResponse.BtnName
                    )
                }

                "2".contentEquals(appStatus) -> {
                    PPCommonDialog(this@ReferCodeActivity).showErrorDialog(
                        "",
                        loginResponse.information,
                        loginResponse.BtnName
                    )
                }

                "3".contentEquals(appStatus) -> {
                    PPCommonDialog(this@ReferCodeActivity).showErrorDialog(
                        "",
                        loginResponse.information,
                        loginResponse.BtnName
                    )
                }

                "5".contentEquals(appStatus) -> {
                    // Status "5" logs out and closes every activity in this task's affinity.
                    PPCommonFunction().logout(this@ReferCodeActivity)
                    ActivityCompat.finishAffinity(this@ReferCodeActivity)
                }
            }
            // Runs for every status, including values that match no branch, which only close the
            // dialog.
            progress.dismiss()
        } catch (e: Exception) {
            progress.dismiss()
        }
    }
}
