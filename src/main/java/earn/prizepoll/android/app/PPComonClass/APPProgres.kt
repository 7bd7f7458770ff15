package earn.prizepoll.android.app.PPComonClass

import android.app.Activity
import android.app.Dialog
import android.view.Window

import earn.prizepoll.android.app.R

class APPProgres(private val activity: Activity) {

    companion object {
        /**
         * Shared by every instance, so each new APPProgres replaces it and dismiss() on an older
         * instance closes the newest dialog.
         */
        var progressDialog: Dialog? = null
    }

    init {
        // Progress dialog init
        progressDialog = Dialog(activity, R.style.Theme_Dialog)
        progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog?.setContentView(R.layout.dialog_loading)
        progressDialog?.setCancelable(true)
        progressDialog?.setCanceledOnTouchOutside(true)
    }

    fun dismiss() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
        }
    }

    fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            progressDialog?.show()
        }
    }
}
