/*
 * Position-indexed transaction source that the recycler adapter reads for its count and for each
 * row.
 */
package com.zalvevia.app.main.modules.wallet.adapter

import com.zalvevia.app.main.modules.wallet.model.WalletTransaction

interface TransactionsViewModel {
    fun getTransactionCount(): Int
    fun getTransactionAt(position: Int): WalletTransaction
}
