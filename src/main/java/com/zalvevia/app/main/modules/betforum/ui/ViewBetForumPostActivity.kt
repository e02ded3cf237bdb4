/*
 * Shows one bet forum post and its comments, driven by a view model built from the post and mode
 * carried in the launching intent. onCreate binds the layout and hands the comment widget,
 * recycler and swipe container to the base class. It then builds the view model before the toolbar
 * and adapter, which use it. Each instance registers with the App as a login listener under its
 * own key, reloads the page on every login change and deregisters in onDestroy.
 */
package com.zalvevia.app.main.modules.betforum.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityViewBetForumPostBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.modules.betforum.adapter.ViewBetForumPostRecyclerViewAdapter
import com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel
import com.zalvevia.app.main.modules.comment.ui.BaseCommentEnabledActivity
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.SignInClickListener
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import io.github.rockerhieu.emojiconize.Emojiconize

class ViewBetForumPostActivity : BaseCommentEnabledActivity(), ViewBetForumPostView,
    SignInClickListener, AuthenticationListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        Emojiconize.activity(this).go()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_bet_forum_post)
        initialize(binding.commentWidget, binding.mainRecyclerView, binding.swipeContainer)
        setupViewModel()
        setupToolBar()
        // The adapter receives viewModel when it is constructed, so setupViewModel must already
        // have run; reading the lateinit field earlier throws
        // UninitializedPropertyAccessException.
        setupCommentEnabledRecycler(ViewBetForumPostRecyclerViewAdapter(viewModel, application as App))
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    override fun disableCommentWidget() {
        binding.commentWidget.visibility = View.GONE
    }

    override fun gotoSimilarPost(betForumPost: BetForumPost) {
        // Opens another instance of this screen with the similar post under the key setupViewModel
        // reads; no mode is added here, so the new screen falls back to "online".
        openActivity(ViewBetForumPostActivity::class.java) {
            putSerializable("betForumPostKey", betForumPost)
        }
    }

    override fun createBetForumPost() {
        openActivity(CreateBetForumPostActivity::class.java)
    }

    private fun setupViewModel() {
        // The launching intent must carry a BetForumPost under this key; if it is missing, the
        // cast throws.
        val betForumPost = intent.getSerializableExtra("betForumPostKey") as BetForumPost
        // A missing mode defaults to "online"; the cast in create requires any supplied value to
        // be a String.
        val mode = intent.getSerializableExtra("mode") ?: "online"

        // The factory runs only when no ViewModel is stored for this activity; BaseActivity clears
        // the store on a configuration change, so a recreated activity builds its own.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory.build(object : ViewModelConstructor {
                override fun create(): ViewModel =
                    ViewBetForumPostViewModel(
                        this@ViewBetForumPostActivity,
                        betForumPost,
                        mode as String,
                        application as App
                    )
            })
        ).get(ViewBetForumPostViewModel::class.java)

        super.setViewModel(viewModel)
        binding.lifecycleOwner = this
        viewModel.initialize()
        (application as App).registerListener(listenerKey, this)
    }

    /**
     * Clears the listener registered under this instance's listenerKey in setupViewModel.
     */
    override fun onDestroy() {
        super.onDestroy()
        (application as App).deregisterListener(listenerKey)
    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        // Reloads on both login and logout.
        viewModel.reloadPage()
    }

    private fun setupToolBar() {
        supportActionBar?.apply {
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            setDisplayShowCustomEnabled(true)
            setCustomView(R.layout.simple_bar_with_back_icon)
        }

        val backIcon = findViewById<ImageView>(R.id.back_icon)
        val shareIcon = findViewById<ImageView>(R.id.share_icon)
        val mode = intent.getSerializableExtra("mode") ?: "online"

        // For example, mode "offline" hides sharing, and a missing mode shows it.
        shareIcon.visibility = if (mode == "online") View.VISIBLE else View.GONE

        shareIcon.setOnClickListener {
            viewModel.sharePost()
        }

        backIcon.setOnClickListener {
            finish()
        }
    }

    lateinit var binding: ActivityViewBetForumPostBinding
    lateinit var viewModel: ViewBetForumPostViewModel
    /**
     * Uses the identity hash so stacked instances, such as one opened by gotoSimilarPost, register
     * under different keys.
     */
    private val listenerKey = "view-bet-forum-post-" + System.identityHashCode(this)
}
