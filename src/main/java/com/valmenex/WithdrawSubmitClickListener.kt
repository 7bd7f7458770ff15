/*
 * Validates the account value typed into the withdrawal bottom sheet and, when it is valid,
 * submits the withdrawal for the chosen payout. Inputs arrive through Ref holders that are read at
 * click time, so the listener sees values set after it was created. Mode "1" is checked against
 * the shared mobile pattern, and other modes against the payout's own regex. Failures show an
 * error dialog, and the sheet is dismissed once validation finishes.
 */
package com.valmenex

import android.os.SystemClock
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import earn.prizepoll.android.app.Activity.WithdrawalTypeListActivity
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPResponse.WithdrawTypeListResponse.Payout
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

internal class WithdrawSubmitClickListener(private val activity: WithdrawalTypeListActivity, private val checkMode: Ref.ObjectRef<String>,
    private val inputField: Ref.ObjectRef<EditText>,
    private val position: Int,
    val dialog: Ref.ObjectRef<BottomSheetDialog>,
    private val payoutList: Ref.ObjectRef<List<Payout>>,
    private val fieldName: Ref.ObjectRef<String>) : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            // Ignore repeated clicks within one second
            if (SystemClock.elapsedRealtime() - activity.lastActionTime < 1000) return
            // The time is stamped before validation, so a rejected input also starts the
            // one-second window.
            activity.lastActionTime = SystemClock.elapsedRealtime()
            // The labelled run block lets each successful branch leave with return@submit and
            // still reach the final dismiss.
            run submit@{
                // Mode "1" expects a 10-character input matching the mobile pattern
                if ((checkMode.element == "1") &&
                    (inputField.element.text.toString()
                        .trim { it <= ' ' }).length == 10
                ) {
                    // A 10-character input that fails this pattern falls through. The next branch
                    // needs a mode other than "1", so the input ends in the invalid-field error.
                    val pattern =
                        PPCommonFunction().mobilePattern
                    val matcher = pattern.matcher(inputField.element.getText().toString().trim { it <= ' ' })
                    if (matcher.matches()) {

                        dialog.element!!.dismiss()
                        PPCommonFunction()
                        if (PPCommonFunction.isNetworkConnected(activity)) {
                            activity.submitWithdrawal(
                                payoutList.element!![position].godId, payoutList.element!![position].REDDEType,
                                payoutList.element!![position].rEDDETitle, inputField.element.getText()
                                    .toString().trim { it <= ' ' }
                            )
                        } else PPCommonDialog(activity).showInfoDialog()
                        return@submit
                    }
                }
                // The whole trimmed input must match the payout's regex, because Pattern.matches
                // anchors both ends.
                if ((checkMode.element != "1") && Pattern.matches(
                        payoutList.element!![position].rEDDERegxPatten,
                        inputField.element.getText().toString().trim { it <= ' ' }
                    )
                ) {
                    dialog.element!!.dismiss()
                    PPCommonFunction()
                    if (PPCommonFunction.isNetworkConnected(activity)) {
                        activity.submitWithdrawal(
                            payoutList.element!![position].godId, payoutList.element!![position].REDDEType,
                            payoutList.element!![position].rEDDETitle, inputField.element.getText()
                                .toString().trim { it <= ' ' }
                        )
                    } else PPCommonDialog(activity).showInfoDialog()
                    return@submit
                }
                // Example: mode "1" with "12345" skips both branches and, being non-empty, gets
                // "<fieldName> is Invalid!".
                if ((inputField.element.getText().toString().trim { it <= ' ' }).length == 0) {
                    PPCommonDialog(activity).showErrorDialog(
                        "", "Filed is Empty, Please enter something.", ""
                    )
                } else PPCommonDialog(activity).showErrorDialog(
                    "", fieldName.element + " is Invalid!", ""
                )
            }
            // Runs after every branch of the block, so on success the sheet is dismissed a second
            // time.
            dialog.element!!.dismiss()
        } catch (e: Exception) {
        }
    }
}
