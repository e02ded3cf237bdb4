/*
 * Hosts the screen for writing a new story. It inflates the data-bound layout, sets up a custom
 * toolbar whose back icon closes the screen, and gets a CreateHmiViewModel built with this
 * activity as its CreateHmiPostView. The share button passes the title and body text to the view
 * model. The view callbacks implemented here show field errors, switch the progress overlay and
 * share button, or open the pending posts list.
 */
package com.zalvevia.app.main.modules.hmi.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityCreateHmiPostBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.hmi.vm.CreateHmiViewModel

class CreateHmiPostActivity: BaseActivity(), CreateHmiPostView {


    private lateinit var binding: ActivityCreateHmiPostBinding
    private lateinit var viewModel: CreateHmiViewModel




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_hmi_post)
        setupToolBar()
        // Must run before the next line: reading the lateinit viewModel before it is assigned
        // throws.
        setupViewModel()
        binding.viewModel = viewModel
        // Applies the new viewModel binding now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun clearFieldError() {
        binding.hmiPostTitle.error = null
        binding.body.error = null
    }

    override fun setTitleFieldError(error: String) {
        binding.hmiPostTitle.error = error
    }

    override fun setBodyFieldError(error: String) {
        binding.body.error = error
    }

    override fun toggleLoadingState(isLoading: Boolean) {
        binding.progressHolder.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Disabling the button while loading blocks repeat submissions of the same post.
        binding.shareStoryBtn.isEnabled = !isLoading
    }

    override fun closeAndGoToPendingHmiPosts() {
        openActivity(MyHmiPostActivity::class.java) {
            putSerializable("mode", "pending")
        }
        // Finishing removes the form from the back stack, so Back from the pending list does not
        // return to it.
        finish()
    }


    private fun setupViewModel() {
        // Inside the anonymous object below, this would mean that object, so the activity is
        // captured here.
        val view = this
        // The provider keeps one instance per activity scope, so create() runs only when none is
        // stored yet.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return CreateHmiViewModel(view , application as App)
            }
        })).get(CreateHmiViewModel::class.java)

        binding.shareStoryBtn.setOnClickListener {
            // Hides the keyboard before submitting.
            hideKeyboard()
            viewModel.createPost(binding.hmiPostTitle.text.toString(), binding.body.text.toString())
        }
        binding.lifecycleOwner = this
    }


    private fun setupToolBar(){
        supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar?.setDisplayShowCustomEnabled(true)
        // The back_icon and title lookups below only find views after this custom layout is set.
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)
        val backIcon = findViewById<ImageView>(R.id.back_icon)
        val title = findViewById<TextView>(R.id.title)
        title.visibility = View.VISIBLE
        title.text = getString(R.string.share_your_story)

        backIcon.setOnClickListener {
            finish()
        }
    }


}
