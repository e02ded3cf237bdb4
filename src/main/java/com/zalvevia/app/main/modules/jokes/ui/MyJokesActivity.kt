/*
 * Shows the current user's own joke posts in a swipe-to-refresh list, backed by a JokesViewModel
 * created for the MY_POSTS stream. onCreate binds the layout, builds the toolbar, then the view
 * model, then the recycler; that order matters because the adapter takes the view model in its
 * constructor. The view model calls back through the JokesView and PostStreamFragment methods to
 * redraw the list, toggle the refresh spinner, scroll to the top and arm a one-shot load-more
 * listener. Taps on items open detail or video screens, passing the item as a serializable extra.
 */
package com.zalvevia.app.main.modules.jokes.ui

import android.graphics.Bitmap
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
import com.zalvevia.app.databinding.MemesFragmentBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.PostStreamFragment
import com.zalvevia.app.main.modules.jokes.adapter.JokesRecyclerAdapter
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.jokes.vm.JokesStreamType
import com.zalvevia.app.main.modules.jokes.vm.JokesViewModel
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.ui.ViewVideoPostActivity

class MyJokesActivity: BaseActivity(), JokesView, PostStreamFragment {

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private var jokesRecyclerAdapter: JokesRecyclerAdapter?=null
    private lateinit var viewModel:JokesViewModel
    lateinit var recyclerView: RecyclerView
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var binding:MemesFragmentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.memes_fragment)
        swipeRefreshLayout = binding.swipeContainer
        setupToolBar()
        setupViewModel()
        setupRecycler(binding.memeRecycler)
        // Pull-to-refresh only asks the view model to reload; the spinner stops when the view
        // model calls toggleSwipeLoading(false).
        swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
    }


    private fun setupRecycler(recyclerView: RecyclerView) {
        jokesRecyclerAdapter = JokesRecyclerAdapter(viewModel,application as App)
        recyclerView.adapter = jokesRecyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Keeps up to 20 off-screen item views ready to reuse, so scrolling back rebinds fewer
        // rows.
        recyclerView.setItemViewCacheSize(20)
        // Stored for scrollToTopOfStream and addScrollListener; scrollToTopOfStream checks
        // isInitialized because it may run before this point.
        this.recyclerView = recyclerView
        reloadMemes()
    }

    override fun reloadMemes(){
        jokesRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun viewMeme(zalveViaJoke: ZalveViaJoke){
        openActivity(ViewMemeItemActivity::class.java){
            putSerializable("MEME_KEY",zalveViaJoke)
            // Approved jokes pass only the joke; any other joke also gets mode set to "offline"
            // for the detail screen.
            if(zalveViaJoke.approved)
                return@openActivity
            else
                 putSerializable("mode","offline")




        }
    }

    override fun shareImageMeme(bitmap: Bitmap){
        shareImage(bitmap)
    }

    override fun viewVideoPost(youtubeVideo: YoutubeVideo) {
        openActivity(ViewVideoPostActivity::class.java){
            putSerializable("VIDEO_POST",youtubeVideo)
        }
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }

    override fun scrollToTopOfStream() {
        if (this::recyclerView.isInitialized) {
            recyclerView.scrollToPosition(0)
        }
    }

    override fun addScrollListener() {
        // Drops the previous listener first, so repeated calls never stack listeners that would
        // each request the next page.
        if (::scrollListener.isInitialized) recyclerView.removeOnScrollListener(scrollListener)
        scrollListener = object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast relies on the LinearLayoutManager set in setupRecycler.
                val layoutManager: LinearLayoutManager = recyclerView.layoutManager!! as LinearLayoutManager
                // True when the last item is on screen, e.g. 20 items with last visible position
                // 19. The listener then removes itself, so the next page is requested only after
                // addScrollListener is called again.
                if (layoutManager.itemCount == layoutManager.findLastVisibleItemPosition() + 1) {
                    viewModel.loadMoreFeedItems()
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }

        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun gotoCreatePost() {
        openActivity(CreateJokesActivity::class.java)
    }

    private fun getMyJokesTitle():String{
        // Compared with equals, so a missing mode extra (null) or any value other than "pending"
        // leaves the title empty.
        return if(intent.getSerializableExtra("mode")=="pending"){
            "My Posts"
        }else{
            ""
        }
    }

    private fun setupViewModel() {
        // The factory's create runs only when the provider holds no JokesViewModel for this
        // activity; otherwise the stored instance is returned.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory.build(object : ViewModelConstructor {
                override fun create(): ViewModel {
                    return JokesViewModel(this@MyJokesActivity, application as App,
                        JokesStreamType.MY_POSTS)
                }
            })
        ).get(JokesViewModel::class.java)
        // Called on every onCreate, including when the provider returned an existing view model.
        viewModel.initialize()
    }

    private fun setupToolBar(){
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)
        // These ids are looked up after the custom bar layout is set, since back_icon and title
        // come from that layout.
        val backIcon = findViewById<ImageView>(R.id.back_icon)
        val titleView = findViewById<TextView>(R.id.title)
        titleView.visibility=View.VISIBLE
        titleView.text = getMyJokesTitle()
        backIcon.setOnClickListener {
            finish()
        }
    }
}
