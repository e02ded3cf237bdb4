/*
 * Wraps a section reference string and a ViewJokesSectionType as a comment-capable stream item.
 * The comment, reply and reply-loading checks each compare the stored type to one enum constant,
 * and sectionType reports that constant's name.
 */
package com.zalvevia.app.main.modules.jokes.vm

import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem
import com.zalvevia.app.main.modules.jokes.model.ViewJokesSectionType

class ViewMemeItemSection(var sectionReference : String, var type : ViewJokesSectionType) : CommentEnabledStreamItem()  {
    override fun sectionType(): String {
        return type.name
    }

    override fun isComment(): Boolean {
        return type == ViewJokesSectionType.COMMENT_ITEM
    }

    override fun isReply(): Boolean {
        return type == ViewJokesSectionType.COMMENT_REPLY
    }

    override fun isCommentReplyLoading(): Boolean {
        return type == ViewJokesSectionType.COMMENT_REPLY_LOADING
    }

    override fun getReference(): String {
        return sectionReference
    }

}
