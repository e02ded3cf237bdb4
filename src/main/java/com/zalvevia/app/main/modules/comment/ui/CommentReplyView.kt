/*
 * Callbacks CommentReplyActivity implements to close after a reply and show sending progress.
 */
package com.zalvevia.app.main.modules.comment.ui

import com.zalvevia.app.main.modules.commons.ui.BaseView

interface CommentReplyView: BaseView {
    fun onSuccessfulReply()
    fun toggleLoadingState(loading: Boolean)
}
