/*
 * Shows one news feed item, passed serialized in the launching intent, with a comment list and a
 * web view for the item's source page. onCreate binds the layout, then sets up the toolbar,
 * progress bar and web view before the view model, because setupViewModel attaches listeners to
 * toolbar views and starts the model. The model drives the screen through the ReadNewsItemView
 * callbacks, switching between reader mode, where the web view is hidden, and external mode, where
 * it loads the post URL. The activity also registers with App as a login listener and reloads the
 * page on login changes. It tracks YouTube fullscreen to set orientation and handle back.
 */
package com.zalvevia.app.main.modules.gossip.ui

import android.content.pm.ActivityInfo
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
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityReadNewsItemBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.modules.comment.ui.BaseCommentEnabledActivity
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.gossip.adapter.NewsItemRecyclerViewAdapter
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.google.android.youtube.player.YouTubePlayer

import io.github.rockerhieu.emojiconize.Emojiconize

/**
 * Intent extra key for the serialized NewsFeedItem; gotoNewsFeedReader writes it and
 * setupViewModel reads it.
 */
const val newsFeedKey = "NEWS_FEED_KEY"

class ReadNewsItemActivity : BaseCommentEnabledActivity(), ReadNewsItemView,
    YouTubePlayer.OnFullscreenListener, AuthenticationListener {

    lateinit var progressBar : ProgressBar
    lateinit var binding : ActivityReadNewsItemBinding
    lateinit var viewModel: ReadNewsItemViewModel
    private lateinit var toggleReaderModeImageView: ImageView
    private lateinit var sourceTextView: TextView
    private lateinit var webView : WebView

    private var videoIsFullScreen = false
    private var newsItemRecyclerViewAdapter: NewsItemRecyclerViewAdapter? = null
    /**
     * Built from this instance's identity hash, so each open reader registers with App under its
     * own key and onDestroy removes the matching entry.
     */
    private val listenerKey = "read-news-" + System.identityHashCode(this)

    /**
     * Shows the error as a long toast; the activity stays open.
     */
    override fun showErrorAndClose(error: String) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so it is in place before any view is
        // inflated.
        Emojiconize.activity(this).go()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_read_news_item)
        setupToolBar();
        setupProgressBar(binding)
        setupWebView(binding.webView)


        initialize(binding.commentWidget, binding.mainRecyclerView, binding.swipeContainer)
        // Must follow setupToolBar and setupWebView, since it sets a click listener on
        // toggleReaderModeImageView and starts the view model, whose callbacks use webView.
        setupViewModel()

        // Built after setupViewModel because the adapter takes the view model.
        val adapter = NewsItemRecyclerViewAdapter(
            viewModel,
            supportFragmentManager,
            this,
            this,
            application as App
        )
        newsItemRecyclerViewAdapter = adapter
        setupCommentEnabledRecycler(adapter)


        binding.viewModel = viewModel
        binding.executePendingBindings()

    }

    override fun getAssets(): AssetManager {
        return resources.assets
    }

    /**
     * Opens another reader on top of this one, passing the item under newsFeedKey.
     */
    override fun gotoNewsFeedReader(newsFeedItem: NewsFeedItem) {
        openActivity(ReadNewsItemActivity::class.java) {
            putSerializable(newsFeedKey, newsFeedItem)
        }
    }

    /**
     * Invoked for the registration made in setupViewModel, so a login or logout reloads the page
     * content.
     */
    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        viewModel.reloadPage()
    }

    private fun setupProgressBar(binding: ActivityReadNewsItemBinding) {
        progressBar = binding.progressbar
        progressBar.visibility = View.GONE
    }

    override fun reloadSimilarFeedRecycler() {

    }

    /**
     * Does nothing if onCreate has not yet created the adapter.
     */
    override fun reloadRecyclerItemAt(position: Int) {
        newsItemRecyclerViewAdapter?.notifyItemChanged(position)
    }

    override fun onFullscreen(fullscreen: Boolean) {
        // Recorded so onBackPressed can leave video fullscreen instead of closing. Leaving
        // fullscreen always forces portrait, not the previous orientation.
        videoIsFullScreen = fullscreen
        if (fullscreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun setupWebView(webView: WebView) {
        // Hidden until toggleExternalMode shows it.
        webView.visibility = View.GONE
        webView.settings.javaScriptEnabled = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                // Falls back to the launcher foreground drawable when WebView supplies no default
                // poster.
                return if (super.getDefaultVideoPoster() == null) {
                    BitmapFactory.decodeResource(
                        applicationContext.resources,
                        R.drawable.ic_launcher_foreground
                    )
                } else {
                    super.getDefaultVideoPoster()
                }
            }
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // A progress of 100 means the page has loaded, which hides the bar that
                // toggleExternalMode showed.
                if (newProgress == 100) {
                    hideProgressBar()
                }
            }
        }
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        this.webView = webView;
    }

    private fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back during fullscreen video only exits fullscreen; the next back press closes the
        // activity.
        if (videoIsFullScreen)
            newsItemRecyclerViewAdapter?.exitVideoFullScreen()
        else
            super.onBackPressed()
    }

    private fun setupViewModel() {
        // The cast throws if the extra is missing or has another type, so every launcher must
        // supply it under newsFeedKey.
        val newsFeedItem = intent.getSerializableExtra(newsFeedKey) as NewsFeedItem
        val viewInterface = this
        // BaseActivity clears the store on a configuration change, so a recreated activity builds
        // its own model.
        viewModel =
            ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
                override fun create(): ViewModel {
                    return ReadNewsItemViewModel(viewInterface, newsFeedItem, (application as App))
                }
            })).get(ReadNewsItemViewModel::class.java)

        // Hands the same model to the comment-enabled base activity.
        super.setViewModel(viewModel)
        /* Setup listeners here */

        toggleReaderModeImageView.setOnClickListener {
            // Mode switching goes through the view model, which answers through toggleReaderMode
            // or toggleExternalMode.
            viewModel.switchReaderMode()

        }



        // Lets the binding observe LiveData with this activity's lifecycle before initialize runs.
        binding.lifecycleOwner = this
        viewModel.initialize()

        findViewById<ImageView>(R.id.share_icon).setOnClickListener {
            viewModel.sharePost()
        }

        (application as App).registerListener(listenerKey, this)

    }

    /**
     * Removes the listener registered under this instance's listenerKey in setupViewModel.
     */
    override fun onDestroy() {
        super.onDestroy()
        (application as App).deregisterListener(listenerKey)
    }

    private fun setupToolBar() {
        // Replaces the default title with a custom view. The findViewById calls below only find
        // its views after setCustomView inflates news_item_bar.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)

        supportActionBar?.setCustomView(R.layout.news_item_bar)
        sourceTextView = findViewById(R.id.current_reader_mode)
        toggleReaderModeImageView = findViewById(R.id.toggle_reader_mode_btn)


        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            // Calls finish directly, so this button skips the fullscreen handling in
            // onBackPressed.
            finish()
        }
    }



    override fun toggleExternalMode(src: String, postURL: String) {
        // The bar stays visible until onProgressChanged reports 100.
        showProgressBar()
        webView.visibility = View.VISIBLE;
        webView.loadUrl(postURL)

        // The toolbar label shows the source name while the page is open.
        sourceTextView.text = src

        toggleReaderModeImageView.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.reader_mode_off)
        )


    }

    override fun toggleReaderMode() {
        // Hides the web view and progress bar; nothing here stops or clears the page already
        // loaded.
        hideProgressBar()
        webView.visibility = View.GONE;
        sourceTextView.text = getString(R.string.reader_mode)

        toggleReaderModeImageView.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.reader_mode_on)
        )
    }
}
