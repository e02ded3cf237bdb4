/*
 * Extends PageData with one page of TransferHistory entries; reading content while unset throws.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.PageData
import com.zalvevia.app.main.modules.commons.web.data.TransferHistory

class TransferHistoryPage : PageData() {
    lateinit var content: List<TransferHistory>
}
