/*
 * Hosts the home screen, which has a horizontal tag strip above a vertical post stream. Both lists
 * use adapters that read from a HomeViewModel, and that view model is built with this fragment as
 * its HomeView. The view model calls back through HomeView to refresh the lists, toggle the swipe
 * spinner, arm paging and open detail activities. Each detail activity receives its item as a
 * serializable extra under its own key. Menu-level actions such as login, ads, sharing and tab
 * switches go to the hosting activity cast to MainMenuView, and login changes reported by App
 * trigger a refresh.
 */
package com.zalvevia.app.main.modules.home.ui

import android.graphics.Bitmap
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
import com.zalvevia.app.databinding.FragmentHomeBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.MainMenuView
import com.zalvevia.app.main.modules.betforum.ui.ViewBetForumPostActivity
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.PostStreamFragment
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.gossip.ui.ReadNewsItemActivity
import com.zalvevia.app.main.modules.gossip.ui.TagNewsFeedActivity
import com.zalvevia.app.main.modules.hmi.ui.ViewHmiPostActivity
import com.zalvevia.app.main.modules.home.adapters.HomeStreamRecyclerAdapter
import com.zalvevia.app.main.modules.home.adapters.TagsRecyclerAdapter
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.home.vm.HomeViewModel
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.jokes.ui.ViewMemeItemActivity
import com.zalvevia.app.main.modules.profile.ui.ProfileActivity
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.ui.ViewVideoPostActivity
import com.zalvevia.app.main.modules.wallet.ui.EarnMoneyActivity

class HomeFragment : Fragment(), HomeView, AuthenticationListener, PostStreamFragment {
    /**
     * Must be assigned before setUpTagsView and setUpHomeStream run, because both adapters take it
     * in their constructors.
     */
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var tagsRecyclerAdapter: TagsRecyclerAdapter
    private lateinit var homeStreamRecyclerAdapter: HomeStreamRecyclerAdapter
    private lateinit var mainRecyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var mainMenuView: MainMenuView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var scrollListener: RecyclerView.OnScrollListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The provider calls create only when it holds no cached HomeViewModel for this fragment.
        // The activity!! casts throw if the fragment is not attached.
        val homeViewConstructor = ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return HomeViewModel(this@HomeFragment, activity!!.application as App)
            }
        })
        homeViewModel = ViewModelProviders.of(this, homeViewConstructor).get(HomeViewModel::class.java)
        val binding = DataBindingUtil.inflate<FragmentHomeBinding>(inflater, R.layout.fragment_home,container, false )
        setUpTagsView(binding.tagsRecyclerView)
        setUpHomeStream(binding.mainRecyclerView)
        mainRecyclerView = binding.mainRecyclerView
        swipeRefreshLayout = binding.swipeContainer
        // Called after both adapters, mainRecyclerView and swipeRefreshLayout are assigned, so any
        // reload or spinner callback made during initialization finds those lateinit fields set.
        homeViewModel.initialize()
        swipeRefreshLayout.setOnRefreshListener {
            homeViewModel.refresh()
        }

        // Throws ClassCastException if the hosting activity does not implement MainMenuView.
        // Registering under "home" lets App deliver login changes to onLoginStateChanged.
        mainMenuView = activity as MainMenuView
        (activity!!.application as App).registerListener("home", this)

        return binding.root
    }



    override fun onResume() {
        super.onResume()
        // Runs each time the fragment returns to the foreground, so search is switched back on
        // whenever home becomes visible again.
        mainMenuView.enableSearch()
    }


    override fun addScrollListener() {
        // Detaches any listener left from an earlier call, so at most one paging listener is
        // attached at a time. The isInitialized check covers the first call.
        if (::scrollListener.isInitialized) mainRecyclerView.removeOnScrollListener(scrollListener)
        // Loads the next page once the last item becomes visible, then detaches itself
        scrollListener = object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The check runs on every scroll-state change, including settling and idle. For
                // example, with 20 items and position 19 as the last visible one, 20 == 19 + 1, so
                // the next page is requested.
                if (linearLayoutManager.itemCount == (linearLayoutManager.findLastVisibleItemPosition() + 1)){
                    homeViewModel.loadMoreFeedItems()
                    // Removing the listener stops further scroll events from requesting the same
                    // page again. The view model must call addScrollListener again before paging
                    // can resume.
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }
        mainRecyclerView.addOnScrollListener(scrollListener)
    }

    private fun setUpHomeStream(mainStreamRecycler: androidx.recyclerview.widget.RecyclerView) {
        homeStreamRecyclerAdapter = HomeStreamRecyclerAdapter(
            homeViewModel,
            activity!!.application as App
        )
        mainStreamRecycler.adapter = homeStreamRecyclerAdapter
        mainStreamRecycler.layoutManager = LinearLayoutManager(context)
        // This only tells the adapter to redraw from whatever data the view model already holds.
        // It does not fetch anything.
        reloadStream()
    }

    private fun setUpTagsView(tagsRecycler: androidx.recyclerview.widget.RecyclerView) {
        tagsRecyclerAdapter =
            TagsRecyclerAdapter(
                homeViewModel
            )
        tagsRecycler.adapter = tagsRecyclerAdapter
        tagsRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Like reloadStream, this only redraws the tag strip from the view model's current data.
        reloadTags()
    }

    override fun reloadStream() {
        homeStreamRecyclerAdapter.notifyDataSetChanged()
    }

    override fun reloadTags() {
        tagsRecyclerAdapter.notifyDataSetChanged()
    }

    override fun gotoTagStream(tag: String) {
        // If the fragment is detached and activity is null, the navigation is skipped without any
        // error.
        activity?.let { activity ->
            activity.openActivity(TagNewsFeedActivity::class.java) {
                putSerializable("tag", tag)
            }
        }
    }

    override fun showLoginDialog() {
        mainMenuView.showLoginDialog()
    }

    override fun openAd(adURL: String) {
        mainMenuView.openAd(adURL)
    }

    override fun openEarnMoney() {
        activity?.openActivity(EarnMoneyActivity::class.java)
    }

    override fun scrollToTopOfStream() {
        // This can be called before onCreateView has run, so the guard avoids touching the
        // lateinit field while it is still unassigned.
        if (this::mainRecyclerView.isInitialized) {
            mainRecyclerView.scrollToPosition(0)
        }
    }

    override fun shareImageMeme(bitmap: Bitmap) {
        mainMenuView.shareImage(bitmap)
    }

    override fun sharePost(title: String, postUrl: String) {
        mainMenuView.sharePost(title, postUrl)
    }

    /**
     * Refreshes on both login and logout, because the stream content may depend on who is signed
     * in.
     */
    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        homeViewModel.refresh()
    }

    override fun viewMeme(zalveViaJoke: ZalveViaJoke) {
        activity?.openActivity(ViewMemeItemActivity::class.java) {
            putSerializable("MEME_KEY", zalveViaJoke)
        }
    }

    override fun viewVideoPost(youtubeVideo: YoutubeVideo) {
        activity?.openActivity(ViewVideoPostActivity::class.java) {
            putSerializable("VIDEO_POST", youtubeVideo)
        }
    }

    override fun viewBetForumPost(betForumPost: BetForumPost) {
        activity?.openActivity(ViewBetForumPostActivity::class.java) {
            putSerializable("betForumPostKey", betForumPost)
        }
    }

    override fun gotoNewsFeedReader(newsFeedItem: NewsFeedItem) {
        activity?.openActivity(ReadNewsItemActivity::class.java) {
            putSerializable("NEWS_FEED_KEY", newsFeedItem)
        }
    }

    override fun viewHmiPost(hmiPost: HmiPost) {
        activity?.openActivity(ViewHmiPostActivity::class.java) {
            putSerializable("hmiPostKey", hmiPost)
        }
    }

    override fun openLoveMatters() {
        // Switches the host's bottom tab instead of starting an activity, so the destination stays
        // inside the same activity.
        mainMenuView.openTab(R.id.navigation_hmi)
    }

    override fun openFootballPredictions() {
        mainMenuView.openTab(R.id.navigation_football_predictions)
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        // Setting false also hides a spinner started by the user's pull gesture, which ends the
        // refresh that onRefreshListener began.
        swipeRefreshLayout.isRefreshing = isLoading
    }

    override fun openMyProfile() {
        activity?.openActivity(ProfileActivity::class.java)
    }
}
