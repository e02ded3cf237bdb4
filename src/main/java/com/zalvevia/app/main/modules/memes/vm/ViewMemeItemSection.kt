/*
 * Turns a reference string and a ViewMemeSectionType into a stream item with comment support. The
 * section type and the comment, reply and reply-loading checks are all answered from type alone.
 */
package com.zalvevia.app.main.modules.memes.vm

import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem
import com.zalvevia.app.main.modules.memes.model.ViewMemeSectionType

class ViewMemeItemSection(var sectionReference: String, var type: ViewMemeSectionType) :
    CommentEnabledStreamItem() {

    /**
     * Reports the enum constant's name as the section type.
     */
    override fun sectionType(): String {
        return type.name
    }

    override fun isComment(): Boolean {
        return type == ViewMemeSectionType.COMMENT_ITEM
    }

    override fun isReply(): Boolean {
        return type == ViewMemeSectionType.COMMENT_REPLY
    }

    override fun isCommentReplyLoading(): Boolean {
        return type == ViewMemeSectionType.COMMENT_REPLY_LOADING
    }

    override fun getReference(): String {
        return sectionReference
    }


}
