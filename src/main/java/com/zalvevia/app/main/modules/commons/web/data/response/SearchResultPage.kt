/*
 * Extends PageData with SearchResult items, a type taken from the search.vm package.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.PageData
import com.zalvevia.app.main.modules.search.vm.SearchResult

class SearchResultPage : PageData() {
    lateinit var content: List<SearchResult>
}
