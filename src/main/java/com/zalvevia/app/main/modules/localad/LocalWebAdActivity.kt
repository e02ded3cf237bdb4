/*
 * Shows a web page whose URL arrives as an intent extra under localAdKey. onCreate inflates the
 * layout and swaps the action bar for a custom bar whose back icon finishes the activity. It then
 * shows the progress bar and hands the URL to the WebView setup, which enables JavaScript and
 * starts loading. The bar stays visible until the chrome client reports full progress.
 */
package com.zalvevia.app.main.modules.localad

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.ActionBar

import com.zalvevia.app.R
import com.zalvevia.app.main.modules.commons.ui.BaseActivity

/**
 * Intent extra key under which the caller puts the URL string that setupView reads back.
 */
const val localAdKey = "LOCAL_AD_KEY"
class LocalWebAdActivity : BaseActivity() {

    lateinit var progressBar: ProgressBar
    lateinit var webView: WebView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_local_web_ad)
        setupToolBar()
        setupView()
    }

    private fun setupView() {
        val localAdURL = intent.getStringExtra(localAdKey)

        val webView = findViewById<WebView>(R.id.web_view)
        // progressBar is lateinit, so it must be assigned here before showProgressBar touches it.
        progressBar = findViewById<ProgressBar>(R.id.progressbar)
        showProgressBar()

        // The non-null assertion throws if the intent lacks the localAdKey extra, so callers must
        // always supply it.
        setupWebView(webView, localAdURL!!)
    }

    private fun setupToolBar() {
        supportActionBar?.run {
            this.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            this.setDisplayShowCustomEnabled(true)
            this.setCustomView(R.layout.simple_bar_with_back_icon)
        }

        findViewById<ImageView>(R.id.back_icon).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    private fun setupWebView(webView : WebView, localAdURL: String) {

        val webSettings: WebSettings = webView.getSettings()
        webSettings.javaScriptEnabled = true
        webView.getSettings().setPluginState(WebSettings.PluginState.ON)

        webView.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                // When the platform gives no default poster, the launcher foreground drawable is
                // decoded instead, so video elements still get a placeholder bitmap.
                return if (super.getDefaultVideoPoster() == null) {
                    BitmapFactory.decodeResource(
                        applicationContext.resources,
                        R.drawable.ic_launcher_foreground
                    )
                } else super.getDefaultVideoPoster()
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only a report of exactly 100 hides the bar; lower progress values leave it
                // visible.
                if (newProgress == 100) hideProgressBar()
            }
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.webViewClient = WebViewClient()

        webView.loadUrl(localAdURL)
        this.webView = webView
    }

    private fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }


}
