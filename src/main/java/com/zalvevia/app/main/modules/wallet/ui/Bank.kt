/*
 * Spinner item whose value is the bank code and whose shown text is the bank name.
 */
package com.zalvevia.app.main.modules.wallet.ui

import com.zalvevia.app.main.modules.wallet.adapter.ZalveViaSpinnerItem

class Bank(
    private val bankCode: String,
    private val name: String) : ZalveViaSpinnerItem {

    override val value get() = bankCode

    override val displayValue get() = name
}
