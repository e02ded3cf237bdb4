package com.zalvevia.app.main.modules.comment.vm

import com.zalvevia.app.main.App
import com.zalvevia.app.main.modules.comment.ui.CommentReplyView
import com.zalvevia.app.main.modules.commons.extensions.plusAssign
import com.zalvevia.app.main.modules.commons.vm.BaseVM
import com.zalvevia.app.main.modules.commons.web.data.ReplyCommentRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sends a reply to one comment of a post.
 */
class CommentReplyViewModel(private val view: CommentReplyView?, app: App) : BaseVM(app) {

    /**
     * Keyed by CommentPostType name, like the comment endpoints in BaseCommentEnabledViewModel:
     * each reply endpoint is the post type's comment path plus "/reply".
     */
    private val targets = mutableMapOf<String, String>().apply {
        put(CommentPostType.GOSSIP.name, "/api/v1/news-feed/comment/reply")
        put(CommentPostType.VIDEO.name, "/api/v1/video-post/comment/reply")
        put(CommentPostType.MEME.name, "/api/v1/meme/comment/reply")
        put(CommentPostType.HMI_POST.name, "/api/v1/hmi/comment/reply")
        put(CommentPostType.BET_FORUM_POST.name, "/api/v1/bet-forum/comment/reply")
    }

    fun sendReply(replyData: CommentReplyData, reply: String) {
        val request = ReplyCommentRequest().apply {
            comment = reply
            postIdentifier = replyData.postIdentifier
            referencedCommentIdentifier = replyData.commentReference
        }
        view?.toggleLoadingState(true)
        compositeDisposable += client.replyComment(targets[replyData.commentPostType.name]!!, request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view?.toggleLoadingState(false)
                view?.showMessage("Reply successfully posted")
                view?.onSuccessfulReply()
            }, { error ->
                view?.toggleLoadingState(false)
                view?.showMessage(extractApiError(error))
            })
    }
}
