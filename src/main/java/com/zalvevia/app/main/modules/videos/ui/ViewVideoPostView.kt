/*
 * Comment-enabled view contract that also accepts a video's source and posting time.
 */
package com.zalvevia.app.main.modules.videos.ui

import com.zalvevia.app.main.modules.commons.ui.CommentEnabledView

interface ViewVideoPostView: CommentEnabledView {
    fun updateMeta(source: String, postedOn: String)
}
