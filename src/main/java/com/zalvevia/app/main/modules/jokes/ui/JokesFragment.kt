/*
 * Shows the jokes feed as a swipe-to-refresh list and serves as the screen side of JokesViewModel,
 * which is built with this fragment as its JokesView. The view model calls back in to redraw the
 * list, toggle the refresh spinner, open the joke, video or create screens, share content and
 * re-arm paging. onCreateView must run first, because it creates the view model, the host menu
 * reference and the adapter that these callbacks use. Navigation to ads, sharing and login prompts
 * goes through the host activity, cast to MainMenuView.
 */
package com.zalvevia.app.main.modules.jokes.ui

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
import com.zalvevia.app.databinding.MemesFragmentBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.MainMenuView
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.PostStreamFragment
import com.zalvevia.app.main.modules.jokes.adapter.JokesRecyclerAdapter
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.jokes.vm.JokesViewModel
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.ui.ViewVideoPostActivity

class JokesFragment : Fragment(), JokesView, AuthenticationListener, PostStreamFragment {

    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var jokesRecyclerView: RecyclerView

    private lateinit var viewModel: JokesViewModel
    /**
     * Nullable so that reloadMemes does nothing when it is called before the adapter exists.
     */
    private var jokesRecyclerAdapter: JokesRecyclerAdapter? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var mainMenuView: MainMenuView


    override fun onResume() {
        super.onResume()
        // Runs on every resume so the title and the new-post action point back to this feed;
        // mainMenuView is already set because onCreateView comes before onResume.
        mainMenuView.setCurrentMenuTitle(getString(R.string.jokes))
        mainMenuView.enableNewAction {
            viewModel.createPost()
        }
    }


    override fun gotoCreatePost() {
        activity?.openActivity(CreateJokesActivity::class.java)
    }

    override fun viewMeme(zalveViaJoke: ZalveViaJoke) {
        activity?.openActivity(ViewMemeItemActivity::class.java) {
            // The joke is passed as a Serializable extra under "MEME_KEY", so the model must stay
            // serializable.
            putSerializable("MEME_KEY", zalveViaJoke)

        }
    }


    override fun openAd(adURL: String) {
        mainMenuView.openAd(adURL)
    }


    override fun sharePost(title: String, postUrl: String) {
        mainMenuView.sharePost(title, postUrl)
    }

    override fun shareImageMeme(bitmap: Bitmap) {
        mainMenuView.shareImage(bitmap)
    }

    override fun scrollToTopOfStream() {
        // Guarded because this can be called before onCreateView has attached the recycler.
        if (::jokesRecyclerView.isInitialized) {
            jokesRecyclerView.scrollToPosition(0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: MemesFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.memes_fragment, container, false)
        swipeRefreshLayout = binding.swipeContainer
        // Must come before setupRecycler, since the adapter is built with viewModel and would hit
        // an uninitialized lateinit otherwise.
        setupViewModel()
        setupRecycler(binding.memeRecycler)

        swipeRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        return binding.root
    }

    override fun viewVideoPost(youtubeVideo: YoutubeVideo) {
        activity?.openActivity(ViewVideoPostActivity::class.java) {
            putSerializable("VIDEO_POST", youtubeVideo)
        }
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }


    companion object {
        fun newInstance(): JokesFragment {
            return JokesFragment()
        }
    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        // A login or logout re-fetches the feed so it matches the new state.
        viewModel.refresh()
    }

    private fun setupRecycler(recyclerView: RecyclerView) {
        jokesRecyclerAdapter =
            JokesRecyclerAdapter(viewModel, activity!!.application as App)
        recyclerView.adapter = jokesRecyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        jokesRecyclerView = recyclerView
        reloadMemes()

    }

    override fun addScrollListener() {
        // Detaches any earlier listener, so at most one paging listener is attached and a page is
        // never requested twice.
        if (::scrollListener.isInitialized) jokesRecyclerView.removeOnScrollListener(scrollListener)
        // Loads the next page once the last item is visible, then detaches itself
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val manager = recyclerView.layoutManager!! as LinearLayoutManager
                // With 20 items and position 19 last visible, 19 + 1 == 20 triggers the next page;
                // the listener then removes itself until addScrollListener is called again.
                if (manager.itemCount == manager.findLastVisibleItemPosition() + 1) {
                    viewModel.loadMoreFeedItems()
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }
        jokesRecyclerView.addOnScrollListener(scrollListener)
    }

    override fun reloadMemes() {
        // Rebinds every row, because the view model signals a change without saying which items
        // moved.
        jokesRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun showLoginDialog() {
        mainMenuView.showLoginDialog()
    }

    fun setupViewModel() {
        val jokesView: JokesView = this
        val vmFactory = ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return JokesViewModel(
                    jokesView,
                    activity!!.application as App
                )
            }
        })
        // The factory runs only when no JokesViewModel exists yet for this fragment; otherwise the
        // stored instance is returned.
        viewModel = ViewModelProviders.of(this, vmFactory).get(JokesViewModel::class.java)
        // Throws ClassCastException if the host activity does not implement MainMenuView.
        mainMenuView = activity as MainMenuView
        viewModel.initialize()
        (activity!!.application as App).registerListener("memes", this)
    }

}
