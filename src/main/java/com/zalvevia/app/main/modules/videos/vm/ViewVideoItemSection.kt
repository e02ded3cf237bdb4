/*
 * Adapts one section of a video post screen to the comment stream contract: the type checks
 * compare the enum value, sectionType returns its name, and the reference is sectionReference.
 */
package com.zalvevia.app.main.modules.videos.vm

import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem

class ViewVideoItemSection(
    var sectionReference: String,

    var type: ViewVideoPostSectionType
) : CommentEnabledStreamItem() {
    override fun sectionType(): String {
        return type.name
    }

    override fun isComment(): Boolean = type == ViewVideoPostSectionType.COMMENT_ITEM

    override fun isReply(): Boolean = type == ViewVideoPostSectionType.COMMENT_REPLY

    override fun isCommentReplyLoading(): Boolean =
        type == ViewVideoPostSectionType.COMMENT_REPLY_LOADING

    override fun getReference(): String = sectionReference
}
