/*
 * Runs a post search screen. The action bar becomes a custom search layout with a focused edit
 * field and a forced soft keyboard, and each text change goes to a SearchPostsVM built through a
 * factory with this activity as its view. The view model calls back through SearchPostsView to
 * refresh the adapter, to arm paging, or to open a detail activity for a tapped result, with that
 * item stored as a serializable extra under its own key. setupActionBar must run before the text
 * listener is attached, and setupViewModel must run before setupRecycler, because the adapter is
 * built from the view model.
 */
package com.zalvevia.app.main.modules.search.ui

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivitySearchPostsBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.afterTextChanged
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.commons.web.data.HmiPost
import com.zalvevia.app.main.modules.gossip.ui.ReadNewsItemActivity
import com.zalvevia.app.main.modules.hmi.ui.ViewHmiPostActivity
import com.zalvevia.app.main.modules.home.model.NewsFeedItem
import com.zalvevia.app.main.modules.jokes.model.ZalveViaJoke
import com.zalvevia.app.main.modules.jokes.ui.ViewMemeItemActivity
import com.zalvevia.app.main.modules.search.adapter.SearchResultsAdapter
import com.zalvevia.app.main.modules.search.vm.SearchPostsVM
import com.zalvevia.app.main.modules.videos.model.YoutubeVideo
import com.zalvevia.app.main.modules.videos.ui.ViewVideoPostActivity

class SearchPostsActivity : BaseActivity(), SearchPostsView
{
  lateinit var binding: ActivitySearchPostsBinding
  lateinit var viewModel: SearchPostsVM

  lateinit var searchEditText: EditText
  lateinit var titleTextView: TextView
  lateinit var backIcon: ImageView
  lateinit var searchResultsAdapter: SearchResultsAdapter
  // Kept in a field so that addScrollListener can remove the earlier listener before it adds a new
  // one, and so the listener can remove itself.
  private lateinit var scrollListener: RecyclerView.OnScrollListener

  override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_search_posts)

    // setupActionBar assigns searchEditText, which the afterTextChanged hook below uses, and
    // setupRecycler reads the view model that setupViewModel assigns.
    setupActionBar()
    setupViewModel()
    setupRecycler(binding.searchRecycler)

    searchEditText.afterTextChanged {
      viewModel.search(it)
    }
  }

  override fun reloadSearchResults()
  {
    searchResultsAdapter.notifyDataSetChanged()
  }

  private fun setupRecycler(searchRecycler: RecyclerView)
  {
    searchResultsAdapter = SearchResultsAdapter(viewModel, this)
    searchRecycler.adapter = searchResultsAdapter
    searchRecycler.layoutManager = LinearLayoutManager(this)

    // Calls the activity's own reloadSearchResults, which tells the new adapter to redraw from
    // whatever the view model holds now.
    reloadSearchResults()
  }

  override fun gotoNewsFeedReader(newsFeedItem: NewsFeedItem)
  {
    openActivity(ReadNewsItemActivity::class.java) {
      putSerializable("NEWS_FEED_KEY", newsFeedItem)
    }
  }

  override fun viewMeme(zalveViaJoke: ZalveViaJoke)
  {
    openActivity(ViewMemeItemActivity::class.java) {
      putSerializable("MEME_KEY", zalveViaJoke)
    }
  }

  override fun viewHmiPost(hmiPost: HmiPost)
  {
    return openActivity(ViewHmiPostActivity::class.java) {
      putSerializable("hmiPostKey", hmiPost)
    }
  }

  override fun viewVideoPost(youtubeVideo: YoutubeVideo)
  {
    openActivity(ViewVideoPostActivity::class.java) {
      putSerializable("VIDEO_POST", youtubeVideo)
    }
  }

  override fun addScrollListener()
  {
    // Removing the earlier listener first means that no more than one listener added here can call
    // loadMoreResults for the same scroll.
    if (::scrollListener.isInitialized) binding.searchRecycler.removeOnScrollListener(scrollListener)
    scrollListener = object: RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
      {
        super.onScrollStateChanged(recyclerView, newState)
        // The cast relies on the LinearLayoutManager set in setupRecycler.
        val layoutManager = recyclerView.layoutManager!! as LinearLayoutManager

        val total = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        // The list end is on screen when the last visible position is the final index. For
        // example, with 20 items and last visible position 19, the check is 20 == 20, so more
        // results are requested.
        if (total == lastVisible + 1) {
          viewModel.loadMoreResults()

          // remove this listener once more results have been requested.
          recyclerView.removeOnScrollListener(scrollListener)
        }
      }
    }

    binding.searchRecycler.addOnScrollListener(scrollListener)
  }

  private fun setupViewModel()
  {
    val view = this
    // The provider calls create only when this activity's store has no SearchPostsVM yet.
    // Otherwise it returns the existing one.
    viewModel = ViewModelProviders.of(this, ViewModelFactory.build(object: ViewModelConstructor {
      override fun create(): ViewModel
      {
        return SearchPostsVM(view, application as App)
      }
    })).get(SearchPostsVM::class.java)

    binding.setLifecycleOwner(this)
    // This runs on every onCreate, whether the view model was just created or reused.
    viewModel.initialize()
  }

  private fun setupActionBar()
  {
    supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
    supportActionBar?.setDisplayShowCustomEnabled(true)
    supportActionBar?.setCustomView(R.layout.home_action_bar)

    searchEditText = findViewById(R.id.search_edit_text)
    titleTextView = findViewById(R.id.title)

    // consume touches released over the right compound drawable
    searchEditText.setOnTouchListener(object : View.OnTouchListener {
      override fun onTouch(v: View?, event: MotionEvent): Boolean
      {
        if (event.action == MotionEvent.ACTION_UP)
        {
          // Index 2 is the right compound drawable. With right at 1000 and a drawable 48 wide,
          // releases at rawX 952 or more are consumed and never reach the edit text.
          if (event.rawX >= searchEditText.right - searchEditText.compoundDrawables[2].bounds.width())
            return true
        }

        return false
      }
    })

    backIcon = findViewById(R.id.back_icon)
    backIcon.isClickable = true
    backIcon.isFocusable = true
    backIcon.visibility = View.VISIBLE

    val clickTrapper : RelativeLayout = findViewById(R.id.click_trapper)
    clickTrapper.visibility = View.GONE

    searchEditText.isEnabled = true
    titleTextView.visibility = View.GONE
    searchEditText.visibility = View.VISIBLE
    searchEditText.requestFocus()

    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Forces the soft keyboard open so typing can start as soon as the screen shows.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)

    // hide the keyboard and close the search screen
    backIcon.setOnClickListener {
      imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
      // Result code 1 is what the calling screen receives when this screen closes.
      setResult(1)
      finish()
    }

  }
}
