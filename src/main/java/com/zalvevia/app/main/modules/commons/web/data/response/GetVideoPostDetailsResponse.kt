/*
 * Adds a nullable VideoPostDetails body to BaseResponse, which stays null until something assigns
 * it.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.BaseResponse
import com.zalvevia.app.main.modules.commons.web.data.VideoPostDetails

class GetVideoPostDetailsResponse : BaseResponse() {
    var responseBody: VideoPostDetails? = null
}
