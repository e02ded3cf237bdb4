/*
 * Extends PageData with one page of VideoPost items; content is lateinit and must be set before
 * reading.
 */
package com.zalvevia.app.main.modules.commons.web.data.response

import com.zalvevia.app.main.modules.commons.web.data.PageData
import com.zalvevia.app.main.modules.commons.web.data.VideoPost

class VideoPostPage : PageData() {
    lateinit var content: List<VideoPost>
}
