/*
 * Pages through pending transfers for a list that reads its items through TransactionsViewModel.
 * loadPendingData picks the page, and getPendingTransfer drops a call while another is in flight.
 * processHistoryResponse then stores the paging state, converts each transfer to a debit
 * WalletTransaction and asks the view to reload. A first load or refresh requests page 0 and
 * replaces the list. loadMoreTransactions appends the next page until the server marks a page as
 * last.
 */
package com.zalvevia.app.main.modules.wallet.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.TransferHistory
import com.zalvevia.app.main.modules.commons.web.data.response.GetTransferHistoryResponse
import com.zalvevia.app.main.modules.commons.web.data.response.TransferType
import com.zalvevia.app.main.modules.wallet.adapter.TransactionsViewModel
import com.zalvevia.app.main.modules.wallet.model.TransactionType
import com.zalvevia.app.main.modules.wallet.model.WalletTransaction
import com.zalvevia.app.main.modules.wallet.ui.PendingTransferView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PendingTransferVM(private var pendingTransferView: PendingTransferView?, application: App) : BaseVM(application),
        TransactionsViewModel {
    /**
     * Replaced rather than cleared on a first load, so the view must re-read through
     * getTransactionCount and getTransactionAt after reloadTransactions.
     */
    private var walletTransactionItems: MutableList<WalletTransaction> = mutableListOf()
    /**
     * Set only in getPendingTransfer and reset in both of its callbacks.
     */
    private var isLoading: Boolean = false
    private var lastPage = false
    private var nextPageNumber = 0
    private val pageSize = 10


    fun initialize() {
        loadPendingData(true)
    }

    /**
     * Any transfer type other than BANK_TRANSFER is labelled Airtime. The amount becomes text with
     * a leading minus, so 500 gives "-500".
     */
    private fun convert(transferHistory: TransferHistory): WalletTransaction {
        val transactionCategory = if (transferHistory.transferType == TransferType.BANK_TRANSFER)
            "Bank Transfer"
        else
            "Airtime"

        return WalletTransaction(transferHistory.transactionDate, transactionCategory, TransactionType.DEBIT,
                "-${transferHistory.amount}", transferHistory.description)

    }

    private fun processHistoryResponse(response: GetTransferHistoryResponse, firstLoad: Boolean = false) {
        lastPage = response.responseBody.last
        // The next request uses the server's page number plus one: after page 2 the next load asks
        // for page 3, which is items 30 to 39 at a pageSize of 10.
        nextPageNumber = response.responseBody.number + 1
        val items = response.responseBody.content
                .map {
                    convert(it)
                }

        if (firstLoad) {
            walletTransactionItems = mutableListOf()
        }

        walletTransactionItems.addAll(items)
        // The scroll listener is requested only while more pages remain.
        if (lastPage.not()) {
            pendingTransferView?.addScrollListener()
        }
        pendingTransferView?.reloadTransactions()
    }


    private fun loadPendingData(firstPageLoad: Boolean) {
        // Once the last page has loaded, every further load is skipped; a first page load asks
        // for page 0 regardless.
        if (lastPage && !firstPageLoad) {
            return
        }

        pendingTransferView?.toggleSwipeLoading(true)
        // A call skipped in getPendingTransfer runs neither callback. The spinner turned on here
        // is then turned off only by the request already in flight.
        getPendingTransfer(if (firstPageLoad) 0 else nextPageNumber, pageSize, {
            processHistoryResponse(it, firstPageLoad)
            pendingTransferView?.toggleSwipeLoading(false)
        }, {
            pendingTransferView?.toggleSwipeLoading(false)
        })
    }

    fun refreshTransactions() {
        // The paging state changes only when page 0 arrives, so a failed refresh keeps it.
        loadPendingData(true)
    }

    fun loadMoreTransactions() {
        loadPendingData(false)
    }

    override fun getTransactionCount(): Int {
        return walletTransactionItems.size
    }

    /**
     * position must lie within 0 until getTransactionCount(), since it indexes the list directly.
     */
    override fun getTransactionAt(position: Int): WalletTransaction {
        return walletTransactionItems[position]
    }

    private fun getPendingTransfer(pageNumber: Int, pageSize: Int, onSuccess: (GetTransferHistoryResponse) -> Unit,
                                   onError: (Throwable) -> Unit) {

        // A refresh or load-more made while a request is pending is dropped, not queued.
        if (isLoading) {
            return
        }

        isLoading = true
        val disposable = client.getPendingTransfers(pageNumber, pageSize).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe({
                    isLoading = false
                    onSuccess(it)
                }) {
                    isLoading = false
                    onError(it)
                }

        compositeDisposable += disposable
    }
}
