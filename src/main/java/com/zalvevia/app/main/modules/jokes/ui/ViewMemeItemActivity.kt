/*
 * Shows one joke, passed in the intent under memekey, with its comment list, a share icon and a
 * back icon in a custom action bar. onCreate runs in a fixed order: it inflates the layout, sets
 * up the toolbar so shareIcon exists, and hands the comment widgets to the base class. It then
 * builds the view model and only after that creates the adapter, which needs both. The activity
 * registers with App as a login listener under "view-meme" and deregisters in onDestroy, and any
 * login change reloads the page.
 */
package com.zalvevia.app.main.modules.jokes.ui

import android.os.Bundle
import android.view.View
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
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.SignInClickListener
import com.zalvevia.app.main.modules.jokes.adapter.ViewMemeRecyclerViewAdapter
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.jokes.vm.ViewMemeViewModel
import io.github.rockerhieu.emojiconize.Emojiconize

/**
 * Intent extra key under which callers put the ZalveViaJoke that setupViewModel reads back.
 */
const val memekey = "MEME_KEY"

/**
 * Acts as the ViewMemeItemView the view model calls back into, and as the AuthenticationListener
 * that App notifies.
 */
class ViewMemeItemActivity : BaseCommentEnabledActivity(), ViewMemeItemView, SignInClickListener, AuthenticationListener {
    override fun disableCommentWidget() {
        // GONE also frees the widget's layout space, so the list can take its place.
        binding.commentWidget.visibility = View.GONE
    }

    override fun gotoCreatePost() {
        openActivity(CreateJokesActivity::class.java)
    }

    /**
     * The three lateinit fields are assigned during onCreate, and any use before that throws.
     */
    lateinit var viewModel: ViewMemeViewModel
    lateinit var binding: ActivityViewMemeItemBinding
    /**
     * Set in setupToolBar and passed to the adapter, so setupToolBar must run before the adapter
     * is built.
     */
    lateinit var shareIcon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before setContentView inflates the layout.
        Emojiconize.activity(this)
                .go()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_meme_item)
        setupToolBar()
        // Gives the base class its comment widget, list and swipe container before the view model
        // exists.
        initialize(binding.commentWidget, binding.mainRecyclerView, binding.swipeContainer)
        setupViewModel()
        setupCommentEnabledRecycler(ViewMemeRecyclerViewAdapter(
                viewModel,
                shareIcon,
                application as App
        ))
        binding.viewModel = viewModel
        // Applies the viewModel binding at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    private fun setupViewModel() {
        // Throws if the extra is missing or is not a ZalveViaJoke, since the result is cast to a
        // non-null type.
        val zalveViaJoke = intent.getSerializableExtra(memekey) as ZalveViaJoke
        // Captured here because inside the anonymous ViewModelConstructor `this` would be that
        // object, not the activity.
        val viewInterface: ViewMemeItemView = this
        // With no "mode" extra this is "online"; a non-String extra makes the `as String` cast in
        // create() throw.
        val currentMode = intent.getSerializableExtra("mode") ?: "online"

        // The factory only runs when no ViewMemeViewModel is stored for this activity yet;
        // BaseActivity clears the store on a configuration change, so a recreated activity builds
        // its own.
        viewModel = ViewModelProviders.of(
                this,
                ViewModelFactory.build(object : ViewModelConstructor {
                    override fun create(): ViewModel {
                        return ViewMemeViewModel(
                                viewInterface,
                                zalveViaJoke,
                                currentMode as String,
                                this@ViewMemeItemActivity.application as App
                        )
                    }
                })
        ).get(ViewMemeViewModel::class.java)

        super.setViewModel(viewModel)
        // Lets LiveData used in the layout bindings update while the activity is active.
        binding.lifecycleOwner = this
        viewModel.initialize()

        (application as App).registerListener("view-meme", this)
    }

    override fun onDestroy() {
        super.onDestroy()
        (application as App).deregisterListener("view-meme")
    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        // Reloads whether the user logged in or out.
        viewModel.reloadPage()
    }

    private fun setupToolBar() {
        // The custom bar layout supplies the back_icon and share_icon views looked up just below.
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)

        val backIcon = findViewById<ImageView>(R.id.back_icon)
        shareIcon = findViewById(R.id.share_icon)

        // Sharing is only offered in online mode
        shareIcon.visibility = if (intent.getSerializableExtra("mode") ?: "online" == "online") View.VISIBLE else View.GONE

        backIcon.setOnClickListener {
            finish()
        }
    }
}
