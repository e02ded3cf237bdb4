/*
 * Displays one HmiPost received as an intent extra, together with its comments, in a recycler
 * backed by ViewHmiPostViewModel. onCreate inflates the binding, hands the comment widget,
 * recycler and swipe container to the base class, and builds the view model from the intent. It
 * then wires the toolbar and adapter, both of which use that view model. While alive, the activity
 * is registered with App under a per-instance key so that login changes reload the page. A missing
 * mode extra counts as "online", and only that mode shows the share icon.
 */
package com.zalvevia.app.main.modules.hmi.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityViewHmiPostBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.modules.comment.ui.BaseCommentEnabledActivity
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.SignInClickListener
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.hmi.adapter.ViewHmiPostRecyclerViewAdapter
import com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel
import io.github.rockerhieu.emojiconize.Emojiconize

/**
 * Extra key for the post; setupViewModel reads it, and gotoSimilarPost writes it.
 */
const val hmiPostkey = "hmiPostKey"

/**
 * Extra key for the display mode; both readers fall back to "online" when it is absent.
 */
const val mode = "mode"

class ViewHmiPostActivity: BaseCommentEnabledActivity(), ViewHmiPostView, SignInClickListener, AuthenticationListener {

    lateinit var binding: ActivityViewHmiPostBinding
    lateinit var viewModel: ViewHmiPostViewModel
    /**
     * Built from this instance's identity hash, so the key used in onDestroy matches the one
     * registered here.
     */
    private val listenerKey = "view-hmi-post-" + System.identityHashCode(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it is set up before any layout is inflated.
        Emojiconize.activity(this).go()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_hmi_post)
        initialize(binding.commentWidget, binding.mainRecyclerView, binding.swipeContainer)
        setupViewModel()
        setupToolBar()
        // Must follow setupViewModel, because the adapter receives the view model.
        super.setupCommentEnabledRecycler(ViewHmiPostRecyclerViewAdapter(viewModel, application as App))
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    override fun disableCommentWidget() {
        binding.commentWidget.visibility = View.GONE
    }

    override fun gotoSimilarPost(hmiPost: HmiPost) {
        // Opens a new copy of this activity without a mode extra, so the similar post always opens
        // in "online" mode.
        openActivity(ViewHmiPostActivity::class.java) { putSerializable(hmiPostkey, hmiPost) }
    }

    override fun createHmiPost() {
        openActivity(CreateHmiPostActivity::class.java)
    }

    private fun setupViewModel(){
        // Throws if the extra is missing or is not an HmiPost.
        val hmiPost: HmiPost = intent.getSerializableExtra(hmiPostkey) as HmiPost
        val viewInterface = this
        // A mode extra that is not a String passes here but fails at the cast inside create().
        val currentMode = intent.getSerializableExtra(mode) ?: "online"
        // BaseActivity clears the store on a configuration change, so create() runs again with
        // the recreated activity and its captured values.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel =
                ViewHmiPostViewModel(viewInterface, hmiPost, currentMode as String, application as App)
        }))[ViewHmiPostViewModel::class.java]
        super.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // This runs on every onCreate.
        viewModel.initialize()
        (application as App).registerListener(listenerKey, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as App).deregisterListener(listenerKey)
    }

    /**
     * Reloads on both sign-in and sign-out.
     */
    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        viewModel.reloadPage()
    }

    private fun setupToolBar(){
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)
        val backIcon: ImageView = findViewById(R.id.back_icon)
        val shareIcon: ImageView = findViewById(R.id.share_icon)
        val currentMode = intent.getSerializableExtra(mode) ?: "online"
        // For example, a mode of "offline" hides the share icon, while an absent mode shows it.
        shareIcon.visibility = if(currentMode == "online") View.VISIBLE else View.GONE
        shareIcon.setOnClickListener {
            viewModel.sharePost()
        }
        backIcon.setOnClickListener {
            finish()
        }
    }
}
