/*
 * Transaction direction; the adapter colours DEBIT amounts red and CREDIT primary.
 */
package com.zalvevia.app.main.modules.wallet.model

enum class TransactionType {
    DEBIT,
    CREDIT,
}
