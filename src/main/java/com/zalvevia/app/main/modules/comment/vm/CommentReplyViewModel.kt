/*
 * Builds a ReplyCommentRequest from the reply data and the typed text, then posts it to the post
 * type's reply endpoint on an io thread. Loading, success and errors are reported to the optional
 * view on the main thread. The subscription is added to compositeDisposable from BaseVM.
 */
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
     * Each reply endpoint is the post type's comment endpoint plus "/reply".
     */
    private fun replyURL(type: CommentPostType) = "${BaseCommentEnabledViewModel.targets[type.name]!!}/reply"

    fun sendReply(replyData: CommentReplyData, reply: String) {
        val request = ReplyCommentRequest().apply {
            comment = reply
            postIdentifier = replyData.postIdentifier
            referencedCommentIdentifier = replyData.commentReference
        }
        view?.toggleLoadingState(true)
        // targets must hold an entry for the type's name, or the !! throws before any request is
        // made.
        compositeDisposable += client.replyComment(replyURL(replyData.commentPostType), request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                view?.toggleLoadingState(false)
                view?.showMessage("Reply successfully posted")
                view?.onSuccessfulReply()
            }, { error ->
                view?.toggleLoadingState(false)
                // extractApiError from BaseVM turns the throwable into the message shown.
                view?.showMessage(extractApiError(error))
            })
    }
}
