/*
 * Shows a paged gossip stream in a RecyclerView and acts as the view that GossipViewModel works
 * against through the GossipStreamView overrides. onCreateView inflates the binding, builds the
 * view model with this fragment passed in, creates the adapter over that view model, and wires
 * pull-to-refresh to viewModel.refresh(). The overrides reload the list, toggle the spinner,
 * scroll, show messages, open ads or news items, and re-arm paging. Registering with App under
 * "gossip" makes login changes refresh the stream as well.
 */
package com.zalvevia.app.main.modules.gossip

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
import com.zalvevia.app.databinding.GossipFragmentBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.MainActivity
import com.zalvevia.app.main.MainMenuView
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.PostStreamFragment
import com.zalvevia.app.main.modules.gossip.adapter.GossipRecyclerAdapter
import com.zalvevia.app.main.modules.gossip.ui.GossipStreamView
import com.zalvevia.app.main.modules.gossip.ui.ReadNewsItemActivity
import com.zalvevia.app.main.modules.gossip.vm.GossipViewModel
import com.zalvevia.app.main.modules.home.model.NewsFeedItem

class GossipFragment : Fragment(), GossipStreamView, AuthenticationListener, PostStreamFragment {

    /**
     * Kept so addScrollListener can remove the previous listener before attaching a new one, which
     * keeps listeners from stacking up.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    /**
     * Null until setupRecycler runs, so a reloadStream call before then does nothing.
     */
    private var gossipRecyclerAdapter: GossipRecyclerAdapter? = null

    /**
     * Set in setupViewModel by casting the host activity, so the host must implement MainMenuView.
     */
    private lateinit var mainMenuView: MainMenuView

    companion object {
        fun newInstance() = GossipFragment()
    }

    private lateinit var viewModel: GossipViewModel
    private lateinit var binding: GossipFragmentBinding
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onResume() {
        super.onResume()
        mainMenuView.setCurrentMenuTitle(getString(R.string.gossip_menu_title))
    }

    override fun openAd(adURL: String) {
        mainMenuView.openAd(adURL)
    }

    override fun reloadStream() {
        gossipRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }

    override fun scrollToTopOfStream() {
        // binding is assigned in onCreateView only after setupViewModel and setupRecycler, so a
        // call made during that setup must not touch it.
        if (::binding.isInitialized) {
            binding.gossipRecycler.scrollToPosition(0)
        }
    }

    /**
     * The host activity must be a MainActivity, or this cast throws.
     */
    override fun showMessage(message : String) {
        (activity as MainActivity).showMessage(message)
    }

    override fun addScrollListener() {
        if (::scrollListener.isInitialized) binding.gossipRecycler.removeOnScrollListener(scrollListener)
        // Loads the next page once the last item becomes visible, then detaches itself
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager
                // For example, with 20 items and last visible position 19, 19 + 1 equals 20, so
                // the next page is requested.
                if (layoutManager.itemCount == layoutManager.findLastVisibleItemPosition() + 1) {
                    viewModel.loadMoreStreamItems()
                    // Removing itself gives one page request per arming, and addScrollListener has
                    // to run again before the following page can load.
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }
        binding.gossipRecycler.addOnScrollListener(scrollListener)
    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        // Any change, whether a login or a logout, reloads the stream.
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This local shadows the field. swipeRefreshLayout is set first so toggleSwipeLoading
        // works while the view model initializes.
        val binding: GossipFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.gossip_fragment, container, false)
        swipeRefreshLayout = binding.swipeContainer
        setupViewModel()
        setupRecycler(binding.gossipRecycler)
        this.binding = binding
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        return binding.root
    }

    private fun setupRecycler(gossipRecycler: RecyclerView) {
        // Needs viewModel, so setupViewModel must run before this.
        gossipRecyclerAdapter = GossipRecyclerAdapter(viewModel, activity!!.application as App)
        gossipRecycler.adapter = gossipRecyclerAdapter
        gossipRecycler.layoutManager = LinearLayoutManager(context)
        reloadStream()
    }

    override fun gotoNewsFeedReader(newsFeedItem: NewsFeedItem) {
        activity?.let {
            it.openActivity(ReadNewsItemActivity::class.java) {
                // The receiving activity must read the item under this same key.
                putSerializable("NEWS_FEED_KEY", newsFeedItem)
            }
        }
    }

    fun setupViewModel() {
        val view = this
        // The factory's create runs only when no GossipViewModel is stored for this fragment yet.
        // Otherwise the existing instance is returned.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return GossipViewModel(view, null, activity!!.application as App)
            }
        })).get(GossipViewModel::class.java)
        mainMenuView = activity as MainMenuView
        // Runs on every onCreateView, including when an existing view model is reused.
        viewModel.initialize()
        (activity!!.application as App).registerListener("gossip", this)
    }
}
