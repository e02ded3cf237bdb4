/*
 * Shows a pull-to-refresh, paged list of news items for one hashtag passed as an intent extra, and
 * closes at once if the extra is missing. onCreate sets up the toolbar, then a GossipViewModel
 * built from this activity, the tag and the App, then the recycler whose adapter reads from that
 * view model. The GossipStreamView overrides reload rows, drive the spinner, arm a one-shot
 * next-page scroll listener and open the reader for an item.
 */
package com.zalvevia.app.main.modules.gossip.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvevia.app.R
import com.zalvevia.app.databinding.GossipFragmentBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.gossip.adapter.GossipRecyclerAdapter
import com.zalvevia.app.main.modules.gossip.vm.GossipViewModel
import com.zalvevia.app.main.modules.home.model.NewsFeedItem

/**
 * Intent extra key for the tag string; without it the activity finishes immediately.
 */
const val tagsKey = "tag"

class TagNewsFeedActivity : BaseActivity(),GossipStreamView {

    private lateinit var binding: GossipFragmentBinding
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private var gossipRecyclerAdapter: GossipRecyclerAdapter? = null
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    private lateinit var viewModel: GossipViewModel

    private var tag:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.gossip_fragment)

        tag = intent.getStringExtra(tagsKey)

        if(tag== null){
            finish()
            return
        }
        setupToolBar()

        // Set before setupViewModel so any toggleSwipeLoading call made during
        // viewModel.initialize() finds this lateinit already assigned.
        swipeRefreshLayout = binding.swipeContainer

        // Must come before setupRecycler, because the adapter is built from viewModel and reading
        // an unset lateinit throws.
        setupViewModel()
        setupRecycler(binding.gossipRecycler)

        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

    }

    private fun setupRecycler(gossipRecycler: RecyclerView) {
        val app = application as App
        gossipRecyclerAdapter = GossipRecyclerAdapter(viewModel,app)
        gossipRecycler.adapter = gossipRecyclerAdapter
        gossipRecycler.layoutManager = LinearLayoutManager(this)
        reloadStream()
    }


    fun setupViewModel() {
        // The factory runs only if this activity's ViewModel store has no GossipViewModel yet;
        // otherwise the existing one is returned, and initialize() still runs on every onCreate.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {

            override fun create(): ViewModel {
                val view = this@TagNewsFeedActivity
                val tag = this@TagNewsFeedActivity.tag
                val app = application as App
                return GossipViewModel(view,tag, app)
            }
        })).get(GossipViewModel::class.java)
        viewModel.initialize()
    }

    override fun gotoNewsFeedReader(newsFeedItem: NewsFeedItem) {
        openActivity(ReadNewsItemActivity::class.java){
            // The reader must read the item back as a Serializable under this same key.
            putSerializable("NEWS_FEED_KEY",newsFeedItem)
        }
    }

    override fun addScrollListener() {
        // Removing the old listener keeps only one attached, so repeated calls cannot request
        // several pages.
        if (::scrollListener.isInitialized) binding.gossipRecycler.removeOnScrollListener(scrollListener)
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager

                // Load the next page once the last item becomes visible
                if (layoutManager.getItemCount() == layoutManager.findLastVisibleItemPosition() + 1) {
                    // With 20 items and position 19 as the last visible one, 19 + 1 equals 20, so
                    // the next page is requested.
                    viewModel.loadMoreStreamItems()
                    // This makes the listener one-shot: another page is fetched only after
                    // addScrollListener is called again.
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }
        binding.gossipRecycler.addOnScrollListener(scrollListener)
    }
    override fun toggleSwipeLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }

    private fun setupToolBar(){
        supportActionBar?.apply {
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            setDisplayShowCustomEnabled(true)
            // The findViewById lookups below rely on this custom view already being inflated into
            // the window.
            setCustomView(R.layout.simple_bar_with_back_icon)
        }

        val backIcon  =  findViewById<ImageView>(R.id.back_icon)
        findViewById<TextView>(R.id.title).apply {
            // tag is non-null here because onCreate returns early when it is missing. Inside apply,
            // a bare tag would be the TextView's own View.tag.
            text = "#${this@TagNewsFeedActivity.tag!!}"
            visibility = View.VISIBLE
        }

        backIcon.setOnClickListener {
            finish()
        }
    }

    override fun reloadStream() {
        // Redraws every row; the ?. makes this a no-op if it is called before setupRecycler
        // creates the adapter.
        gossipRecyclerAdapter?.notifyDataSetChanged()
    }

}
