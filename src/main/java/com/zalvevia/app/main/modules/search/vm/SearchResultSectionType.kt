/*
 * Row kinds for the results list; SearchPostsVM creates only RESULT_ITEM rows.
 */
package com.zalvevia.app.main.modules.search.vm

enum class SearchResultSectionType {
    RESULT_ITEM,
    LOADING
}
