/*
 * Immutable transaction row data; every field except the type is a plain string.
 */
package com.zalvevia.app.main.modules.wallet.model

class WalletTransaction(val transactionDate: String, val transactionCategory: String, val transactionType: TransactionType, val transactionAmount: String, val transactionDescription: String) {}
