/*
 * Lets the user submit a help query and shows the server's answer. When the query text has at
 * least 20 characters, the submit handler writes the user id and referral code into the shared
 * requestBody and passes the click to a ContactUsClickListener. callContactApi encrypts
 * requestBody, hex-encodes it, sends it with the stored token and a random number, then decrypts
 * the reply into a SubmitQueryHelpResponse. handleResponse saves any new token and branches on the
 * active code to show a bottom sheet, an error dialog, or a logout. requestBody must be filled
 * before callContactApi reads it.
 */
package earn.prizepoll.android.app.Activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmenex.ContactUsClickListener

import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.SubmitQueryHelpResponse.SubmitQueryHelpResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityContactUsBinding

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContactUsActivity : AppCompatActivity() {

    companion object {
        const val initialCode = 0
    }

    lateinit var Progres: APPProgres
    /**
     * Shared between the submit handler and callContactApi; put replaces existing keys, so
     * repeated submits overwrite the same two fields rather than adding more.
     */
    val requestBody = JSONObject()
    /**
     * One instance both encrypts the request and decrypts the reply.
     */
    private val cipher = PrizePollAesCipher()
    lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Reads the platform status bar height so the vv spacer can be sized to it, keeping
        // content below the status bar while the fullscreen layout flag draws under it.
        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val layoutParams = binding?.vv?.layoutParams
        layoutParams?.height = statusBarHeight
        binding?.vv?.layoutParams = layoutParams

        window.statusBarColor = getColor(R.color.status_bar_bg)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        binding?.helpTitle?.isSelected = true
        binding?.ivBack?.setOnClickListener {
            finish()
        }

        binding?.btSubmit?.setOnClickListener {
            // The length counts characters; checks run in order, so 25 characters submits, empty
            // text gets the first message, and 7 characters gets the second.
            if (binding.etHelp.text.length >= 20) {
                requestBody.put("PTUserCache_id", PPPreferences().getUserId().toString())
                requestBody.put("PTGoogleAdvertising_id", PPCommonFunction.refferalCode)
                ContactUsClickListener(this, 0).onClick(it)

            } else if (binding.etHelp.text.isEmpty()) {
                PPCommonFunction.toast(this,"Please write query with min 20 words")
            } else if (binding.etHelp.text.length < 20) {
                PPCommonFunction.toast(this,"Please write min 20 words")
            }
        }

    }


    fun callContactApi() {
        try {
            // Request body JSON is AES-encrypted, then sent as a hex string because the API takes
            // text.
            val cipherData = cipher.encrypt(requestBody.toString())
            val encodedData = PrizePollAesCipher.bytesToHex(cipherData)
            val randomNumber = PPCommonFunction().generateRandomNumber().toString()
            val token = PPPreferences().getToken().toString()

            val call = PrizePollClient().getApiService().apiCall(token,
                randomNumber,
                "YUDHISHTHIR",
                encodedData
            )
            call.enqueue(object : Callback<Encrypt> {
                override fun onResponse(call: Call<Encrypt>, response: Response<Encrypt>) {
                    try {
                        // A null body makes the !! throw; the catch below then only dismisses the
                        // progress indicator and shows no message.
                        val submitQueryHelpResponse = Gson().fromJson(
                            cipher.decrypt(response.body()!!.encrypt).toString(Charsets.UTF_8),
                            SubmitQueryHelpResponse::class.java
                        )
                        handleResponse(submitQueryHelpResponse)
                    }
                    catch (e: Exception){
                        Progres.dismiss()

                    }
                }
                // Network or conversion failure dismisses progress and shows the generic prompt
                // dialog.
                override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                    Progres.dismiss()
                    PPCommonDialog(this@ContactUsActivity).showPromptDialog()
                }
            })
        } catch (e: Exception) {
            // Guarded separately because Progres is lateinit, and dismissing it before assignment
            // would throw again.
            try { Progres.dismiss() } catch (e: Exception) { }
        }
    }



    private fun handleResponse(response: SubmitQueryHelpResponse) {
        try {
            // The token is saved before branching so later requests use the refreshed value.
            response.useridtoken?.let { PPPreferences().setToken(it) }
            // Codes other than those listed show nothing; progress is still dismissed below.
            when (response.active) {

                "1" -> {
                    showResponseSheet(response)
                }

                "0", "3", "2" -> {
                    val commonDialog = PPCommonDialog(this)
                    commonDialog.showErrorDialog(
                        "",
                        response.information,
                        response.BtnName
                    )
                }

                "5" -> {
                    // Logs out, then closes this activity and the ones beneath it in the task.
                    PPCommonFunction().logout(this)
                    ActivityCompat.finishAffinity(this)
                }
            }
            // Runs after any branch, including after the sheet or dialog is shown.
            Progres.dismiss()
        } catch (e: Exception) {
            Progres.dismiss()
        }
    }

    private fun showResponseSheet(response: SubmitQueryHelpResponse) {
        try {
            val dialog =
                BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
            val inflater = LayoutInflater.from(this)
            val sheetView = inflater.inflate(R.layout.pp_bottom_sheet_message, null)
            dialog.setContentView(sheetView)

            val btnOk = dialog.findViewById<Button>(R.id.btn_ok)
            val msgTxt = dialog.findViewById<TextView>(R.id.msg_txt)
            msgTxt!!.text = response.information.toString()
            btnOk!!.text = "Ok"
            // Ok closes the sheet and this screen, returning to the previous activity.
            btnOk.setOnClickListener {
                dialog.dismiss()

                finish()
            }
            // The parent is the container BottomSheetDialog wraps the content in; if it is
            // missing, the !! throws into the empty catch and no sheet is shown.
            val parentView = (sheetView.parent as? View)!!
            val bottomSheetBehavior = BottomSheetBehavior.from(parentView)
            // Opens fully expanded, and isHideable lets the user swipe it away.
            bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            parentView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            parentView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            parentView.setBackgroundResource(R.drawable.bg_bottom_sheet_common)
            dialog.show()
        } catch (e: Exception) {

        }
    }

}
