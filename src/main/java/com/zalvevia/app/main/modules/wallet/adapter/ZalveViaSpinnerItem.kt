/*
 * Spinner entry: callers submit value, and the row shows displayValue.
 */
package com.zalvevia.app.main.modules.wallet.adapter

interface ZalveViaSpinnerItem {
    val value: String
    val displayValue: String
}
