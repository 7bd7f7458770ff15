/*
 * Handles item clicks for several screens through one Function1, with selector choosing the
 * behaviour and host and payload changing type to match. Selector 0 has a GiveAwayActivity host
 * and a GiveAwayResponse payload. Selectors 1 and 2 have a list of WithdrawTypeList as host and a
 * WalletActivity or WithdrawalTypeActivity as payload. Any other selector has a
 * WithdrawalTypeListActivity host and a Ref.ObjectRef holding a list of Payout. In every branch p1
 * is the clicked position. Each branch checks the network before navigating or opening a sheet,
 * and shows the info dialog when offline.
 */
package com.valmenex

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import earn.prizepoll.android.app.Activity.GiveAwayActivity
import earn.prizepoll.android.app.Activity.WalletActivity
import earn.prizepoll.android.app.Activity.WithdrawalTypeActivity
import earn.prizepoll.android.app.Activity.WithdrawalTypeListActivity
import earn.prizepoll.android.app.Adapter.EarnMoreCoinAdapter
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.GiveAwayResponse.GiveAwayResponse
import earn.prizepoll.android.app.PPResponse.HomeResponse.EarnMoreCoins
import earn.prizepoll.android.app.PPResponse.WithdrawTypeListResponse.Payout
import earn.prizepoll.android.app.PPResponse.WithdrawTypeResponse.WithdrawTypeList
import earn.prizepoll.android.app.R

import kotlin.jvm.internal.Ref

// Item click handler shared by several screens; selector picks which screen's behaviour runs.
class ItemClickAction(
    @JvmField val selector: Int,
    @JvmField val host: Any?,
    @JvmField val payload: Any?,
) : Function1<Any?, Any> {
    /**
     * Every path returns Unit. A p1 that is not an Int, or a host or payload of the wrong type for
     * the selector, makes the cast throw. Casts outside a try propagate to the caller.
     */
    override fun invoke(p1: Any?): Any {
        when (selector) {
            0 -> {
                // This cast runs before the one-second check, so a wrong payload type throws even
                // on a click that would be ignored.
                val response = payload as GiveAwayResponse
                val pos = p1 as Int
                // Ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - (host as GiveAwayActivity).timestamp >= 1000L) {
                    // The host's timestamp is set before the network check, so an offline click
                    // also starts the one-second window. For example, a click at 5000 ms lets a
                    // click at 5600 ms be skipped (600 < 1000), while one at 6100 ms runs.
                    host.timestamp = SystemClock.elapsedRealtime()
                    try {
                        // A position outside digitalplatforms throws inside the try and is
                        // swallowed by the catch below, so nothing opens.
                        val sliderURL = response.digitalplatforms[pos].sliderURL
                        if (PPCommonFunction.isNetworkConnected(host)) {
                            // ACTION_VIEW with the parsed URL leaves it to whichever installed app
                            // handles that URI.
                            val browse = Intent(Intent.ACTION_VIEW, Uri.parse(sliderURL))
                            host.startActivity(browse)
                        } else {
                            PPCommonDialog(host).showInfoDialog()
                        }
                    } catch (e: Exception) {
                    }
                }
                return Unit
            }
            1 -> {
                val position = p1 as Int
                // Selector 1 has no one-second check, so every click is acted on.
                val list = host as List<*>
                // The list lookup is outside the try, so an out-of-range position throws to the
                // caller rather than being swallowed.
                val widType = (list[position] as WithdrawTypeList).widType
                val widTitle = (list[position] as WithdrawTypeList).widTitle
                val widActive = (list[position] as WithdrawTypeList).widActive
                // The payload activity is the context for the network check, the toast and
                // starting the next screen.
                val activity = payload as WalletActivity
                try {
                    if (widType != widType) {
                        return Unit
                    }
                    // Only a widActive of exactly "1" opens the list. Any other value, including
                    // null, shows the toast.
                    if (widActive == "1") {
                        if (PPCommonFunction.isNetworkConnected(activity)) {
                            // The type and title travel to the list screen under the
                            // "Withdrawal_Type" and "Withdrawal_Type_title" extras.
                            activity.startActivity(Intent(activity, WithdrawalTypeListActivity::class.java).putExtra("Withdrawal_Type", widType).putExtra("Withdrawal_Type_title", widTitle))
                        } else {
                            PPCommonDialog(activity).showInfoDialog()
                        }
                    } else {
                        Toast.makeText(activity, "Coming Soon.", Toast.LENGTH_SHORT).show()
                    }
                } catch (e2: Exception) {
                }
                return Unit
            }
            // Selector 2 gives the same outcomes as selector 1 for a WithdrawalTypeActivity, using
            // early returns instead of nested branches. Like selector 1, it has no one-second
            // check.
            2 -> {
                val position2 = p1 as Int
                val list2 = host as List<*>
                val widType = (list2[position2] as WithdrawTypeList).widType
                val widTitle = (list2[position2] as WithdrawTypeList).widTitle
                val widActive = (list2[position2] as WithdrawTypeList).widActive
                val activity = payload as WithdrawalTypeActivity
                try {
                    if (widType != widType) {
                        return Unit
                    }
                    // As in selector 1, only the exact string "1" continues. Null or any other
                    // value shows the toast and stops.
                    if (widActive != "1") {
                        Toast.makeText(activity, "Coming Soon.", Toast.LENGTH_SHORT).show()
                        return Unit
                    }
                    // Only when connected does the list screen open with the same two extras.
                    // Otherwise it falls through to the info dialog.
                    if (PPCommonFunction.isNetworkConnected(activity)) {
                        activity.startActivity(Intent(activity, WithdrawalTypeListActivity::class.java).putExtra("Withdrawal_Type", widType).putExtra("Withdrawal_Type_title", widTitle))
                        return Unit
                    }
                    PPCommonDialog(activity).showInfoDialog()
                    return Unit
                } catch (ignored: Exception) {
                }
                return Unit
            }
            else -> {
                // This branch runs for every selector other than 0, 1 and 2.
                val REDDEPosition = p1 as Int
                // Ignore repeated clicks within one second
                if (SystemClock.elapsedRealtime() - (host as WithdrawalTypeListActivity).lastActionTime >= 1000L) {
                    host.lastActionTime = SystemClock.elapsedRealtime()
                    // The type and hint are wrapped in Ref.ObjectRef holders and handed to the
                    // submit listener as holders rather than plain strings.
                    val REDDEType3 = Ref.ObjectRef<String>()
                    // The payload cast and the list index sit outside any try, so a wrong type or
                    // an invalid position throws to the caller.
                    REDDEType3.element = (payload as Ref.ObjectRef<List<Payout>>).element[REDDEPosition].REDDEType
                    val REDDEIcon = payload.element[REDDEPosition].REDDEIcon
                    val REDDELable = payload.element[REDDEPosition].REDDELable
                    val REDDEHintName = Ref.ObjectRef<String>()
                    REDDEHintName.element = payload.element[REDDEPosition].REDDEHintName
                    val REDDEMinPoint = payload.element[REDDEPosition].REDDEMinPoint
                    val REDDEAmount = payload.element[REDDEPosition].REDDEAmount
                    if (PPCommonFunction.isNetworkConnected(host)) {
                        // Both values are parsed as decimal integers, and an equal count
                        // qualifies. With a minimum of "500", a stored "750" opens the withdraw
                        // sheet and "300" opens the earn-more sheet. A non-numeric value throws
                        // here, outside both try blocks.
                        if (Integer.parseInt(REDDEMinPoint) <= Integer.parseInt(PPPreferences().getEarningCoin())) {
                            try {
                                val bottomSheetDialog = Ref.ObjectRef<BottomSheetDialog>()
                                // This builds the withdraw-input sheet, themed with
                                // AppBottomSheetDialogTheme.
                                bottomSheetDialog.element = BottomSheetDialog(host, R.style.AppBottomSheetDialogTheme)
                                val viewBottomSheet = LayoutInflater.from(host).inflate(R.layout.pp_bottom_sheet_withdraw_input, null)
                                bottomSheetDialog.element.setContentView(viewBottomSheet)
                                val inputText = Ref.ObjectRef<EditText>()
                                // Views are looked up on the dialog after setContentView. A
                                // missing id makes its cast throw, and the catch below returns
                                // without showing the sheet.
                                val redeemImage = bottomSheetDialog.element.findViewById<View>(R.id.imgRedeem) as ImageView
                                val textViewAmount = bottomSheetDialog.element.findViewById<View>(R.id.txtSheetTitle) as TextView
                                val redeemTitle = bottomSheetDialog.element.findViewById<View>(R.id.txtRedeemLabel) as TextView
                                val withdraw_by = bottomSheetDialog.element.findViewById<View>(R.id.withdrawBy)!!
                                inputText.element = bottomSheetDialog.element.findViewById<View>(R.id.inputAccount) as EditText
                                val closeDialog = bottomSheetDialog.element.findViewById<View>(R.id.btnCloseWithdraw) as Button
                                val submitButton = bottomSheetDialog.element.findViewById<View>(R.id.btnSubmitWithdraw) as Button
                                // Label and "withdraw by" start visible and are hidden only when
                                // the label is blank or null.
                                redeemTitle.visibility = View.VISIBLE
                                withdraw_by.visibility = View.VISIBLE
                                // Glide loads the payout icon into the image view asynchronously,
                                // so the sheet can appear before the icon does.
                                Glide.with(host).load(REDDEIcon).into(redeemImage)
                                textViewAmount.text = REDDEAmount
                                if (PPCommonFunction.isBlankOrNull(REDDELable)) {
                                    redeemTitle.visibility = View.GONE
                                    withdraw_by.visibility = View.GONE
                                    // The email-address variation is used when there is no
                                    // label, and the number class when a label is shown.
                                    inputText.element!!.setRawInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                                } else {
                                    inputText.element!!.setRawInputType(InputType.TYPE_CLASS_NUMBER)
                                    redeemTitle.text = REDDELable
                                }
                                // The hint comes from the same holder that is passed to the submit
                                // listener.
                                inputText.element!!.hint = REDDEHintName.element
                                // The submit listener receives the host, the type and hint
                                // holders, the input holder, the position, the dialog holder and
                                // the payout list holder.
                                submitButton.setOnClickListener(WithdrawSubmitClickListener(host, REDDEType3, inputText, REDDEPosition, bottomSheetDialog, payload, REDDEHintName))
                                // The close button's listener receives the dialog holder and the
                                // constant 13.
                                closeDialog.setOnClickListener(DismissDialogClickListener(bottomSheetDialog, 13))
                                // The inflated view has a parent only after setContentView.
                                // BottomSheetBehavior.from needs that parent to carry a
                                // BottomSheetBehavior and throws otherwise, which the catch turns
                                // into a silent return.
                                val parent = viewBottomSheet.getParent() as View
                                val behavior = BottomSheetBehavior.from(parent)
                                val layoutParams = parent.getLayoutParams()
                                // Automatic peek height with STATE_EXPANDED opens the sheet fully
                                // expanded, and isHideable lets it be swiped away.
                                behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                                behavior.isHideable = true
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                                // The sheet spans the full width and sizes its height to its
                                // content.
                                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                parent.setBackgroundResource(R.drawable.bg_bottom_sheet_common)
                                // show is called last, after listeners, behaviour and layout are
                                // configured.
                                bottomSheetDialog.element.show()
                            } catch (e10: Exception) {
                                return Unit
                            }
                        } else {
                            // The not-enough-coins path fills an earn-more sheet from the host's
                            // homeResponse.
                            val commonDialog = PPCommonDialog(host)
                            val earnPointScreenNumber = host.homeResponse.earnpointscreennumber
                            val earnPointUrl = host.homeResponse.earnpointUrl
                            val earnPointOfferID = host.homeResponse.earnpointOfferID
                            val earnPointTitle = host.homeResponse.earnpointtitle
                            val earnPointEventName = host.homeResponse.earnpointEventName
                            val earnPointID = host.homeResponse.earnpointId
                            val earnPointPhotos = host.homeResponse.earnpointPhotos
                            val earnPointText = host.homeResponse.earnpointText
                            val earnPointBtnName = host.homeResponse.earnpointBtnName
                            // These reads are outside the try below, so a failure here propagates
                            // instead of being swallowed.
                            val earnMoreCoinsArrayList: ArrayList<EarnMoreCoins> = host.homeResponse.earnMoreCoins
                            val earnMoreCoinsAdapterColumn = host.homeResponse.earnMoreCoinsGridSpan
                            try {
                                val bottomSheetDialogs = Ref.ObjectRef<BottomSheetDialog>()
                                bottomSheetDialogs.element = BottomSheetDialog(host, R.style.AppBottomSheetDialogTheme)
                                val viewBottomSheetDialog = LayoutInflater.from(host).inflate(R.layout.pp_bottom_sheet_earn_more, null)
                                bottomSheetDialogs.element.setContentView(viewBottomSheetDialog)
                                val notEnoughCoinsDialogButton = bottomSheetDialogs.element.findViewById<View>(R.id.btnEarnMore) as Button
                                val notEnoughCoinsDialogTitleHeader = bottomSheetDialogs.element.findViewById<View>(R.id.txtSheetTitle) as TextView
                                val earnMoreCoinsRecyclerView = bottomSheetDialogs.element.findViewById<View>(R.id.earnMoreRecycler) as RecyclerView
                                val lableEarnMoreCoins = bottomSheetDialogs.element.findViewById<View>(R.id.labelEarnMore) as LinearLayout
                                // The earn-more label starts hidden and becomes visible only when
                                // the list has entries.
                                lableEarnMoreCoins.setVisibility(View.GONE)
                                if (!earnMoreCoinsArrayList.isEmpty()) {
                                    lableEarnMoreCoins.visibility = View.VISIBLE
                                    // The column count is parsed from text, so "3" gives a
                                    // three-column grid. A non-numeric value throws inside the
                                    // try, and the sheet is then not shown.
                                    earnMoreCoinsRecyclerView.setLayoutManager(GridLayoutManager(host, Integer.parseInt(earnMoreCoinsAdapterColumn)))
                                    // Grid item clicks go to an OfferRedirectHandler built from
                                    // the same list and the shared common dialog.
                                    earnMoreCoinsRecyclerView.setAdapter(EarnMoreCoinAdapter(host, earnMoreCoinsArrayList, OfferRedirectHandler(earnMoreCoinsArrayList, commonDialog, 0)))
                                } else {
                                    lableEarnMoreCoins.visibility = View.GONE
                                }
                                // Blank or null server text falls back to a fixed message. The
                                // button label below follows the same rule.
                                if (!PPCommonFunction.isBlankOrNull(earnPointText)) {
                                    notEnoughCoinsDialogTitleHeader.setText(earnPointText)
                                } else {
                                    notEnoughCoinsDialogTitleHeader.setText("you don't have enough Coins to withdraw. Earn more Coins and then try again.")
                                }
                                if (!PPCommonFunction.isBlankOrNull(earnPointBtnName)) {
                                    notEnoughCoinsDialogButton.setText(earnPointBtnName)
                                } else {
                                    notEnoughCoinsDialogButton.setText("Earn More Coins")
                                }
                                // The button's listener gets the sheet holder, every earn-point
                                // field read above and the common dialog.
                                notEnoughCoinsDialogButton.setOnClickListener(RedirectClickListener(bottomSheetDialogs, earnPointScreenNumber, earnPointOfferID, earnPointUrl, earnPointPhotos, earnPointEventName, earnPointTitle, earnPointID, commonDialog))
                                val parent2 = viewBottomSheetDialog.getParent() as View
                                val behavior2 = BottomSheetBehavior.from(parent2)
                                val layoutParams2 = parent2.getLayoutParams()
                                behavior2.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                                behavior2.isHideable = true
                                behavior2.state = BottomSheetBehavior.STATE_EXPANDED
                                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT
                                layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                parent2.setBackgroundResource(R.drawable.bg_bottom_sheet_common)
                                // Only once all views, listeners and layout are set is the sheet
                                // shown.
                                bottomSheetDialogs.element.show()
                                return Unit
                            } catch (e9: Exception) {
                                return Unit
                            }
                        }
                    } else {
                        // Offline, the info dialog replaces either sheet, and the one-second
                        // window has already started.
                        PPCommonDialog(host).showInfoDialog()
                    }
                }
                return Unit
            }
        }
    }
}
