/*
 * Extends PageData with the SubscriberComment items of one page; content must be assigned before
 * reading.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.PageData
import com.zalvevia.app.main.modules.commons.web.data.SubscriberComment

class SubscriberCommentsPage : PageData() {
    lateinit var content: List<SubscriberComment>
}
