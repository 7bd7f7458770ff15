/*
 * Shows a web page whose title and address arrive as the launching Intent's "Webview_title" and
 * "Webview_Url" extras. onCreate fills the shared companion binding and then calls webPageLoad.
 * webPageLoad installs a navigation client and a progress client and loads the address only when
 * the network check passes. Pulling down to refresh calls webPageLoad again with the same address.
 * The refresh spinner follows page progress and is cleared whenever there is no connection, and
 * onCreate must set the binding before any client callback reads it.
 */
package earn.prizepoll.android.app.Activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.databinding.ActivityWebviewBinding

class WebviewActivity : AppCompatActivity() {
    companion object{
        /**
         * Kept in the companion so the nested MyWebBrowser, which holds no reference to an outer
         * instance, can reach the refresh layout; each onCreate replaces it.
         */
        lateinit var binding: ActivityWebviewBinding
    }

    class MyWebBrowser : WebViewClient() {
        /**
         * Must be set before the first navigation, because the network check and the Toast both
         * need it; webPageLoad sets it right after constructing the client.
         */
        lateinit var activity: WebviewActivity

        // Keeps navigation inside the WebView while a connection is available
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (PPCommonFunction().isNetworkConnected(activity)) {
                view.loadUrl(url)
            } else {
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show()
                binding.webRefresh.setRefreshing(false)
            }
            // Returning true in both branches tells the WebView the host handled the URL, so when
            // offline the navigation is simply dropped.
            return true
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt", "SourceLockedOrientationActivity")
    fun webPageLoad(url: String?, activity: WebviewActivity) {
        // A new client is built on every load, including each swipe refresh.
        binding.webViewApp.webViewClient = MyWebBrowser().also { it.activity = activity }
        binding.webViewApp.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Any progress below 100 keeps the spinner on; for example 40 shows it and 100
                // hides it.
                if (newProgress != 100) binding.webRefresh.setRefreshing(true) else binding.webRefresh.setRefreshing(false)
            }
        }

        binding.webViewApp.getSettings().setLoadsImagesAutomatically(true)
        binding.webViewApp.getSettings().setJavaScriptEnabled(true)
        binding.webViewApp.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)

        // A missing "Webview_Url" extra makes url null, and the !! then throws.
        if (PPCommonFunction().isNetworkConnected(this)) binding.webViewApp.loadUrl(url!!) else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show()
            binding.webRefresh.setRefreshing(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Responsive spacing
        val statusBarHeight: Int =
            resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"))
        val params = binding.topHideView.layoutParams
        params.height = statusBarHeight
        binding.topHideView.setLayoutParams(params)

        window.setStatusBarColor(getColor(R.color.appBackground))
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding.headerTitle.isSelected = true

        val description: String? = intent.getStringExtra("Webview_title")
        binding.headerTitle.setText(description)

        val webUrl = intent.getStringExtra("Webview_Url")

        // The spinner is shown before the first load; the progress callback or the offline branch
        // clears it.
        binding.webRefresh.setRefreshing(true)
        webPageLoad(webUrl, this)

        binding.webRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            binding.webRefresh.setRefreshing(true)
            webPageLoad(webUrl, this)
        })

        binding.backBtn.setOnClickListener {
            super.onBackPressed()
        }
    }


}
