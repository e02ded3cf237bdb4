/*
 * Shows a swipe-refreshable, paged list of HmiPost items and carries out the screen actions
 * declared by HmiView for its HmiViewModel. onCreateView inflates the binding, builds the view
 * model with this fragment as its view, then wires the adapter and the refresh gesture. Sharing,
 * login and ads go to the host activity, cast to MainMenuView. Paging uses a one-shot scroll
 * listener that addScrollListener installs again each time it is called.
 */
package com.zalvevia.app.main.modules.hmi.ui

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
import com.zalvevia.app.databinding.FragmentHmiBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.MainMenuView
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.PostStreamFragment
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.hmi.adapter.HmiPostRecyclerAdapter
import com.zalvevia.app.main.modules.hmi.vm.HmiViewModel

class HmiFragment : Fragment(), HmiView, AuthenticationListener, PostStreamFragment {

    /**
     * Assigned in setupViewModel; the refresh gesture, login changes and the adapter all depend on
     * it.
     */
    private lateinit var viewModel: HmiViewModel
    private lateinit var mainMenuView: MainMenuView
    /**
     * Kept so addScrollListener can remove the previous listener before adding a new one, leaving
     * at most one attached.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Assigned in setupRecycler; scrollToTopOfStream checks isInitialized so it does not throw if
     * called before the view exists.
     */
    lateinit var recyclerView: RecyclerView
    private var hmiPostRecyclerAdapter: HmiPostRecyclerAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentHmiBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_hmi,
                container,
                false
        )

        swipeRefreshLayout = binding.swipeContainer
        // Must run before setupRecycler, because the adapter is built from viewModel and reading
        // the lateinit earlier would throw.
        setupViewModel()

        setupRecycler(binding.hmiRecycler)
        // The spinner is cleared only through toggleSwipeLoading, not by this listener.
        swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        return binding.root
    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        viewModel.refresh()
    }

    override fun scrollToTopOfStream() {
        if (this::recyclerView.isInitialized)
            recyclerView.scrollToPosition(0)
    }

    private fun setupRecycler(
            recyclerView: RecyclerView
    ) {
        // Throws if the fragment is no longer attached to an activity.
        val app = activity!!.application as App
        hmiPostRecyclerAdapter = HmiPostRecyclerAdapter(
                viewModel,
                app
        )
        recyclerView.adapter = hmiPostRecyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        this.recyclerView = recyclerView
        reloadHmiPosts()
    }

    override fun reloadHmiPosts() {
        // Does nothing until setupRecycler has created the adapter.
        hmiPostRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        this.swipeRefreshLayout.isRefreshing = isLoading
    }

    override fun addScrollListener() {
        // Without this removal, repeated calls would stack listeners and one scroll could request
        // several pages.
        if (::scrollListener.isInitialized) recyclerView.removeOnScrollListener(scrollListener)
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Load the next page once the last item is visible, then stop listening
                val manager = recyclerView.layoutManager!! as LinearLayoutManager
                // Example: with 20 items and last visible position 19, 20 == 19 + 1, so the next
                // page loads; this is checked on every scroll-state change.
                if (manager.itemCount == manager.findLastVisibleItemPosition() + 1) {
                    viewModel.loadMoreFeedItems()
                    // Removing itself ensures only one load per arming; the next page needs
                    // another addScrollListener call.
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun viewHmiPost(hmiPost: HmiPost) {
        activity?.let {
            it.openActivity(ViewHmiPostActivity::class.java) {
                // The opened activity has to read the post under this same key.
                putSerializable("hmiPostKey", hmiPost)
            }
        }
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
        viewModel = ViewModelProviders.of(
                this,
                ViewModelFactory.build(object : ViewModelConstructor {
                    // The view model receives this fragment as its HmiView and the App instance.
                    override fun create(): ViewModel = HmiViewModel(this@HmiFragment, activity!!.application as App)
                })
        )[HmiViewModel::class.java]
        // Throws ClassCastException if the host activity does not implement MainMenuView.
        mainMenuView = activity as MainMenuView
        viewModel.initialize()
        (activity!!.application as App).registerListener("hmi", this)
    }

    override fun gotoCreatePost() {
        activity!!.openActivity(CreateHmiPostActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the host shows this screen's title and its new action calls
        // viewModel.createPost.
        mainMenuView.setCurrentMenuTitle(getString(R.string.hide_my_identity_full_post))
        mainMenuView.enableNewAction { viewModel.createPost() }
    }
}
