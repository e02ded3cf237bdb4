/*
 * Shows the bet forum feed. onCreate sets up the custom toolbar first, so that the add icon exists
 * before the view model step attaches its click listener. It then sets up swipe refresh and the
 * view model, and builds the recycler last because the adapter takes the view model. The activity
 * is also the view that the view model calls back into to navigate, toggle the refresh spinner,
 * redraw the list or arm paging. Login changes from the App listener trigger a refresh.
 */
package com.zalvevia.app.main.modules.betforum.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityBetForumHomeBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.modules.betforum.adapter.BetForumRecyclerAdapter
import com.zalvevia.app.main.modules.betforum.vm.BetForumHomeVM
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost

/**
 * Extras key under which viewBetForumPost hands the serialized post to the viewing screen.
 */
const val betForumPostKey = "betForumPostKey"

class BetForumHomeActivity : BaseActivity(), BetForumHomeView, AuthenticationListener {

  private lateinit var binding: ActivityBetForumHomeBinding
  private lateinit var viewModel: BetForumHomeVM
  private lateinit var swipeRefreshLayout: SwipeRefreshLayout
  /**
   * A new listener is built on each addScrollListener call, and this field keeps the current one
   * so that it can be removed later.
   */
  private lateinit var scrollListener: RecyclerView.OnScrollListener

  private var betForumRecyclerAdapter: BetForumRecyclerAdapter? = null
  private lateinit var recyclerView: RecyclerView
  private var newIcon: ImageView? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_bet_forum_home)
    setupToolBar()
    setupSwipeRefresh()
    setupViewModel()

    newIcon?.setOnClickListener {
      viewModel.createPost()
    }

    binding.executePendingBindings()
    // Runs after setupViewModel because the adapter is constructed with viewModel.
    setupRecycler(binding.betForumRecycler)
  }

  private fun setupSwipeRefresh() {
    swipeRefreshLayout = binding.swipeContainer
    swipeRefreshLayout.setOnRefreshListener {
      viewModel.refresh()
    }
  }

  override fun gotoCreatePost() {
    openActivity(CreateBetForumPostActivity::class.java)
  }

  override fun viewBetForumPost(betForumPost: BetForumPost) {
    openActivity(ViewBetForumPostActivity::class.java) {
      putSerializable(betForumPostKey, betForumPost)
    }
  }

  override fun toggleSwipeLoading(isLoading: Boolean) {
    // Drives the pull-to-refresh spinner, which the view model switches on and off around loads.
    swipeRefreshLayout.isRefreshing = isLoading
  }

  override fun addScrollListener() {
    // Removing the previous listener first stops repeated calls from stacking several paging
    // listeners.
    if (::scrollListener.isInitialized) recyclerView.removeOnScrollListener(scrollListener)
    // Loads the next page once the last item is visible, then detaches itself
    scrollListener = object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // This check runs on every scroll state change, including the settle to idle, not on each
        // scrolled pixel.
        val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager
        val lastTotalPosition = layoutManager.itemCount
        // The +1 turns the index into a count. For example, with 20 items and the last visible
        // index at 19, both sides equal 20, so the next page loads.
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition() + 1

        if (lastTotalPosition == lastVisiblePosition) {
          viewModel.loadMoreFeedItems()
          // Detaching allows one page request per arming, so the view model must call
          // addScrollListener again to page further.
          recyclerView.removeOnScrollListener(scrollListener)
        }
      }
    }

    recyclerView.addOnScrollListener(scrollListener)
  }

  private fun setupRecycler(recyclerView: RecyclerView) {
    betForumRecyclerAdapter = BetForumRecyclerAdapter(viewModel, application as App)
    recyclerView.adapter = betForumRecyclerAdapter
    recyclerView.layoutManager = LinearLayoutManager(this)
    this.recyclerView = recyclerView

    reloadBetForumPosts()
  }

  override fun reloadBetForumPosts() {
    // Redraws the whole list, and does nothing until setupRecycler has created the adapter.
    betForumRecyclerAdapter?.notifyDataSetChanged()
  }

  private fun setupViewModel() {
    val betForumHomeView: BetForumHomeView = this
    // The factory's create builds the view model with this activity as its view and the App
    // instance.
    viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
      override fun create(): ViewModel {
        return BetForumHomeVM(betForumHomeView, this@BetForumHomeActivity.application as App)
      }
    })).get(BetForumHomeVM::class.java)

    // Called on every onCreate, so each new activity instance initializes the view model.
    viewModel.initialize()

    newIcon?.setOnClickListener {
      viewModel.createPost()
    }

    (application as App).registerListener("bet-forum-post", this)
  }

  override fun onLoginStateChanged(isLoggedIn: Boolean) {
    // Any change of login state, in or out, reloads the feed.
    viewModel.refresh()
  }

  private fun setupToolBar() {
    supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
    supportActionBar?.setDisplayShowCustomEnabled(true)
    supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)

    val backIcon = findViewById<ImageView>(R.id.back_icon)
    val title = findViewById<TextView>(R.id.title)
    // The toolbar's share icon slot is reused as the add-post button.
    newIcon = findViewById<ImageView>(R.id.share_icon)

    newIcon?.visibility = View.VISIBLE
    newIcon?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.add_hmi_icon))

    title.visibility = View.VISIBLE
    title.text = getString(R.string.bet_forum)

    backIcon.setOnClickListener { finish() }
  }
}
