/*
 * Callbacks that drive the post-creation screen: field errors, loading state, navigation to
 * pending posts, and asynchronous image compression.
 */
package com.zalvevia.app.main.modules.betforum.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView
import java.io.File

interface CreateBetForumPostView: BaseView {
    fun clearFieldError()
    fun setTitleFieldError(error: String)
    fun setBodyFieldError(error: String)
    fun toggleLoadingState(isLoading: Boolean)
    fun closeAndGoToPendingBetForumPosts()
    fun compressImage(fileUrl: String, onCompressImage: (File) -> Unit)
}
