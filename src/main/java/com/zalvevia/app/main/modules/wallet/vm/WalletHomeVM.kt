/*
 * Drives the wallet home screen, holding the formatted balance, the pending-transfer badge text,
 * the referral-program status and one paged list of rows for the view's adapter. initialize()
 * subscribes to a tab subject and emits "history", which loads page 0 of transaction history;
 * balance, status and pending count are also fetched. Switching tabs resets paging and loads page
 * 0 of the other source, while loadMoreTransactions asks for the next page of whichever tab is
 * selected. Both tabs share the row list, the paging fields and one isLoading flag. Network calls
 * run on the io scheduler and their callbacks run on the main thread.
 */
package com.zalvevia.app.main.modules.wallet.vm

import androidx.lifecycle.MutableLiveData

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.ReferralProgramSubscriptionStatus
import com.zalvevia.app.main.modules.commons.web.data.TransactionHistory
import com.zalvevia.app.main.modules.commons.web.data.TransferHistory
import com.zalvevia.app.main.modules.commons.web.data.response.GetTransactionHistoryResponse
import com.zalvevia.app.main.modules.commons.web.data.response.GetTransferHistoryResponse
import com.zalvevia.app.main.modules.commons.web.data.response.TransferType
import com.zalvevia.app.main.modules.wallet.adapter.TransactionsViewModel
import com.zalvevia.app.main.modules.wallet.model.TransactionType
import com.zalvevia.app.main.modules.wallet.model.WalletTransaction
import com.zalvevia.app.main.modules.wallet.ui.RegisterForReferralProgramResponse
import com.zalvevia.app.main.modules.wallet.ui.WalletHomeView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * The view is nullable, and every call to it goes through ?., so when it is null any result meant
 * for it is dropped without error.
 */
class WalletHomeVM(
    private var walletHomeView: WalletHomeView?,
    application: App
) : BaseVM(application), TransactionsViewModel {
    val currentBalance: MutableLiveData<String> = MutableLiveData<String>()
    val pendingTransferCount: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Set to the server's page number plus one after each page, for example 2 becomes 3, and set
     * back to 0 by resetData.
     */
    private var nextPageNumber: Int = 0
    /**
     * Copied from the server's last flag; while true, only refresh loads go out.
     */
    private var lastPage = false
    private val pageSize = 10
    /**
     * One flag for both history sources, so only one page request can be in flight across both
     * tabs; it is cleared in both the success and the error callback.
     */
    private var isLoading = false
    /**
     * Raw balance from the last successful balance response, kept apart from the display text in
     * currentBalance.
     */
    var availableBalance: BigDecimal = BigDecimal.ZERO

    /**
     * Stays null until the first status response arrives; a failed fetch leaves it as it was.
     */
    private var subscriptionStatus: ReferralProgramSubscriptionStatus? = null

    /**
     * True means the history tab. It has no value until setupBindings emits true, so readers treat
     * a missing value as true.
     */
    private val historyTabCurrentlySelected = BehaviorSubject.create<Boolean>()

    /**
     * Adapter rows. A refresh replaces this list with a new one rather than clearing it.
     */
    private var walletTransactionItems: MutableList<WalletTransaction> =
        mutableListOf()


    /**
     * Must run before the tab methods have any effect, because only setupBindings subscribes to
     * the tab subject.
     */
    fun initialize() {
        setupBindings()
    }

    /**
     * The response argument is not read; the status is simply fetched again.
     */
    fun handleRegisterResponse(response: RegisterForReferralProgramResponse?) {
        getSubscriptionStatus()
    }

    /**
     * Until the status has arrived, this shows a message and opens nothing.
     */
    fun openTransferMenu() {
        val status = subscriptionStatus ?: run {
            walletHomeView?.showMessage("Determining program status")
            return
        }
        walletHomeView?.openTransferPopUp(status.subscribed)
    }

    /**
     * Paging state and rows are cleared before the request, and page 0 is then requested past the
     * last-page guard.
     */
    private fun showHistoryData() {
        resetData()
        walletHomeView?.showHistoryTab()
        loadHistoryData(true)
    }

    private fun convert(transactionHistory: TransactionHistory): WalletTransaction {
        // DEBIT gets '-' and the title "Transfer"; every other type gets '+' and "Commission
        // Earning". For example, a debit of 500 becomes "-500".
        val sign = if (transactionHistory.transactionType == TransactionType.DEBIT) '-' else '+'
        val amount = "$sign${transactionHistory.amount}"

        val title =
            if (transactionHistory.transactionType == TransactionType.DEBIT
            ) "Transfer"
            else "Commission Earning"
        return WalletTransaction(
            transactionDate = transactionHistory.transactionTime,
            transactionCategory = title,
            transactionType = transactionHistory.transactionType,
            transactionAmount = amount,
            transactionDescription = transactionHistory.narration
        )
    }

    /**
     * Every transfer becomes a debit row with a '-' sign. BANK_TRANSFER is titled "Bank Transfer"
     * and any other type "Airtime".
     */
    private fun convert(transferHistory: TransferHistory): WalletTransaction {
        val title =
            if (transferHistory.transferType == TransferType.BANK_TRANSFER
            ) "Bank Transfer" else "Airtime"
        return WalletTransaction(
            transactionDate = transferHistory.transactionDate,
            transactionCategory = title,
            transactionType = TransactionType.DEBIT,
            transactionAmount = "-${transferHistory.amount}",
            transactionDescription = transferHistory.description
        )
    }

    /**
     * The whole page is converted before the list is touched; a refresh then swaps in a new list.
     * For example, with number 0 and last false, nextPageNumber becomes 1 and a scroll listener is
     * added.
     */
    private fun processTransferHistoryResponse(
        response: GetTransferHistoryResponse,
        refreshData: Boolean = false
    ) {
        lastPage = response.responseBody.last
        nextPageNumber = response.responseBody.number + 1
        val list = mutableListOf<WalletTransaction>()
        response.responseBody.content.forEach { list.add(convert(it)) }
        if (refreshData) {
            walletTransactionItems = mutableListOf()
        }
        walletTransactionItems.addAll(list)
        if (!lastPage) {
            walletHomeView?.addScrollListener()
        }
        walletHomeView?.reloadTransactions()
    }

    /**
     * Mirrors processTransferHistoryResponse for transaction history and writes to the same list
     * and paging fields.
     */
    private fun processHistoryResponse(
        response: GetTransactionHistoryResponse,
        refreshData: Boolean = false
    ) {
        lastPage = response.responseBody.last
        nextPageNumber = response.responseBody.number + 1
        val list = mutableListOf<WalletTransaction>()
        response.responseBody.content.forEach { list.add(convert(it)) }
        if (refreshData) {
            walletTransactionItems = mutableListOf()
        }
        walletTransactionItems.addAll(list)
        if (!lastPage) {
            walletHomeView?.addScrollListener()
        }
        walletHomeView?.reloadTransactions()
    }


    /**
     * Non-refresh loads stop once the last page is known. The spinner is turned off in both
     * callbacks, including the immediate error from getHistoryData when a request is already
     * running.
     */
    private fun loadHistoryData(refreshData: Boolean) {
        if (lastPage && !refreshData) {
            return
        }
        walletHomeView?.toggleSwipeLoading(true)
        getHistoryData(if (refreshData) 0 else nextPageNumber, pageSize, {
            processHistoryResponse(it, refreshData)
            walletHomeView?.toggleSwipeLoading(false)
        }, {
            walletHomeView?.toggleSwipeLoading(false)
        })
    }

    /**
     * Same flow as loadHistoryData, but for transfers.
     */
    private fun loadTransferHistoryData(refreshData: Boolean) {
        if (lastPage && !refreshData) {
            return
        }
        walletHomeView?.toggleSwipeLoading(true)
        getTransferHistoryData(if (refreshData) 0 else nextPageNumber, pageSize, {
            processTransferHistoryResponse(it, refreshData)
            walletHomeView?.toggleSwipeLoading(false)
        }, {
            walletHomeView?.toggleSwipeLoading(false)
        })
    }

    /**
     * Same steps as showHistoryData, but for the transfers tab.
     */
    private fun showTransfersData() {
        resetData()
        walletHomeView?.showTransfersTab()
        loadTransferHistoryData(true)
    }

    private fun getTransferHistoryData(
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (GetTransferHistoryResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // While another request is in flight, this returns at once and calls neither callback.
        if (isLoading) return
        isLoading = true
        // subscribeOn(io) runs the request off the main thread, and observeOn(main) keeps the view
        // and field updates on the main thread.
        compositeDisposable += client.getTransferHistory(pageNumber, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                isLoading = false
                onSuccess.invoke(it)
            }, {
                isLoading = false
                onError.invoke(it)
            })
    }

    private fun getSubscriptionStatus() {
        compositeDisposable += client.getReferralProgramSubscriptionStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Only the response body is stored; on error only the stack trace is printed.
                this.subscriptionStatus = it.responseBody
            }, {
                it.printStackTrace()
            })
    }

    private fun getHistoryData(
        pageNumber: Int,
        pageSize: Int,
        onSuccess: (GetTransactionHistoryResponse) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // When busy, this reports an error instead of returning silently, so the caller's error
        // path still runs.
        if (isLoading) {
            onError.invoke(Exception("already loading"))
            return
        }
        isLoading = true
        compositeDisposable += client.getTransactionHistory(pageNumber, pageSize)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                isLoading = false
                onSuccess.invoke(it)
            }, {
                isLoading = false
                onError.invoke(it)
            })
    }

    private fun initPendingTransferCount() {
        // Shows "0" until the response arrives, and it stays "0" if the call fails.
        pendingTransferCount.value = "0"
        compositeDisposable += client.getPendingReport()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ resp ->
                val data = resp.responseBody!!
                // Counts above nine are shown as "9+"
                pendingTransferCount.value =
                    if (data.totalPending > 9) "9+" else data.totalPending.toString()
            }, {
                // Failures only print the extracted API error; the badge keeps its value.
                print(it.extractApiError())
            })

    }

    fun initWalletBalance() {
        compositeDisposable += client.getWalletBalance()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                val formattedAmount = DecimalFormat("#,###.00").format(response.responseBody.availableBalance)
                // "#,###.00" has no required integer digit, so zero formats as ".00", which is
                // shown as "0.00"; 1234.5 formats as "1,234.50".
                val amount = if (formattedAmount == ".00") "0.00" else formattedAmount
                availableBalance = response.responseBody.availableBalance
                // The display text gets a naira sign prefix.
                currentBalance.value = "₦$amount"
            }) {
                it.printStackTrace()
            }
    }

    private fun setupBindings() {
        // Each emission triggers a full reset and a page-0 load for the chosen tab, so the
        // onNext(true) right after subscribing loads history at startup.
        compositeDisposable += historyTabCurrentlySelected
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it) showHistoryData() else showTransfersData()
            }
        historyTabCurrentlySelected.onNext(true)
        initWalletBalance()
        getSubscriptionStatus()
        initPendingTransferCount()
    }

    /**
     * Read by the adapter after reloadTransactions, so it reflects whichever tab filled the list
     * last.
     */
    override fun getTransactionCount(): Int {
        return walletTransactionItems.size
    }

    /**
     * Plain list indexing, so a position outside 0 until the count throws.
     */
    override fun getTransactionAt(position: Int): WalletTransaction {
        return walletTransactionItems[position]
    }

    /**
     * Called only when a tab is shown, so rows from the other tab never mix with new pages.
     */
    private fun resetData() {
        nextPageNumber = 0
        lastPage = false
        walletTransactionItems = mutableListOf()
    }

    /**
     * Ignored while a request is running, since its response would land in the shared list. It
     * emits only on an actual change, so tapping the current tab does nothing.
     */
    fun openHistoryTab() {
        if (isLoading) return
        val selected = historyTabCurrentlySelected.value ?: true
        if (!selected) {
            historyTabCurrentlySelected.onNext(true)
        }
    }

    /**
     * Mirror of openHistoryTab: ignored while a request is running, and emits only when history is
     * currently selected.
     */
    fun openTransfersTab() {
        if (isLoading) return
        val selected = historyTabCurrentlySelected.value ?: true
        if (selected) {
            historyTabCurrentlySelected.onNext(false)
        }
    }

    /**
     * Chooses the source by the current tab; the last-page guard in each loader stops requests
     * after the final page.
     */
    fun loadMoreTransactions() {
        val selected = historyTabCurrentlySelected.value ?: true
        if (selected) {
            loadHistoryData(false)
        } else {
            loadTransferHistoryData(false)
        }
    }

    /**
     * Besides the first page of the current tab, this also refetches the balance and the pending
     * count.
     */
    fun refreshTransactions() {
        val selected = historyTabCurrentlySelected.value ?: true
        // refreshData=true asks for page 0 past the last-page guard. Rows and paging state change
        // only when that page arrives, so a failed refresh keeps both.
        initWalletBalance()
        initPendingTransferCount()
        if (selected) {
            loadHistoryData(true)
        } else {
            loadTransferHistoryData(true)
        }
    }
}
