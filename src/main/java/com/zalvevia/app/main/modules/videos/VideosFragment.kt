/*
 * Shows a list of videos in a RecyclerView with pull-to-refresh, backed by a VideosViewModel that
 * calls back into this fragment through VideoView. onCreateView binds the layout and sets up the
 * view model, then the recycler. Refreshes come from swipe gestures and login-state changes.
 * Paging uses a one-shot scroll listener that addScrollListener installs. Ad, share, login and
 * title actions go to the host activity, which must implement MainMenuView.
 */
package com.zalvevia.app.main.modules.videos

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
import com.zalvevia.app.databinding.VideosFragmentBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.MainMenuView
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.PostStreamFragment
import com.zalvevia.app.main.modules.videos.adapter.VideoRecyclerAdapter
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.ui.VideoView
import com.zalvevia.app.main.modules.videos.ui.ViewVideoPostActivity
import com.zalvevia.app.main.modules.videos.vm.VideosViewModel

class VideosFragment : Fragment(), VideoView, AuthenticationListener, PostStreamFragment {


    companion object {
        fun newInstance(): VideosFragment = VideosFragment()
    }

    private lateinit var mainMenuView: MainMenuView
    private var videoRecyclerAdapter: VideoRecyclerAdapter? = null
    lateinit var recyclerView:RecyclerView
    private lateinit var viewModel: VideosViewModel
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding = DataBindingUtil.inflate<VideosFragmentBinding>(
                inflater, R.layout.videos_fragment, container, false
        )

        swipeRefreshLayout = fragmentBinding.swipeContainer
        recyclerView = fragmentBinding.videoRecycler

        // setupViewModel must run first because the adapter is built from viewModel; swapping the
        // order would read an uninitialized lateinit.
        setupViewModel()
        setupRecycler(fragmentBinding.videoRecycler)
        swipeRefreshLayout.setOnRefreshListener(object:SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.refresh()
            }
        })
        return fragmentBinding.root
    }

    fun setupRecycler(recyclerView: RecyclerView) {
        // Requires an attached activity whose application is App; otherwise the !! or the cast
        // throws.
        val app: App = activity!!.application as App
        videoRecyclerAdapter = VideoRecyclerAdapter(viewModel, app)
        recyclerView.adapter = videoRecyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // This only notifies the adapter, so it redraws whatever data the view model already
        // holds.
        reloadVideoStream()
    }

    fun setupViewModel() {
        // The factory is called only when no VideosViewModel is stored for this fragment yet; on a
        // retained instance it is skipped.
        viewModel = ViewModelProviders.of(
                this,
                ViewModelFactory.build(object : ViewModelConstructor {
                    override fun create(): ViewModel {
                        val videoView: VideoView = this@VideosFragment
                        val app: App = activity!!.application as App
                        return VideosViewModel(
                                        videoView, app
                                )
                    }
                })
        ).get(VideosViewModel::class.java)
        // Throws ClassCastException if the host activity does not implement MainMenuView.
        mainMenuView = activity as MainMenuView
        // This runs on every onCreateView, including when the view model instance was reused.
        viewModel.initialize()

        (activity!!.application as App).registerListener("home", this) //REGISTER AUTHENTICATION LISTENER
    }

    /**
     * Called through the listener registered under "home" in setupViewModel.
     */
    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        viewModel.refresh()
    }

    override fun viewVideoPost(youtubeVideo: YoutubeVideo) {
        activity?.openActivity(ViewVideoPostActivity::class.java, {
            putSerializable("VIDEO_POST", youtubeVideo)
        })
    }

    override fun addScrollListener() {
        // Dropping the previous listener first keeps two listeners from requesting the same page.
        if (::scrollListener.isInitialized) recyclerView.removeOnScrollListener(scrollListener)
        scrollListener = object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lm = recyclerView.getLayoutManager() as LinearLayoutManager
                // Load the next page once the last item is visible, then stop listening
                if(lm.getItemCount() == lm.findLastVisibleItemPosition()+1){
                    viewModel.loadMoreFeedItems()
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun scrollToTopOfStream() {
        // This may be called before onCreateView has bound the recycler; in that case it does
        // nothing.
        if(!this::recyclerView.isInitialized) return
        recyclerView.scrollToPosition(0);
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        // swipeRefreshLayout is lateinit, so calling this before onCreateView throws.
        swipeRefreshLayout.setRefreshing(isLoading)
    }

    override fun openAd(adURL: String) {
        mainMenuView.openAd(adURL)
    }

    override fun showLoginDialog() {
        mainMenuView.showLoginDialog()
    }

    override fun reloadVideoStream() {
        // The adapter is null until setupRecycler runs, so the call does nothing before then.
        videoRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun sharePost(title: String, postUrl: String) {
        mainMenuView.sharePost(title, postUrl)
    }

    override fun onResume() {
        super.onResume()
        // The menu title is set on every resume, so it comes back after another screen has changed
        // it.
        mainMenuView.setCurrentMenuTitle(getString(R.string.videos_menu_title))
    }
}
