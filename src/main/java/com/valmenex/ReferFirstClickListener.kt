/*
 * Handles a share-button click for FragmentReferFirst: it ignores repeats within one second and
 * checks connectivity. It then either shares the four message values through the fragment or shows
 * the info dialog. The four values are held in Ref.ObjectRef boxes, so the share reads each box's
 * element at click time. The debounce timestamp lives on the fragment, so all listeners built for
 * the same fragment share one window.
 */
package com.valmenex

import android.os.SystemClock
import android.view.View
import earn.prizepoll.android.app.Fragment.FragmentReferFirst
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import kotlin.jvm.internal.Ref

/**
 * Share-button listener. action only chooses the value written to PPCommonFunction.shareTarget
 * before sharing: actions 0 and else write "0", action 1 writes "2", and action 2 writes "1".
 */
class ReferFirstClickListener(
    val fragment: FragmentReferFirst,
    val shareMessageRef: Ref.ObjectRef<*>,
    val shareImageRef: Ref.ObjectRef<*>,
    val shareMessageWhatsAppRef: Ref.ObjectRef<*>,
    val shareMessageTelegramRef: Ref.ObjectRef<*>,
    val action: Int
) : View.OnClickListener {

    /** The fragment hands over the four share values as they are; they are boxed here. */
    constructor(fragment: FragmentReferFirst, shareMessage: String?, shareImage: String?, shareMessageWhatsApp: String?, shareMessageTelegram: String?, action: Int) :
            this(fragment, box(shareMessage), box(shareImage), box(shareMessageWhatsApp), box(shareMessageTelegram), action)

    companion object {
        // Wraps a possibly null string in a new box; a null is kept here and only fails later at
        // the String casts in onClick.
        private fun box(value: String?): Ref.ObjectRef<String?> {
            val ref = Ref.ObjectRef<String?>()
            ref.element = value
            return ref
        }
    }

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // elapsedRealtime is monotonic, so changing the wall clock does not defeat the
                // guard. Example: a last click at 5000 ms and now 5600 ms give 600 < 1000, so the
                // click is dropped and lastClickTime stays 5000.
                if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000L) return
                // The timestamp is updated before the network check, so an offline tap also starts
                // a new one-second window.
                fragment.lastClickTime = SystemClock.elapsedRealtime()
                PPCommonFunction()
                if (PPCommonFunction.isNetworkConnected(fragment.requireActivity())) {
                    // shareTarget is set on PPCommonFunction, not on the fragment, just before
                    // shareToApps is called.
                    PPCommonFunction.shareTarget = "0"
                    // Each as String throws if its box holds null, and by then shareTarget has
                    // already been written.
                    fragment.shareToApps(
                        shareMessageRef.element as String,
                        shareImageRef.element as String,
                        shareMessageWhatsAppRef.element as String,
                        shareMessageTelegramRef.element as String
                    )
                } else {
                    // requireActivity throws if the fragment is no longer attached, both here and
                    // in the network check above.
                    PPCommonDialog(fragment.requireActivity()).showInfoDialog()
                }
            }

            // The four branches are copies apart from the shareTarget value, so a change to the
            // debounce, the network check or the share call has to be made in each.
            1 -> {
                if (android.os.SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000L) return
                fragment.lastClickTime = android.os.SystemClock.elapsedRealtime()
                PPCommonFunction()
                if (PPCommonFunction.isNetworkConnected(fragment.requireActivity())) {
                    PPCommonFunction.shareTarget = "2"
                    fragment.shareToApps(
                        shareMessageRef.element as String,
                        shareImageRef.element as String,
                        shareMessageWhatsAppRef.element as String,
                        shareMessageTelegramRef.element as String
                    )
                } else {
                    PPCommonDialog(fragment.requireActivity()).showInfoDialog()
                }
            }

            2 -> {
                if (android.os.SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000L) return
                fragment.lastClickTime = android.os.SystemClock.elapsedRealtime()
                PPCommonFunction()
                if (PPCommonFunction.isNetworkConnected(fragment.requireActivity())) {
                    PPCommonFunction.shareTarget = "1"
                    fragment.shareToApps(
                        shareMessageRef.element as String,
                        shareImageRef.element as String,
                        shareMessageWhatsAppRef.element as String,
                        shareMessageTelegramRef.element as String
                    )
                } else {
                    PPCommonDialog(fragment.requireActivity()).showInfoDialog()
                }
            }

            else -> {
                if (android.os.SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000L) return
                fragment.lastClickTime = android.os.SystemClock.elapsedRealtime()
                PPCommonFunction()
                if (PPCommonFunction.isNetworkConnected(fragment.requireActivity())) {
                    PPCommonFunction.shareTarget = "0"
                    fragment.shareToApps(
                        shareMessageRef.element as String,
                        shareImageRef.element as String,
                        shareMessageWhatsAppRef.element as String,
                        shareMessageTelegramRef.element as String
                    )
                } else {
                    PPCommonDialog(fragment.requireActivity()).showInfoDialog()
                }
            }
        }
    }
}
