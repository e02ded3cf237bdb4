/*
 * A BaseResponse carrying a NewsFeedPage; reading it before assignment throws.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse

class GetNewsFeedResponse: BaseResponse() {
    lateinit var responseBody: NewsFeedPage
}
