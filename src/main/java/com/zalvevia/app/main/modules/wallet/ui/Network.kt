/*
 * Adapts a network's id and name to ZalveViaSpinnerItem: the spinner shows the name and yields the
 * id as the value.
 */
package com.zalvevia.app.main.modules.wallet.ui

import com.zalvevia.app.main.modules.wallet.adapter.ZalveViaSpinnerItem

class Network(private val id: String, private val network: String): ZalveViaSpinnerItem {

    override val displayValue: String
        get() = network
    override val value: String
        get() = id
}
