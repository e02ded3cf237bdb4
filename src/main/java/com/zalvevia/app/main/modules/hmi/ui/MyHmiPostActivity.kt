/*
 * Shows the posts of the MY_POSTS stream in a swipe-to-refresh list, with a custom toolbar that
 * holds a title and a back button. The activity passes itself to HmiViewModel and implements that
 * view's callbacks for redrawing the list, showing the refresh spinner, arming paging and opening
 * a post. Paging uses a scroll listener that fires once and stays detached until addScrollListener
 * is called again.
 */
package com.zalvevia.app.main.modules.hmi.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zalvevia.app.R
import com.zalvevia.app.databinding.FragmentHmiBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.PostStreamFragment
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.hmi.adapter.HmiPostRecyclerAdapter
import com.zalvevia.app.main.modules.hmi.vm.HmiStreamType
import com.zalvevia.app.main.modules.hmi.vm.HmiViewModel

class MyHmiPostActivity: BaseActivity(), HmiView,
    PostStreamFragment {
    private lateinit var binding: FragmentHmiBinding
    private lateinit var viewModel: HmiViewModel
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    lateinit var recyclerView: RecyclerView
    private var hmiPostRecyclerAdapter: HmiPostRecyclerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before anything below reads swipeContainer or hmiRecycler from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_hmi)
        swipeRefreshLayout = binding.swipeContainer

        setupToolBar()
        // This must run before setupRecycler, because the adapter is built with viewModel and
        // reading the lateinit field earlier would throw.
        setupViewModel()
        setupRecycler(binding.hmiRecycler)
        // Pulling to refresh only asks the view model to refresh; the spinner is turned off
        // through toggleSwipeLoading.
        swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
    }

    override fun gotoCreatePost() {
        openActivity(CreateHmiPostActivity::class.java)
    }

    private fun getMyHmiPostTitle(): String {
        val mode = intent.getSerializableExtra("mode")
        // The extra is compared with "pending". A missing extra comes back as null, which fails
        // the test, so it gives an empty title, as does any other mode.
        return if (mode == "pending") "My HMI Posts" else ""
    }

    private fun setupViewModel() {
        // The factory is only used when no HmiViewModel exists yet for this activity. BaseActivity
        // clears the store on a configuration change, so a recreated activity builds its own.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create() = HmiViewModel(this@MyHmiPostActivity, application as App, HmiStreamType.MY_POSTS)
        })).get(HmiViewModel::class.java)
        // initialize runs on every onCreate, including when the provider hands back a view model
        // that already exists.
        viewModel.initialize()
    }

    private fun setupRecycler(recyclerView: RecyclerView) {
        hmiPostRecyclerAdapter = HmiPostRecyclerAdapter(viewModel, application as App)
        recyclerView.adapter = hmiPostRecyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        this.recyclerView = recyclerView
        // The adapter is notified at once, so it shows whatever the view model holds, which may be
        // nothing yet.
        reloadHmiPosts()
    }

    override fun reloadHmiPosts() {
        // The safe call makes this a no-op when it is called before setupRecycler has built the
        // adapter.
        hmiPostRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }

    override fun addScrollListener() {
        // Removing the old listener first stops repeated calls from stacking listeners that would
        // each load the same next page.
        if (::scrollListener.isInitialized) recyclerView.removeOnScrollListener(scrollListener)
        // One-shot listener: loads the next page once the last item is visible, then detaches
        scrollListener = object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager
                // Checked on every scroll-state change. With 20 items and last visible position
                // 19, 19 + 1 equals 20, so the next page loads.
                if (layoutManager.itemCount == layoutManager.findLastVisibleItemPosition()+1) {
                    viewModel.loadMoreFeedItems()
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }

        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun viewHmiPost(hmiPost: HmiPost) {
        openActivity(ViewHmiPostActivity::class.java) {
            putSerializable("hmiPostKey", hmiPost)

            // Approved posts open with no mode extra, and unapproved ones are marked "offline".
            if (!hmiPost.approved) {
                putSerializable("mode", "offline")
            }
        }
    }

    override fun scrollToTopOfStream() {
        // Guarded because this can be called before setupRecycler has assigned the field.
        if (this::recyclerView.isInitialized) recyclerView.scrollToPosition(0)
    }

    private fun setupToolBar() {
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)

        // Both views come from the custom action bar layout set just above.
        val backIcon = findViewById<ImageView>(R.id.back_icon)
        val actionBarTitle = findViewById<TextView>(R.id.title)
        actionBarTitle.visibility = View.VISIBLE
        actionBarTitle.text = getMyHmiPostTitle()
        backIcon.setOnClickListener { v -> finish() }
    }
}
