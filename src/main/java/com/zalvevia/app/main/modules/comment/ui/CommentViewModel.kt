/*
 * Contract between the comment screens and their logic: the screens forward user actions here and
 * read comments by list position. BaseCommentEnabledActivity calls it for paging, pull-to-refresh,
 * deletion and reply reloads, and NewCommentWidget for login, posting and liking the post. Results
 * come back either through the lambdas passed to the toggle and like methods or through the view
 * callbacks the activity implements.
 */
package com.zalvevia.app.main.modules.comment.ui

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.zalvevia.app.main.modules.commons.model.Comment
import com.zalvevia.app.main.modules.commons.web.data.response.CurrentActivityCount
import com.zalvevia.app.main.modules.commons.web.data.response.SubscriberCommentsPage

interface CommentViewModel {
    /**
     * Both vote toggles answer through onToggle with the new up and down vote states and both
     * counts, so the caller can redraw one row without reloading the list.
     */
    fun toggleUpVote(position: Int, onToggle: (upVoteState: Boolean, likeCount: Long, downVoteState: Boolean, dislikeCount: Long) -> Unit)
    fun toggleDownVote(position: Int, onToggle: (upVoteState: Boolean, likeCount: Long, downVoteState: Boolean, dislikeCount: Long) -> Unit)
    fun toggleNotificationState(position: Int, isEnabled: Boolean, onComplete: (commentEnabled: Boolean) -> Unit)
    fun dislikePost()
    fun likePost(onComplete: (currentActivityCount: CurrentActivityCount) -> Unit)
    fun showReplies(position: Int)
    fun isSubComment(position: Int): Boolean
    fun hideReplies(position: Int)
    fun getSubCommentAt(position: Int): Comment
    fun getCommentAt(position: Int): Comment
    fun sendComment(comment: String)
    fun showLoginModal()
    fun loadImageCacheFirst(imageUrl: String, imageView: ImageView)
    fun loggedInUser(): String?
    var userLoggedIn: MutableLiveData<Boolean>
    fun buildCommentSectionData(
        commentsPage: SubscriberCommentsPage,
        likeCount: Long,
        commentCount: Long,
        dislikeCount: Long,
        likedByYou: Boolean
    )
    fun getCommentCount(): String
    fun getLikeCount(): String
    fun resetCommentData()
    fun loadMoreComments()
    fun reloadPage()
    fun replyComment(position: Int)
    fun reloadCommentReplies()
    fun deleteSelectedComment()
    fun deleteCommentAt(position: Int)
    fun loadMoreReplies(position: Int)
}
