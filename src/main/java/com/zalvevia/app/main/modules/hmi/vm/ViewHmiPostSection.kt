/*
 * Wraps a section reference and a ViewHmiPostSectionType so a post view's sections work as
 * comment-enabled stream items, with each comment check answered by comparing the type.
 */
package com.zalvevia.app.main.modules.hmi.vm

import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem
import com.zalvevia.app.main.modules.hmi.model.ViewHmiPostSectionType

class ViewHmiPostSection(var sectionReference: String, var type: ViewHmiPostSectionType) :
    CommentEnabledStreamItem() {
    override fun sectionType() = type.name

    override fun isComment(): Boolean = type == ViewHmiPostSectionType.COMMENT_ITEM

    override fun isReply(): Boolean = type == ViewHmiPostSectionType.COMMENT_REPLY

    override fun isCommentReplyLoading(): Boolean = type == ViewHmiPostSectionType.COMMENT_REPLY_LOADING

    override fun getReference(): String = sectionReference

}
