/*
 * A stream item on the bet forum post screen. Its section type and its comment, reply and loading
 * checks all come from one ViewBetForumPostSectionType, paired with a reference string.
 */
package com.zalvevia.app.main.modules.betforum.vm

import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem

class ViewBetForumPostSection(
        private var sectionReference: String,
var type: ViewBetForumPostSectionType
) : CommentEnabledStreamItem(){
    /**
     * Uses the enum constant's name, so TITLE gives "TITLE". Renaming a constant changes this
     * string.
     */
    override fun sectionType(): String = type.name

    override fun isComment() = type == ViewBetForumPostSectionType.COMMENT_ITEM

    override fun isReply() = type == ViewBetForumPostSectionType.COMMENT_REPLY

    override fun isCommentReplyLoading() = type == ViewBetForumPostSectionType.COMMENT_REPLY_LOADING

    override fun getReference(): String = sectionReference


}
