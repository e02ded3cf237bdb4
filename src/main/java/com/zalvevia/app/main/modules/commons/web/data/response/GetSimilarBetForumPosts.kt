/*
 * Extends BaseResponse with a plain list of BetForumPost items; the list is lateinit, so reading
 * it unset throws.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.BetForumPost

class GetSimilarBetForumPosts: BaseResponse() {
    lateinit var responseBody: List<BetForumPost>
}
