/*
 * Shows one video post: a YouTube player plus a comment-enabled list, driven by a ViewVideoPostVM
 * built from the YoutubeVideo passed in the intent. onCreate must bind the layout, set up the base
 * comment machinery, build the view model, then create the adapter and the player, because each
 * step reads what the one before it set. The view model calls back through ViewVideoPostView,
 * while the player reports fullscreen changes that set the orientation and redirect the back key.
 * Login changes reach the activity through a listener registered on App and reload the page.
 */
package com.zalvevia.app.main.modules.videos.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityViewVideoPostBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.modules.comment.ui.BaseCommentEnabledActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.SignInClickListener
import com.zalvevia.app.main.modules.videos.adapter.ViewVideoPostRecyclerViewAdapter
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.vm.ViewVideoPostVM
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragment
import io.github.rockerhieu.emojiconize.Emojiconize

/**
 * Intent extra key under which callers pass the YoutubeVideo this screen shows; setupViewModel
 * reads it.
 */
const val videoPostKey = "VIDEO_POST"

class ViewVideoPostActivity : BaseCommentEnabledActivity(), ViewVideoPostView, SignInClickListener, YouTubePlayer.OnFullscreenListener,
    AuthenticationListener {
    lateinit var adapter: ViewVideoPostRecyclerViewAdapter
    lateinit var viewModel: ViewVideoPostVM
    lateinit var binding: ActivityViewVideoPostBinding
    /**
     * Null until the player fragment reports a successful initialization; it is never set on
     * failure.
     */
    private var youtubePlayer: YouTubePlayer? = null
    /**
     * Changed only by onFullscreen; onBackPressed reads it to leave fullscreen instead of closing
     * the screen.
     */
    private var videoIsFullScreen: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so it is in place before the layout is
        // inflated.
        Emojiconize.activity(this).go()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_video_post )
        setupToolBar()
        initialize(binding.commentWidget, binding.mainRecyclerView, binding.swipeContainer)
        // Must follow binding and initialize: setupViewModel writes to binding, the adapter below
        // needs viewModel, and the player reads viewModel.youtubeVideo.
        setupViewModel()
        adapter = ViewVideoPostRecyclerViewAdapter(viewModel, application as App, supportFragmentManager, this)
        setupCommentEnabledRecycler(adapter)

        binding.viewModel = this.viewModel
        initializeYoutubePlayer()

        binding.lifecycleOwner = this
        binding.executePendingBindings()
    }

    override fun onFullscreen(fullscreen: Boolean) {
        videoIsFullScreen = fullscreen
        // Entering fullscreen locks landscape, and leaving it locks portrait rather than restoring
        // any earlier orientation.
        requestedOrientation = if (fullscreen ) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onBackPressed() {
        // Back only asks the adapter to exit fullscreen; the flag stays set until
        // onFullscreen(false) arrives.
        if (videoIsFullScreen){
           adapter.exitVideoFullScreen()
        }
        else super.onBackPressed()
    }


    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        // Reached through the listener registered on App in setupViewModel, so any login or logout
        // reloads the whole page.
        viewModel.reloadPage()
    }


    override fun updateMeta(source: String, postedOn: String) {
        binding.videoSource.text = source
        binding.postedTime.text = postedOn
    }

    private fun setupViewModel() {
        // The non-null cast throws unless the intent carries a YoutubeVideo under videoPostKey.
        val youtubeVideo = intent.getSerializableExtra(videoPostKey) as YoutubeVideo
        // Captured because inside the object expression below, this refers to the anonymous
        // constructor, not the activity.
        val viewInterface = this
        // The factory runs only when no view model is stored yet; BaseActivity clears the store on
        // a configuration change, so a recreated activity builds its own.
        viewModel = ViewModelProviders
            .of( this, ViewModelFactory.build(object : ViewModelConstructor{
                override fun create(): ViewModel {
                    return ViewVideoPostVM( viewInterface, youtubeVideo, application as App)
                }
            }) )[ViewVideoPostVM::class.java]
        super.setViewModel(viewModel)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this
        // The App listener registered next uses the key "view-video", which onDestroy repeats to
        // deregister.
        viewModel.initialize()
        (application as App).registerListener("view-video", this)
    }


    private fun initializeYoutubePlayer() {
        // Captured for the same reason as in setupViewModel: inside the listener object, this is
        // not the activity.
        val onFullscreenListener: YouTubePlayer.OnFullscreenListener = this
        // The non-null cast requires the layout to hold a YouTubePlayerSupportFragment with this
        // id.
        val fragment = supportFragmentManager.findFragmentById(R.id.youtube_player_fragment) as YouTubePlayerSupportFragment
        val youtubeVideo = viewModel.youtubeVideo
        fragment.initialize(
            "YOUR_YOUTUBE_API_KEY",
            object: YouTubePlayer.OnInitializedListener {
                override fun onInitializationSuccess(
                    provider: YouTubePlayer.Provider,
                    player: YouTubePlayer,
                    wasRestored: Boolean
                ) {
                    // Set on both the fresh and the restored path, so fullscreen changes always
                    // reach onFullscreen.
                    player.setOnFullscreenListener(onFullscreenListener)
                    // A fresh player gets the default style and loads the video by id; a restored
                    // one keeps its state and is only stored.
                    if (!wasRestored) {
                        youtubePlayer = player
                        youtubePlayer?.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                        youtubePlayer?.loadVideo(youtubeVideo.youtubeVideoId);
                    } else {
                        youtubePlayer = player
                    }
                }

                override fun onInitializationFailure(
                    provider: YouTubePlayer.Provider,
                    result: YouTubeInitializationResult
                ) {
                    // Failure is only logged; youtubePlayer stays null and no video plays.
                    Log.e("TAG", "Youtube Player View initialization failed")
                }
            });
    }


    override fun onDestroy() {
        // Deregisters with the same "view-video" key used in setupViewModel.
        super.onDestroy()
        (application as App).deregisterListener("view-video")
    }

    private fun setupToolBar() {
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)
        // The back icon lives in the custom bar layout, so this lookup must follow setCustomView;
        // finish bypasses onBackPressed and its fullscreen handling.
        findViewById<ImageView>(R.id.back_icon).setOnClickListener {
            this.finish()
        }
    }

}
