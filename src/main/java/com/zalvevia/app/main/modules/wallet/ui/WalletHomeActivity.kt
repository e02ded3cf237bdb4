/*
 * Runs the wallet home screen. It inflates a data-bound layout, creates WalletHomeVM with this
 * activity as its view, and wires the tabs, transfer and request buttons, swipe refresh and
 * transaction list to it. User actions go to the view model. The view model calls back through
 * WalletHomeView to recolour tabs, stop the spinner, redraw the list, arm paging and show or hide
 * the transfer menu. The balance is reloaded on every resume.
 */
package com.zalvevia.app.main.modules.wallet.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvevia.app.R
import com.zalvevia.app.databinding.ActivityWalletHomeBinding
import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.openActivity
import com.zalvevia.app.main.modules.commons.ui.BaseActivity
import com.zalvevia.app.main.modules.commons.ui.REGISTER_REFERRAL_PROGRAM_REQUEST_CODE
import com.zalvevia.app.main.modules.commons.util.ViewModelConstructor
import com.zalvevia.app.main.modules.commons.util.ViewModelFactory
import com.zalvevia.app.main.modules.wallet.adapter.TransactionsRecyclerAdapter
import com.zalvevia.app.main.modules.wallet.vm.WalletHomeVM
import com.google.gson.Gson

/**
 * TransferMenuListener lets the transfer dialog report a cancel back to this activity.
 */
class WalletHomeActivity : BaseActivity(), WalletHomeView, TransferMenuListener {

    /**
     * Holds the newest dialog so closeTransferPopUp can dismiss it; it stays null until
     * openTransferPopUp first runs.
     */
    private var transferMenuDialog: TransferMenuDialog? = null

    private lateinit var recyclerView: RecyclerView
    private var transactionsRecyclerAdapter: TransactionsRecyclerAdapter? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var binding: ActivityWalletHomeBinding
    private lateinit var viewModel: WalletHomeVM
    /**
     * Replaced on each addScrollListener call; the isInitialized check there covers the first
     * call, when nothing exists yet to remove.
     */
    private lateinit var scrollListener : RecyclerView.OnScrollListener


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViewModel, which sets lifecycleOwner and viewModel on
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_home)
        setupToolBar()
        // Must precede setupRecycler, which passes the lateinit viewModel straight to the adapter
        // and would throw if it were unset.
        setupViewModel()
        setupBindings()
        // Applies the view model binding now rather than on the next frame, so bound views have
        // values before the list is built.
        binding.executePendingBindings()
        setupSwipeRefresh()
        setupRecycler(binding.transactionRecycler)
    }

    private fun setupBindings() {
        binding.historyTab.isClickable = true
        binding.historyTab.isFocusable = true
        // Tab clicks only notify the view model; the colour change comes back through
        // showHistoryTab or showTransfersTab.
        binding.historyTab.setOnClickListener{
            viewModel.openHistoryTab()
        }

        binding.transferTab.isClickable = true
        binding.transferTab.isFocusable = true
        binding.transferTab.setOnClickListener{
            viewModel.openTransfersTab()
        }

        binding.transferIconBg.setOnClickListener{
            viewModel.openTransferMenu()
        }

        binding.pendingAlertsLayout.isClickable = true
        binding.pendingAlertsLayout.isFocusable = true

        binding.requestIconBg.isClickable = true
        binding.requestIconBg.isFocusable = true

        // The pending alerts row and the request icon both open PendingTransferActivity.
        binding.pendingAlertsLayout.setOnClickListener{
            openActivity(PendingTransferActivity::class.java);
        }

        binding.requestIconBg.setOnClickListener{
            openActivity(PendingTransferActivity::class.java);
        }
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout = binding.swipeContainer

        // The layout shows its spinner on pull, and it stops only when the view model calls
        // toggleSwipeLoading(false).
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshTransactions()
        }
    }



    override fun toggleSwipeLoading(isLoading: Boolean) {
        swipeRefreshLayout.isRefreshing = isLoading
    }

    private fun setupRecycler(recyclerView: RecyclerView) {
        // reloadTransactions never hands the adapter data and only calls notifyDataSetChanged, so
        // what the list shows depends on what the adapter reads from these.
        transactionsRecyclerAdapter = TransactionsRecyclerAdapter(viewModel, application as App)
        recyclerView.adapter = transactionsRecyclerAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Kept so addScrollListener can later attach to this same list.
        this.recyclerView = recyclerView
        reloadTransactions()
    }

    /**
     * The chosen tab gets the primary background and a white label, and the other tab gets the
     * reverse, so either method fully resets both tabs.
     */
    override fun showHistoryTab() {
        binding.historyTab.setBackgroundColor(
            ContextCompat.getColor(
                this@WalletHomeActivity,
                R.color.colorPrimary
            )
        )
        binding.historyLabel.setTextColor(Color.WHITE)
        binding.transferTab.setBackgroundColor(Color.WHITE)
        binding.transferLabel.setTextColor(
            ContextCompat.getColor(
                this@WalletHomeActivity,
                R.color.colorPrimary
            )
        )
    }

    override fun showTransfersTab() {
        binding.transferTab.setBackgroundColor(
            ContextCompat.getColor(
                this@WalletHomeActivity,
                R.color.colorPrimary
            )
        )
        binding.transferLabel.setTextColor(Color.WHITE)
        binding.historyTab.setBackgroundColor(Color.WHITE)
        binding.historyLabel.setTextColor(
            ContextCompat.getColor(
                this@WalletHomeActivity,
                R.color.colorPrimary
            )
        )

    }

    /**
     * availableBalance is turned into a JSON String by Gson and stored under a Serializable key,
     * so the receiver must read a String and parse it; the formatted text comes from the
     * currentBalance LiveData.
     */
    override fun openBankTransfer() {
        openActivity(BankTransferActivity::class.java) {
            putString("formattedAvailableBalance", viewModel.currentBalance.value);
            putSerializable("availableBalance", Gson().toJson(viewModel.availableBalance));
        }
    }

    /**
     * Uses the same extra keys as openBankTransfer; both target screens read the balance the same
     * way.
     */
    override fun openAirtimeTransfer() {
        openActivity(AirtimeTransferActivity::class.java) {
            putString("formattedAvailableBalance", viewModel.currentBalance.value);
            putSerializable("availableBalance", Gson().toJson(viewModel.availableBalance));
        }
    }

    override fun signUpForReferralProgram() {
        val intent = Intent(this, JoinReferralProgramActivity::class.java)
        // Started for a result so onActivityResult can pass the registration outcome to the view
        // model.
        startActivityForResult(intent, REGISTER_REFERRAL_PROGRAM_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code get no handling here beyond the base class.
        super.onActivityResult(requestCode, resultCode, data)
        // If the screen returns no data, null is passed on.
        if (requestCode == REGISTER_REFERRAL_PROGRAM_REQUEST_CODE) {
            // The registration result is delivered in the returned intent
            val res = data?.getSerializableExtra("response") as RegisterForReferralProgramResponse?
            this@WalletHomeActivity.viewModel.handleRegisterResponse(res)
        }
    }

    override fun onCancelTransferMenu() {
        // A cancel only dismisses the dialog; the view model is not told.
        closeTransferPopUp()
    }

    override fun reloadTransactions() {
        // Redraws every row, with no per-item change information.
        transactionsRecyclerAdapter?.notifyDataSetChanged()
    }

    override fun addScrollListener() {
        // Removing the old listener first keeps two listeners from both calling
        // loadMoreTransactions on one scroll.
        if (::scrollListener.isInitialized) recyclerView.removeOnScrollListener(scrollListener)
        // Requests the next page once the last item becomes visible, then stops listening
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    // setupRecycler installs a LinearLayoutManager, and this cast relies on that.
                    layoutManager as LinearLayoutManager
                    // This runs only when the scroll state changes. Example: with 20 items and the
                    // last visible position at 19, 19 + 1 == 20, so the next page is requested.
                    if (layoutManager.itemCount == layoutManager.findLastVisibleItemPosition() + 1) {
                        viewModel.loadMoreTransactions()
                        // Paging stays off until the view model calls addScrollListener again.
                        recyclerView.removeOnScrollListener(scrollListener)
                    }
                } else {
                    throw NullPointerException()
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun openTransferPopUp(userRegisteredForReferralProgram: Boolean) {
        // Each call builds a new dialog, and the field then refers only to that newest one.
        transferMenuDialog = TransferMenuDialog(userRegisteredForReferralProgram, this)
            .apply {
                // A transparent window lets only the dialog layout's own shape show.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                listener = this@WalletHomeActivity
                // Outside taps are ignored, so the dialog closes only through its own controls,
                // which report to this listener.
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    override fun closeTransferPopUp() {
        // Does nothing if no dialog has been opened yet.
        transferMenuDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreate, and again after returning from the transfer
        // screens, so the balance shown stays current.
        this.viewModel.initWalletBalance()
    }

    private fun setupViewModel() {
        // The factory's create runs only when the provider holds no WalletHomeVM for this
        // activity; otherwise the stored instance is returned.
        viewModel = ViewModelProviders.of(
            this,
            ViewModelFactory.build(object : ViewModelConstructor {
                override fun create(): ViewModel {
                    return WalletHomeVM(this@WalletHomeActivity, application as App)
                }
            })
        )
            .get(WalletHomeVM::class.java)
        // Lets LiveData used in the layout update the views by itself.
        binding.lifecycleOwner = this
        // Runs on every onCreate, even when the provider returned a stored view model.
        viewModel.initialize()
        binding.viewModel = viewModel
    }

    private fun setupToolBar() {
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(R.layout.simple_bar_with_back_icon)

        // These views come from the custom action bar layout set just above, so findViewById can
        // find them after setCustomView.
        val backIcon= findViewById<ImageView>(R.id.back_icon)
        val title= findViewById<TextView>(R.id.title)
        title.visibility = View.VISIBLE
        title.text = getString(R.string.wallet_home_title)
        backIcon.setOnClickListener { finish() }
    }

}
