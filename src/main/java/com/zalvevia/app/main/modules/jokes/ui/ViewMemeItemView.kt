/*
 * Extends CommentEnabledView with callbacks to open post creation and hide comments.
 */
package com.zalvevia.app.main.modules.jokes.ui

import com.zalvevia.app.main.modules.commons.ui.CommentEnabledView

interface ViewMemeItemView: CommentEnabledView {
    fun gotoCreatePost()
    fun disableCommentWidget()
}
