package com.zalvevia.app.main.modules.hmi.vm

import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem
import com.zalvevia.app.main.modules.hmi.model.ViewHmiPostSectionType

/**
 * Both fields are mutable, so the comment flags and sectionType follow the current type;
 * sectionType returns the enum constant's name.
 */
class ViewHmiPostSection(var sectionReference: String, var type: ViewHmiPostSectionType) :
    CommentEnabledStreamItem() {
    override fun sectionType() = type.name

    override val isComment: Boolean
        get() = type == ViewHmiPostSectionType.COMMENT_ITEM

    override val isReply: Boolean
        get() = type == ViewHmiPostSectionType.COMMENT_REPLY

    override val isCommentReplyLoading: Boolean
        get() = type == ViewHmiPostSectionType.COMMENT_REPLY_LOADING

    override val reference: String
        get() = sectionReference

}
