/*
 * Callbacks the view model uses to drive the post screen: hiding comments and opening similar or
 * new posts.
 */
package com.zalvevia.app.main.modules.hmi.ui

import com.zalvevia.app.main.modules.commons.ui.CommentEnabledView
import com.zalvevia.app.main.modules.commons.web.data.HmiPost

interface ViewHmiPostView: CommentEnabledView {

    fun disableCommentWidget()

    fun gotoSimilarPost(hmiPost: HmiPost)

    fun createHmiPost()
}
