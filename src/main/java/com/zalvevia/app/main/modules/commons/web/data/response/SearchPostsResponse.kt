/*
 * Wraps a SearchResultPage body; it is lateinit, so access while unset throws.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse

class SearchPostsResponse : BaseResponse() {
    lateinit var responseBody: SearchResultPage
}
