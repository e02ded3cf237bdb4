/*
 * Displays the meme stream in a RecyclerView and forwards user actions to the hosting activity,
 * which must implement MainMenuView. onCreateView inflates the binding, builds the view model,
 * attaches the adapter and wires pull-to-refresh to viewModel.refresh. The view model receives
 * this fragment as its MemesView, so the overridden methods here are its way to redraw the list,
 * toggle the refresh spinner, open memes or ads, and arm paging. Paging uses a one-shot scroll
 * listener that removes itself after requesting more items.
 */
package com.zalvevia.app.main.modules.memes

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

import com.zalvevia.app.databinding.MemesFragmentBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.AuthenticationListener
import com.zalvevia.app.main.MainMenuView
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.view.PostStreamFragment
import com.zalvevia.app.main.modules.memes.adapter.MemeRecyclerAdapter
import com.zalvevia.app.main.modules.memes.model.ZalveViaMeme
import com.zalvevia.app.main.modules.memes.ui.MemesView
import com.zalvevia.app.main.modules.memes.ui.ViewMemeItemActivity
import com.zalvevia.app.main.modules.memes.vm.MemesViewModel
import com.zalvevia.app.R

class MemesFragment : Fragment(), MemesView, AuthenticationListener, PostStreamFragment {

    companion object {
        fun newInstance(): MemesFragment {
            return MemesFragment()
        }
    }

    /**
     * Nullable so reloadMemes can run safely before setupRecycler; the safe call then does
     * nothing.
     */
    private var memeRecyclerAdapter: MemeRecyclerAdapter? = null
    private lateinit var viewModel : MemesViewModel
    internal lateinit var recyclerView : RecyclerView
    private lateinit var mainMenuView: MainMenuView

    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onResume() {
        super.onResume()
        // Relies on setupViewModel having set mainMenuView, which onCreateView does before the
        // fragment resumes.
        mainMenuView.setCurrentMenuTitle(getString(R.string.meme_menu_title))
    }

    override fun viewMeme(zalveViaMeme: ZalveViaMeme) {
        activity?.openActivity(ViewMemeItemActivity::class.java) {
            // The meme travels as a Serializable under "MEME_KEY", so the viewing activity must
            // read that same key.
            putSerializable("MEME_KEY", zalveViaMeme)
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
        // Guards against calls that arrive before onCreateView has assigned the lateinit recycler.
        if(this::recyclerView.isInitialized){
            recyclerView.scrollToPosition(0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val viewComponent =  DataBindingUtil.inflate<MemesFragmentBinding>(inflater, R.layout.memes_fragment, container, false)


        this.swipeRefreshLayout = viewComponent.swipeContainer

        // Must precede setupRecycler, because the adapter is built with viewModel and an unset
        // lateinit would throw.
        setupViewModel()
        setupRecycler(viewComponent.memeRecycler)

        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.refresh()
            }
        })
        return viewComponent.root
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }

    override fun onLoginStateChanged(isLoggedIn: Boolean) {
        viewModel.refresh()
    }

    private fun setupRecycler(recyclerView : RecyclerView) {
        memeRecyclerAdapter = MemeRecyclerAdapter(viewModel, activity!!.application as App)
        recyclerView.adapter = memeRecyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        this.recyclerView = recyclerView
        reloadMemes()
    }

    override fun addScrollListener() {
        // Dropping the previous listener first keeps at most one paging listener attached.
        if (::scrollListener.isInitialized) recyclerView.removeOnScrollListener(scrollListener)
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager!! as LinearLayoutManager
                // Fires when the last item is visible: with 20 items and last visible position 19,
                // 19 + 1 equals 20, so more items are requested.
                if(manager.itemCount
                    ==  manager.findLastVisibleItemPosition() + 1 ) {
                    viewModel.loadMoreFeedItems()
                    // Self-removal makes the listener one-shot, so further scrolling during the
                    // load cannot request the same page again until addScrollListener is called
                    // anew.
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }

        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun reloadMemes() {
        memeRecyclerAdapter?.notifyDataSetChanged()
    }


    override fun showLoginDialog() {
        mainMenuView.showLoginDialog()
    }

    fun setupViewModel() {
        // The factory's create runs only when no MemesViewModel is stored for this fragment;
        // otherwise the existing instance is returned, still holding the fragment passed when it
        // was first made.
        this.viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object : ViewModelConstructor {
            override fun create(): ViewModel {
                return MemesViewModel(this@MemesFragment, this@MemesFragment.activity!!.application as App)
            }
        })).get(MemesViewModel::class.java)
        // The cast throws if the host activity does not implement MainMenuView.
        this.mainMenuView = activity as MainMenuView
        // initialize runs on every view creation, and the fragment then registers itself with App
        // under the key "memes" as an AuthenticationListener.
        viewModel.initialize()
        (activity!!.application as App).registerListener("memes", this)
    }

}
