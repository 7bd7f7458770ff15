package earn.prizepoll.android.app.Activity

import com.google.gson.Gson

import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.WithdrawResponse.WithdrawResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Decrypts the reply with the activity's cipher and parses it as a withdrawal result. A null body,
 * a decrypt error or a parse error dismisses the progress dialog and shows the prompt dialog.
 */
class WithdrawCallback(val activity: WithdrawalTypeListActivity) : Callback<Encrypt> {
    override fun onResponse(
        call: Call<Encrypt>,
        response: Response<Encrypt>
    ) {
        try {
            val withdrawResponse = Gson().fromJson(
                String(activity.cipher.decrypt(response.body()!!.encrypt), Charsets.UTF_8),
                WithdrawResponse::class.java
            )
            activity.handleWithdrawResponse(withdrawResponse!!)
        } catch (e: Exception) {
            activity.progress.dismiss()
            PPCommonDialog(activity).showPromptDialog()
        }
    }

    /**
     * A transport failure dismisses the progress dialog and shows the prompt dialog.
     */
    override fun onFailure(call: Call<Encrypt>, t: Throwable) {
        activity.progress.dismiss()
        PPCommonDialog(activity).showPromptDialog()
    }
}
