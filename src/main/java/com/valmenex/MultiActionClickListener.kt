/*
 * Routes a tap to one of several screens, choosing the action by kind and casting target to the
 * type that action needs. Kinds 0, 3, 8 and 9 go back, and kind 2 opens the referral history. Kind
 * 1 copies a referral message behind a one-second tap guard, kind 6 closes the task's activities,
 * and kind 7 opens a mail app. Kind 4 stores device and app details in preferences, starts an
 * advertising-id task and an FCM token request, shows progress, then asks CredentialManager for a
 * sign-in credential. Kind 5 has no branch of its own, so it falls into the default, which expects
 * a melraFenMainActivity and reloads its web content.
 */
package com.valmenex

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Toast

import androidx.core.content.edit
import androidx.credentials.CredentialManager

import com.google.firebase.messaging.FirebaseMessaging

import earn.prizepoll.android.app.Activity.AdIdTask
import earn.prizepoll.android.app.Activity.CoinHistoryActivity
import earn.prizepoll.android.app.Activity.LeaderboardHistoryActivity
import earn.prizepoll.android.app.Activity.LoginActivity
import earn.prizepoll.android.app.Activity.LoginNowCallback
import earn.prizepoll.android.app.Activity.ReferHistoryActivity
import earn.prizepoll.android.app.Activity.WebviewActivity
import earn.prizepoll.android.app.Activity.WithdrawHistoryActivity
import earn.prizepoll.android.app.Adapter.RedeemHistoryAdapter
import earn.prizepoll.android.app.Fragment.FragmentReferFirst
import earn.prizepoll.android.app.Fragment.FragmentReferSecond
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.R

import io.melrafen.offerwall.ui.melraFenMainActivity

import java.util.concurrent.Executors

import kotlin.jvm.internal.Ref

/**
 * The type of target depends on kind, and a mismatch throws ClassCastException. Kinds 0 to 9 are
 * listed, and any other value treats target as melraFenMainActivity.
 */
class MultiActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as CoinHistoryActivity).onBackPressed()
            1 -> {
                val fragment = target as FragmentReferFirst
                // elapsedRealtime counts from boot and ignores wall-clock changes, so changing the
                // time setting cannot distort the gap. For example, taps 800 ms apart copy once,
                // and taps 1200 ms apart copy twice.
                val now = SystemClock.elapsedRealtime()
                // ignore taps within one second of the previous one
                if (now - fragment.lastClickTime >= 1000) {
                    fragment.lastClickTime = SystemClock.elapsedRealtime()
                    // run only evaluates its block with a fresh PPCommonFunction as receiver, so
                    // ctx is simply the fragment's activity.
                    val ctx = PPCommonFunction().run { fragment.requireActivity() }
                    // The message joins the app name, the literal " Referral Code : " and
                    // referResponse.referralCode, giving text such as "MyApp Referral Code :
                    // ABC123".
                    val msg = "${fragment.requireActivity().getString(R.string.app_name)} Referral Code : ${fragment.referResponse.referralCode}"
                    // If the clipboard call throws, the stack trace is printed and no toast
                    // appears.
                    try {
                        val clip = ClipData.newPlainText("Copied Text", msg)
                        (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(clip)
                        Toast.makeText(ctx, "Copied!", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                val ctx = (target as FragmentReferSecond).requireActivity()
                // The `as` cast on the line above smart-casts target, so startActivity is called
                // on the fragment itself.
                target.startActivity(Intent(ctx, ReferHistoryActivity::class.java))
            }
            3 -> {
                (target as LeaderboardHistoryActivity).onBackPressed()
            }
            4 -> {
                val model = PPCommonFunction().run { Build.MODEL }
                // The androidx edit {} extension applies each change without committing
                // synchronously, and each value goes under its own preference key.
                PPPreferences().preferences.edit { putString("DeviceName", model) }
                val ver = PPCommonFunction().run { Build.VERSION.RELEASE }
                PPPreferences().preferences.edit { putString("DeviceVersion", ver) }
                target as LoginActivity
                val versionName = PPCommonFunction().run {
                    // Flags 0 fetch this app's own package info, so versionName is the installed
                    // app's version.
                    target.packageManager.getPackageInfo(target.packageName, 0).versionName
                }
                PPPreferences().preferences.edit { putString("AppVersion", versionName) }
                // The holder starts as an empty string and is handed to AdIdTask, so the task and
                // this code share the same element.
                val adIdRef = Ref.ObjectRef<String>()
                adIdRef.element = ""
                AdIdTask(target, adIdRef).execute()
                FirebaseMessaging.getInstance().token.addOnCompleteListener(TypedCallbackAdapter(6))
                // Progress is shown before the credential request starts.
                target.progres.show()
                val credentialManager = CredentialManager.create(target)
                // getCredentialAsync delivers its result on this executor, so LoginNowCallback
                // runs on a background thread, not the main thread.
                val executor = Executors.newSingleThreadExecutor()
                val cancellationSignal = CancellationSignal()
                // The `!!` throws NullPointerException if credentialRequest is still null, so the
                // activity must build it before this button can be tapped.
                val request = target.credentialRequest!!
                credentialManager.getCredentialAsync(target, request, cancellationSignal, executor, LoginNowCallback(target))
            }
            // finishAffinity finishes the dialog's activity and every activity below it in the
            // same task that shares its affinity.
            6 -> (target as PPCommonDialog).activity.finishAffinity()
            7 -> {
                target as RedeemHistoryAdapter
                // When offline, an info dialog is shown instead of the mail intent.
                if (PPCommonFunction().run { PPCommonFunction.isNetworkConnected(target.activity) }) {
                    val gmail = PPCommonFunction().run {
                        PPPreferences().preferences.getString("ConsoleGmailId")
                    }
                    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                        // The mailto address comes from the ConsoleGmailId preference, and the
                        // subject and body are fixed.
                        data = Uri.parse("mailto:$gmail")
                        putExtra(Intent.EXTRA_SUBJECT, "Inquiry")
                        putExtra(Intent.EXTRA_TEXT, "Hello, I would like to ask about...")
                        // setPackage limits the intent to the Gmail app, so startActivity throws
                        // ActivityNotFoundException when that app is not installed.
                        setPackage("com.google.android.gm")
                    }
                    target.activity.startActivity(emailIntent)
                } else {
                    PPCommonDialog(target.activity).showInfoDialog()
                }
            }
            8 -> (target as WebviewActivity).onBackPressed()
            9 -> (target as WithdrawHistoryActivity).onBackPressed()
            else -> {
                target as melraFenMainActivity
                // The placeholder is shown and the content is hidden while the page reloads.
                target.binding.placeholderLayout.visibility = View.VISIBLE
                target.binding.contentLayout.visibility = View.GONE
                // This needs a Looper on the calling thread, and click handlers run on the main
                // thread. The runnable fires after 1000 ms, while the cache clear and
                // checkInternetAndLoadContent() run at once.
                Handler(Looper.myLooper()!!).postDelayed(MainActivityUiTask(target, 0), 1000)
                // Passing true also removes disk-cached files, not only the in-memory cache.
                target.binding.webView.clearCache(true)
                target.checkInternetAndLoadContent()
            }
        }
    }
}
