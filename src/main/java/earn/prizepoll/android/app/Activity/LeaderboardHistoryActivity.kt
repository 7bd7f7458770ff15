/*
 * Shows a paged leaderboard history. onCreate loads page 1, and each time the nested scroll view
 * reaches its bottom it loads the next page while current_page is below total_pages. fetchPage
 * opens a progress dialog and fills the shared request JSON. fetchLeaderboard then encrypts it,
 * hex-encodes it and enqueues the call. The callback decrypts the reply into a LeaderboarResponse
 * for handleResponse, which stores any new token, updates total_pages and passes the data to
 * showHistory. showHistory appends to historyData and rebinds the list.
 */
package earn.prizepoll.android.app.Activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import earn.prizepoll.android.app.Adapter.LeaderboardHistoryAdapter
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.LeaderboarResponse.LeaderboarResponse
import earn.prizepoll.android.app.PPResponse.LeaderboarResponse.LeaderboardDetailItem
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityLeaderboardHistoryBinding

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaderboardHistoryActivity : AppCompatActivity() {
    lateinit var binding: ActivityLeaderboardHistoryBinding

    lateinit var progres: APPProgres
    /**
     * Reused for every page: put overwrites existing keys, so each request carries the latest page
     * number and device values.
     */
    val jsonObject=JSONObject()
    val cipher=PrizePollAesCipher()


    //.................................... Components for Pagination
    var current_page: Int=1;
    /**
     * Starting at 1 means no second page is requested until a response sets the real count.
     */
    var total_pages: Int=1;
    /**
     * Holds the items of every page loaded so far; each response appends to it, so the adapter
     * always shows all pages in order.
     */
    val historyData=ArrayList<LeaderboardDetailItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityLeaderboardHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fun getStatusBarHeight(): Int {
            val id=resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(id)
        }

        // The window is laid out fullscreen behind the status bar, so this spacer view is sized to
        // the status bar height to keep content below it.
        val layoutParams: ViewGroup.LayoutParams = binding.statusBarView.layoutParams
        layoutParams.height = getStatusBarHeight()
        binding.statusBarView.setLayoutParams(layoutParams)
        window.statusBarColor=getColor(R.color.md_toolbar)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        binding.tvTitle.isSelected=true


       PPCommonFunction().apply {
           // Without a connection only the info dialog is shown: no page is fetched and no scroll
           // listener is attached.
           if (isNetworkConnected(context = this@LeaderboardHistoryActivity)){
               fetchPage(current_page)

               //................ add on scroll paginator to recyclerview............//
               binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                   // on scroll change we are checking when users scroll as bottom.
                   if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                       // in this method we are incrementing page number`
                       // and making progress bar visible and calling get data method.
                       if (current_page<total_pages){
                           // The pre-increment advances the page before the request. For example,
                           // with total_pages 3, scrolling to the bottom fetches 2, then 3, and
                           // then nothing more.
                           fetchPage(++current_page)
                       }

                   }
               })

           }else{
               PPCommonDialog(this@LeaderboardHistoryActivity).showInfoDialog()
           }
       }


        binding.ivBack.setOnClickListener {
            finish()
        }


    }


    //................................. Add data to Every List item
    fun showHistory(response: LeaderboarResponse){
        try {
            // Active "2" means there is no data: the empty layout is shown and nothing is
            // appended.
            if (response.active.equals("2")){
                binding.layoutNoData.visibility= View.VISIBLE
                binding.rvHistory.visibility= View.GONE
                return
            }else{
                binding.rvHistory.visibility= View.VISIBLE
                binding.layoutNoData.visibility= View.GONE
            }
        }catch (ex: Exception){
            return
        }
        try {
            // When historyData is null the !! throws and the empty catch leaves the list
            // unchanged.
            historyData.addAll(response.historyData!!)
            // set Data
            LeaderboardHistoryAdapter().apply {
                activity=this@LeaderboardHistoryActivity
                items=historyData
                binding.rvHistory.adapter=this
                binding.rvHistory.layoutManager= LinearLayoutManager(this@LeaderboardHistoryActivity, RecyclerView.VERTICAL, false)
            }

        }catch (ex: Exception){

        }
    }
    //................................. Fetch API for leaderboard history data
    fun fetchLeaderboard(){
        try {
            val requestobj= cipher.encrypt(jsonObject.toString())
            // The encrypted bytes are sent as a hex string.
            val reqEncryptedToHex = PrizePollAesCipher.bytesToHex(requestobj)

            var random=PPCommonFunction().generateRandomNumber()
            val callEncrypt=PrizePollClient().getApiService().apiCall(PPPreferences().getToken(), random.toString(), "SHURPANAKHA", reqEncryptedToHex)
            callEncrypt.enqueue(object : Callback<Encrypt> {
                override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                 progres.dismiss()
                    PPCommonDialog(this@LeaderboardHistoryActivity).showPromptDialog()
                }

                override fun onResponse(call: Call<Encrypt>, response: Response<Encrypt?>) {
                    try {
                        // A missing body makes !! throw; the catch only dismisses the dialog, so
                        // no error is shown.
                        var responseResult = cipher.decrypt(response.body()!!.encrypt).toString(
                            Charsets.UTF_8
                        )
                        val gson = Gson()
                        var result = gson.fromJson(responseResult, LeaderboarResponse::class.java)
                        handleResponse(result)
                    }catch (ex: Exception){
                        progres.dismiss()
                        return
                    }
                }

            })
        }catch (ex: Exception){
          progres.dismiss()
        }
    }
//................................. Handle Response
    fun handleResponse(response: LeaderboarResponse){
        try {
            // The stored token is replaced only when the response carries one; later requests read
            // it through getToken.
            if (response.useridtoken!=null){
                PPPreferences().setToken(response.useridtoken)
            }
            // "5" logs out and finishes every activity in the task. "1" and "2" both update
            // total_pages and leave the list-or-empty choice to showHistory. "0" and "3" show the
            // server's message. Any other value only dismisses the dialog.
            when (response.active) {
                "5" -> {
                    PPCommonFunction().logout(this)
                    ActivityCompat.finishAffinity(this)
                }
                "1" -> {
                    total_pages=response.totalPage
                    showHistory(response)
                }
                "2" -> {
                    total_pages=response.totalPage
                    showHistory(response)
                }
                "0", "3" -> {
                    // If the message or button name is missing, !! throws and the catch still
                    // dismisses the dialog.
                    PPCommonDialog(this).showErrorDialog("", response.information!!, response.LeaderboardErrorBtnName!!)
                }

            }
            progres.dismiss()
        }catch (ex: Exception){
            progres.dismiss()
        }
    }


    //................................. Fetching Leaderobar History
    fun fetchPage(page:Int){
        try {
            // A fresh dialog is made for each page and stored in progres, which the response paths
            // dismiss; if it cannot be shown, no request is sent.
            progres= APPProgres(this@LeaderboardHistoryActivity)
            progres.show()
        }catch (ex: Exception){
            return
        }

        //............................ Build the request and call the API
        try {
            jsonObject.put("SG3VKY0", page)
            jsonObject.put("DB2HUU4", PPPreferences().getAdId())
            jsonObject.put("CD3RBV2", PPPreferences().getAdId())
            jsonObject.put("CP4NNM7", PPPreferences().getDeviceName())
            jsonObject.put("JJ7KUI3", PPPreferences().getAppVersion())
            jsonObject.put("HP3DAI7", PPPreferences().getTodayAppOpen())
            jsonObject.put("YC8NPN2", PPPreferences().getTotalAppOpen())
            jsonObject.put("OI1RAO3", PPCommonFunction().generateRandomNumber()!!.toString())

            // Sent only after every field is in place; an exception while filling the JSON skips
            // the request.
            fetchLeaderboard()
        }catch (ex: Exception){

        }
    }
}
