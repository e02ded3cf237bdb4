/*
 * Wraps a VideoPostPage body; it is lateinit, so access while unset throws.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse

class GetVideoPostsResponse : BaseResponse() {
    lateinit var responseBody: VideoPostPage
}
