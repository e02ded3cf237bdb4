/*
 * Shows bet forum posts of the MY_POSTS stream type in a pull-to-refresh list, under a custom
 * toolbar with a back arrow. onCreate binds the layout, then builds the toolbar, the
 * BetForumHomeVM and the list adapter, in that order. The model gets this activity as its
 * BetForumHomeView and calls back through the overrides here to redraw the list, toggle the
 * refresh spinner, turn on paging and open other screens. The adapter is built from the same
 * model, so the model must exist before setupRecycler runs.
 */
package com.zalvevia.app.main.modules.betforum.ui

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
import com.zalvevia.app.databinding.ActivityBetForumHomeBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.betforum.adapter.BetForumRecyclerAdapter
import com.zalvevia.app.main.modules.betforum.vm.BetForumHomeVM
import com.zalvevia.app.main.modules.betforum.vm.BetForumStreamType
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost

class MyBetForumPostActivity : BaseActivity(),
        BetForumHomeView {

    private lateinit var binding: ActivityBetForumHomeBinding
    private lateinit var viewModel: BetForumHomeVM
    /**
     * Nullable so that reloadBetForumPosts does nothing if it is called before setupRecycler
     * assigns the adapter.
     */
    private var betForumRecyclerAdapter: BetForumRecyclerAdapter? = null
    /**
     * Assigned in setupRecycler; addScrollListener attaches its paging listener to this view.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Holds the one paging listener currently attached, so addScrollListener can detach it before
     * adding a new one.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bet_forum_home)

        // Assigned before setupViewModel, so toggleSwipeLoading works from the moment the model is
        // initialized.
        swipeRefreshLayout = binding.swipeContainer

        setupToolBar()
        setupViewModel()
        setupRecycler(binding.betForumRecycler)

        // A user swipe shows the spinner, and it stays shown until toggleSwipeLoading(false)
        // clears it.
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }


    override fun gotoCreatePost() {
        openActivity(CreateBetForumPostActivity::class.java)
    }

    private fun getMyBetForumPostTitle(): String {
        // Only a "mode" extra equal to "pending" gives a title; a missing or different value
        // leaves the title empty.
        if(intent.getSerializableExtra("mode") == "pending"){
            return "My Bet Forum Posts"
        }else{
            return ""
        }
    }

    private fun setupViewModel() {
        val betForumHomeView: BetForumHomeView = this
        val viewModelFactory = ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                val app = this@MyBetForumPostActivity.application as App
                val type = BetForumStreamType.MY_POSTS
                return BetForumHomeVM(betForumHomeView, app, type)
            }
        })
        // The factory's create runs only when no stored BetForumHomeVM exists; BaseActivity clears
        // the store on a configuration change, so each new screen gets a model built with itself.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BetForumHomeVM::class.java)
        // Runs on each onCreate, after the model is fetched and before the adapter is built from
        // it.
        viewModel.initialize()
    }

    private fun setupRecycler(recyclerView: RecyclerView) {
        val app = application as App
        this.betForumRecyclerAdapter = BetForumRecyclerAdapter(viewModel, app)
        recyclerView.adapter = betForumRecyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        this.recyclerView = recyclerView

        reloadBetForumPosts()
    }

    override fun reloadBetForumPosts() {
        betForumRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }

    override fun addScrollListener() {
        if (::scrollListener.isInitialized) recyclerView.removeOnScrollListener(scrollListener)
        scrollListener = object : RecyclerView.OnScrollListener() {
            // The check runs only when the scroll state changes, not on every pixel scrolled. For
            // example, with 20 items it fires once position 19 is the last visible one, since 19 +
            // 1 == 20.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast holds because setupRecycler installed a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager
                // Load the next page once the last item is visible, then stop listening
                if (layoutManager.itemCount == layoutManager.findLastVisibleItemPosition() + 1) {
                    viewModel.loadMoreFeedItems()
                    // After removal, the next page can only be requested once addScrollListener is
                    // called again.
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun viewBetForumPost(betForumPost: BetForumPost) {
        openActivity(ViewBetForumPostActivity::class.java) {
            putSerializable("betForumPostKey",betForumPost)

            // Unapproved posts open with mode "offline"; approved posts carry no mode extra.
            if (!betForumPost.approved){
                putSerializable("mode","offline")
            }
        }
    }


    private fun setupToolBar() {
        // Assigning the flags replaces all of them, so the bar shows only the custom view, without
        // the default title or home icon.
        supportActionBar?.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)
        // These lookups find the views only because setCustomView has already inflated the bar
        // layout.
        val backIcon = findViewById<ImageView>(R.id.back_icon)
        val title = findViewById<TextView>(R.id.title)
        title.visibility = View.VISIBLE
        title.text = getMyBetForumPostTitle()
        backIcon.setOnClickListener {
            finish()
        }
    }

}
