package earn.prizepoll.android.app.PPComonClass

import android.app.Activity
import android.app.Dialog
import android.view.Window

import earn.prizepoll.android.app.R

class APPProgres(private val activity: Activity) {

    companion object {
        /**
         * The dialog that was shown last, while it is up, for the offerwall SDK callbacks that have
         * no helper of their own. Each helper shows and dismisses only its own dialog.
         */
        var progressDialog: Dialog? = null
    }

    private val dialog = Dialog(activity, R.style.Theme_Dialog)

    init {
        // Progress dialog init
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_loading)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener { if (progressDialog === dialog) progressDialog = null }
    }

    fun dismiss() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    fun show() {
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
            progressDialog = dialog
        }
    }
}
