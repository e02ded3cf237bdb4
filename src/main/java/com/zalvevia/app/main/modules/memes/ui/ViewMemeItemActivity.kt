/*
 * Shows one meme with its comments. onCreate binds the layout, passes the comment widget, list and
 * swipe container to the comment-enabled base, then builds a ViewMemeViewModel from the intent's
 * meme and a recycler adapter over it. While set up, the activity is registered with App under
 * "view-meme" and removed in onDestroy. Any login state change in between reloads the page through
 * the view model.
 */
package com.zalvevia.app.main.modules.memes.ui

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityViewMemeItemBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.modules.comment.ui.BaseCommentEnabledActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.SignInClickListener
import com.zalvevia.app.main.modules.memes.adapter.ViewMemeRecyclerViewAdapter
import com.zalvevia.app.main.modules.memes.model.ZalveViaMeme
import com.zalvevia.app.main.modules.memes.vm.ViewMemeViewModel

/**
 * Intent extra key whose value must be a serializable ZalveViaMeme.
 */
internal const val memekey = "MEME_KEY"

class ViewMemeItemActivity : BaseCommentEnabledActivity(), ViewMemeItemView, SignInClickListener, AuthenticationListener {
    /**
     * App calls this through the listener registered in setupViewModel, so logging in or out
     * refetches the page for the new state.
     */
    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        viewModel.reloadPage()
    }

    /**
     * Removes the same "view-meme" key registered in setupViewModel, so App stops calling back
     * into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (application as App).deregisterListener("view-meme")
    }

    lateinit var binding: ActivityViewMemeItemBinding
    lateinit var viewModel: ViewMemeViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_view_meme_item)
        setupToolBar()
        // Runs before setupViewModel, so the base already holds the views when the view model is
        // handed over.
        initialize(binding.commentWidget, binding.mainRecyclerView, binding.swipeContainer)
        // Must come before the adapter and binding below, because both read the lateinit
        // viewModel, which throws if read unset.
        setupViewModel()
        setupCommentEnabledRecycler(ViewMemeRecyclerViewAdapter(viewModel, this.application as App))
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }

    private fun setupViewModel() {
        // The launching intent must carry a ZalveViaMeme under memekey. A missing extra fails
        // this non-null cast and crashes.
        val meme: ZalveViaMeme =
            intent.getSerializableExtra(memekey) as ZalveViaMeme
        // BaseActivity clears the store on configuration changes, so the ViewModel does not hold a
        // destroyed activity. The factory only runs when none exists yet.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory.build(object : ViewModelConstructor {
                override fun create(): ViewModel =
                    ViewMemeViewModel(this@ViewMemeItemActivity, meme, application as App)
            }))
            .get(ViewMemeViewModel::class.java)
        super.setViewModel(viewModel)
        // Lets the layout's bindings observe LiveData on this activity's lifecycle.
        binding.lifecycleOwner = this
        viewModel.initialize()
        (this.application as App).registerListener("view-meme", this)
    }

    private fun setupToolBar() {
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        // Replaces the default title with a custom layout, so titleImageView below exists only
        // after this call.
        supportActionBar?.setCustomView(R.layout.custom_clickable_title)
        val titleImageView = findViewById<ImageView>(R.id.titleImageView)
        // Tapping the title image closes this screen.
        titleImageView.setOnClickListener { finish() }
    }
}
