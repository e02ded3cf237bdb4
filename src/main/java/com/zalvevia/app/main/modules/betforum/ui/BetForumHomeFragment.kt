/*
 * Shows a pull-to-refresh, paged list of bet forum posts inside the host menu activity.
 * onCreateView builds the BetForumHomeVM through a factory that hands it this fragment as its
 * BetForumHomeView, then wires the adapter and refresh gesture to it. The view model calls back
 * through the view methods to navigate, toggle the spinner, redraw the list and re-arm paging.
 * Sharing, login prompts and ads go to the host activity cast to MainMenuView. setupViewModel must
 * run before setupRecycler because the adapter takes the view model.
 */
package com.zalvevia.app.main.modules.betforum.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityBetForumHomeBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.MainMenuView
import com.zalvevia.app.main.modules.betforum.adapter.BetForumRecyclerAdapter
import com.zalvevia.app.main.modules.betforum.vm.BetForumHomeVM
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.PostStreamFragment
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost

class BetForumHomeFragment : Fragment(), BetForumHomeView,
        AuthenticationListener, PostStreamFragment {

    private lateinit var viewModel: BetForumHomeVM

    private lateinit var mainMenuView: MainMenuView

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    lateinit var recyclerView: RecyclerView

    private var betForumRecyclerAdapter: BetForumRecyclerAdapter? = null

    private lateinit var scrollListener: RecyclerView.OnScrollListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ActivityBetForumHomeBinding>(inflater, R.layout.activity_bet_forum_home, container, false)
        swipeRefreshLayout = binding.swipeContainer
        setupViewModel()
        setupRecycler(binding.betForumRecycler)
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        return binding.root
    }


    override fun scrollToTopOfStream() {
        // This can be called before onCreateView assigns the recycler, and the check avoids an
        // UninitializedPropertyAccessException.
        if (::recyclerView.isInitialized) {
            recyclerView.scrollToPosition(0)
        }
    }

    override fun gotoCreatePost() {
        activity?.openActivity(CreateBetForumPostActivity::class.java)
    }

    override fun viewBetForumPost(betForumPost: BetForumPost) {
        // The post travels as a Serializable extra under "betForumPostKey", so the opened activity
        // must read that same key.
        activity?.openActivity(ViewBetForumPostActivity::class.java) {
            putSerializable("betForumPostKey", betForumPost)
        }
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }

    override fun addScrollListener() {
        // Removing the previous listener first keeps at most one paging listener attached, so
        // repeated calls cannot start several loads per scroll.
        if (::scrollListener.isInitialized) recyclerView.removeOnScrollListener(scrollListener)
        scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This cast relies on the LinearLayoutManager set in setupRecycler.
                val manager = recyclerView.layoutManager!! as LinearLayoutManager
                // Total Items in recycler view
                val itemCount = manager.itemCount
                // Last visible Item
                val lastVisiblePosition = manager.findLastVisibleItemPosition()
                // When last item is visible
                if (itemCount == lastVisiblePosition + 1) {
                    // For example, with 20 items, a last visible position of 19 gives 20 == 19 +
                    // 1, so one page is requested. The listener then detaches itself until
                    // addScrollListener is called again.
                    viewModel.loadMoreFeedItems()
                    // Remove the scroll listener
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun setupRecycler(recyclerView: RecyclerView) {
        // The cast to App throws if the fragment has no activity or the application is not App.
        betForumRecyclerAdapter = BetForumRecyclerAdapter(viewModel, activity?.application as App)
        recyclerView.adapter = betForumRecyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // This is kept in the field for scrollToTopOfStream and addScrollListener.
        this.recyclerView = recyclerView
        reloadBetForumPosts()
    }


    override fun reloadBetForumPosts() {
        // Before setupRecycler the adapter is null, so this call does nothing.
        betForumRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun sharePost(title: String, postUrl: String) {
        mainMenuView.sharePost(title, postUrl)
    }

    override fun showLoginDialog() {
        mainMenuView.showLoginDialog()
    }

    override fun openAd(adURL: String) {
        mainMenuView.openAd(adURL)
    }


    private fun setupViewModel() {
        val betForumHomeView = this
        val viewModelFactory = ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return BetForumHomeVM(betForumHomeView, this@BetForumHomeFragment.activity?.application as App)
            }
        })
        // The factory runs only when no BetForumHomeVM exists yet for this fragment. initialize
        // still runs on every view creation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BetForumHomeVM::class.java)
        viewModel.initialize()
        // The host activity must implement MainMenuView, or this cast throws.
        mainMenuView = this@BetForumHomeFragment.activity as MainMenuView
        val app = activity?.application as App
        // This registers the fragment with the app as an AuthenticationListener under
        // "bet-forum-post", so onLoginStateChanged can refresh the feed.
        app.registerListener("bet-forum-post", this)
    }

    override fun onResume() {
        super.onResume()
        // These are reapplied on every resume, so the host's title and new action point at this
        // screen whenever it returns to the foreground.
        mainMenuView.setCurrentMenuTitle("Football Predictions")
        mainMenuView.enableNewAction {
            viewModel.createPost()
        }
    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        viewModel.refresh()
    }

}
