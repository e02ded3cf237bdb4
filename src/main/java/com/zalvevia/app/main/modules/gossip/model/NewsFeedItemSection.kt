/*
 * Adapts a reference string and a section type to the CommentEnabledStreamItem queries. Each
 * comment check compares type with a single NewsItemSectionType constant, so an entry counts as at
 * most one of comment, reply or reply-loading.
 */
package com.zalvevia.app.main.modules.gossip.model

import com.zalvevia.app.main.modules.comment.vm.CommentEnabledStreamItem

class NewsFeedItemSection( var sectionReference : String, var type: NewsItemSectionType): CommentEnabledStreamItem() {
    override fun sectionType(): String {
        // The section type string is the enum constant's name, so renaming a constant changes the
        // string callers get.
        return type.name;
    }

    override fun isComment(): Boolean {
        return type == NewsItemSectionType.COMMENT_ITEM
    }

    override fun isReply(): Boolean {
        return type == NewsItemSectionType.COMMENT_REPLY
    }

    override fun isCommentReplyLoading(): Boolean {
        return type == NewsItemSectionType.COMMENT_REPLY_LOADING
    }

    override fun getReference(): String {
        return sectionReference
    }

}
