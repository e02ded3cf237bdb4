/*
 * Extends PageData with the NewsFeed entries that make up one page of results.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.NewsFeed
import com.zalvevia.app.main.modules.commons.web.data.PageData

class NewsFeedPage : PageData() {
    lateinit var content: List<NewsFeed>
}
