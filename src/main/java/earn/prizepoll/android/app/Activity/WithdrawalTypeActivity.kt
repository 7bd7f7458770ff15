/*
 * Fetches the user's withdrawal options from the server and shows them in a two-column grid. When
 * the device is online, onCreate shows a progress dialog, fills the shared params JSON with stored
 * user, device and app values, and then calls APICall. APICall encrypts params, sends it, decrypts
 * the reply into a WithdrawTypeResponse and hands it to handleResponse. handleResponse loads the
 * banner ads, saves any new token and acts on the active code. The progress dialog is dismissed by
 * handleResponse, by the failure callbacks and by the catch blocks around the request.
 */
package earn.prizepoll.android.app.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.valmenex.ItemClickAction

import earn.prizepoll.android.app.Adapter.WithdrawalTypeAdapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.WithdrawTypeResponse.WithdrawTypeResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityWithdrawalTypeBinding

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawalTypeActivity : AppCompatActivity() {
    companion object {
        const val defaultCode = 0
    }

    lateinit var binding: ActivityWithdrawalTypeBinding
    /**
     * Assigned only on the online path in onCreate, before APICall runs, so the later dismiss
     * calls find it set.
     */
    lateinit var Progres:APPProgres


    /**
     * Filled once in onCreate and read by APICall when it builds the request body.
     */
    val params=JSONObject()
    /**
     * One instance both encrypts the request and decrypts the reply.
     */
    val cipher= PrizePollAesCipher()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityWithdrawalTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Adjusted height for status bar space
        val height = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        // The spacer is given the system status bar height because the fullscreen layout flag set
        // below lets content draw under the status bar.
        val layoutParams = binding.statusBarSpace.getLayoutParams()
        layoutParams.height = height
        binding.statusBarSpace.setLayoutParams(layoutParams)

        // Set status bar color and icons
        window.statusBarColor = getColor(R.color.status_bar_bg)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding.titleText.isSelected=true

        // Read again in onResume so the balance stays current after returning from other screens.
        binding.coinText.text=PPPreferences().getEarningCoin()

        if (PPCommonFunction().isNetworkConnected(this)) {
            try {
                Progres = APPProgres(this)
                Progres.show()

                params.apply {
                    try {
                        put("CD9NIH5", PPPreferences().getUserId())
                        put("UP4ILJ5", PPPreferences().getToken())
                        put("IO7CTL2", PPPreferences().getAdId())
                        put("CV4YGJ8", PPPreferences().getAdId())
                        put("IA4QEJ3", PPPreferences().getDeviceName())
                        put("IC0RTT3", PPPreferences().getDeviceVersion())
                        put("SK9IBH3", PPPreferences().getAppVersion())
                        put("JD5PIF0", PPPreferences().getTotalAppOpen())
                        put("YB7JJG4", PPPreferences().getTodayAppOpen())
                        put("EN2HME1", PPPreferences().getFmcToken())
                        put("CF5QTV4", PPCommonFunction().generateRandomNumber().toString())
                        // Called last inside the apply block so params holds every field. If any
                        // put throws, the inner catch skips the request.
                        APICall()
                    }catch (ignore:java.lang.Exception){}
                }
            } catch (ignore: Exception) {
            }
        } else {
            // With no connection, only the info dialog is shown and no request is made.
            PPCommonDialog(this).showInfoDialog()
        }

        binding.backButton.setOnClickListener { super.onBackPressed() }
        binding.helpButton.setOnClickListener {
            startActivity(Intent(this, ContactUsActivity::class.java))
        }
    }



    fun APICall(){
        try {
            // The params JSON text is encrypted, then hex-encoded for transport.
            val encryptParams=PrizePollAesCipher.bytesToHex(cipher.encrypt(params.toString()))
            val randomNumber= PPCommonFunction().generateRandomNumber().toString()
            val token=PPPreferences().getToken()
            // enqueue runs the request asynchronously. Retrofit on Android delivers the callbacks
            // on the main thread, so they can touch views and dialogs.
            PrizePollClient().getApiService().apiCall(token,randomNumber,"DUHSALA",encryptParams).enqueue(object :
                Callback<Encrypt> {
                override fun onResponse(call: Call<Encrypt>, response: Response<Encrypt>) {
                    try {
                        // A null body makes the !! throw, and the catch below dismisses the
                        // progress dialog and shows the retry prompt.
                        val gsonResponse=Gson().fromJson(String(
                            cipher.decrypt(response.body()!!.encrypt), Charsets.UTF_8),WithdrawTypeResponse::class.java)

                        handleResponse(gsonResponse)
                    }catch (ig:Exception){
                        Progres.dismiss()
                        PPCommonDialog(this@WithdrawalTypeActivity).showPromptDialog()
                    }
                }

                // A transport failure shows the retry prompt too.
                override fun onFailure(call: Call<Encrypt>, throwable: Throwable) {
                    Progres.dismiss()
                    PPCommonDialog(this@WithdrawalTypeActivity).showPromptDialog()
                }
            })

        }catch (ig:Exception){
            // Reached when encryption or request setup throws. The dialog closes, but no retry
            // prompt is shown.
            Progres.dismiss()
        }
    }

    /**
     * Each section has its own try, so a failing ad load does not stop the token update or the
     * list setup.
     */
    fun handleResponse(response: WithdrawTypeResponse) {
        try {

            response.TopAds?.let {
                if (!PPCommonFunction().isBlankOrNull(it.image)){
                    PPCommonFunction().loadTopBannerAd(this,findViewById(R.id.adLayoutTop),it)
                }
            }

        }catch (ignore:java.lang.Exception){}

        try {

            response.BottomAds?.let {
                if (!PPCommonFunction().isBlankOrNull(it.image)){
                    PPCommonFunction().loadBottomBannerAd(this,findViewById(R.id.adLayoutBottom),it)
                }
            }

        }catch (ignore:java.lang.Exception){}


        try {

            // Stores a refreshed token before the active code is acted on.
            response.useridtoken?.let { PPPreferences().setToken(it) }
            // Only "1" builds the list. "0", "2" and "3" show the server's message with its button
            // name. "5" logs out and closes every activity in the task. Any other value does
            // nothing except dismiss the progress dialog. A null information on the error codes
            // makes the !! throw, and the outer catch then only dismisses the dialog.
            when(response.active) {
                "1" -> {
                    try {

                        val withdrawType = response.withdrawType
                        val adapter = WithdrawalTypeAdapter(this,
                            withdrawType,
                            ItemClickAction(2, withdrawType, this))
                        // Two spans give the two-column grid.
                        binding.recyclerView.layoutManager= GridLayoutManager(this,2)
                        binding.recyclerView.adapter=adapter

                    }catch (ignore:java.lang.Exception){}
                }
                "0", "2", "3" -> {


                        PPCommonDialog(this).showErrorDialog(
                            "",
                            response.information!!,
                            response.BtnName
                        )

                }
                "5" -> {
                    PPCommonFunction().logout(this)
                    ActivityCompat.finishAffinity(this)
                }
            }

            Progres.dismiss()
        }catch (ignore:java.lang.Exception){
            Progres.dismiss()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, while onCreate runs only once.
        binding.coinText.text=PPPreferences().getEarningCoin()
    }
}
