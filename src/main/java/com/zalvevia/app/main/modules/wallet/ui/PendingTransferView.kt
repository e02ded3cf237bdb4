/*
 * Callbacks through which PendingTransferVM drives PendingTransferActivity's list, spinner and
 * paging.
 */
package com.zalvevia.app.main.modules.wallet.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView

interface PendingTransferView: BaseView {
    fun reloadTransactions()
    fun toggleSwipeLoading(isLoading: Boolean)
    fun addScrollListener()
}
