/*
 * Shows a list of pending transfers with pull-to-refresh and page-by-page loading, driven by
 * PendingTransferVM, which receives this activity as its PendingTransferView and calls back into
 * it. onCreate builds the binding, toolbar, swipe layout and view model, then the recycler. The
 * view model refreshes the list, toggles the spinner and re-arms paging through the view methods.
 * Paging uses a one-shot scroll listener: once the last row is visible it asks for more and
 * detaches itself, so addScrollListener must run again before the next page.
 */
package com.zalvevia.app.main.modules.wallet.ui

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
import com.zalvevia.app.databinding.ActivityPendingTransferBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.wallet.adapter.TransactionsRecyclerAdapter
import com.zalvevia.app.main.modules.wallet.vm.PendingTransferVM

class PendingTransferActivity : BaseActivity(), PendingTransferView {

    private lateinit var viewModel: PendingTransferVM
    private lateinit var binding: ActivityPendingTransferBinding
    /**
     * Only toggleSwipeLoading clears the spinner after a pull, so the view model must call it when
     * a refresh finishes.
     */
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Assigned only in setupRecycler, so addScrollListener depends on that having run.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Kept in a field so the inner listener can detach itself and a later addScrollListener can
     * remove the previous one.
     */
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    /**
     * Nullable so that reloadTransactions does nothing if it is called before setupRecycler
     * creates the adapter.
     */
    private var transactionsRecyclerAdapter: TransactionsRecyclerAdapter? = null

    /**
     * The order matters. The swipe layout exists before the view model is initialized, and the
     * recycler is set up last because it reads viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pending_transfer)
        setupToolBar()
        setupSwipeRefresh()
        setupViewModel()
        // Applies the new viewModel binding now rather than on the next frame, before the recycler
        // is built.
        binding.executePendingBindings()
        setupRecycler(binding.transactionRecycler)
    }

    override fun reloadTransactions() {
        transactionsRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun toggleSwipeLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }

    override fun addScrollListener() {
        // Removing the old listener first keeps at most one paging listener attached.
        if (::scrollListener.isInitialized) recyclerView.removeOnScrollListener(scrollListener)
        class Listener : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Checked on each scroll state change; with 20 items and last visible position 19,
                // 19 + 1 equals 20, so the next page is requested.
                if (manager.itemCount == manager.findLastVisibleItemPosition() + 1) {
                    viewModel.loadMoreTransactions()
                    //prevent multiple calls as it is invoked when it's visible
                    recyclerView.removeOnScrollListener(scrollListener)
                }
            }
        }
        scrollListener = Listener()
        recyclerView.addOnScrollListener(scrollListener)
    }

    private fun setupRecycler(recyclerView: RecyclerView) {
        transactionsRecyclerAdapter = TransactionsRecyclerAdapter(viewModel, application as App)
        with(recyclerView) {
            adapter = transactionsRecyclerAdapter
            layoutManager = LinearLayoutManager(
                this@PendingTransferActivity
            )
        }
        this.recyclerView = recyclerView
        // Draws any rows the view model already holds after initialize().
        reloadTransactions()
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout = binding.swipeContainer
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshTransactions()
        }
    }

    private fun setupViewModel() {
        // On recreation ViewModelProviders returns the retained PendingTransferVM without calling
        // create(), so that instance keeps the activity it was built with, while initialize()
        // still runs on every onCreate.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory.build(object : ViewModelConstructor {
                override fun create(): ViewModel {
                    val application  = application  as App
                    return PendingTransferVM(this@PendingTransferActivity, application)
                }
            })
        )
            .get(PendingTransferVM::class.java)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // be observed.
        binding.lifecycleOwner = this
        viewModel.initialize()
        binding.viewModel = viewModel
    }

    private fun setupToolBar() {
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)
        // The custom bar view belongs to the activity window, so its back icon and title are found
        // through the activity.
        val backIcon = findViewById<ImageView>(R.id.back_icon)
        val title = findViewById<TextView>(R.id.title)
        title.visibility = View.VISIBLE
        title.text = getString(R.string.pending_transfers)
        backIcon.setOnClickListener {
            finish()
        }
    }
}
