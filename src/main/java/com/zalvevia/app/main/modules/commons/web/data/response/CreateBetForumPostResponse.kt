/*
 * Extends BaseResponse with the created BetForumPost as its body, which stays null until set.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost

class CreateBetForumPostResponse: BaseResponse() {
    var responseBody: BetForumPost?= null
}
