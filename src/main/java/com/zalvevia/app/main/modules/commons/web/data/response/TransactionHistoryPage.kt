/*
 * Extends PageData with one page of TransactionHistory entries; content is lateinit, so reading it
 * unset throws.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.PageData
import com.zalvevia.app.main.modules.commons.web.data.TransactionHistory

class TransactionHistoryPage : PageData() {
    lateinit var content: List<TransactionHistory>
}
