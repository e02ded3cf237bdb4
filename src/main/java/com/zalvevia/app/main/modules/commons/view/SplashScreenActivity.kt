/*
 * Launch screen that hands any push-message payload from its intent to SplashScreenVM, which
 * decides where to go through the SplashScreenView callbacks. Each item callback starts the
 * matching detail activity with the item as an extra and a flag for scrolling to comments, always
 * under POST_PUSH_MESSAGE_CODE. When such an activity returns, onActivityResult opens MainActivity
 * and finishes the splash, so the home screen follows the post the push pointed to. goToHomeScreen
 * is also part of the view contract, so the view model can skip straight to home.
 */
package com.zalvevia.app.main.modules.commons.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.zalvevia.app.R
import com.zalvevia.app.main.App
import com.zalvevia.app.main.MainActivity
import com.zalvevia.app.main.modules.betforum.ui.ViewBetForumPostActivity
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.vm.SplashScreenVM
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.gossip.ui.ReadNewsItemActivity
import com.zalvevia.app.main.modules.hmi.ui.ViewHmiPostActivity
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.jokes.ui.ViewMemeItemActivity
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.ui.ViewVideoPostActivity
import com.zalvevia.app.main.modules.wallet.ui.WalletHomeActivity

/**
 * Request code shared by every activity launched from here; onActivityResult reacts to this code
 * alone.
 */
const val POST_PUSH_MESSAGE_CODE = 903
/**
 * Intent extra telling a post screen whether to open already scrolled to its comment section.
 */
const val SCROLL_TO_COMMENT_SECTION_KEY = "SCROLL_TO_COMMENT_SECTION_KEY"

class SplashScreenActivity: AppCompatActivity(), SplashScreenView {

    private lateinit var progressHolder: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this runs even before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_splash)
        supportActionBar?.hide()

        progressHolder = findViewById(R.id.progress_holder)
        // Stays hidden until the view model calls toggleLoading(true).
        progressHolder.visibility = View.GONE

        // The view model is a local built directly with this view, not obtained from
        // ViewModelProvider. A recreated activity, for example after rotation, therefore builds a
        // new one and runs init again.
        val splashScreenVM = SplashScreenVM(this, application as App)
        splashScreenVM.init(getSubscriberDataMessage())
    }

    override fun toggleLoading(isLoading: Boolean) {
        progressHolder.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun getSubscriberDataMessage(): String? {
        // Returns null when the extra is absent, and init receives that null unchanged.
        return intent.getStringExtra("subscriberDataMessage")
    }

    //show post view activities

    override fun viewHmiPost(hmiPost: HmiPost, scrollToCommentSection: Boolean){
        val intent = Intent(this, ViewHmiPostActivity::class.java)
        // Each destination uses its own extra key, so these strings must match what the target
        // activity reads.
        intent.putExtra("hmiPostKey", hmiPost)
        intent.putExtra(SCROLL_TO_COMMENT_SECTION_KEY, scrollToCommentSection)
        startActivityForResult(intent, POST_PUSH_MESSAGE_CODE)
    }

    override fun gotoWalletHome(){
        // No extra is sent, but the shared request code still routes the user home when the wallet
        // screen closes.
        startActivityForResult(Intent(this, WalletHomeActivity::class.java), POST_PUSH_MESSAGE_CODE)
    }

    override fun viewBetForumPost(betForumPost: BetForumPost, scrollToCommentSection: Boolean){
        val intent = Intent(this, ViewBetForumPostActivity::class.java)
        intent.putExtra("betForumPostKey", betForumPost)
        intent.putExtra(SCROLL_TO_COMMENT_SECTION_KEY, scrollToCommentSection)
        startActivityForResult(intent, POST_PUSH_MESSAGE_CODE)
    }

    override fun gotoNewsFeedReader(newsFeedItem: NewsFeedItem, scrollToCommentSection: Boolean) {
        val intent = Intent(this, ReadNewsItemActivity::class.java)
        intent.putExtra("NEWS_FEED_KEY", newsFeedItem)
        intent.putExtra(SCROLL_TO_COMMENT_SECTION_KEY, scrollToCommentSection)
        startActivityForResult(intent, POST_PUSH_MESSAGE_CODE)
    }

    override fun viewVideoPost(youtubeVideo: YoutubeVideo, scrollToCommentSection: Boolean) {
        val intent = Intent(this, ViewVideoPostActivity::class.java)
        intent.putExtra("VIDEO_POST", youtubeVideo)
        intent.putExtra(SCROLL_TO_COMMENT_SECTION_KEY, scrollToCommentSection)
        startActivityForResult(intent, POST_PUSH_MESSAGE_CODE)
    }

    override fun viewMeme(zalveViaJoke: ZalveViaJoke, scrollToCommentSection: Boolean) {
        val intent = Intent(this, ViewMemeItemActivity::class.java)
        intent.putExtra("MEME_KEY", zalveViaJoke)
        intent.putExtra(SCROLL_TO_COMMENT_SECTION_KEY, scrollToCommentSection)
        startActivityForResult(intent, POST_PUSH_MESSAGE_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code passes only through super, with no navigation.
        if(requestCode == POST_PUSH_MESSAGE_CODE){
            goToHomeScreen()
        }
    }

    override fun goToHomeScreen(){
        openActivity(MainActivity::class.java)
        // Finishing removes the splash from the back stack, so Back from the home screen does not
        // return here.
        finish()
    }
}
