/*
 * Callbacks the wallet view model uses to drive the screen: tab colours, refresh spinner, list
 * reload, paging and the transfer menu.
 */
package com.zalvevia.app.main.modules.wallet.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView

interface WalletHomeView : BaseView {
    fun toggleSwipeLoading(isLoading: Boolean)
    fun showHistoryTab()
    fun showTransfersTab()
    fun reloadTransactions()
    fun addScrollListener()
    fun openTransferPopUp(userRegisteredForReferralProgram: Boolean);
    fun closeTransferPopUp();
}
