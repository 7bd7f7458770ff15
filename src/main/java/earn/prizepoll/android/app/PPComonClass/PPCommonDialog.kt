/*
 * Builds and shows bottom-sheet dialogs for one Activity: a payout progress sheet, a link alert, a
 * grid of home items, and info, prompt, notice and error sheets. Each method inflates its own
 * layout into a new BottomSheetDialog, wires its buttons, then forces the sheet open at full width
 * with rounded top corners before showing it. Apart from the activity, no state is kept between
 * calls, so each call builds a fresh dialog. Most methods swallow any exception and show nothing;
 * showAlertDialog prints it, showHomeGridDialog asks a HomeActivity host for notification
 * permission instead, and showErrorDialog lets it reach the caller.
 */
package earn.prizepoll.android.app.PPComonClass

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmenex.OfferRedirectHandler
import com.valmenex.UrlOpenClickListener

import earn.prizepoll.android.app.Activity.HomeActivity
import earn.prizepoll.android.app.Adapter.BottomSheetGridAdapter
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomebottomGrid
import earn.prizepoll.android.app.PPResponse.RedirectDataClass.RedirectDataClass
import earn.prizepoll.android.app.PPResponse.WithdrawTypeListResponse.MinimumWithdraw
import earn.prizepoll.android.app.R

import kotlin.jvm.internal.Ref

/**
 * PayoutWithdraw's submit opens the minimum-withdraw target through RedirectClass, from any host.
 */
class PPCommonDialog(@JvmField val activity: Activity) {

    /**
     * Sets the user's coin balance against minimumWithdraw.points, together with the coins still
     * missing and a percent bar. Both values are parsed with toInt: for a balance of 250 and
     * points "1000" the sheet reads 750 Coins and the bar gets 25. A null balance, a non-numeric
     * string or points of "0" throws, and the catch at the end leaves no sheet shown.
     */
    fun PayoutWithdraw(minimumWithdraw: MinimumWithdraw) {
        try {
            val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_payout, null)
            dialog.setContentView(view)

            // Declared lateinit so the Glide listener below can capture them; each is assigned
            // from the layout before the load starts.
            lateinit var ivPayoutType: ImageView
            lateinit var vPayoutStrip1: View
            lateinit var payout_progress_bar: ProgressBar
            lateinit var progressBarImage: ProgressBar

            // Each !! makes a view id missing from dialog_payout throw before anything is shown,
            // which ends in the silent catch.
            val ivClose = dialog.findViewById<ImageView>(R.id.iv_dialog_close)!!
            ivPayoutType = dialog.findViewById<ImageView>(R.id.ivPayoutType)!!
            vPayoutStrip1 = dialog.findViewById<View>(R.id.vPayoutStrip1)!!
            val tvEarningCoin = dialog.findViewById<TextView>(R.id.tvEarningCoin)!!
            val tvMinTarget = dialog.findViewById<TextView>(R.id.tvMinTarget)!!
            payout_progress_bar = dialog.findViewById<ProgressBar>(R.id.progressBarPayout)!!
            val tvMinPayout = dialog.findViewById<TextView>(R.id.tvMinPayout)!!
            val btPayoutSubmit = dialog.findViewById<Button>(R.id.btPayoutSubmit)!!
            progressBarImage = dialog.findViewById<ProgressBar>(R.id.progressBarImage)!!
            tvEarningCoin.setText(PPPreferences().getEarningCoin())
            tvMinTarget.setText(minimumWithdraw.points)
            tvMinPayout.setText(
                (minimumWithdraw.points.toInt() - PPPreferences().getEarningCoin()!!.toInt())
                    .toString() + " Coins"
            )

            //  load image

            progressBarImage.visibility = View.VISIBLE
            // With no photo, the spinner and the image view are both hidden at once, so the sheet
            // keeps no empty image slot.
            if (!PPCommonFunction().isBlankOrNull(minimumWithdraw.Photos)) {
                Glide.with(activity)
                    .load(minimumWithdraw.Photos).listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBarImage.visibility = View.GONE
                            ivPayoutType.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressBarImage.visibility = View.GONE
                            ivPayoutType.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .into(ivPayoutType)
            } else {
                progressBarImage.visibility = View.GONE
                ivPayoutType.visibility = View.GONE
            }

            //  Btn Zoom
            val zoomIn =
                ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
            zoomIn.duration = 300
            zoomIn.repeatMode = Animation.REVERSE
            zoomIn.repeatCount = Animation.INFINITE
            btPayoutSubmit.startAnimation(zoomIn)

            // Integer division truncates, so 333 coins against 1000 gives 33, not 33.3.
            val progress = ((PPPreferences().getEarningCoin()!!.toInt() * 100 / minimumWithdraw.points.toInt()))
            payout_progress_bar.progress = progress
            // post defers the work until the bar has been laid out and its progress drawable has
            // real bounds; the strip then pivots at 17% of that width, for example 102 px on a 600
            // px bar.
            payout_progress_bar.post { vPayoutStrip1.setPivotX(payout_progress_bar.progressDrawable.bounds.width() * 0.17f) }

            btPayoutSubmit.setOnClickListener {
                dialog.dismiss()
                RedirectClass().redirect(RedirectDataClass(activity, minimumWithdraw.screenNo, minimumWithdraw.offerId,
                    minimumWithdraw.sliderURL, minimumWithdraw.Photos, minimumWithdraw.EventName, minimumWithdraw.title, minimumWithdraw.Id)
                )
            }

            // Only the close icon records setHomePopup(true); leaving through submit does not.
            ivClose.setOnClickListener {
                PPPreferences().setHomePopup(true)
                dialog.dismiss()
            }

            // The content view's parent is the container that setContentView created. Its
            // BottomSheetBehavior opens the sheet fully expanded with an automatic peek height,
            // and its layout params become full width and content height. If the parent is not a
            // View, the !! throws and the catch suppresses the dialog. Every other method repeats
            // this block unchanged.
            val bottomSheetInternal =
                (view.parent as? View)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            bottomSheetInternal.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetInternal.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheetInternal.setBackgroundResource(R.drawable.dialog_bottom_top_corner_rounded)

            // Shown only after every view, listener and the sheet's expansion are set; any throw
            // before this point means the user sees nothing.
            dialog.show()
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * A show_dialog of exactly "1" makes the alert forced: it cannot be cancelled and offers only
     * the browser button. Any other value, such as "0" or " 1", adds the exit button and allows
     * cancelling. description fills the title view, and url goes to the browser button's listener.
     */
    fun showAlertDialog(show_dialog: String, url: String, description: String){
        if (activity != null) {
            try {
                var bottomSheetDialog: BottomSheetDialog? = null
                bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
                val inflater = LayoutInflater.from(activity)
                val view: View =
                    inflater.inflate(R.layout.dialog_alert, null)
                bottomSheetDialog.setContentView(view)

                val textViewTitle =
                    bottomSheetDialog.findViewById<TextView>(R.id.textViewTitle)
                val btOpenBrowser =
                    bottomSheetDialog.findViewById<Button>(R.id.btnAlertBrowser)
                val btnExit =
                    bottomSheetDialog.findViewById<Button>(R.id.btnEcitSetting)

                textViewTitle!!.text = description

                if (show_dialog.equals("1")) {
                    bottomSheetDialog.setCancelable(false)
                    btOpenBrowser!!.visibility = View.VISIBLE
                    btnExit!!.visibility = View.GONE
                } else {
                    bottomSheetDialog.setCancelable(true)
                    btOpenBrowser!!.visibility = View.VISIBLE
                    btnExit!!.visibility = View.VISIBLE
                }

                // Opens the given link; a forced alert stays on screen
                btOpenBrowser.setOnClickListener(UrlOpenClickListener(this, show_dialog, Ref.ObjectRef<BottomSheetDialog>().apply { element = bottomSheetDialog }, url))

                // Exit dismisses the sheet and then finishes the host activity, not just the
                // dialog.
                btnExit.setOnClickListener {
                    bottomSheetDialog?.dismiss()
                    activity.finish()
                }

                if (!activity.isFinishing) {
                    bottomSheetDialog.show()
                }

                val bottomSheetInternal =
                    (view.parent as? View)!!
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                bottomSheetInternal.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheetInternal.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheetInternal.setBackgroundResource(R.drawable.dialog_bottom_top_corner_rounded)

                bottomSheetDialog.show()
            } catch (e: Exception) {
                // A failure here is printed rather than dropped silently as in PayoutWithdraw.
                e.printStackTrace()
            }
        }

    }

    /**
     * Lists homebottomGrid in a grid whose column count is response.homebottomGridSpan parsed as
     * an Int, so "3" gives three columns. A null span, a non-numeric one, or "0"
     * (GridLayoutManager rejects a span below 1) throws. The catch then asks a HomeActivity host
     * for notification permission in place of the sheet; any other host gets nothing.
     */
    fun showHomeGridDialog(homebottomGrid: ArrayList<HomebottomGrid>, response: HomeResponse) {
        try {
            val bottomSheetDialog =
                BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_home, null)
            bottomSheetDialog.setContentView(view)

            val tvHomeTitle = bottomSheetDialog.findViewById<TextView>(R.id.tvHomeTitle)
            val textViewText = bottomSheetDialog.findViewById<TextView>(R.id.textViewText)
            val recyclerViewGrid =
                bottomSheetDialog.findViewById<RecyclerView>(R.id.recyclerViewGrid)
            val imageViewClose =
                bottomSheetDialog.findViewById<ImageView>(R.id.imageViewClose)

            tvHomeTitle!!.text = response.homebottomGridTitle
            textViewText!!.text = response.homebottomGridDesc

            // Grid item click opens the item's target
            val callback = OfferRedirectHandler(homebottomGrid, this, 1)
            val bottomSheetGridAdapter =
                BottomSheetGridAdapter(activity, homebottomGrid, callback)
            val spanCount = response.homebottomGridSpan!!.toInt()
            val layoutManager = GridLayoutManager(activity, spanCount)
            recyclerViewGrid!!.layoutManager = layoutManager
            recyclerViewGrid.adapter = bottomSheetGridAdapter

            imageViewClose!!.setOnClickListener {
                bottomSheetDialog.dismiss()
            }

            bottomSheetDialog.setOnDismissListener { }

            val bottomSheetInternal =
                (view.parent as? View)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            bottomSheetInternal.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetInternal.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheetInternal.setBackgroundResource(R.drawable.dialog_bottom_top_corner_rounded)

            bottomSheetDialog.show()
        } catch (ignored: java.lang.Exception) {
            (activity as? HomeActivity)?.requestNotificationPermission()
        }
    }

    /**
     * Plain information sheet whose single button only closes the sheet and leaves the activity
     * running.
     */
    fun showInfoDialog() {
        try {
            val bottomSheetDialog =
                BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_info, null)
            bottomSheetDialog.setContentView(view)

            val btnOk = view.findViewById<Button>(R.id.btDismiss)!!
            btnOk.setOnClickListener {
                bottomSheetDialog.dismiss()
            }

            val bottomSheetInternal =
                (view.parent as? View)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            bottomSheetInternal.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetInternal.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheetInternal.setBackgroundResource(R.drawable.dialog_bottom_top_corner_rounded)

            bottomSheetDialog.show()
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Uses the same dialog_info layout as showInfoDialog, but its button also finishes the
     * activity. Closing the sheet any other way, such as swiping it down (isHideable is true),
     * leaves the activity open, since only the button's listener calls finish.
     */
    fun showPromptDialog() {
        try {
            val bottomSheetDialog =
                BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_info, null)
            bottomSheetDialog.setContentView(view)

            val btnCancel = view.findViewById<Button>(R.id.btDismiss)!!
            btnCancel.setOnClickListener {
                bottomSheetDialog.dismiss()
                activity.finish()
            }

            val bottomSheetInternal =
                (view.parent as? View)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            bottomSheetInternal.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetInternal.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheetInternal.setBackgroundResource(R.drawable.dialog_bottom_top_corner_rounded)

            bottomSheetDialog.show()
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Offers two ways out: btDismissNotice only closes the sheet, while btExitApp closes it and
     * finishes the activity.
     */
    fun showNoticeDialog() {
        try {
            val bottomSheetDialog =
                BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_notice, null)
            bottomSheetDialog.setContentView(view)

            val btDismiss = view.findViewById<Button>(R.id.btDismissNotice)!!
            val btExit = view.findViewById<Button>(R.id.btExitApp)!!
            btDismiss.setOnClickListener {
                bottomSheetDialog.dismiss()
            }

            btExit.setOnClickListener {
                bottomSheetDialog.dismiss()
                activity.finish()
            }
            val bottomSheetInternal =
                (view.parent as? View)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            bottomSheetInternal.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetInternal.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheetInternal.setBackgroundResource(R.drawable.dialog_bottom_top_corner_rounded)

            bottomSheetDialog.show()
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Unlike the other methods this one has no catch, so a view missing from dialog_error or a
     * failed show reaches the caller. The title stays hidden unless it is non-blank, a blank
     * message leaves the layout's own text, and a blank button label becomes Ok. For example,
     * showErrorDialog(null, "Network error", "") shows no title, that message and an Ok button.
     */
    fun showErrorDialog(title: String?, ErrorMessage: String, btnTxt: String?) {
        val bottomSheetDialog =
            BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_error, null)
        bottomSheetDialog.setContentView(view)

        val textViewTitle = view.findViewById<TextView>(R.id.tvErrorTitle)
        val textViewMsg = view.findViewById<TextView>(R.id.tvErrorMessage)
        val btnDismiss = view.findViewById<Button>(R.id.btDismiss)

        textViewTitle.visibility = View.GONE
        if (!PPCommonFunction().isBlankOrNull(title)) {
            textViewTitle.visibility = View.VISIBLE
            textViewTitle.text = title.toString()
        }

        if (!PPCommonFunction().isBlankOrNull(ErrorMessage)) {
            textViewMsg.text = ErrorMessage
        }

        if (!PPCommonFunction().isBlankOrNull(btnTxt)) {
            btnDismiss.text = btnTxt!!
        } else {
            btnDismiss.text = "Ok"
        }

        btnDismiss.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        val bottomSheetInternal = (view.parent as? View)!!
        val behavior = BottomSheetBehavior.from(bottomSheetInternal)
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        bottomSheetInternal.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetInternal.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheetInternal.setBackgroundResource(R.drawable.dialog_bottom_top_corner_rounded)

        bottomSheetDialog.show()
    }

}
