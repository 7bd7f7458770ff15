/*
 * Shows a referral screen and fetches the wallet history behind it. The totals are read from the
 * ReferResponse kept in the arguments and written into the layout. If the network is up,
 * onViewCreated shows a progress indicator, fills params from stored preferences and calls
 * APICall. APICall encrypts params and decrypts the reply into a PointHistoryResponse, which
 * handlePointHistory routes by its active code. Progres must exist and params must be filled
 * before APICall runs, because the callbacks dismiss Progres and the request is built from params.
 */
package earn.prizepoll.android.app.Fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.valmenex.MultiActionClickListener

import earn.prizepoll.android.app.Adapter.ReferHistoryAdapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.PointHistoryResponse.PointHistoryResponse
import earn.prizepoll.android.app.PPResponse.ReferResponse.ReferResponse
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.databinding.FragmentrefersecondBinding

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The referral totals come from the ReferResponse passed in here, kept in the arguments so that a
 * fragment the system recreates from its class has them too; the wallet history is fetched
 * separately once the view exists.
 */
class FragmentReferSecond() : Fragment(){
    /**
     * The system recreates fragments through the no-argument constructor, so the response is
     * stored as JSON in the arguments instead of a field.
     */
    constructor(referResponse: ReferResponse) : this() {
        arguments = Bundle().apply { putString("ReferResponse", Gson().toJson(referResponse)) }
    }
    /**
     * The JSON is parsed again on every access, and requireArguments throws if the fragment was
     * built without arguments.
     */
    val referResponse: ReferResponse
        get() = Gson().fromJson(requireArguments().getString("ReferResponse"), ReferResponse::class.java)
    lateinit var binding: FragmentrefersecondBinding
    lateinit var Progres: APPProgres
    /**
     * This is filled in onViewCreated and read by APICall. Because the keys are fixed, a second
     * fill replaces the values instead of adding new keys.
     */
    val params = JSONObject()
    /**
     * The same instance encrypts the request and decrypts the reply.
     */
    private val cipher = PrizePollAesCipher()

    fun APICall() {
        try {
            // Request body is sent AES-encrypted and hex-encoded
            val encrypted = cipher.encrypt(params.toString())
            val hex = PrizePollAesCipher.bytesToHex(encrypted)
            // A new random number is made on each call and passed to apiCall along with the token
            // and label.
            val randomNumber = PPCommonFunction().generateRandomNumber().toString()
            val token = PPPreferences().getToken()
            val label = "PANDAVAS"

            val call = PrizePollClient().getApiService().apiCall(token, randomNumber, label, hex)
            call.enqueue(object : Callback<Encrypt?> {
                override fun onResponse(call: Call<Encrypt?>, response: Response<Encrypt?>) {
                    try {
                        // A null body makes the !! throw, and the catch then only dismisses the
                        // progress, with no dialog.
                        val decresponse = cipher.decrypt(response.body()!!.encrypt)
                        val decryptedResponse = String(decresponse, Charsets.UTF_8)
                        val jsonResponse = Gson().fromJson(decryptedResponse, PointHistoryResponse::class.java)
                        handlePointHistory(jsonResponse)
                    }catch (e:Exception){
                        Progres.dismiss()
                    }
                }

                // A transport failure dismisses the progress and shows a prompt dialog.
                override fun onFailure(call: Call<Encrypt?>, t: Throwable) {
                    Progres.dismiss()
                    PPCommonDialog(requireActivity()).showPromptDialog()
                }
            })
        }catch (e:Exception){
            Progres.dismiss()
        }

    }

    private fun handlePointHistory(response: PointHistoryResponse) {
        try {
            // A token returned by the server is saved before the active code is handled, so it is
            // stored even when the reply is an error.
            if (response.useridtoken != null) {
                PPPreferences().setToken(response.useridtoken)
            }
            // "1" and "2" both go to showWalletHistory, which tells them apart. "0" and "3" show
            // the information text. "5" logs out and finishes every activity in the task. Any
            // other value only dismisses the progress.
            when (response.active) {
                "1" -> showWalletHistory(response)
                "2" -> showWalletHistory(response)
                "0" -> {
                    // A null information makes the !! throw, and the catch then just dismisses the
                    // progress.
                    PPCommonDialog(requireActivity()).showErrorDialog(
                        "",
                        response.information!!,
                        response.BtnName
                    )
                }

                "3" -> {
                    PPCommonDialog(requireActivity()).showErrorDialog(
                        "",
                        response.information!!,
                        response.BtnName
                    )
                }

                "5" -> {
                    PPCommonFunction().logout(requireActivity())
                    ActivityCompat.finishAffinity(requireActivity())
                }

            }
            Progres.dismiss()
        } catch (e: Exception) {
            Progres.dismiss()
        }
    }


    fun showWalletHistory(response: PointHistoryResponse) {
        try {
            // For "2", c is shown and e is hidden, and the list is not filled.
            if (response.active.equals("2")){
                binding.c.visibility = View.VISIBLE
                binding.e.visibility = View.GONE
            }else{
                binding.e.visibility = View.VISIBLE
                binding.c.visibility = View.GONE
                val wallethisLis = response.pointHisWalletList
                if (wallethisLis.size > 3) {
                    binding.g.visibility = View.VISIBLE
                } else {
                    binding.g.visibility = View.GONE
                }
                // For example, with 5 entries the adapter gets the first 3 and g is visible. With
                // 3 entries it gets all 3 and g is gone.
                val limitedList =
                    if (wallethisLis.size > 3) wallethisLis.subList(0, 3) else wallethisLis
                val adapter = ReferHistoryAdapter(requireActivity(), limitedList)
                binding.d.adapter = adapter
                binding.d.layoutManager =
                    LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                binding.g.setOnClickListener {
                    MultiActionClickListener(this@FragmentReferSecond, 2).onClick(it)
                }

            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to container here, because the fragment manager adds it.
        binding = FragmentrefersecondBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is created before any request is sent, since every response path calls
        // Progres.dismiss.
        Progres = APPProgres(requireActivity())
        binding.b.text=referResponse.totalReferralIncome
        binding.f.text=referResponse.totalReferrals
        // The underline bit is OR-ed into the existing flags, so the flags already set stay in
        // place.
        binding.g.setPaintFlags(binding.g.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        // When offline, only the info dialog is shown. The progress is never shown and no request
        // is sent.
        if (PPCommonFunction().isNetworkConnected(requireActivity())) {
            try {
                // If the progress cannot be shown, the method returns without sending the request.
                Progres.show()
            } catch (e: Exception) {
                return
            }
            try {
                params.put(
                    "XB4JSH3",
                    PPPreferences().getUserId()
                )
                params.put(
                    "ZE9FKL1",
                    1
                )
                params.put(
                    "UB1PMH9",
                    "13"
                )
                // This key and the next both carry the same getAdId value.
                params.put(
                    "PW9VEE2",
                    PPPreferences().getAdId()
                )
                params.put(
                    "FY8GXZ2",
                    PPPreferences().getAdId()
                )
                params.put(
                    "RE9GMG9",
                    PPPreferences().getDeviceName()
                )
                params.put(
                    "JA3GHW6",
                    PPPreferences().getAppVersion()
                )
                params.put(
                    "IZ0HYY8",
                    PPPreferences().getTodayAppOpen()
                )
                params.put(
                    "JB9HGJ0",
                    PPPreferences().getTotalAppOpen()
                )
                // This body value is generated separately from the random number APICall sends
                // with the call, so the two can differ.
                params.put(
                    "TH1ZYI2",
                    PPCommonFunction().generateRandomNumber().toString()
                )

                // This runs only after every put has succeeded. An exception in any put skips the
                // request.
                APICall()

            } catch (e: Exception) {

            }
        } else {
            PPCommonDialog(requireActivity()).showInfoDialog()
        }
    }

}
