/*
 * Extends BaseResponse with a list of NewsFeed items that starts as an empty list rather than null
 * or unset.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.NewsFeed

class GetSimilarNewsFeedResponse: BaseResponse() {
    var responseBody: List<NewsFeed> = ArrayList()
}
