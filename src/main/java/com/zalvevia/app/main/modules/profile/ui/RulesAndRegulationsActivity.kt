/*
 * Shows a rules and regulations web page under a custom toolbar whose back icon finishes the
 * activity. onCreate must run its steps in order. The progressBar and webView fields are lateinit
 * and are assigned only by the setup methods, so loading before them would throw. The progress bar
 * appears when loading starts, and the chrome client hides it once progress reaches 100.
 */
package com.zalvevia.app.main.modules.profile.ui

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
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityRulesAndRegulationsBinding

class RulesAndRegulationsActivity : AppCompatActivity() {

    lateinit var binding: ActivityRulesAndRegulationsBinding
    lateinit var progressBar: ProgressBar
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and sets it as the content view in one step; binding then exposes
        // the web view and progress bar used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rules_and_regulations)
        setupToolBar()
        setupProgressBar(binding)
        setupWebView(binding.webView)
        // Loads a fixed page address. This must come after setupWebView, which assigns the webView
        // field used here.
        loadRulesAndRegs("https://www.sample-app.example/rules-and-regulations")
        binding.executePendingBindings()

    }

    private fun setupToolBar() {
        // With DISPLAY_SHOW_CUSTOM as the only option, the default title and up arrow are dropped,
        // leaving just the custom layout.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)
        // back_icon comes from the custom bar layout, so this lookup depends on setCustomView
        // having run just before.
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            finish()
        }
    }

    private fun loadRulesAndRegs(url: String) {
        showProgressBar()
        webView.visibility = View.VISIBLE
        webView.loadUrl(url)
    }

    private fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    private fun setupProgressBar(binding: ActivityRulesAndRegulationsBinding) {
        progressBar = binding.progressbar
        // Starts hidden; showProgressBar reveals it when a load begins.
        progressBar.visibility = View.GONE
    }


    private fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }


    private fun setupWebView(webView: WebView) {
        // Stays hidden until loadRulesAndRegs makes it visible.
        webView.visibility = View.GONE
        webView.settings.javaScriptEnabled = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.webChromeClient = object : WebChromeClient() {
            // Falls back to the launcher icon when no default poster is available
            override fun getDefaultVideoPoster(): Bitmap? {
                var result = super.getDefaultVideoPoster()
                if (result == null) {
                    result = BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_launcher_foreground)
                }
                return result
            }


            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only the final value hides the bar. Values such as 40 or 80 leave it showing.
                if (newProgress == 100) {
                    hideProgressBar()
                }
            }
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webView.webViewClient = WebViewClient()

        // The field is assigned only after configuration, so loadRulesAndRegs always uses the
        // configured instance.
        this.webView = webView
    }

}
