/*
 * Adds to BaseView what a screen with a comment list and an input box must support: switching
 * input and loading states, moving and reloading the list, delete and reply flows, and refreshing
 * the new-comment widget.
 */
package com.zalvevia.app.main.modules.commons.ui

import com.zalvevia.app.main.modules.comment.vm.CommentReplyData

interface CommentEnabledView : BaseView {
    fun enableInput()
    fun disableInput()
    fun clearEnteredComment()
    fun toggleNewCommentLoading(isLoading: Boolean)
    fun scrollToPosition(position: Int)
    fun toggleSwipeLoading(isLoading: Boolean)
    fun addScrollListener()
    fun showDeleteDialog()
    /**
     * Like, comment and dislike counts arrive together with the user's own like state, so the
     * widget refreshes in a single call.
     */
    fun updateNewCommentWidgetCounter(likeCount: Long,
                                      commentCount: Long,
                                      dislikeCount: Long,
                                      likedByYou: Boolean)
    fun reloadRecyclerItemAt(position: Int)
    fun reloadRecyclerView()
    fun shouldScrollToCommentSection(): Boolean
    fun replyComment(replyData: CommentReplyData)
}
